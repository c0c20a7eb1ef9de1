/*
 * Gson model of a user's membership state, which can also be sent through a Parcel. It holds the
 * user, the growth value needed for the next level, privilege names, per-task rewards, a valid
 * coupon count and two strings. The Parcel format is the field order in writeToParcel, which the
 * protected constructor reads back in the same order. The user and task objects are nested through
 * their own Parcelable code.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Membership implements Parcelable {

    @SerializedName("user") private UserInfoBean user;
    @SerializedName("nextLevelGrowthValue") private int nextLevelGrowthValue;
    @SerializedName("privileges") private List<String> privileges;
    /**
     * Filled from the JSON key "questRewardGrowthValue", whose object Gson maps onto
     * MembershipTask's four int fields.
     */
    @SerializedName("questRewardGrowthValue") private MembershipTask membershipTask;
    @SerializedName("validCouponCount") private int validCouponCount;
    @SerializedName("premium") private String premium;
    @SerializedName("upgradeGiftAction") private String upgradeGiftAction;

    public String getPremium() {
        return premium;
    }

    public String getUpgradeGiftAction() {
        return upgradeGiftAction;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public int getNextLevelGrowthValue() {
        return nextLevelGrowthValue;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public MembershipTask getMembershipTask() {
        return membershipTask;
    }

    public int getValidCouponCount() {
        return validCouponCount;
    }

    public Membership() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each nested object with its class name, so a null user or task is
        // written as null and reads back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.nextLevelGrowthValue);
        // A null privileges list is written as a length of -1, which createStringArrayList turns
        // back into null.
        dest.writeStringList(this.privileges);
        dest.writeParcelable(this.membershipTask, flags);
        dest.writeInt(this.validCouponCount);
        dest.writeString(this.premium);
        dest.writeString(this.upgradeGiftAction);
    }

    protected Membership(Parcel in) {
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.nextLevelGrowthValue = in.readInt();
        this.privileges = in.createStringArrayList();
        this.membershipTask = in.readParcelable(MembershipTask.class.getClassLoader());
        this.validCouponCount = in.readInt();
        this.premium = in.readString();
        this.upgradeGiftAction = in.readString();
    }

    public static final Parcelable.Creator<Membership> CREATOR = new Parcelable.Creator<Membership>() {
        @Override
        public Membership createFromParcel(Parcel source) {
            return new Membership(source);
        }

        @Override
        public Membership[] newArray(int size) {
            return new Membership[size];
        }
    };
}
