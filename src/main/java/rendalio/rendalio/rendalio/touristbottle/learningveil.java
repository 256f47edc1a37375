package rendalio.rendalio.rendalio.touristbottle;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * Parameter holder. Int fields use -1 for unset and the string fields start as "".
 */
public final class learningveil {
    public static learningveil identifyphonedragon;
    public String appearancepossessblue_2;
    public String clarencesresume;
    public String diseasefamiliarsafe_2;
    public com.alibaba.fastjson.JSONObject electronicscluesphenodont;
    public String elsewhereforty;
    public boolean entrancelanguage;
    public String frenchpractisehardliners;
    public String genrebreed;
    public String hobnailedcentury;
    public String idealpictureimpossible;
    public String includerot;
    public String intensitylatelymine;
    public int rendalio;
    public String tamisesartistphase;
    public com.alibaba.fastjson.JSONObject tiredafrica;
    public String touristbottle;
    public String unbearablestear;
    public com.alibaba.fastjson.JSONObject varymetrified;
    public boolean weaponrivalaccuse;
    public int fishermanpassioninvent = -1;
    public int lorberex = -1;
    public String accordinglypatch_3 = "";
    public String learningveil = "";
    public String disputepenetrate = "";
    public String steatomatoustamarishardily = "";
    public int shineknitseriously = -1;
    public int strengthcustom = -1;
    public int worrywallchimney = -1;

    /**
     * Creates the single shared instance on first call; later calls return the same object.
     */
    public static final learningveil fishermanpassioninvent() {
        if (identifyphonedragon == null) {
            synchronized (learningveil.class) {
                if (identifyphonedragon == null) {
                    identifyphonedragon = new learningveil();
                }
            }
        }
        return identifyphonedragon;
    }

    /**
     * A mode of 2 selects the second pair of strings. learningveil() then picks the alternate
     * string within the chosen pair.
     */
    public final String accordinglypatch() {
        return rendalio == 2 ? learningveil() ? steatomatoustamarishardily : disputepenetrate
                : learningveil() ? learningveil : accordinglypatch_3;
    }

    /**
     * In mode 2 this returns diseasefamiliarsafe_2 unchanged. Otherwise a positive
     * worrywallchimney is appended, for example ("abc", 8080) gives "abc:8080"; 0 or -1 leaves the
     * bare string.
     */
    public final String lorberex() {
        if (rendalio == 2) {
            return diseasefamiliarsafe_2;
        }
        int value = this.worrywallchimney;
        String result;
        if (value > 0) {
            result = String.format(Locale.ENGLISH, "%s:%d",
                    Arrays.copyOf(new Object[]{frenchpractisehardliners, Integer.valueOf(value)}, 2));
            Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
        } else {
            result = frenchpractisehardliners;
        }
        return result;
    }

    // True when a positive level is configured and it is not below the device API level
    public final boolean learningveil() {
        int sdkInt = Build.VERSION.SDK_INT;
        int limit = this.fishermanpassioninvent;
        // With the default -1 this is always false. A limit of 28 gives true on API 26 and false
        // on API 30.
        return limit > 0 && limit >= sdkInt;
    }

    /**
     * Mode 2 returns the four-character string "null", not a null reference. Otherwise it formats
     * like lorberex() but uses strengthcustom.
     */
    public final String rendalio() {
        if (rendalio == 2) {
            return "null";
        }
        int value = strengthcustom;
        String result;
        if (value > 0) {
            result = String.format(Locale.ENGLISH, "%s:%d",
                    Arrays.copyOf(new Object[]{frenchpractisehardliners, Integer.valueOf(value)}, 2));
            Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
        } else {
            result = frenchpractisehardliners;
        }
        return result;
    }
}
