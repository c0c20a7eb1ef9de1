/*
 * Wraps one SubCourse decoded from the JSON key "subCourse" so it can be passed as a Parcelable.
 * All nested fields travel through SubCourse's own writeToParcel.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubCourseData implements Parcelable {

    @SerializedName("subCourse")
    private SubCourse subCourse;

    public SubCourse getSubCourse() {
        return subCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.subCourse, flags);
    }

    public SubCourseData() {
    }

    protected SubCourseData(Parcel in) {
        // The SubCourse class loader lets readParcelable resolve the class name that
        // writeParcelable stored; a null subCourse comes back as null.
        this.subCourse = in.readParcelable(SubCourse.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubCourseData> CREATOR = new Parcelable.Creator<SubCourseData>() {
        @Override
        public SubCourseData createFromParcel(Parcel source) {
            return new SubCourseData(source);
        }

        @Override
        public SubCourseData[] newArray(int size) {
            return new SubCourseData[size];
        }
    };
}
