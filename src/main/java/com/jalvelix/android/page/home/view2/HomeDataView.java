/*
 * Callbacks through which the home screen receives discovery data, updates with a load-finished
 * flag, check-in data and vote results. As a HomeBaseView it also inherits an initContentView that
 * does nothing unless overridden.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.home.DiscoveryData;
import com.jalvelix.android.model.trans.resp.data.home.Updates;
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;

public interface HomeDataView extends HomeBaseView {

    void showDiscoveryData(DiscoveryData data);

    void showUpdates(Updates updates, boolean isLoadFinish);

    void showCheckIn(CheckInBean checkIn);

    void showVoteResult(boolean result, VoteResponse vote);

}
