/*
 * Describes one item inside a curriculum entry: its item id, server id, action, name, type, status
 * and date, decoded by Gson from the matching JSON keys. Equality and hashing use only itemId, so
 * new ScheduleCurriculumContent(itemId) can serve as a lookup key against decoded items. Status
 * and date can be changed after decoding, and the Parcelable pair copies all seven fields in one
 * fixed order.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCurriculumContent implements Parcelable {

    public static final int SCHEDULE_TYPE_COMPLETE = 2;
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("_id")
    private String id;
    @SerializedName("action")
    private String action;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private int status;
    @SerializedName("date")
    private String date;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScheduleCurriculumContent)) return false;

        ScheduleCurriculumContent that = (ScheduleCurriculumContent) o;

        // Matches on itemId and ignores the separate "_id" field, so two items with the same
        // itemId but different ids are equal. A null itemId equals only another null itemId.
        return itemId != null ? itemId.equals(that.itemId) : that.itemId == null;

    }

    @Override
    public int hashCode() {
        return itemId != null ? itemId.hashCode() : 0;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        // Turns a missing date into an empty string so callers can compare or show it without a
        // null check. After setDate(null), this therefore returns "".
        return date == null ? "" : date;
    }

    /**
     * Returns this so a status update can be chained, for example new
     * ScheduleCurriculumContent(itemId).setStatus(s).
     */
    public ScheduleCurriculumContent setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public ScheduleCurriculumContent() {
    }

    public ScheduleCurriculumContent(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.id);
        dest.writeString(this.action);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.date);
    }

    protected ScheduleCurriculumContent(Parcel in) {
        this.itemId = in.readString();
        this.id = in.readString();
        this.action = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        // The int status is read between the type and date strings, exactly where writeToParcel
        // wrote it. Moving it on only one side shifts every later field.
        this.status = in.readInt();
        this.date = in.readString();
    }

    public static final Parcelable.Creator<ScheduleCurriculumContent> CREATOR = new Parcelable.Creator<ScheduleCurriculumContent>() {
        @Override
        public ScheduleCurriculumContent createFromParcel(Parcel source) {
            return new ScheduleCurriculumContent(source);
        }

        @Override
        public ScheduleCurriculumContent[] newArray(int size) {
            return new ScheduleCurriculumContent[size];
        }
    };
}
