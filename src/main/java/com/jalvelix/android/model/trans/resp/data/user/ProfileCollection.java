/*
 * Wraps the UserInfoBean that Gson reads from the "user" key; setUser lets callers swap in another
 * UserInfoBean after parsing.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

public class ProfileCollection {
    @SerializedName("user") private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean userInfo) {
        this.user = userInfo;
    }
}
