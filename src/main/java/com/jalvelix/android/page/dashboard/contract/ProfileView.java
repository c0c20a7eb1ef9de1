/*
 * Callbacks through which a profile screen receives user info, a profile collection and an
 * area-pick model, each bound separately.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.biz.shared.AreaPickModel;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

public interface ProfileView {

    void bindUserInfo(boolean refresh, UserInfoBean userInfoBean);

    void bindProfileCollection(ProfileCollection userCollection);

    void bindAreaPick(AreaPickModel areaPickModel);

}
