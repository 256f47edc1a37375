/*
 * Reports whether an OBB file has been unpacked by looking for a marker file in the destination
 * directory. The shared instance and its fields are set from outside. isObbUnpacked reads destPath
 * and obbFileName at call time, so both must be assigned before it can answer true.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.io.File;

public final class ObbUtil {
    @SuppressLint("StaticFieldLeak")
    public static ObbUtil instance;
    public String obbFileName;
    public Activity activity;
    public String destPath;

    /* Looks for the ".done" marker of the OBB file in the destination directory. */
    public final boolean isObbUnpacked() {
        AppLog.verbose("ObbUtil", "mDestPath: " + this.destPath);
        boolean exists;
        // With no destination directory set, the marker counts as missing and no file check is
        // made.
        if (destPath == null) {
            exists = false;
        } else {
            if (obbFileName == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("obbFileName");
                // Once a destination is set, a missing OBB file name is an error: the helper throws
                // UninitializedPropertyAccessException, so throw null is never reached.
                throw null;
            }
            // For destination /d and name x, this checks /d/x.done.
            exists = new File(rendalio.lorberex.rendalio.rendalio.SharedHelpers.appendAll(new StringBuilder().append(destPath).append('/'), obbFileName, ".done")).exists();
        }
        return exists;
    }
}
