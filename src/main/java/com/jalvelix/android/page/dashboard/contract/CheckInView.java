/*
 * Callbacks for a check-in screen: show loaded check-in data, show the outcome of a check-in, or
 * report that loading failed.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.page.home.view2.HomeBaseView;

public interface CheckInView {

    void showCheckIn(CheckInBean checkInBean);

    void showCheckInResult(CheckInBean checkInBean);

    /**
     * The check-in data could not be loaded.
     */
    void showLoadError();

}
