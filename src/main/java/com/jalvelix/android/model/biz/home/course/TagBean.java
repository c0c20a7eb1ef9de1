/*
 * Holds a course-group tag's name, which Gson fills from the "name" key, and carries it between
 * Android components as a Parcelable whose parcel contains just that one string.
 */
package com.jalvelix.android.model.biz.home.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tag of a recommended course group.
 */
public class TagBean implements Parcelable {

    @SerializedName("name")
    private String name;

    public TagBean() {
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is the only value written, so the parcel constructor reads exactly one string
        // back; a null name comes back as null.
        dest.writeString(this.name);
    }

    protected TagBean(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
