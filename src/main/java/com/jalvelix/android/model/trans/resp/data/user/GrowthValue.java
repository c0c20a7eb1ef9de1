/*
 * One growth-value log entry parsed by Gson, with an id, a user id, a reason, an int amount and
 * two long timestamps, which can be copied across a Parcel. writeToParcel and the Parcel
 * constructor move the six fields in the same order: three strings, an int, then two longs. That
 * order is the whole wire format, so a new field has to be added at the same place in both
 * methods.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GrowthValue implements Parcelable {

    /**
     * Mapped from the JSON key "_id", not "id".
     */
    @SerializedName("_id") private String id;
    @SerializedName("userId") private String userId;
    @SerializedName("reason") private String reason;
    @SerializedName("value") private int value;
    @SerializedName("logTimestamp") private long logTimestamp;
    @SerializedName("expireTimestamp") private long expireTimestamp;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getReason() {
        return reason;
    }

    public int getValue() {
        return value;
    }

    public long getLogTimestamp() {
        return logTimestamp;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.reason);
        dest.writeInt(this.value);
        dest.writeLong(this.logTimestamp);
        dest.writeLong(this.expireTimestamp);
    }

    public GrowthValue() {
    }

    /**
     * Reads must mirror writeToParcel exactly; swapping two string reads would silently swap id
     * and userId, and a misplaced long would throw off every field read after it.
     */
    protected GrowthValue(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.reason = in.readString();
        this.value = in.readInt();
        this.logTimestamp = in.readLong();
        this.expireTimestamp = in.readLong();
    }

    public static final Parcelable.Creator<GrowthValue> CREATOR = new Parcelable.Creator<GrowthValue>() {
        @Override
        public GrowthValue createFromParcel(Parcel source) {
            return new GrowthValue(source);
        }

        @Override
        public GrowthValue[] newArray(int size) {
            return new GrowthValue[size];
        }
    };
}
