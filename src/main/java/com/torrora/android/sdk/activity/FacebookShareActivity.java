/*
 * Runs the Facebook share-with-gift screen. onCreate reads the ids from the intent and hooks one
 * callback manager into both the login manager and the share dialog. It then wires the tab and
 * button listeners, picks the starting page and asks the presenter for the like gifts and the
 * share offer. The presenter's replies fill likeGifts, selectedLikeGift and shareGift.
 * loadSharePage is tried both when a page is shown and when the offer arrives, so the replies and
 * the page can come in either order. The listeners in this package read and write the public
 * fields directly, so those fields are the state they share.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.bean.QGFacebookGift;
import com.torrora.android.sdk.d.b.b.LikeGiftFragment;
import com.torrora.android.sdk.d.b.b.ShareGiftFragment;
import com.torrora.android.sdk.facebook.ui.view.ChoiceBar;
import com.torrora.android.sdk.hobnailedcentury.FacebookSharePresenter;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.varymetrified.Tagged;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: Facebook 分享有礼
 * Two pages: the gifts for liking the fan page (LikeGiftFragment) and the share offer
 * (ShareGiftFragment), each with its rules; a share goes through Facebook and is reported to the
 * server. Extras: "serverInfo" (server id), "roleInfo" (role id), "showType" (2 opens the share page).
 */
public class FacebookShareActivity extends MvpBaseActivity<FacebookSharePresenter>
        implements FacebookSharePresenter.View, LikeGiftFragment.OnGiftClickListener {
    private static final String TAG = "QGFacebookShareAct";

    /** What the share button asked Facebook for. */
    public enum PendingAction {
        NONE,
        POST_STATUS_UPDATE
    }

    /** The server id. */
    public String serverId;
    /** The role id. */
    public String roleId;
    /**
     * Rebuilt on each onLikeGiftsLoaded; a position passed to onItemClick indexes this list.
     */
    public final List<QGFacebookGift> likeGifts = new ArrayList<>();
    /** The chosen like gift. */
    public QGFacebookGift selectedLikeGift;
    /** The share offer. */
    public QGFacebookGift shareGift;
    /** The page in front. */
    public Fragment currentPage;
    /**
     * Set in onCreate before the first showPage, which needs it.
     */
    public FragmentManager fragmentManager;
    /** The share dialog can share a link. */
    public boolean canShowShareDialog;
    /** The action waiting for a Facebook login. */
    public PendingAction pendingAction = PendingAction.NONE;
    /**
     * Used by FacebookSharePostClickListener when canShowShareDialog is true.
     */
    public ShareDialog shareDialog;
    /**
     * Also passed to ShareApi.share when posting goes through the API instead of the dialog.
     */
    public FacebookCallback<Sharer.Result> shareCallback;
    /**
     * Must receive onActivityResult so that both the login callback and the share callback get
     * Facebook's answer.
     */
    public CallbackManager callbackManager;
    /**
     * Both pages are made once and swapped by showPage, so their adapter and web view outlive a
     * tab switch.
     */
    public LikeGiftFragment likeGiftFragment = new LikeGiftFragment();
    public ShareGiftFragment shareGiftFragment = new ShareGiftFragment();
    public ChoiceBar choiceBar;

    @Override
    public Tagged createPresenter() {
        return new FacebookSharePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_facebook_share);
        serverId = getIntent().getStringExtra("serverInfo");
        roleId = getIntent().getStringExtra("roleInfo");
        fragmentManager = getSupportFragmentManager();
        callbackManager = CallbackManager.Factory.create();
        // The login callback is registered on the shared LoginManager instance, tied to this
        // activity's callback manager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookShareLoginCallback(this));
        shareCallback = new FacebookShareCallback(this);
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback);
        // Checked once at creation; the post button relies on it to choose between the dialog and
        // direct publishing.
        canShowShareDialog = ShareDialog.canShow(ShareLinkContent.class);

        choiceBar = findViewById(R.id.hw_choice_bar);
        choiceBar.listener = new FacebookShareChoiceListener(this);
        findViewById(R.id.hw_tab_like).setOnClickListener(v -> showPage(likeGiftFragment));
        findViewById(R.id.hw_tab_share).setOnClickListener(v -> showPage(shareGiftFragment));
        findViewById(R.id.hw_iv_back).setOnClickListener(new FacebookShareBackClickListener(this));
        findViewById(R.id.hw_iv_info).setOnClickListener(new FacebookShareDialogClickListener(this));
        findViewById(R.id.hw_tv_like).setOnClickListener(new FacebookLikeClickListener(this));
        findViewById(R.id.hw_tv_share).setOnClickListener(new FacebookSharePostClickListener(this));
        // Any "showType" other than 2, including the default 1, opens the like page.
        showPage(getIntent().getIntExtra("showType", 1) == 2 ? shareGiftFragment : likeGiftFragment);

        // Both requests go out together and their replies may arrive in either order.
        presenter.getLikeGifts(serverId, roleId);
        presenter.getShareGifts(serverId, roleId);
    }

    /** Puts the page in front, with its tab chosen and its button shown. */
    public void showPage(Fragment page) {
        currentPage = page;
        // The flag picks the tab index (1 share, 0 like) and which of the two action buttons is
        // visible.
        boolean share = page == shareGiftFragment;
        // commitNow applies the replacement before returning instead of on a later frame.
        fragmentManager.beginTransaction().replace(R.id.qg_main_content, page).commitNow();
        choiceBar.choose(share ? 1 : 0);
        findViewById(R.id.hw_tv_like).setVisibility(share ? View.GONE : View.VISIBLE);
        findViewById(R.id.hw_tv_share).setVisibility(share ? View.VISIBLE : View.GONE);
        loadSharePage();
    }

    /** Shows the share offer's page in the share page's web view. */
    public void loadSharePage() {
        // The offer may not have arrived yet, or the share page may not have made its web view
        // yet. Either way nothing is loaded, and the later call loads it.
        if (shareGift != null && shareGiftFragment.webView != null) {
            shareGiftFragment.webView.loadUrl(shareGift.url);
        }
    }

    /** Opens the fan page of the like gift. */
    public void openFanPage(QGFacebookGift gift) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gift.url)));
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos must be a valid index into likeGifts. The adapter is null until the like page has
        // made it, so the refresh is skipped before then.
        selectedLikeGift = likeGifts.get(pos);
        if (likeGiftFragment.adapter != null) {
            likeGiftFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, Facebook's login and share results never reach their callbacks.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareEventRecorded(JSONArray data) {
        Log.d(TAG, "fbShareEvent recorded " + data);
    }

    @Override
    public void onShareEventFailed(String message) {
        showToast(message);
    }

    @Override
    public void onLikeGiftsLoaded(JSONArray data) {
        likeGifts.clear();
        for (int i = 0; i < data.length(); i++) {
            // One gift is built per array entry, in server order.
            likeGifts.add(QGFacebookGift.generateFromJson(data.optJSONObject(i)));
        }
        // The first gift is chosen by default: with 3 gifts the choice is index 0, and with none
        // it is null, so like clicks are ignored.
        selectedLikeGift = likeGifts.isEmpty() ? null : likeGifts.get(0);
        if (likeGiftFragment.adapter != null) {
            likeGiftFragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLikeGiftsFailed(String message) {
        showToast(message);
    }

    @Override
    public void onShareGiftsLoaded(JSONArray data) {
        // Only the first entry is used. An empty array clears the offer, and the share button then
        // does nothing.
        shareGift = data.length() == 0 ? null : QGFacebookGift.generateFromJson(data.optJSONObject(0));
        loadSharePage();
    }

    @Override
    public void onShareGiftsFailed(String message) {
        showToast(message);
    }
}
