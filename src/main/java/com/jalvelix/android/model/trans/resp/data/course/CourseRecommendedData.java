/*
 * Parsing wrapper that maps the response's "courses" array to a list of CourseRecommended and
 * parcels it as one typed list.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程推荐列表，解析专用
 */
public class CourseRecommendedData implements Parcelable {

    @SerializedName("courses")
    private List<CourseRecommended> recommended;

    /**
     * Returns the parsed list itself, null when the key was absent.
     */
    public List<CourseRecommended> getRecommended() {
        return recommended;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each course; a null list is marked, so
        // createTypedArrayList returns null rather than an empty list.
        dest.writeTypedList(this.recommended);
    }

    public CourseRecommendedData() {
    }

    protected CourseRecommendedData(Parcel in) {
        // Each element is rebuilt through CourseRecommended.CREATOR.
        this.recommended = in.createTypedArrayList(CourseRecommended.CREATOR);
    }

    public static final Parcelable.Creator<CourseRecommendedData> CREATOR = new Parcelable.Creator<CourseRecommendedData>() {
        @Override
        public CourseRecommendedData createFromParcel(Parcel source) {
            return new CourseRecommendedData(source);
        }

        @Override
        public CourseRecommendedData[] newArray(int size) {
            return new CourseRecommendedData[size];
        }
    };
}
