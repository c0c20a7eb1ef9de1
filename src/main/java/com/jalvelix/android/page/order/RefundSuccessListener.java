/*
 * Button listener for the refund success dialog. A click calls initContentView on the activity,
 * which schedules the page to close 600 ms later through DelayedFinishTask.
 */
package com.jalvelix.android.page.order;

import com.jalvelix.android.widget.dialog.SingleButtonDialog;


final class RefundSuccessListener implements SingleButtonDialog.OnSingleButtonClickListener {
    private final RefundApplyActivity activity;

    private RefundSuccessListener(RefundApplyActivity activity) {
        this.activity = activity;
    }

    private static SingleButtonDialog.OnSingleButtonClickListener newInstance(RefundApplyActivity activity) {
        return new RefundSuccessListener(activity);
    }

    public static SingleButtonDialog.OnSingleButtonClickListener create(RefundApplyActivity activity) {
        return new RefundSuccessListener(activity);
    }

    @Override
    public void onSingleButtonClick() {
        this.activity.initContentView();
    }
}
