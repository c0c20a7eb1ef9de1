/*
 * Callback for membership page data: user info and privilege each arrive through their own method,
 * and onLoadFailed reports a failed load without any detail.
 */
package com.jalvelix.android.page.membership.view;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.Privilege;

public interface MembershipInfoView {

    void onUserInfoLoaded(UserInfoBean info);

    void onPrivilegeLoaded(Privilege privilege);

    void onLoadFailed();
}
