package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * User info passed for an update may be null, but a child id passed for removal must not be.
 */
public interface DashboardView {

    /**
     * @描述 刷新界面数据
     * @param userInfoBean 需要刷新的用户信息对象
     */
    void updateUserInfo(@Nullable UserInfoBean userInfoBean);

    /**
     * @描述 删除孩子信息
     * @param childId 孩子id
     */
    void removeChildInfo(@NotNull String childId);

}
