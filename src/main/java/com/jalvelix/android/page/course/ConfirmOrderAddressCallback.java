/*
 * Turns the delivery-address dialog's confirm callback into a call on a ConfirmOrderActivity: each
 * onConfirm calls the activity's onMailingConfirmed. The constructor is private, so create is the
 * only way to build one.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.dashboard.views.CheckDeliveryAddressDialog;

final class ConfirmOrderAddressCallback implements CheckDeliveryAddressDialog.OnConfirmListener {
  private final ConfirmOrderActivity activity;

  private ConfirmOrderAddressCallback(ConfirmOrderActivity activity) {
    this.activity = activity;
  }

  public static CheckDeliveryAddressDialog.OnConfirmListener create(ConfirmOrderActivity activity) {
    return new ConfirmOrderAddressCallback(activity);
  }

  @Override
  public void onConfirm() {
    activity.onMailingConfirmed();
  }
}
