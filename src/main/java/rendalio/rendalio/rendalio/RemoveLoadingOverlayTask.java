/*
 * Detaches the three overlay views from their parents, then clears the activity's references to
 * them.
 */
package rendalio.rendalio.rendalio;

import android.view.View;
import android.view.ViewGroup;

import com.qualevel.game.MainActivity;

/**
 * changeView: the game has drawn its first screen, so the loading overlay (splash, mask and
 * progress bar) is taken off the game view. Posted through runOnUiThread.
 */
public final class RemoveLoadingOverlayTask implements Runnable {
    public final MainActivity activity;

    public RemoveLoadingOverlayTask(MainActivity activity) {
        this.activity = activity;
    }

    private static void remove(View view) {
        // Views that are null, or whose parent is not a ViewGroup, are skipped instead of
        // throwing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public final void run() {
        remove(activity.getSplashView());
        remove(activity.getBgMaskView());
        remove(activity.getProgressBar());
        // The references are cleared only after all three views are detached, because remove needs
        // the views.
        activity.setSplashView(null);
        activity.setBgMaskView(null);
        activity.setProgressBar(null);
    }
}
