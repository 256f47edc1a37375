package com.torrora.android.sdk.shineknitseriously;

import android.os.Message;
import android.util.Log;

import com.torrora.android.sdk.e.g;
import com.torrora.android.sdk.utils.log.QGLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class tiredafrica implements Runnable {
    public final g rendalio;

    public tiredafrica(g owner) {
        this.rendalio = owner;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("agmId", g.appearancepossessblue);
            Map<String, String> paramsMap = com.torrora.android.sdk.http.HttpRequests.sign(this.rendalio.getActivity(), data);
            JSONObject jsonObject = com.torrora.android.sdk.http.HttpRequests.postSync("/v1/user/getServerAgreement", paramsMap);
            Log.d("AnnouncementDetailed", "serverAgreementMessage:" + jsonObject.toString());
            // getBoolean throws if "result" is missing. That failure, like any other, is only
            // logged in the catch, and no message is delivered. A false result also delivers
            // nothing.
            boolean result = jsonObject.getBoolean("result");
            if (result) {
                JSONObject data1 = jsonObject.getJSONObject("data");
                String agreement = data1.getJSONObject("agreement").toString();
                Message serverAgreementMessage = new Message();
                serverAgreementMessage.what = 1;
                serverAgreementMessage.obj = agreement;
                // Sent through the handler's queue, so the page is updated on its own thread.
                this.rendalio.steatomatoustamarishardily.sendMessage(serverAgreementMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            QGLog.LogException(e);
        }
    }
}
