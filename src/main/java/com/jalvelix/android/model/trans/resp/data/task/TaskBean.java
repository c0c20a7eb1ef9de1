/*
 * Carries a task response parsed by Gson: the Task, its Reward list, an accomplished flag, user
 * data and a CouponReward list. All five are parcelled so the object can move between Android
 * components. Both lists are parcelled with their element types' CREATORs, so Reward and
 * CouponReward must be Parcelable with matching CREATORs. The getters return the stored fields
 * directly.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.user.CouponReward;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskBean implements Parcelable {

    @SerializedName("task")
    private Task                    task;

    @SerializedName("rewards")
    private List<Reward>            rewards;

    @SerializedName("accomplished")
    private boolean                 accomplished;

    @SerializedName("user")
    private UserInfoBean            userInfo;

    @SerializedName("couponRewards")
    private List<CouponReward>             couponRewards;

    public TaskBean() {
    }

    protected TaskBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes: task, rewards, flag, user, coupons.
        // Changing one side alone misreads every field after the change.
        this.task = in.readParcelable(Task.class.getClassLoader());
        this.rewards = in.createTypedArrayList(Reward.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.accomplished = in.readByte() != 0;
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.couponRewards = in.createTypedArrayList(CouponReward.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.task, flags);
        // A null list is written as a length marker and comes back from createTypedArrayList as
        // null, not as an empty list. Code that calls getRewards or getCoupons must therefore
        // handle null.
        dest.writeTypedList(this.rewards);
        dest.writeByte(this.accomplished ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeTypedList(this.couponRewards);
    }

    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    public boolean isAccomplished() {
        return accomplished;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public Task getTask() {
        return task;
    }

    public List<CouponReward> getCoupons() {
        return couponRewards;
    }

}
