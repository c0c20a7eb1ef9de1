/*
 * Carries the two refund text fields that Gson decodes, a channel description and the rules text,
 * and passes them between components as a Parcelable. writeToParcel and the Parcel constructor
 * both handle refundChannelDesc first and refundRules second, and CREATOR rebuilds instances in
 * that order.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefundRules implements Parcelable {

    @SerializedName("refundChannelDesc")
    private String refundChannelDesc;

    @SerializedName("refundRules")
    private String refundRules;

    public String getRefundChannelDesc() {
        return refundChannelDesc;
    }

    public String getRefundRules() {
        return refundRules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.refundChannelDesc);
        dest.writeString(this.refundRules);
    }

    public RefundRules() {
    }

    /**
     * Either string comes back null if it was null when written.
     */
    protected RefundRules(Parcel in) {
        this.refundChannelDesc = in.readString();
        this.refundRules = in.readString();
    }

    public static final Parcelable.Creator<RefundRules> CREATOR = new Parcelable.Creator<RefundRules>() {
        public RefundRules createFromParcel(Parcel source) {
            return new RefundRules(source);
        }

        public RefundRules[] newArray(int size) {
            return new RefundRules[size];
        }
    };
}
