/*
 * Static helpers with no state. The string helpers only concatenate their arguments, and
 * showReplyAsError passes a server reply to a view.
 */
package rendalio.lorberex.rendalio.rendalio;

import android.util.Log;

import com.torrora.android.sdk.hobnailedcentury.UserPresenter;

import org.json.JSONObject;

/**
 * Small string and reply helpers shared by the shell and the SDK.
 */
public final class SharedHelpers {

    public static StringBuilder builderOf(String start) {
        // A null start is appended as the text "null".
        return new StringBuilder().append(start);
    }

    public static String concat(String first, String second, String third) {
        // Null arguments become the text "null", so concat("a", null, "b") gives "anullb".
        return first + second + third;
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void logDebug(String message, String value, String tag) {
        // Mind the argument order: message and value are joined, and the tag comes last.
        Log.d(tag, message + value);
    }

    /** Hands the whole server reply to the view as its error text. */
    public static void showReplyAsError(JSONObject result, String what, UserPresenter.View view) {
        String text = result.toString();
        // If the text is null this throws NullPointerException with what as its message, so
        // showError never receives null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, what);
        view.showError(text);
    }
}
