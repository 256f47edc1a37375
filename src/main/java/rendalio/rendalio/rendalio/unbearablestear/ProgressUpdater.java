package rendalio.rendalio.rendalio.unbearablestear;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.saiof.scsd.R;

/**
 * Updates the loading text and progress bar with downloaded as a percentage of the total held in
 * disputepenetrate.learningveil_2.
 */
public final class ProgressUpdater implements Runnable {
    public final int downloaded;

    @Override
    public final void run() {
        int progress;
        int total = UpdateProgressState.totalSize;
        int current = this.downloaded;
        if (total > current) {
            // The multiplication is done in long so it cannot overflow int. For example, 50 of 200
            // gives 25.
            progress = (int) ((((long) current) * 100) / ((long) total));
        } else {
            // A total not above current, including zero, shows 100 and avoids dividing by zero.
            progress = 100;
        }
        TextView textView = UpdateProgressState.loadingMessageView;
        // Each missing view or activity is reported by name and then throws. The text view,
        // activity and bar must all be set before this runs.
        if (textView != null) {
            StringBuilder sb = new StringBuilder();
            Activity activity = UpdateProgressState.activity;
            if (activity != null) {
                sb.append(activity.getResources().getString(R.string.updating));
                sb.append(" : ");
                sb.append(progress);
                sb.append('%');
                textView.setText(sb.toString());
                ProgressBar progressBar = UpdateProgressState.progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mProgressBar");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingMessageTv");
            throw null;
        }
    }

    public ProgressUpdater(int downloaded) {
        this.downloaded = downloaded;
    }
}
