/*
 * Holds a list of redemption entries and a hint string. Gson fills them from "redeems" and "hint",
 * and the object moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same order, list first and then hint, because the parcel carries no
 * field names.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemRecord implements Parcelable {

    @SerializedName("redeems")
    private List<Redeems> redeems;
    @SerializedName("hint")
    private String hintText;

    public List<Redeems> getRedeems() {
        return redeems;
    }

    public String getHintText() {
        return hintText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList flattens each Redeems through its own writeToParcel, and
        // createTypedArrayList with Redeems.CREATOR reverses it. A null list comes back as null.
        dest.writeTypedList(redeems);
        dest.writeString(this.hintText);
    }

    public RedeemRecord() {
    }

    protected RedeemRecord(Parcel in) {
        this.redeems = in.createTypedArrayList(Redeems.CREATOR);
        this.hintText = in.readString();
    }

    public static final Creator<RedeemRecord> CREATOR = new Creator<RedeemRecord>() {
        @Override
        public RedeemRecord createFromParcel(Parcel source) {
            return new RedeemRecord(source);
        }

        @Override
        public RedeemRecord[] newArray(int size) {
            return new RedeemRecord[size];
        }
    };
}
