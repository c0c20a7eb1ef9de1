/*
 * Carries one flag, read by Gson from "need", and parcels it as a single byte so it can be passed
 * between Android components.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProveAlive implements Parcelable {

    @SerializedName("need")
    private boolean need;


    public boolean isNeed() {
        return need;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.need ? (byte) 1 : (byte) 0);
    }

    public ProveAlive() {
    }

    protected ProveAlive(Parcel in) {
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        this.need = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProveAlive> CREATOR = new Parcelable.Creator<ProveAlive>() {
        @Override
        public ProveAlive createFromParcel(Parcel source) {
            return new ProveAlive(source);
        }

        @Override
        public ProveAlive[] newArray(int size) {
            return new ProveAlive[size];
        }
    };
}
