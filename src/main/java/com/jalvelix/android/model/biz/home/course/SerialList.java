/*
 * Wraps the list of course series found under the courseSeries key; Gson parses it and components
 * pass it as a Parcelable. The single list is written with writeTypedList and rebuilt with
 * CourseSerial.CREATOR, so each element is flattened and restored through CourseSerial's own
 * parcel methods.
 */
package com.jalvelix.android.model.biz.home.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerialList implements Parcelable{

    public static final Creator<SerialList> CREATOR = new Creator<SerialList>() {
        @Override
        public SerialList createFromParcel(Parcel in) {
            return new SerialList(in);
        }

        @Override
        public SerialList[] newArray(int size) {
            return new SerialList[size];
        }
    };

    @SerializedName("courseSeries")
    private List<CourseSerial> courseSerial;

    public List<CourseSerial> getCourseSerial() {
        return courseSerial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(courseSerial);
    }

    public SerialList() {
    }

    protected SerialList(Parcel in) {
        // Returns a new ArrayList, or null when a null list was written.
        this.courseSerial = in.createTypedArrayList(CourseSerial.CREATOR);
    }
}
