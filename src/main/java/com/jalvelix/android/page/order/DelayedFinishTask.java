/*
 * Runnable that the refund page posts to a Handler once a refund succeeds; when it runs, it calls
 * finishWithSuccess on the activity it was built with, so that page closes with RESULT_OK.
 */
package com.jalvelix.android.page.order;


final class DelayedFinishTask implements Runnable {
    private final RefundApplyActivity activity;

    private DelayedFinishTask(RefundApplyActivity activity) {
        this.activity = activity;
    }

    private static Runnable newInstance(RefundApplyActivity activity) {
        return new DelayedFinishTask(activity);
    }

    public static Runnable create(RefundApplyActivity activity) {
        return new DelayedFinishTask(activity);
    }

    @Override
    public void run() {
        this.activity.finishWithSuccess();
    }
}
