/*
 * Moves from the pay-way screen to HWPayActivity, carrying the pay-way activity's orderInfo and
 * roleInfo as extras, then closes the pay-way screen.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.view.View;

public class PayWayClickListener implements View.OnClickListener {

  public final HWPayWayActivity activity;

  public PayWayClickListener(HWPayWayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.activity, HWPayActivity.class);
    intent.putExtra("orderInfo", activity.orderInfo);
    intent.putExtra("roleInfo", activity.roleInfo);
    this.activity.startActivity(intent);
    // Finishing after startActivity removes this screen from the back stack, so going back from
    // the pay screen does not return here.
    this.activity.finish();
  }
}
