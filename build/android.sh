#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX AARs that
# copy-dependencies left in target/aar and target/aar-test, puts their classes on
# the class paths, and runs Debian's aapt once to make every R class and the
# resources package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf $T/aar-x $GEN
mkdir -p $T/aar-x $T/classes $T/test-classes $GEN

unpack() { # $1 = aar, $2 = where its classes go
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar-x/$name
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
  done
  return 0
}
for aar in $(find $T/aar -name '*.aar' 2>/dev/null | sort); do unpack "$aar" $T/classes; done
for aar in $(find $T/aar-test -name '*.aar' 2>/dev/null | sort); do unpack "$aar" $T/test-classes; done

# aapt v1 fixes: <id name="x"/> becomes <item name="x" type="id"/>; android:lStar is unknown to it
RES_ARGS=() PACKAGES=com.torrora.android.sdk
for dir in $(find $T/aar-x -mindepth 1 -maxdepth 1 -type d | sort); do
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' \
    -e '/<attr name="android:lStar"\s*\/>/d'
  RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PACKAGES=$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" --extra-packages "$PACKAGES" \
  -J $GEN -F $T/resources.ap_

CORE_R=$GEN/androidx/core/R.java
if [ -f $CORE_R ] && ! grep -q ColorStateListItem_android_lStar $CORE_R; then
  awk '{print} /public static final int ColorStateListItem_lStar=/ && !done {sub(/ColorStateListItem_lStar/,"ColorStateListItem_android_lStar"); print; done=1}' $CORE_R > $CORE_R.tmp
  mv $CORE_R.tmp $CORE_R
fi
