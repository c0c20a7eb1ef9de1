/*
 * Models a sub-course: its name, action, server id, status, a trail flag and a list of
 * SubCourseContent items, decoded by Gson from the annotated JSON keys. Identity rests on the id
 * alone, so new SubCourse(id) can act as a lookup key against decoded lists. subCoursePlayStatus
 * has no JSON annotation and is set through its setter. The Parcelable pair carries it along with
 * the decoded fields in one fixed order.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCourse implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("action")
    private String action;
    @SerializedName("_id")
    private String id;
    @SerializedName("content")
    private List<SubCourseContent> courseContents;
    @SerializedName("status")
    private int status;
    @SerializedName("trail")
    private boolean trail;

    private int subCoursePlayStatus;

    public boolean isTrail() {
        return trail;
    }

    public void setTrail(boolean trail) {
        this.trail = trail;
    }

    public int getStatus() {
        return status;
    }

    public int getSubCoursePlayStatus() {
        return subCoursePlayStatus;
    }

    public void setSubCoursePlayStatus(int subCoursePlayStatus) {
        this.subCoursePlayStatus = subCoursePlayStatus;
    }

    public List<SubCourseContent> getCourseContents() {
        return courseContents;
    }

    public String getName() {
        // TextUtils.isEmpty covers both null and "", so callers always get a non-null name.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubCourse)) return false;

        SubCourse subCourse = (SubCourse) o;

        // Compares only id; name, status, contents and the trail flag play no part. hashCode
        // follows the same rule, so hashed collections agree with equals.
        return id != null ? id.equals(subCourse.id) : subCourse.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public SubCourse(String id) {
        this.id = id;
    }

    public SubCourse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.action);
        dest.writeString(this.id);
        dest.writeTypedList(this.courseContents);
        dest.writeInt(this.status);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.trail ? (byte) 1 : (byte) 0);
        dest.writeInt(this.subCoursePlayStatus);
    }

    protected SubCourse(Parcel in) {
        this.name = in.readString();
        this.action = in.readString();
        this.id = in.readString();
        this.courseContents = in.createTypedArrayList(SubCourseContent.CREATOR);
        this.status = in.readInt();
        this.trail = in.readByte() != 0;
        this.subCoursePlayStatus = in.readInt();
    }

    public static final Parcelable.Creator<SubCourse> CREATOR = new Parcelable.Creator<SubCourse>() {
        @Override
        public SubCourse createFromParcel(Parcel source) {
            return new SubCourse(source);
        }

        @Override
        public SubCourse[] newArray(int size) {
            return new SubCourse[size];
        }
    };
}
