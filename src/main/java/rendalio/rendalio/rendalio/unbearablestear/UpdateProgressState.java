/*
 * Holds update progress state in static fields shared across the process. The stored activity and
 * views stay referenced until they are reassigned, and totalSize starts at 0.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shared state of a resource update that ProgressUpdater shows: the total size, the loading
 * message view, the activity that owns it and the progress bar.
 */
public final class UpdateProgressState {
    public static int totalSize;
    @SuppressLint("StaticFieldLeak")
    public static TextView loadingMessageView;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    @SuppressLint("StaticFieldLeak")
    public static ProgressBar progressBar;
}
