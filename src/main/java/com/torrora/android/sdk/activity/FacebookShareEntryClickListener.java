/*
 * Click handler of the account center's Facebook share row. It reads the saved role and server
 * ids, checks that the DataManager session has a token and a user, and then opens
 * FacebookShareActivity on its share page with those ids.
 */
package com.torrora.android.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.manager.DataManager;

public class FacebookShareEntryClickListener implements View.OnClickListener {

    public final HWAccountCenterActivity activity;

    public FacebookShareEntryClickListener(HWAccountCenterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // roleId and serverId come from the "FB_info" preferences and are null when never saved.
        SharedPreferences sharedPref = activity.getSharedPreferences("FB_info", Context.MODE_PRIVATE);
        String roleId = sharedPref.getString("roleId", null);
        String serverId = sharedPref.getString("serverId", null);
        // The singleton is read at click time, so a log-in or log-out since the row was wired is
        // taken into account.
        DataManager dataManager = DataManager.Holder.INSTANCE;
        // Needs a non-empty session token and user data, then both ids non-empty; each failure
        // only logs, with nothing shown to the user.
        if (!TextUtils.isEmpty(dataManager.sessionToken) && dataManager.userData != null) {
            if (!TextUtils.isEmpty(serverId) && !TextUtils.isEmpty(roleId)) {
                Log.d("QGSDKImpl", "begin FacebookSharePost");
                Intent intent = new Intent(activity, FacebookShareActivity.class);
                // The ids go under other key names: serverId as "serverInfo", roleId as
                // "roleInfo".
                intent.putExtra("serverInfo", serverId);
                intent.putExtra("roleInfo", roleId);
                // The value 2 makes FacebookShareActivity start on the share page instead of the
                // like page.
                intent.putExtra("showType", 2);
                // The activity itself sends the like and share requests for these ids when it is
                // created.
                activity.startActivity(intent);
            } else {
                Log.e("QGSDKImpl", "callFacebookSharePost fail: serverId or roleId is null");
            }
        } else {
            Log.e("QGSDKImpl", "callFacebookSharePost fail: userInfo is null");
        }

    }
}
