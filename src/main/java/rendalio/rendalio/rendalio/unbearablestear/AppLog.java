/*
 * Gates Android logging behind a fixed level set to ERROR. Each method logs only when that level's
 * numeric value is at least the value of the method's own level.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class AppLog {
    /**
     * INSTANCE is null; every method is static, so none needs an instance.
     */
    public static final AppLog INSTANCE = null;
    public static final LogLevel level;

    static {
        level = LogLevel.ERROR;
    }

    /**
     * Both arguments must be non-null; the checks throw before any level test.
     */
    public static final void verbose(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "TAG");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (level.getLevel() >= LogLevel.VERBOSE.getLevel()) {
            Log.v(tag, msg);
        }
    }

    public static final void error(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "TAG");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (level.getLevel() >= LogLevel.ERROR.getLevel()) {
            Log.e(tag, msg);
        }
    }

    public static final void log(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "TAG");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (level.getLevel() >= LogLevel.DEBUG.getLevel()) {
            Log.d(tag, msg);
        }
    }
}
