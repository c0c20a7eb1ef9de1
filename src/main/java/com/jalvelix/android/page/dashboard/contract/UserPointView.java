package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.trans.resp.data.task.TaskBean;

/**
 * The user's points page: the points with the rewards and coupons they can be spent on.
 */
public interface UserPointView {

    void showUserPoints(TaskBean taskBean);

    void onNetworkError();
}
