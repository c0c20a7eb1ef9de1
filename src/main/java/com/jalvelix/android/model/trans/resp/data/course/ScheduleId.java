/*
 * Wraps a single id that Gson decodes from the JSON key "_id", and lets it move between Android
 * components as a Parcelable by writing and reading that one string.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleId implements Parcelable {

    @SerializedName("_id")
    private String scheduleId;

    public String getScheduleId() {
        return scheduleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scheduleId);
    }

    public ScheduleId() {
    }

    protected ScheduleId(Parcel in) {
        // Reads back the one string writeToParcel stored; a null id survives the round trip as
        // null.
        this.scheduleId = in.readString();
    }

    public static final Parcelable.Creator<ScheduleId> CREATOR = new Parcelable.Creator<ScheduleId>() {
        @Override
        public ScheduleId createFromParcel(Parcel source) {
            return new ScheduleId(source);
        }

        @Override
        public ScheduleId[] newArray(int size) {
            return new ScheduleId[size];
        }
    };
}
