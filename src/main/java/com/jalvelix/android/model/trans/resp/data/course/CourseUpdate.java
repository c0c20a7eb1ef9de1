/*
 * Holds one updated course as Gson reads it from JSON and carries it between Android components as
 * a Parcelable. writeToParcel writes courseId, then courseName, and the Parcel constructor reads
 * them back in that same order.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A course that got new content, shown in the home page's update marquee.
 */
public class CourseUpdate implements Parcelable {

    @SerializedName("courseId")
    private String courseId;
    @SerializedName("courseName")
    private String courseName;

    public CourseUpdate() {
    }

    public String getCourseName() {
        return courseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.courseName);
    }

    /**
     * Reads the two strings in writeToParcel's order. Adding a field on only one side would shift
     * every value that follows it.
     */
    protected CourseUpdate(Parcel in) {
        this.courseId = in.readString();
        this.courseName = in.readString();
    }

    public static final Creator<CourseUpdate> CREATOR = new Creator<CourseUpdate>() {
        @Override
        public CourseUpdate createFromParcel(Parcel source) {
            return new CourseUpdate(source);
        }

        @Override
        public CourseUpdate[] newArray(int size) {
            return new CourseUpdate[size];
        }
    };
}
