/*
 * Handles QuickGame SDK callbacks for one QuickGameWrapper. A successful init starts login. A
 * successful login shows the float view, hides the login button and runs a login check on a new
 * thread. Logout restarts the game. A failed init or login shows an alert, and cancelling that
 * alert exits the process.
 */
package rendalio.rendalio.rendalio.touristbottle.disputepenetrate;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.model.QGUserHolder;
import com.qualevel.game.MainActivity;

import java.util.HashMap;

/**
 * QuickGame SDK callbacks: init, login and logout.
 */
public class SdkListener implements QuickGameManager.SDKCallback {
    public final QuickGameWrapper owner;

    public SdkListener(QuickGameWrapper quickGameWrapper) {
        owner = quickGameWrapper;
    }

    @Override
    public void onInitFinished(boolean success) {
        if (success) {
            owner.gameManager.login(owner.activity);
        } else {
            owner.activity.runOnUiThread(new AlertRunnable(owner, "init sdk error"));
        }
    }


    @Override
    public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
        // A state code of 1 is the only success case; any other code shows the failure alert.
        if (userHolder.getStateCode() == 1) {
            owner.gameManager.showFloatView(owner.activity);
            HashMap dict = new HashMap<>();
            dict.put("uid", userData.getUid());
            dict.put("username", userData.getUserName());
            dict.put("token", userData.getToken());
            dict.put("usermode", userData.isGuest() ? "1" : "0");

            rendalio.rendalio.rendalio.touristbottle.SdkFactory factory = owner.factory;

            // When factory.activity is non-null it must be a MainActivity, because it is cast here
            // without a type check.
            if (null != factory.activity) {
                ((MainActivity) factory.activity).setLoginButtonVisible(false);
            }
            // The user dict is handed to LoginCheckTask on a new thread, not on the calling
            // thread.
            new Thread(new rendalio.rendalio.rendalio.touristbottle.LoginCheckTask(factory, dict)).start();
        } else {
            owner.activity.runOnUiThread(new AlertRunnable(owner, "Sdk Login Failed"));
        }

    }

    @Override
    public void onLogout() {
        // Logout does nothing when the owner's activity is not a MainActivity.
        if (owner.activity instanceof MainActivity) {
            ((MainActivity) owner.activity).restartGame();
        }

    }

    @Override
    public void onGooglePlaySub(String goodsId, String orderNo, boolean isAutoRenewing, boolean isAcknowledged) {

    }
}
