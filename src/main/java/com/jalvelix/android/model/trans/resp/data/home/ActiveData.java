/*
 * Describes an activity entry parsed by Gson: identifier, action, image, title, launch and
 * deadline timestamps, participant count, and valid and ended flags. It is Parcelable, so it can
 * be passed between Android components. writeToParcel and the protected Parcel constructor handle
 * the ten fields in the same fixed order, with the two booleans stored as single bytes.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActiveData implements Parcelable {

    /**
     * Mapped from "_id", so the JSON key differs from the Java field name.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("action")
    private String action;
    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    @SerializedName("deadlineTimestamp")
    private long   deadlineTimestamp;
    @SerializedName("launchTimestamp")
    private long   launchTimestamp;
    /**
     * Mapped from the "__v" key and returned unchanged by getV.
     */
    @SerializedName("__v")
    private int    v;
    @SerializedName("participantsNumber")
    private long   participantsNumber;
    @SerializedName("valid")
    private boolean valid;
    @SerializedName("ended")
    private boolean ended;

    public boolean isValid() {
        return valid;
    }

    public boolean isEnded() {
        return ended;
    }

    public long getLaunchTimestamp() {
        return launchTimestamp;
    }

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public long getDeadlineTimestamp() {
        return deadlineTimestamp;
    }

    public int getV() {
        return v;
    }

    public long getParticipantsNumber() {
        return participantsNumber;
    }

    public ActiveData() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries no field names, so each value is read back purely by position;
        // changing this sequence without changing ActiveData(Parcel) mixes fields, for example
        // swapping the two timestamps.
        dest.writeString(this.id);
        dest.writeString(this.action);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeLong(this.deadlineTimestamp);
        dest.writeLong(this.launchTimestamp);
        dest.writeInt(this.v);
        dest.writeLong(this.participantsNumber);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ended ? (byte) 1 : (byte) 0);
    }

    protected ActiveData(Parcel in) {
        this.id = in.readString();
        this.action = in.readString();
        this.image = in.readString();
        this.title = in.readString();
        this.deadlineTimestamp = in.readLong();
        this.launchTimestamp = in.readLong();
        this.v = in.readInt();
        this.participantsNumber = in.readLong();
        this.valid = in.readByte() != 0;
        this.ended = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild ActiveData from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ActiveData> CREATOR =
            new Parcelable.Creator<ActiveData>() {
                @Override
                public ActiveData createFromParcel(Parcel source) {
                    return new ActiveData(source);
                }

                @Override
                public ActiveData[] newArray(int size) {
                    return new ActiveData[size];
                }
            };
}
