/*
 * Update prompt page hosted by HWLoginActivity that shows the new version name from DataManager's
 * InitConfig beside the installed version, each highlighted in orange. The later button gets
 * ForceUpdateQuitClickListener when version.force is set and UpdateLaterClickListener otherwise.
 * The now button either passes an existing task in state 10 to the activity's downloadHandler, or
 * starts a new DownloadTask on its own thread and shows DownloadProgressFragment. The fragment
 * holds a callback from the activity between onAttach and onDetach and registers itself as the
 * activity's currentPage on each resume.
 */
package com.torrora.android.sdk.e;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWLoginActivity;
import com.torrora.android.sdk.utils.ConfigChecker;
import com.torrora.android.sdk.shineknitseriously.UpdateLaterClickListener;
import com.torrora.android.sdk.shineknitseriously.ForceUpdateQuitClickListener;
import com.torrora.android.sdk.manager.DataManager;
import com.torrora.android.sdk.store.InitConfig;

import java.util.Objects;

/**
 * @apiNote 正常更新页面
 */
public class UpdateNormalFragment extends BaseFragment implements View.OnClickListener {

    public String TAG = "QGUpdateNormalFragment";

    public Button updateLaterButton;
    public Button updateNowButton;

    public UpdateNormalFragment.UpdateCallback callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an HWLoginActivity, or this cast throws ClassCastException; the
        // callback is an inner instance bound to that activity.
        callback = ((HWLoginActivity) context).new UpdatePageCallback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        ((HWLoginActivity) getActivity()).currentPage = this;
        super.onResume();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qg_dialog_update, container, false);
        DataManager dataManager = DataManager.Holder.INSTANCE;

        Log.d(TAG, "initView");
        TextView updateTitleText = view.findViewById(R.id.qg_txt_download_title);
        updateLaterButton = view.findViewById(R.id.qg_btn_update_later);
        updateNowButton = view.findViewById(R.id.qg_btn_update_now);

        InitConfig updateInfo = dataManager.initConfig;
        TextView newVersionText = view.findViewById(R.id.qg_txt_new_version);
        String newVersionLine = view.getResources().getString(R.string.hw_update_new_version) + " " + updateInfo.version.name;
        SpannableStringBuilder newVersionSpan = new SpannableStringBuilder(newVersionLine);
        // The orange span runs from the first occurrence of the version name to the end: for a
        // label "New version" and a name "2.1", the line "New version 2.1" is colored from index
        // 12 to 15.
        newVersionSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.qg_txt_orange)), newVersionLine.indexOf("" + updateInfo.version.name), newVersionLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newVersionText.setText(newVersionSpan);

        TextView currentVersionText = view.findViewById(R.id.qg_txt_cur_version);
        String currentVersion = ConfigChecker.getVersionName(getActivity());
        String currentVersionLine = view.getResources().getString(R.string.hw_update_current_version) + " " + currentVersion;
        SpannableStringBuilder currentVersionSpan = new SpannableStringBuilder(currentVersionLine);
        currentVersionSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.qg_txt_orange)), currentVersionLine.indexOf("" + currentVersion), currentVersionLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentVersionText.setText(currentVersionSpan);

        // version.force decides which listener the later button gets, while updateNowButton always
        // goes to onClick.
        if (dataManager.initConfig.version.force) {
            updateLaterButton.setOnClickListener(new ForceUpdateQuitClickListener());
        } else {
            updateLaterButton.setOnClickListener(new UpdateLaterClickListener(this));
        }
        updateNowButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View clickedView) {
        if (clickedView.getId() == this.updateNowButton.getId()) {
            String url = DataManager.Holder.INSTANCE.initConfig.version.url;
            // Throws NullPointerException if the fragment has been detached, because onDetach
            // clears the callback.
            Objects.requireNonNull(callback);
            Log.d("QGHWLoginActivity", "updateDownload url:" + url);
            HWLoginActivity activity = (HWLoginActivity) getActivity();
            HWLoginActivity.DownloadTask downloadTask = activity.downloadTask;
            if (downloadTask != null && downloadTask.state == 10) {
                // existing task in state 10: pass its result to the activity's handler
                Message message = activity.downloadHandler.obtainMessage(32);
                message.obj = downloadTask.downloadedFile;
                activity.downloadHandler.sendMessage(message);
            } else {
                // start a new download task and show the progress page
                activity.downloadTask = activity.new DownloadTask(url);
                activity.showPage(new DownloadProgressFragment());
                new Thread(activity.downloadTask).start();
            }
        }
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment drops the activity-bound callback once it is detached.
        callback = null;
        super.onDetach();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Declares no methods; the callback field is only checked for null in onClick.
     */
    public interface UpdateCallback {
    }
}
