package rendalio.rendalio.rendalio.touristbottle;

import android.widget.Toast;

/**
 * Shows a message from the login check on the adapter's activity. It is posted through
 * runOnUiThread.
 */
public final class ShowMessageTask implements Runnable {
    public final fishermanpassioninvent session;
    public final String message;

    public ShowMessageTask(fishermanpassioninvent session, String message) {
        this.session = session;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(session.lorberex, message, Toast.LENGTH_LONG).show();
    }
}
