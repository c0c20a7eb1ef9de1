/*
 * Describes one refund record that Gson decodes from the @SerializedName keys and that is passed
 * between components as a Parcelable. The class has no setters: only Gson or the Parcel
 * constructor sets the fields, and that constructor reads them back in the order writeToParcel
 * writes them.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Refund implements Parcelable {

    @SerializedName("subject")
    private String subject;

    /**
     * The timestamps and the amount keep whatever numbers the server sends; no unit conversion
     * happens in this class.
     */
    @SerializedName("createTime")
    private long createTime;

    @SerializedName("succeedTime")
    private long succeedTime;

    @SerializedName("status")
    private String status;

    @SerializedName("amount")
    private int amount;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("channel")
    private String channel;

    public String getSubject() {
        return subject;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getSucceedTime() {
        return succeedTime;
    }

    public String getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes subject, createTime, succeedTime, status, amount, orderId, then channel; the
        // Parcel constructor must read the same sequence and types, or the longs and the int get
        // misread.
        dest.writeString(this.subject);
        dest.writeLong(this.createTime);
        dest.writeLong(this.succeedTime);
        dest.writeString(this.status);
        dest.writeInt(this.amount);
        dest.writeString(this.orderId);
        dest.writeString(this.channel);
    }

    /**
     * Leaves the strings null and the numbers zero until Gson fills the fields.
     */
    public Refund() {
    }

    protected Refund(Parcel in) {
        this.subject = in.readString();
        this.createTime = in.readLong();
        this.succeedTime = in.readLong();
        this.status = in.readString();
        this.amount = in.readInt();
        this.orderId = in.readString();
        this.channel = in.readString();
    }

    public static final Parcelable.Creator<Refund> CREATOR = new Parcelable.Creator<Refund>() {
        public Refund createFromParcel(Parcel source) {
            return new Refund(source);
        }

        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };
}
