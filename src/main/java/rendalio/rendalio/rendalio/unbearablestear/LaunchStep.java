/*
 * Defines fixed numeric codes for launch stages: update check, login, the two server modes and OBB
 * unpacking. Reordering the constants leaves their codes unchanged.
 */
package rendalio.rendalio.rendalio.unbearablestear;

/**
 * Event kinds with fixed codes 101 to 106. Callers use getType for the numeric code.
 */
public enum LaunchStep {
    CHECK_UPDATE(101),
    SDK_START_LOGIN(102),
    SERVER_MODE_1(103),
    SERVER_MODE_2(104),
    START_UNZIP_OBB_FILE(105),
    FINISH_UNZIP_OBB_FILE(106);
    
    private final int type;

    LaunchStep(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
