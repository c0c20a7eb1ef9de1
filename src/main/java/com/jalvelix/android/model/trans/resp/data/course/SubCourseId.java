/*
 * Holds the list of SubCourse objects decoded from the JSON key "subCourses" and carries it across
 * Parcel boundaries, with each element written by SubCourse itself.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCourseId implements Parcelable {

    @SerializedName("subCourses")
    private List<SubCourse> subCourses;

    public List<SubCourse> getSubCourses() {
        return subCourses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.subCourses);
    }

    public SubCourseId() {
    }

    protected SubCourseId(Parcel in) {
        // createTypedArrayList uses SubCourse.CREATOR to build a new ArrayList from the length and
        // entries that writeTypedList stored. A list that was null when written reads back as
        // null.
        this.subCourses = in.createTypedArrayList(SubCourse.CREATOR);
    }

    public static final Parcelable.Creator<SubCourseId> CREATOR = new Parcelable.Creator<SubCourseId>() {
        @Override
        public SubCourseId createFromParcel(Parcel source) {
            return new SubCourseId(source);
        }

        @Override
        public SubCourseId[] newArray(int size) {
            return new SubCourseId[size];
        }
    };
}
