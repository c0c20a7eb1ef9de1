/*
 * Carries a name and a seed string from JSON and can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.jalvelix.android.model.trans.resp.data.hebdomad;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Seed implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("seed")
    private String seed;

    public String getName() {
        return name;
    }

    public String getSeed() {
        return seed;
    }

    @Override public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.seed);
    }

    public Seed() {}

    /**
     * Reads name, then seed, mirroring writeToParcel; swapping either order would put each value
     * in the other field.
     */
    protected Seed(Parcel in) {
        this.name = in.readString();
        this.seed = in.readString();
    }

    public static final Parcelable.Creator<Seed> CREATOR = new Parcelable.Creator<Seed>() {
        @Override public Seed createFromParcel(Parcel source) {return new Seed(source);}

        @Override public Seed[] newArray(int size) {return new Seed[size];}
    };
}
