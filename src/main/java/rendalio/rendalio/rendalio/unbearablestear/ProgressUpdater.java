/*
 * A Runnable that is built with a downloaded count and reads the total, the activity and the views
 * from static fields in UpdateProgressState. It turns the count into a whole percentage and writes
 * it to both the loading text and the progress bar.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import kotlin.jvm.internal.Intrinsics;

import com.saiof.scsd.R;

/**
 * Updates the loading text and progress bar with downloaded as a percentage of the total held in
 * UpdateProgressState.totalSize.
 */
public final class ProgressUpdater implements Runnable {
    public final int downloaded;

    @Override
    public final void run() {
        int progress;
        if (UpdateProgressState.totalSize > downloaded) {
            // The count is widened to long before multiplying by 100 so the product cannot
            // overflow int; for example, 512 of 2048 gives 51200 / 2048 = 25.
            progress = (int) ((((long) downloaded) * 100) / UpdateProgressState.totalSize);
        } else {
            // A total not above downloaded, including zero, shows 100 and avoids dividing by zero.
            progress = 100;
        }
        // The text view, the activity and the progress bar must all be set before this runs. A
        // missing one throws an uninitialized-property exception instead of skipping the update.
        if (UpdateProgressState.loadingMessageView != null) {
            StringBuilder sb = new StringBuilder();
            if (UpdateProgressState.activity != null) {
                // The text is the localized updating string, a colon separator, the percentage and
                // a percent sign.
                sb.append(UpdateProgressState.activity.getResources().getString(R.string.updating));
                sb.append(" : ");
                sb.append(progress);
                sb.append('%');
                UpdateProgressState.loadingMessageView.setText(sb.toString());
                if (UpdateProgressState.progressBar != null) {
                    UpdateProgressState.progressBar.setProgress(progress);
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
