/*
 * Runs the account center. onCreate wires each row to its own click listener, which receives this
 * activity, and then calls onComplete. onComplete fills the screen from the DataManager singleton
 * and is called again whenever a returning page has set bindChanged. When the account is gone
 * after a returning page, the activity logs the game out and closes. The presenter's callbacks put
 * the migration code on screen or show its errors as toasts through errorText.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.QuickGameSDK;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.bean.QGUserBindInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.hobnailedcentury.DetailPresenter;
import com.torrora.android.sdk.http.HttpRequests;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.varymetrified.Tagged;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 用户中心
 * The logged-in user (name, id, guest or not) and what is bound to it; from here the user binds
 * and unbinds, views the migration code, changes the password, opens help, customer service and
 * the Facebook share, deletes the account, or leaves.
 */
public class HWAccountCenterActivity extends MvpBaseActivity<DetailPresenter> implements DetailPresenter.Callback {
    /** The bind info shown; the bind rows read it. */
    public QGUserBindInfo bindInfo;
    /** The guests' "bind your account" row. */
    public View guestBindView;
    /**
     * Filled by onData with the migration code the presenter returns.
     */
    public TextView migCodeText;

    /** Opens the bind page a guest is asked to use: the email bind. */
    public static void startBind(HWAccountCenterActivity activity) {
        // bindInfo is set by onComplete during onCreate, so it is not null by the time a click
        // calls this. The call is told whether an email is already bound.
        com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.startBindEmail(activity, activity.bindInfo.isBindEmail());
    }

    /** The message of an error the presenters pass on as JSON text (a reply or its "error"), else the text. */
    public static String errorText(String text) {
        // Example: '{"error":…}' goes through getErrorMsg, '{"message":"Busy"}' gives "Busy", '{}'
        // gives the text itself, and plain "timeout" fails to parse and is returned unchanged.
        try {
            JSONObject json = new JSONObject(text);
            return json.has("error") ? HttpRequests.getErrorMsg(json) : json.optString("message", text);
        } catch (JSONException e) {
            return text;
        }
    }

    @Override
    public Tagged createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_account_center);
        guestBindView = findViewById(R.id.hw_ll_guest_bind);
        migCodeText = findViewById(R.id.hw_tv_mig_code_value);
        findViewById(R.id.hw_ll_account_center).setOnClickListener(new AccountCenterPanelClickListener(this));
        findViewById(R.id.fl_exit).setOnClickListener(new AccountCenterExitClickListener(this));
        findViewById(R.id.hw_tv_copy).setOnClickListener(new CopyTextClickListener(this));
        findViewById(R.id.hw_tv_mig_code).setOnClickListener(new MigCodeClickListener(this));
        guestBindView.setOnClickListener(new GuestBindClickListener(this));
        findViewById(R.id.hw_tv_bind_email).setOnClickListener(new BindEmailEntryClickListener(this));
        findViewById(R.id.hw_tv_bind_facebook).setOnClickListener(new BindFacebookClickListener(this));
        findViewById(R.id.hw_tv_bind_google).setOnClickListener(new BindGoogleClickListener(this));
        findViewById(R.id.hw_tv_bind_naver).setOnClickListener(new BindNaverClickListener(this));
        findViewById(R.id.hw_tv_bind_twitter).setOnClickListener(new BindTwitterClickListener(this));
        findViewById(R.id.hw_tv_bind_line).setOnClickListener(new BindLineClickListener(this));
        findViewById(R.id.hw_tv_bind_vk).setOnClickListener(new BindVkClickListener(this));
        findViewById(R.id.hw_tv_bind_apple).setOnClickListener(new BindAppleClickListener(this));
        findViewById(R.id.hw_tv_bind_play).setOnClickListener(new BindPlayClickListener(this));
        findViewById(R.id.hw_tv_modify_pw).setOnClickListener(new ModifyPwClickListener(this));
        findViewById(R.id.hw_tv_help).setOnClickListener(new OpenUrlClickListener(this));
        // This is the only row listener that is not given the activity.
        findViewById(R.id.hw_tv_customer_service).setOnClickListener(new CustomerServiceClickListener());
        findViewById(R.id.hw_tv_facebook_share).setOnClickListener(new FacebookShareEntryClickListener(this));
        // The request code 0 is not checked; onActivityResult handles every returning page the
        // same way.
        findViewById(R.id.hw_tv_delete_account).setOnClickListener(v -> startActivityForResult(new Intent(this, TrashAccountActivity.class), 0));
        // Fills the screen at once from the session the login left behind.
        onComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // These checks run after any page started for a result, whatever its result code.
        super.onActivityResult(requestCode, resultCode, data);
        // A deleted account has left the session: the game hears of the log-out.
        if (DataManager.Holder.INSTANCE.userData == null) {
            QuickGameManager.getInstance().logout(this);
            finish();
            return;
        }
        // The bind pages flag a change of what is bound.
        if (DataManager.Holder.INSTANCE.bindChanged) {
            // The flag is only read here, never cleared, so it stays set for later returns.
            onComplete();
        }
    }

    /** Shows the session's user and bind info. */
    @Override
    public void onComplete() {
        DataManager dataManager = DataManager.Holder.INSTANCE;
        // The user is expected to be set; onComplete has no check for null.
        QGUserData userData = dataManager.userData;
        // A missing bind info is replaced by a new QGUserBindInfo, so the rows and startBind never
        // read null.
        bindInfo = dataManager.bindInfo != null ? dataManager.bindInfo : new QGUserBindInfo();
        // The uid is stored on QuickGameSDK each time the screen is filled.
        QuickGameSDK.copyText = userData.getUid();
        ((TextView) findViewById(R.id.hw_tv_account_name)).setText(userData.getUserName());
        ((TextView) findViewById(R.id.hw_tv_account_uid)).setText(getString(R.string.hw_accountCenter_uid, userData.getUid()));
        ((TextView) findViewById(R.id.hw_tv_account_type)).setText(userData.isGuest() ? R.string.hw_accountCenter_guest : R.string.hw_accountCenter_member);
        // Only guests see the row asking them to bind.
        guestBindView.setVisibility(userData.isGuest() ? View.VISIBLE : View.GONE);
        showBind(R.id.hw_tv_bind_email, R.string.hw_accountCenter_email, bindInfo.isBindEmail());
        showBind(R.id.hw_tv_bind_facebook, R.string.hw_accountCenter_facebook, bindInfo.isBindFacebook());
        showBind(R.id.hw_tv_bind_google, R.string.hw_accountCenter_google, bindInfo.isBindGoogle());
        showBind(R.id.hw_tv_bind_naver, R.string.hw_accountCenter_naver, bindInfo.isBindNaver());
        showBind(R.id.hw_tv_bind_twitter, R.string.hw_accountCenter_twitter, bindInfo.isBindTwitter());
        showBind(R.id.hw_tv_bind_line, R.string.hw_accountCenter_line, bindInfo.isBindLine());
        showBind(R.id.hw_tv_bind_vk, R.string.hw_accountCenter_vk, bindInfo.isBindVk());
        showBind(R.id.hw_tv_bind_apple, R.string.hw_accountCenter_apple, bindInfo.isBindApple());
        showBind(R.id.hw_tv_bind_play, R.string.hw_accountCenter_play, bindInfo.isBindPlay());
    }

    /**
     * Formats the row as the provider name plus a bound or unbound label. The selected state
     * follows the same flag, so the layout can style bound rows.
     */
    private void showBind(int id, int name, boolean bound) {
        TextView row = findViewById(id);
        row.setText(getString(R.string.hw_accountCenter_bind_row, getString(name),
                getString(bound ? R.string.hw_accountCenter_bound : R.string.hw_accountCenter_unbound)));
        row.setSelected(bound);
    }

    /** The migration code. */
    @Override
    public void onData(JSONObject jsonObject) {
        // A reply without "code" shows an empty string.
        migCodeText.setText(jsonObject.optString("code"));
    }

    @Override
    public void onFailure(String error) {
        showToast(errorText(error));
    }

    @Override
    public void onMessage(String message) {
        showToast(errorText(message));
    }
}
