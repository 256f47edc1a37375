package rendalio.rendalio.rendalio.unbearablestear;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore  {
    public final Context context;
    public final String name;
    public final Object fallback;
    public final String prefName;
    public final kotlin.Lazy<SharedPreferences> store;

    /**
     * When bit value 8 is set in defaultsMask, pref is replaced by "sp_game" before the checks, so
     * a null pref is accepted in that case. context, name and the final pref are checked. fallback
     * is not checked.
     */
    public PreferenceStore(Context context, String name, Object fallback, String pref,  int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            pref = "sp_game";
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.context = context;
        this.name = name;
        this.fallback = fallback;
        this.prefName = pref;
        this.store = kotlin.LazyKt.lazy(new PreferencesLoader(this));
    }



}
