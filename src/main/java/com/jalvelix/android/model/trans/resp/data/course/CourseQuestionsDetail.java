/*
 * Wraps the question set under the "qSet" key and carries it through a Parcel as one nested
 * Parcelable.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 课后题目数据
 */
public class CourseQuestionsDetail implements Parcelable {

    /**
     * Package-private; outside the package it is reached only through getQuestionsData.
     */
    @SerializedName("qSet")
    CourseQuestionsData qSet;

    public CourseQuestionsData getQuestionsData() {
        return qSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name, which readParcelable resolves with
        // CourseQuestionsData's class loader before using its CREATOR; a null qSet comes back as
        // null.
        dest.writeParcelable(this.qSet, flags);
    }

    public CourseQuestionsDetail() {
    }

    protected CourseQuestionsDetail(Parcel in) {
        this.qSet = in.readParcelable(CourseQuestionsData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseQuestionsDetail> CREATOR = new Parcelable.Creator<CourseQuestionsDetail>() {
        @Override
        public CourseQuestionsDetail createFromParcel(Parcel source) {
            return new CourseQuestionsDetail(source);
        }

        @Override
        public CourseQuestionsDetail[] newArray(int size) {
            return new CourseQuestionsDetail[size];
        }
    };
}
