/*
 * Single callback signalled when a seven-days reward has been received.
 */
package com.jalvelix.android.page.hebdomad;

public interface OnSevenDaysReceivedListener {

	void onSevenDaysRewardReceived();

}
