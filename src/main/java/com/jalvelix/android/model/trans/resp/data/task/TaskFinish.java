/*
 * Holds a task-completion result that Gson parses from "acp", "points", "scheduleItemAcp" and
 * "taskId", and parcels those four values. Only the id can be changed after parsing, through a
 * chained setter.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskFinish implements Parcelable {

    @SerializedName("acp")
    private boolean                 acp;

    @SerializedName("points")
    private int                     points;

    @SerializedName("scheduleItemAcp")
    private boolean             scheduleItemAcp;

    /**
     * The JSON key is "taskId" while the field and its accessors say itemId, so JSON built by hand
     * must use the key, not the field name.
     */
    @SerializedName("taskId")
    private String              itemId;

    public String getItemId() {
        return itemId;
    }

    public TaskFinish setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public boolean isScheduleItemAcp() {
        return scheduleItemAcp;
    }

    public boolean isAcp() {
        return acp;
    }

    public int getPoints() {
        return points;
    }

    public TaskFinish() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is flag, int, flag, string, and the Parcel constructor must read in exactly
        // this order. Each flag takes one byte, so any mismatch shifts every read after it.
        dest.writeByte(this.acp ? (byte) 1 : (byte) 0);
        dest.writeInt(this.points);
        dest.writeByte(this.scheduleItemAcp ? (byte) 1 : (byte) 0);
        dest.writeString(itemId);
    }

    protected TaskFinish(Parcel in) {
        this.acp = in.readByte() != 0;
        this.points = in.readInt();
        this.scheduleItemAcp = in.readByte() != 0;
        this.itemId = in.readString();
    }

    public static final Creator<TaskFinish> CREATOR = new Creator<TaskFinish>() {
        public TaskFinish createFromParcel(Parcel source) {
            return new TaskFinish(source);
        }

        public TaskFinish[] newArray(int size) {
            return new TaskFinish[size];
        }
    };
}
