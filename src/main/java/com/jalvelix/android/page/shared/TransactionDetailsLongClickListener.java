/*
 * Long-click listener bound to one TransactionDetailsActivity. It forwards the view to
 * onNavigationClick and returns that method's boolean, which Android reads as whether the long
 * click was consumed.
 */
package com.jalvelix.android.page.shared;

import android.view.View;

final class TransactionDetailsLongClickListener implements View.OnLongClickListener {

    private final TransactionDetailsActivity activity;

    private TransactionDetailsLongClickListener(TransactionDetailsActivity activity) {
        this.activity = activity;
    }

    public static View.OnLongClickListener create(TransactionDetailsActivity activity) {
        return new TransactionDetailsLongClickListener(activity);
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.onNavigationClick(view);
    }
}
