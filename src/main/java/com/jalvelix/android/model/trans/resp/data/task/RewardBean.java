/*
 * Gson target that pairs a Reward from the "reward" key with user data from "user". It is not
 * Parcelable and has no setters, so it is only read after parsing.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

public class RewardBean {

    @SerializedName("reward")
    private Reward reward;

    @SerializedName("user")
    private UserInfoBean userInfo;

    public Reward getReward() {
        return reward;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
