/*
 * Fetches one server agreement and hands its JSON to the agreement page. run() signs a map holding
 * the static AgreementDetailFragment.agreementId and posts it to /v1/user/getServerAgreement. On a
 * true result it sends the data.agreement object, as a string, to the fragment's handler. postSync
 * returns the reply directly, so run() waits on the network and belongs on a worker thread.
 */
package com.torrora.android.sdk.shineknitseriously;

import android.os.Message;
import android.util.Log;

import com.torrora.android.sdk.e.AgreementDetailFragment;
import com.torrora.android.sdk.utils.log.QGLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ServerAgreementRunnable implements Runnable {
    public final AgreementDetailFragment fragment;

    public ServerAgreementRunnable(AgreementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // agreementId is static and is read when run() executes. The agreement fetched is
            // therefore the one set last, not the one set when this runnable was created.
            params.put("agmId", AgreementDetailFragment.agreementId);
            Map<String, String> signedParams = com.torrora.android.sdk.http.HttpRequests.sign(this.fragment.getActivity(), params);
            JSONObject jsonObject = com.torrora.android.sdk.http.HttpRequests.postSync("/v1/user/getServerAgreement", signedParams);
            Log.d("AnnouncementDetailed", "serverAgreementMessage:" + jsonObject.toString());
            // getBoolean throws if "result" is missing. That failure, like any other, is only
            // logged in the catch, and no message is delivered. A false result also delivers
            // nothing.
            boolean result = jsonObject.getBoolean("result");
            if (result) {
                JSONObject responseData = jsonObject.getJSONObject("data");
                String agreement = responseData.getJSONObject("agreement").toString();
                Message serverAgreementMessage = new Message();
                serverAgreementMessage.what = 1;
                serverAgreementMessage.obj = agreement;
                // Sent through the handler's queue, so the page is updated on its own thread.
                this.fragment.handler.sendMessage(serverAgreementMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            QGLog.LogException(e);
        }
    }
}
