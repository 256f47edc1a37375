/*
 * onCreateView builds the views and starts ServerAgreementRunnable on a new thread, passing this
 * fragment. The main-looper handler is where a message carrying the agreement is shown, so the
 * text views are only touched on the main thread.
 */
package com.torrora.android.sdk.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.shineknitseriously.AgreementOkClickListener;
import com.torrora.android.sdk.shineknitseriously.ServerAgreementRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One server agreement ("AnnouncementDetailed"), agreement id agreementId: its title and text,
 * fetched by ServerAgreementRunnable; OK closes it.
 */
public class AgreementDetailFragment extends BaseFragment {
    /**
     * Static and never set here, so every instance shares it and it keeps its value between pages.
     */
    public static String agreementId;
    public TextView titleText;
    public TextView contentText;

    /** what 1: the agreement JSON {"title", "content"}. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // titleText is null until onCreateView runs, so a message that arrives earlier is
            // dropped; other what values are ignored.
            if (msg.what == 1 && titleText != null) {
                try {
                    // msg.obj must be a String, or a ClassCastException escapes the catch.
                    // Malformed JSON is only logged and leaves the texts unchanged.
                    JSONObject agreement = new JSONObject((String) msg.obj);
                    titleText.setText(agreement.optString("title"));
                    contentText.setText(agreement.optString("content"));
                } catch (JSONException e) {
                    Log.e("AnnouncementDetailed", e.toString());
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hw_fragment_agreement_detail, container, false);
        titleText = view.findViewById(R.id.tv_agreement_title);
        contentText = view.findViewById(R.id.tv_agreement_content);
        view.findViewById(R.id.tv_agreement_ok).setOnClickListener(new AgreementOkClickListener(this));
        // A new thread starts for each onCreateView, so a recreated view fetches the agreement
        // again.
        new Thread(new ServerAgreementRunnable(this)).start();
        return view;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
