/*
 * Maps three log levels to fixed integers that AppLog compares. The numbers, not the declaration
 * order, decide filtering, so a new level needs its own number.
 */
package rendalio.rendalio.rendalio.unbearablestear;

/**
 * Log levels for AppLog. A call is logged when the configured level's getLevel() is at least the
 * call's, so a higher number lets more through: ERROR shows only errors, VERBOSE shows all.
 */
public enum LogLevel {
    ERROR(1),
    DEBUG(2),
    VERBOSE(3);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }
}
