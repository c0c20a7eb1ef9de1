/*
 * Holds an image URL and an action string, read by Gson, passed in a Parcel and exposed only
 * through getters.
 */
package com.jalvelix.android.model.biz.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseFloating implements Parcelable {

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("action")
    private String action;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.action);
    }

    public CourseFloating() {
    }

    protected CourseFloating(Parcel in) {
        this.imgUrl = in.readString();
        this.action = in.readString();
    }

    public static final Creator<CourseFloating> CREATOR = new Creator<CourseFloating>() {
        @Override
        public CourseFloating createFromParcel(Parcel source) {
            return new CourseFloating(source);
        }

        @Override
        public CourseFloating[] newArray(int size) {
            return new CourseFloating[size];
        }
    };
}
