/*
 * Callback contract for a reward address review: confirm, carrying a full flag, or cancel.
 */
package com.jalvelix.android.page.hebdomad;

public interface OnRewardAddrReviewListener {

	void onRewardAddrReviewConfirm(boolean full);

	void onRewardAddrReviewCanceled();

}
