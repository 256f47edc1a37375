package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.bean.QGUserData;

import java.util.HashMap;

/**
 * 功能: 邮箱绑定的点击事件监听者
 */
public class BindEmailClickListener implements View.OnClickListener {

    public final BindEmailActivity activity;

    public BindEmailClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.accordinglypatch.rendalio();
        String pwd = activity.accordinglypatch.lorberex();
        String email = activity.lorberex.rendalio();

        if (!"".equals(code) && !"".equals(pwd) && !"".equals(email)) {
            activity.propertymesoblast(activity.getString(R.string.qg_msg_committing));
            com.torrora.android.sdk.hobnailedcentury.rendalio_2 presenter = activity.fishermanpassioninvent_3;
            HashMap<String, Object> params = new HashMap<>();
            com.torrora.android.sdk.strengthcustom.steatomatoustamarishardily dataManager = com.torrora.android.sdk.strengthcustom.steatomatoustamarishardily.rendalio_2.rendalio;
            QGUserData userData = dataManager.rendalio;
            params.put("uid", userData.getUid());
            params.put("email", email);
            params.put("code", code);
            // 密码以 MD5 形式提交
            params.put("password", com.torrora.android.sdk.intensitylatelymine.diseasefamiliarsafe.fishermanpassioninvent(pwd));
            com.torrora.android.sdk.frenchpractisehardliners.accordinglypatch_2.fishermanpassioninvent("/v1/auth/bindMail", params,
                    new com.torrora.android.sdk.hobnailedcentury.lorberex_2(presenter));
        }
    }


}
