/*
 * Stateless static checks for form input, plus a short-toast helper.
 */
package rendalio.learningveil.rendalio.steatomatoustamarishardily;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

/**
 * Input checks of the SDK's forms and their messages.
 */
public class CommonUtils {

    /** 6 to 20 characters, the range the password fields allow. */
    public static boolean isPasswordValid(String password) {
        // Null and "" fail before the length test. Length counts UTF-16 chars, so "abcdef" passes
        // at 6 and a 21-character string fails.
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isEmailValid(String email) {
        // The whole string must match Android's e-mail pattern. Null or empty input fails before
        // matching.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
