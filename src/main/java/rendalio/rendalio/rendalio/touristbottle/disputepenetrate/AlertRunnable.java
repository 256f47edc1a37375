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
        Objects.requireNonNull(owner);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle("Alert");
        builder.setMessage(message);
        // If the dialog is cancelled, ExitOnCancelListener ends the process.
        builder.setOnCancelListener(ExitOnCancelListener.INSTANCE);
        builder.show();
    }

    public AlertRunnable(QuickGameWrapper owner, String message) {
        this.owner = owner;
        this.message = message;
    }
}
