/*
 * Lottery result returned after sharing a course, kept as the raw lotteryResult string from Gson
 * and passable through a Parcel.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 课程分享去抽奖接口返回抽奖结果
 */
public class CourseShareLottery implements Parcelable {

    @SerializedName("lotteryResult")
    private String lotteryResult;

    /**
     * Returned as sent; null when the response had no lotteryResult key.
     */
    public String getLotteryResult() {
        return lotteryResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is the only parceled value, and null round-trips as null through readString
        // below.
        dest.writeString(this.lotteryResult);
    }

    public CourseShareLottery() {
    }

    protected CourseShareLottery(Parcel in) {
        this.lotteryResult = in.readString();
    }

    public static final Parcelable.Creator<CourseShareLottery> CREATOR = new Parcelable.Creator<CourseShareLottery>() {
        @Override
        public CourseShareLottery createFromParcel(Parcel source) {
            return new CourseShareLottery(source);
        }

        @Override
        public CourseShareLottery[] newArray(int size) {
            return new CourseShareLottery[size];
        }
    };
}
