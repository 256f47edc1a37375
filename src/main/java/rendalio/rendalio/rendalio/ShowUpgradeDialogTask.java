/*
 * Builds the dialog from the activity and the message given at construction, then shows it. It
 * must run on the UI thread, which is why it is posted.
 */
package rendalio.rendalio.rendalio;

import android.app.AlertDialog;

import com.qualevel.game.ExitOrDismissListener;
import com.qualevel.game.MainActivity;
import com.saiof.scsd.R;

/**
 * The client-upgrade dialog of checkNativeVer: OK quits the game so the player can update it,
 * Cancel closes the dialog. Posted through runOnUiThread.
 */
public final class ShowUpgradeDialogTask implements Runnable {
    public final MainActivity activity;
    public final String message;

    public ShowUpgradeDialogTask(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.alert);
        builder.setMessage(message);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // Not cancelable, so back and taps outside cannot close it. The player must press a
        // button.
        builder.setCancelable(false);
        // Both buttons use shared listener instances from ExitOrDismissListener.
        builder.setPositiveButton(R.string.ok, ExitOrDismissListener.exit);
        builder.setNegativeButton(R.string.cancel, ExitOrDismissListener.dismiss);
        builder.show();
    }
}
