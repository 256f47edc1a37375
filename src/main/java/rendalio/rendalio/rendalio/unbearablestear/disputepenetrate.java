package rendalio.rendalio.rendalio.unbearablestear;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shared state of a resource update that ProgressUpdater shows: the total size, the loading
 * message view, the activity that owns it and the progress bar.
 */
public final class disputepenetrate {
    public static int learningveil_2;
    @SuppressLint("StaticFieldLeak")
    public static TextView appearancepossessblue_2;
    @SuppressLint("StaticFieldLeak")
    public static Activity disputepenetrate_2;
    @SuppressLint("StaticFieldLeak")
    public static ProgressBar steatomatoustamarishardily;
}
