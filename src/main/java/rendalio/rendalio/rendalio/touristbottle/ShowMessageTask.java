/*
 * Carries one message and the SdkFactory whose activity field supplies the context. run shows the
 * text once as a long toast and keeps no other state.
 */
package rendalio.rendalio.rendalio.touristbottle;

import android.widget.Toast;

/**
 * Shows a message from the login check on the adapter's activity. It is posted through
 * runOnUiThread.
 */
public final class ShowMessageTask implements Runnable {
    public final SdkFactory factory;
    public final String message;

    public ShowMessageTask(SdkFactory factory, String message) {
        this.factory = factory;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(factory.activity, message, Toast.LENGTH_LONG).show();
    }
}
