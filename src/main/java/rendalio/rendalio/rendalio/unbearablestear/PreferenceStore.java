package rendalio.rendalio.rendalio.unbearablestear;

import accordinglypatch.frenchpractisehardliners.lorberex.appearancepossessblue;

import android.content.Context;

public final class PreferenceStore  {
    public final Context context;
    public final String name;
    public final Object fallback;
    public final String prefName;
    public final accordinglypatch.accordinglypatch_2 store;

    /**
     * When bit value 8 is set in n, pref is replaced by "sp_game" before the checks, so a null
     * pref is accepted in that case. context, name and the final pref are checked. fallback is not
     * checked.
     */
    public PreferenceStore(Context context, String name, Object fallback, String pref,  int n) {
        if ((n & 8) != 0) {
            pref = "sp_game";
        }
        appearancepossessblue.learningveil(context, "context");
        appearancepossessblue.learningveil(name, "name");
        appearancepossessblue.learningveil(pref, "pref");
        this.context = context;
        this.name = name;
        this.fallback = fallback;
        this.prefName = pref;
        frenchpractisehardliners frenchpractisehardliners = new frenchpractisehardliners(this);
        appearancepossessblue.learningveil(frenchpractisehardliners, "initializer");
        accordinglypatch.accordinglypatch_2 store = new accordinglypatch.steatomatoustamarishardily<>(frenchpractisehardliners, null, 2, null);
        this.store = store;
    }



}
