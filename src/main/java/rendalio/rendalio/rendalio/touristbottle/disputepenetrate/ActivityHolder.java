/*
 * Holds one Activity reference, set at construction and kept in a public mutable field.
 */
package rendalio.rendalio.rendalio.touristbottle.disputepenetrate;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
