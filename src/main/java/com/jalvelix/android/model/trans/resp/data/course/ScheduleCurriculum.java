/*
 * Represents one dated entry with a status, a server id and a list of ScheduleCurriculumContent
 * items, filled by Gson or built locally from a date string. Identity rests on the date alone:
 * equals and hashCode ignore status, id and contents. This lets new ScheduleCurriculum(date) act
 * as a lookup key in lists or hash sets. Status and contents can be changed after decoding, and
 * the Parcelable pair copies the four fields in one fixed order.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleCurriculum implements Parcelable {

    @SerializedName("status")
    private int status;
    @SerializedName("_id")
    private String id;
    @SerializedName("content")
    private List<ScheduleCurriculumContent> contents;
    @SerializedName("date")
    private String date;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScheduleCurriculum)) return false;

        ScheduleCurriculum that = (ScheduleCurriculum) o;

        // Two entries with the same date string match even when their status and contents differ.
        // TextUtils.equals also treats two null dates as equal, which agrees with hashCode
        // returning 0 for null.
        return date != null ? TextUtils.equals(date, that.date) : that.date == null;

    }

    /**
     * Returns this so a status change can be chained onto construction, as in new
     * ScheduleCurriculum(d).setStatus(s).
     */
    public ScheduleCurriculum setStatus(int status) {
        this.status = status;
        return this;
    }

    public void setContents(List<ScheduleCurriculumContent> contents) {
        this.contents = contents;
    }

    public ScheduleCurriculum(String date) {
        this.date = date;
    }

    @Override
    public int hashCode() {
        return date != null ? date.hashCode() : 0;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }


    public String getId() {
        return id;
    }


    public List<ScheduleCurriculumContent> getContents() {
        return contents;
    }

    public ScheduleCurriculum() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.id);
        dest.writeTypedList(this.contents);
        dest.writeString(this.date);
    }

    protected ScheduleCurriculum(Parcel in) {
        this.status = in.readInt();
        this.id = in.readString();
        this.contents = in.createTypedArrayList(ScheduleCurriculumContent.CREATOR);
        this.date = in.readString();
    }

    public static final Parcelable.Creator<ScheduleCurriculum> CREATOR = new Parcelable.Creator<ScheduleCurriculum>() {
        @Override
        public ScheduleCurriculum createFromParcel(Parcel source) {
            return new ScheduleCurriculum(source);
        }

        @Override
        public ScheduleCurriculum[] newArray(int size) {
            return new ScheduleCurriculum[size];
        }
    };
}
