package rendalio.rendalio.rendalio.touristbottle.disputepenetrate;

import android.app.AlertDialog;

import java.util.Objects;

/**
 * Builds and shows an alert dialog titled "Alert" with the given message, using the owner's
 * activity. It is posted through runOnUiThread.
 */
public final class AlertRunnable implements Runnable {
    public final QuickGameWrapper owner;
    public final String message;


    @Override
    public final void run() {
        QuickGameWrapper quickGameWrapper = this.owner;
        String text = this.message;
        Objects.requireNonNull(quickGameWrapper);
        AlertDialog.Builder builder = new AlertDialog.Builder(quickGameWrapper.activity);
        builder.setTitle("Alert");
        builder.setMessage(text);
        // If the dialog is cancelled, ExitOnCancelListener ends the process.
        builder.setOnCancelListener(ExitOnCancelListener.INSTANCE);
        builder.show();
    }

    public AlertRunnable(QuickGameWrapper owner, String message) {
        this.owner = owner;
        this.message = message;
    }
}
