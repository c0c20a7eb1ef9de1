/*
 * Callbacks for a screen that receives refreshed user info and the result of a reward request,
 * whether it was granted or failed.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.RewardBean;

public interface RewardView {

    void updateUserInfo(UserInfoBean userInfoBean);

    void showReward(RewardBean rewardBean);

    void showRewardFailure(RewardBean bean);
}
