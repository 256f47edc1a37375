/*
 * Login flow listener that carries out each login choice for HWLoginActivity. Guest and
 * third-party logins show a loading dialog and hand off to the activity's presenter or to a POST
 * request. Cancel and error build a QGUserHolder and report it through the QuickGameSDK singleton.
 */
package com.torrora.android.sdk.activity;

import static com.torrora.android.sdk.http.HttpRequests.post;

import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.g.LoginFlow;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.hobnailedcentury.UserPresenter;
import com.torrora.android.sdk.hobnailedcentury.OtherSdkLoginCallback;
import com.torrora.android.sdk.store.AccountCache;
import com.torrora.android.sdk.store.AccountStore;
import com.torrora.android.sdk.utils.ConfigChecker;

import java.util.HashMap;

public class HWLoginCallback implements LoginFlow.Listener {

    public final HWLoginActivity activity;

    public HWLoginCallback(HWLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loginAsGuest() {
        activity.showLoadingDialog(activity.getString(R.string.hw_msg_login));
        activity.presenter.registerVisitor();
    }

    @Override
    public String getFirstAccount() {
        // Returns the first cached account name, or an empty string when the cache list is null or
        // empty.
        AccountCache cache = AccountStore.Holder.INSTANCE.getCache();
        if (cache.accounts != null) {
            if(0 != cache.accounts.size()) {
                return cache.accounts.get(0);
            }
            return "";
        } else {
            return "";
        }
    }

    @Override
    public void loginByOtherSdk(String userOpenId, String userName, String accessToken, String appToken, String openType) {
        activity.showLoadingDialog(activity.getString(R.string.hw_msg_login));
        UserPresenter presenter = this.activity.presenter;
        // The request body carries the third-party identity and tokens, with the caller's open
        // type.
        HashMap params = new HashMap();
        params.put("openType", openType);
        params.put("userOpenId", userOpenId);
        params.put("otherAccountName", userName);
        params.put("access_token", accessToken);
        params.put("appToken", appToken);
        // "prereg" is set to "1" only when the pre-register check passes; otherwise the key is
        // left out.
        if (ConfigChecker.isPreRegister(QuickGameSDK.Holder.INSTANCE.getContext())) {
            params.put("prereg", "1");
        }
        // DataManager is reset before post is called, so the reset always comes before
        // OtherSdkLoginCallback sees any response.
        DataManager.Holder.INSTANCE.reset();
        post("/v1/user/userLoginByOtherSdk", params, new OtherSdkLoginCallback(presenter, openType));

    }

    @Override
    public void onCancel() {
        // The back stack is popped only when it holds more than one entry, and the activity
        // finishes either way.
        if (activity.fragmentManager.getBackStackEntryCount() > 1) {
            activity.fragmentManager.popBackStack();
        }
        activity.finish();
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(2);
        QuickGameSDK.Holder.INSTANCE.notifyResult(holder);
    }

    @Override
    public void onError(String message) {
        // Unlike onCancel, an error reports state code 3 with the message but leaves the activity
        // open.
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(3);
        holder.setMsg(message);
        QuickGameSDK.Holder.INSTANCE.notifyResult(holder);
    }
}
