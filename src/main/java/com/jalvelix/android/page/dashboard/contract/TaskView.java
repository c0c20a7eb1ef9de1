/*
 * Callbacks for a task screen: user info, a task, its state, a reward list and a loading flag,
 * with userInteractive passed alongside task state and rewards.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

public interface TaskView extends HomeBaseView {

    String TYPE_KEY = "type";

    void showUserInfo(UserInfoBean userInfo);

    void showTask(TaskBean task);

    void showTaskState(TaskBean task, boolean userInteractive);

    void showRewards(List<Reward> bannerBeanList, boolean userInteractive);

    void setLoading(boolean isLoading);

}
