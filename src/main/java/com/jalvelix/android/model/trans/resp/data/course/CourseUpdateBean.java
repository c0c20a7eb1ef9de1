/*
 * Course update data. Gson fills a list of CourseUpdate from the "courses" key, and the list can
 * be parceled as a whole.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程更新数据
 */
public class CourseUpdateBean implements Parcelable {

    @SerializedName("courses")
    private List<CourseUpdate> courses;

    /**
     * Returns the parsed list directly; callers see null if the key was absent.
     */
    public List<CourseUpdate> getCourses() {
        return courses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written by its own writeToParcel, and the constructor rebuilds them with
        // CourseUpdate.CREATOR; a null list stays null.
        dest.writeTypedList(this.courses);
    }

    public CourseUpdateBean() {
    }

    protected CourseUpdateBean(Parcel in) {
        this.courses = in.createTypedArrayList(CourseUpdate.CREATOR);
    }

    public static final Parcelable.Creator<CourseUpdateBean> CREATOR = new Parcelable.Creator<CourseUpdateBean>() {
        @Override
        public CourseUpdateBean createFromParcel(Parcel source) {
            return new CourseUpdateBean(source);
        }

        @Override
        public CourseUpdateBean[] newArray(int size) {
            return new CourseUpdateBean[size];
        }
    };
}
