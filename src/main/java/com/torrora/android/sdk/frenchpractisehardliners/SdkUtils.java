/*
 * Static helpers for the SDK: opening the bind and unbind screens, an X509 trust manager that
 * delegates to the platform default, reading an asset's first line with a charset picked from its
 * first two bytes, and parsing a login response into the shared session. It also has string, range
 * and arithmetic helpers written against the Kotlin runtime's Intrinsics, StringsKt and IntRange.
 * The bind launchers clear bindChanged on DataManager.Holder.INSTANCE, and parseLoginData
 * overwrites fields on that same object. startsWith and endsWith defer to regionMatches when
 * ignoring case, and progressionLast is built on the int floorMod.
 */
package com.torrora.android.sdk.frenchpractisehardliners;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.activity.BindThirdLoginActivity;
import com.torrora.android.sdk.bean.QGUserBindInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.utils.log.QGLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkUtils {

    /*
     *
     * 绑定第三方账号页面
     * */
    public static void startBindThirdLogin(Activity activity, boolean isBound, String openType) {
        // The shared flag is cleared on every launch, for bind and unbind alike, before the screen
        // starts.
        DataManager.Holder.INSTANCE.bindChanged = false;
        Intent intent = new Intent(activity, BindThirdLoginActivity.class);
        // isBound false opens the page in "bind" mode, and true opens it in "unbind" mode.
        if (isBound == false) {
            intent.putExtra("type", "bind");
            // openType is passed through unchanged in both branches; only the type extra differs.
            intent.putExtra("openType", openType);
        } else {
            intent.putExtra("type", "unbind");
            intent.putExtra("openType", openType);
        }
        // The result comes back to this activity's onActivityResult with request code 0.
        activity.startActivityForResult(intent, 0);
    }


    /*
     * 使用系统默认的证书校验
     * */
    public static class DefaultTrustManager implements TrustManager, X509TrustManager {
        /**
         * A null here is kept on purpose: every check below then throws, so all certificates are
         * rejected rather than accepted.
         */
        private final X509TrustManager systemTrustManager = findSystemTrustManager();

        /**
         * Builds a factory for the platform's default algorithm and returns its first
         * X509TrustManager. A GeneralSecurityException from getInstance or init, or a factory that
         * offers no X509 manager, yields null.
         */
        private static X509TrustManager findSystemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default set of trusted CAs.
                factory.init((KeyStore) null);
                // A factory may return managers of other kinds, so each one is tested before the
                // cast.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // 没有可用的系统校验时拒绝所有证书
            }
            return null;
        }

        public X509Certificate[] getAcceptedIssuers() {
            // With no system manager the array is empty, so no issuer is offered as accepted.
            return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
        }

        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            // Chain validation is left entirely to the platform manager, and any
            // CertificateException it throws reaches the caller unchanged.
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            // Client chains go through the same platform manager, behind the same null guard.
            systemTrustManager.checkClientTrusted(chain, authType);
        }
    }

    /**
     * Maps a KClass to the Java class used for boxed values, so Int gives Integer.class and String
     * gives String.class. The cast to ClassBasedDeclarationContainer means a KClass of any other
     * implementation throws ClassCastException.
     */
    public static final <T> Class<T> getJavaObjectType(kotlin.reflect.KClass<T> kotlinClass) {
        Intrinsics.checkNotNullParameter(kotlinClass, "$this$javaObjectType");
        Class type = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kotlinClass)
                .getJClass();
        // Non-primitive classes are returned as they are. Primitives, including void, are mapped
        // to their wrapper class.
        if (!type.isPrimitive()) {
            return type;
        }
        // 基本类型换成对应的包装类
        switch (type.getName()) {
            case "double":
                type = Double.class;
                break;
            case "int":
                type = Integer.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "void":
                type = Void.class;
                break;
            case "boolean":
                type = Boolean.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "short":
                type = Short.class;
                break;
            // All nine primitive names, void included, have a case above, so this branch only
            // keeps the type as it was.
            default:
                break;
        }
        return type;
    }

    /**
     * Replaces every non-overlapping occurrence of oldValue from left to right, so
     * replace("a.b.c", ".", "-", false, 0) gives "a-b-c". The mask is applied before the null
     * checks run.
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        // Bit 4 of mask forces ignoreCase to false whatever the caller passed.
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }

        Intrinsics.checkNotNullParameter(text, "$this$replace");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        // The first search starts at 0 and honours ignoreCase, so with it true "ABC" finds "b" at
        // index 1.
        int occurrenceIndex = StringsKt.indexOf(text, oldValue, 0, ignoreCase);
        if (occurrenceIndex < 0) {
            // With no match the input String itself is returned, not a copy.
            return text;
        }

        int oldValueLength = oldValue.length();
        // 空字符串时每次至少前进一个字符
        int searchStep = oldValueLength >= 1 ? oldValueLength : 1;
        // The capacity hint assumes one replacement. For "aXa" with "X" replaced by "YY" it is 3 -
        // 1 + 2 = 4. A negative sum means the int overflowed, and that is reported as
        // OutOfMemoryError.
        int newLengthHint = text.length() - oldValueLength + newValue.length();
        if (newLengthHint < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder buffer = new StringBuilder(newLengthHint);
        int start = 0;
        // Each later search starts at index 1 or beyond, so any index found is positive, and the
        // loop ends only on -1 or on the break below.
        do {
            // Copies the unmatched gap from start up to this match, then the replacement.
            buffer.append(text, start, occurrenceIndex).append(newValue);
            start = occurrenceIndex + oldValueLength;
            // An occurrence at the string's end can only come from an empty oldValue. It ends the
            // loop, because a further search would start past the string.
            if (occurrenceIndex >= text.length()) {
                // With an empty oldValue, "ab" becomes "-a-b-": matches are found at 0, 1 and 2,
                // and index 2 equals the length, which stops the loop here.
                break;
            }
            // Searching resumes after the current match, so matches never overlap. In "aaa", "aa"
            // is replaced only at index 0.
            occurrenceIndex = StringsKt.indexOf(text, oldValue,
                    occurrenceIndex + searchStep, ignoreCase);
        } while (occurrenceIndex > 0);

        // Appends the text after the last match.
        String result = buffer.append(text, start, text.length()).toString();
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.append(this, i, length).toString()");
        return result;
    }

    /**
     * Case-sensitive checks use String.endsWith; otherwise the tail is compared through
     * regionMatches. endsWith("Photo.JPG", ".jpg", true, 0) compares from offset 5 and returns
     * true, and the same call with mask 2 returns false.
     */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        // Bit 2 of mask forces ignoreCase to false whatever the caller passed.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }

        Intrinsics.checkNotNullParameter(text, "$this$endsWith");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        // If suffix is longer than the string, the offset is negative and regionMatches returns
        // false.
        return !ignoreCase ? text.endsWith(suffix) : regionMatches(text, text.length() - suffix.length(), suffix, 0, suffix.length(), true);
    }

    /**
     * Picks the String.regionMatches overload by ignoreCase. Both return false instead of throwing
     * when an offset is negative or the region runs past either string.
     */
    public static final boolean regionMatches(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, "$this$regionMatches");
        Intrinsics.checkNotNullParameter(other, "other");
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) : text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }


    /**
     * Opens BindEmailActivity the same way startBindThirdLogin opens its screen, clearing
     * bindChanged first. Both use request code 0, so the code alone does not tell their results
     * apart.
     */
    public static void startBindEmail(Activity activity, boolean isBound) {
        DataManager.Holder.INSTANCE.bindChanged = false;
        Intent intent = new Intent(activity, BindEmailActivity.class);
        if (isBound == false) {
            intent.putExtra("type", "bind");
            // The email page always sends openType "13".
            intent.putExtra("openType", "13");
        } else {
            intent.putExtra("type", "unbind");
            intent.putExtra("openType", "13");
        }
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Returns the asset's first line, decoded with a charset chosen from its first two bytes. A
     * missing asset makes open throw, and the outer catch then returns "".
     */
    public static String readFirstLineFromAsset(Context context, String fileName) {
        String result = "";
        AssetManager assetManager = context.getAssets();
        BufferedReader reader = null;
        try {
            InputStream inputStream = assetManager.open(fileName);
            String charset = "";
            try {
                BufferedInputStream in = new BufferedInputStream(inputStream);
                // The first two bytes are combined big-endian, so 0xFE 0xFF gives 0xFEFF. A file
                // shorter than two bytes makes read() return -1, which matches no case and falls
                // through to GBK.
                int bom = (in.read() << 8) + in.read();
                switch (bom) {
                    //其中的 0xefbb、0xfffe、0xfeff这些都是这个文件的前面两个字节的16进制数
                    case 0xefbb:
                        // Only two bytes are compared, so UTF-8 is recognized from EF BB without
                        // checking the third mark byte.
                        charset = "UTF-8";
                        break;
                    case 0xfffe:
                        charset = "Unicode";
                        break;
                    case 0xfeff:
                        charset = "UTF-16BE";
                        break;
                    default:
                        // Any other opening, including a UTF-8 file that has no mark, is decoded
                        // as GBK.
                        charset = "GBK";
                }
                // Closes the probe stream; its BufferedInputStream wrapper is not used again.
                inputStream.close();
            } catch (IOException e) {
                Log.e("QGGetAssetsUtil", e.getMessage());
                charset = "";
            }

            // The asset is opened again so the reader starts at byte zero, since the probe stream
            // has already consumed two bytes.
            InputStream in = assetManager.open(fileName);
            reader = new BufferedReader(new InputStreamReader(in, charset));
            // readLine returns null for an empty asset, so the result can be null. The empty
            // string is returned only when opening or reading fails. A byte-order mark is dropped.
            result = reader.readLine();
            if (result != null && result.startsWith("\uFEFF")) result = result.substring(1);
            in.close();
        } catch (IOException e) {
            // If only the final close throws, the line already read is still returned, because
            // result was assigned before it.
            Log.d("QGGetAssetsUtil", "io ex " + e.getMessage());
        }

        return result;
    }

    /**
     * Long overload of the int floorMod below; for a positive other the result lies in 0 to other
     * - 1.
     */
    public static final long floorMod(long dividend, long other) {
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up. floorMod(-7,
        // 3): -7 % 3 = -1, giving 2. An other of zero throws ArithmeticException.
        long rMod = dividend % other;
        return rMod >= 0L ? rMod : rMod + other;
    }

    /**
     * Returns true whenever content parses as a JSON object, whatever keys it has: {"tips":"hi"}
     * returns true and changes only session.tips.
     */
    public static boolean parseLoginData(String content) {
        DataManager session = DataManager.Holder.INSTANCE;
        // Empty content, "[]" and "{}" return false without touching the session.
        if (!TextUtils.isEmpty(content) && !"[]".equalsIgnoreCase(content) && !"{}".equalsIgnoreCase(content)) {
            try {
                // A JSON array such as "[1]", or text that is not JSON, throws here and returns
                // false with the session unchanged.
                JSONObject jsonObject = new JSONObject(content);
                // 日志中不输出 authToken
                JSONObject loggedObject = new JSONObject(content);
                loggedObject.remove("authToken");
                QGLog.d("QGLoginDataParser", "content " + loggedObject.toString());
                if (jsonObject.has("authToken")) {
                    // A field is only overwritten when its key is present. Absent keys leave
                    // earlier values in place.
                    session.sessionToken = jsonObject.getString("authToken");
                }

                if (jsonObject.has("tips")) {
                    session.tips = jsonObject.getString("tips");
                }

                if (jsonObject.has("userData")) {
                    // If userData is present but is not an object, getJSONObject throws and false
                    // is returned.
                    session.userData = QGUserData.generateFromJson(jsonObject.getJSONObject("userData"));

                    // bindInfo is read only when userData contains a bindInfo object.
                    if (jsonObject.optJSONObject("userData").optJSONObject("bindInfo") != null) {

                        session.bindInfo = QGUserBindInfo.generateFromJson(jsonObject.optJSONObject("userData").optJSONObject("bindInfo"));
                    }
                }

            } catch (JSONException e) {
                Log.e("QGLoginDataParser", e.toString());
                QGLog.LogException(e);
                e.printStackTrace();
                // Fields assigned before the failing key stay set even though false is returned.
                return false;
            }


            // No key is required, so an object holding none of the three keys still returns true.
            return true;
        } else {
            return false;
        }
    }
    /**
     * Looks up the platform's status_bar_height dimension by name at run time and returns it in
     * whole pixels for the current display.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the resource is missing, and the height is then reported as
        // 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Follows the same rule as the long overload, so floorMod(-1, 3) is 2. progressionLast depends
     * on it to keep both residues between 0 and step - 1.
     */
    public static final int floorMod(int dividend, int other) {
        int rMod = dividend % other;
        return rMod >= 0 ? rMod : rMod + other;
    }

    /**
     * Equal characters match at once, and without ignoreCase nothing else does; charsEqual('a',
     * 'A', true) is true through the upper-case comparison.
     */
    public static final boolean charsEqual(char thisChar, char other, boolean ignoreCase) {
        if (thisChar == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            // Both upper and lower case are compared because some characters only match after
            // folding one way.
            return Character.toUpperCase(thisChar) == Character.toUpperCase(other) ? true : Character.toLowerCase(thisChar) == Character.toLowerCase(other);
        }
    }
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        // Bit 2 of mask forces ignoreCase to false whatever the caller passed.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        Intrinsics.checkNotNullParameter(text, "$this$startsWith");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        return !ignoreCase ? text.startsWith(prefix) : regionMatches(text, 0, prefix, 0, prefix.length(), ignoreCase);
    }
    /**
     * Finds the last value of start, start + step, and so on that does not pass end. If start is
     * already at or past end in the step's direction, end is returned as given.
     */
    public static final int progressionLast(int start, int end, int step) {
        if (step > 0) {
            // Example: start 1, end 9, step 3. floorMod(9,3)=0 and floorMod(1,3)=1, so
            // floorMod(-1,3)=2 and the last value is 9 - 2 = 7 (1, 4, 7).
            return start >= end ? end : end - floorMod(floorMod(end, step) - floorMod(start, step), step);
        } else if (step < 0) {
            // Example: start 10, end 1, step -3. Both residues are 1, so the last value is 1 (10,
            // 7, 4, 1).
            return start <= end ? end : end + floorMod(floorMod(start, -step) - floorMod(end, -step), -step);
        } else {
            // A zero step would never advance, so it is refused.
            throw new IllegalArgumentException("Step is zero.");
        }
    }
    public static final <T> List<T> listOf(T element) {
        // The list is immutable and holds exactly this one element.
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    public static final IntRange until(int from, int to) {
        // to - 1 would underflow when to is Integer.MIN_VALUE, so that case returns
        // IntRange.EMPTY instead. until(0, 5) gives bounds 0 and 4.
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(from, to - 1);
    }
    public static final int hashMapCapacity(int expectedSize) {
        // A negative size is returned unchanged. Sizes 0 to 2 get one extra slot, and sizes of
        // 2^30 or more get Integer.MAX_VALUE.
        if (expectedSize < 0) {
            return expectedSize;
        } else if (expectedSize < 3) {
            return expectedSize + 1;
        } else if (expectedSize < 1073741824) {
            // Keeps the entry count under a 0.75 load factor. For 12 entries, 12 / 0.75 + 1 = 17.
            return (int) (expectedSize / 0.75F + 1.0F);
        } else {
            return Integer.MAX_VALUE;
        }
    }
}
