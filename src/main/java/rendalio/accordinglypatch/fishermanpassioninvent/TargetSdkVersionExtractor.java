/*
 * Firebase version extractor that reports the app's targetSdkVersion as a string, read from the
 * application info of the Context passed in.
 */
package rendalio.accordinglypatch.fishermanpassioninvent;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class TargetSdkVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    public static final TargetSdkVersionExtractor INSTANCE = new TargetSdkVersionExtractor();

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        // The argument must be a Context or the cast throws; null application info yields "",
        // otherwise, for example, target 33 gives "33".
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
