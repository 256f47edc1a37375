/*
 * Supplies a SharedPreferences object on demand as a zero-argument Kotlin function, so a
 * PreferenceStore can defer opening its file. Each invoke reads owner.context and owner.prefName,
 * so both must be set before the first call.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import android.content.Context;
import android.content.SharedPreferences;

/* Lazily opens the shared preferences named by the owning PreferenceStore. */
public final class PreferencesLoader extends kotlin.jvm.internal.Lambda<SharedPreferences> implements kotlin.jvm.functions.Function0<SharedPreferences> {
    public final PreferenceStore owner;

    public PreferencesLoader(PreferenceStore owner) {
        // The 0 passed to Lambda is the arity and matches Function0's empty parameter list.
        super(0);
        this.owner = owner;
    }

    @Override
    public final SharedPreferences invoke() {
        // The file name comes from the owner's prefName field, so each owner can read a different
        // file.
        return this.owner.context.getSharedPreferences(this.owner.prefName, Context.MODE_PRIVATE);
    }
}
