/*
 * Callback through which a view receives one redeem record to show.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.home.RedeemRecord;

public interface RedeemView extends HomeBaseView {

    void showRedeemRecord(RedeemRecord record);

}
