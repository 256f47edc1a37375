/*
 * Firebase version extractor that reports the app's declared minSdkVersion as a string, read from
 * the Context passed in.
 */
package rendalio.accordinglypatch.fishermanpassioninvent;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MinSdkVersionExtractor implements LibraryVersionComponent.VersionExtractor {
    public static final MinSdkVersionExtractor INSTANCE = new MinSdkVersionExtractor();

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // Gives an empty string when the application info is null or the device is below API 24
        // (N), which lacks ApplicationInfo.minSdkVersion; for example, minSdkVersion 21 on API 30
        // gives "21".
        return applicationInfo != null ? (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || applicationInfo == null) ? "" : String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
