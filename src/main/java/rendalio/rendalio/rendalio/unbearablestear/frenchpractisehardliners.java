package rendalio.rendalio.rendalio.unbearablestear;

import android.content.SharedPreferences;

/* Lazily opens the shared preferences named by the owning PreferenceStore. */
public final class frenchpractisehardliners extends kotlin.jvm.internal.Lambda<SharedPreferences> implements kotlin.jvm.functions.Function0<SharedPreferences> {
    public final PreferenceStore this$0;

    public frenchpractisehardliners(PreferenceStore $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE. The file name comes from the owner's prefName field,
        // so each owner can read a different file.
        return this.this$0.context.getSharedPreferences(this.this$0.prefName, 0);
    }
}
