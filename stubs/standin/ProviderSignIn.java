package standin;

// Stand-in for the third-party sign-in services (Facebook, Google, Line, Twitter, Naver, VK, Sign in
// with Apple, Google Play Games), which can't be had here and are not rebuilt. It does no network:
// a run names the user a provider signs in (setUser: id, name, token) or makes it fail (setError);
// a provider given neither (or setCancel) is cancelled by its user. The SDK's helpers in
// com.torrora.android.sdk.tamisesartistphase start it; the Facebook and Google stand-ins read the
// same answers.

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class ProviderSignIn {

    public interface Callback {
        void onSuccess(String userId, String name, String token);

        void onCancel();

        void onError(String message);
    }

    private static final Map<String, String[]> USERS = new HashMap<>();
    private static final Map<String, String> ERRORS = new HashMap<>();

    private ProviderSignIn() {
    }

    public static synchronized void setUser(String provider, String userId, String name, String token) {
        ERRORS.remove(provider);
        USERS.put(provider, new String[]{userId, name, token});
    }

    public static synchronized void setError(String provider, String message) {
        USERS.remove(provider);
        ERRORS.put(provider, message);
    }

    public static synchronized void setCancel(String provider) {
        USERS.remove(provider);
        ERRORS.remove(provider);
    }

    /** Answers at once with what the run set for the provider. */
    public static void answer(String provider, Callback callback) {
        String[] user;
        String error;
        synchronized (ProviderSignIn.class) {
            user = USERS.get(provider);
            error = ERRORS.get(provider);
        }
        if (user != null) {
            callback.onSuccess(user[0], user[1], user[2]);
        } else if (error != null) {
            callback.onError(error);
        } else {
            callback.onCancel();
        }
    }

    /** Answers on the main thread after the caller returns, as a provider's sign-in screen would. */
    public static void signIn(final String provider, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(provider, callback);
            }
        });
    }
}
