/*
 * Checks runtime permissions and asks for them in one step. A true result means nothing further is
 * needed. A false result means a system dialog is now pending, and the caller must wait for the
 * activity's result callback before it continues.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {
    public static PermissionHelper instance;
    public PermissionListener listener;

    public interface PermissionListener {
        void fishermanpassioninvent(int i, boolean z);

        void rendalio();
    }

    /* Returns true when every permission is already granted; otherwise requests them and returns false. */
    public final boolean checkAndRequestPermissions(Activity activity, String[] permissions, int requestCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
        // An empty array counts as all granted, and nothing is requested.
        if (permissions.length == 0) {
            return true;
        }
        // Below API 23, permissions are granted at install time, so this always returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                // Each permission is checked against the app's own grant state, and a single
                // denied one is enough to trigger the request.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            // For example, with {CAMERA, RECORD_AUDIO} and only CAMERA granted, both are requested
            // and the method returns false.
            if (deniedPermissions.size() > 0) {
                // The whole array is requested, not only the denied ones. The answer arrives later
                // through the activity's onRequestPermissionsResult with requestCode.
                activity.requestPermissions(permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
