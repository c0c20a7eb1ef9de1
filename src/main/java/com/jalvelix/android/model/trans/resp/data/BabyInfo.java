/*
 * Carries a baby profile from a response: the user, an age feature text, a list of age tags and a
 * description, each filled by Gson from its JSON key. It moves between Android components as a
 * Parcelable, writing the nested user, the two strings and the tag list in a fixed order that the
 * Parcel constructor reads back. setBabyTags returns this so calls can be chained.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 宝宝信息
 */
public class BabyInfo implements Parcelable {

    @SerializedName("user")
    private UserInfoBean userInfoBean;   // 用户信息
    @SerializedName("featureByAge")
    private String featureByAge;       // 年龄特征
    @SerializedName("tagsByAge")
    private List<BabyTag> babyTags;        // 标签列表
    @SerializedName("desc")
    private String desc;             // 描述

    public BabyInfo() {
    }

    protected BabyInfo(Parcel in) {
        this.userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.featureByAge = in.readString();
        // createTypedArrayList uses BabyTag.CREATOR to rebuild each tag written by writeTypedList;
        // a list written as null comes back null.
        this.babyTags = in.createTypedArrayList(BabyTag.CREATOR);
        this.desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userInfoBean, flags);
        dest.writeString(this.featureByAge);
        dest.writeTypedList(this.babyTags);
        dest.writeString(this.desc);
    }

    public static final Creator<BabyInfo> CREATOR = new Creator<BabyInfo>() {
        @Override
        public BabyInfo createFromParcel(Parcel source) {
            return new BabyInfo(source);
        }

        @Override
        public BabyInfo[] newArray(int size) {
            return new BabyInfo[size];
        }
    };

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public String getFeatureByAge() {
        return featureByAge;
    }

    public String getDesc() {
        return desc;
    }

    public List<BabyTag> getBabyTags() {
        return babyTags;
    }

    public BabyInfo setBabyTags(List<BabyTag> babyTags) {
        this.babyTags = babyTags;
        return this;
    }
}
