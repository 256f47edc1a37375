package rendalio.lorberex.rendalio.rendalio;

import android.util.Log;

import com.torrora.android.sdk.hobnailedcentury.UserPresenter;

import org.json.JSONObject;

/**
 * Small string and reply helpers shared by the shell and the SDK.
 */
public final class rendalio_2 {

    public static StringBuilder unbearablestear(String start) {
        return new StringBuilder().append(start);
    }

    public static String disputepenetrate(String first, String second, String third) {
        return first + second + third;
    }

    public static String steatomatoustamarishardily(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String learningveil(String first, String second) {
        return first + second;
    }

    public static void varymetrified(String message, String value, String tag) {
        Log.d(tag, message + value);
    }

    /** Hands the whole server reply to the view as its error text. */
    public static void genrebreed(JSONObject result, String what, UserPresenter.View view) {
        String text = result.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, what);
        view.showError(text);
    }
}
