/*
 * Holds a parsed list of Seed items plus two strings, and parcels the list by nesting each Seed's
 * own parceling through Seed.CREATOR. The list is written first, then the left string, then the
 * right string, and the private constructor reads them back in that same order.
 */
package com.jalvelix.android.model.trans.resp.data.hebdomad;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeedData implements Parcelable {
    @SerializedName("seeds")
    private List<Seed> seeds;
    @SerializedName("nazoStrLeft")
    private String nazoStrLeft;
    @SerializedName("nazoStrRight")
    private String nazoStrRight;

    public SeedData() {}

    private SeedData(Parcel in) {
        // createTypedArrayList rebuilds each element with Seed.CREATOR, so it pairs with
        // writeTypedList in writeToParcel; a list written as null comes back null.
        this.seeds = in.createTypedArrayList(Seed.CREATOR);
        this.nazoStrLeft = in.readString();
        this.nazoStrRight = in.readString();
    }

    @Override public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.seeds);
        dest.writeString(this.nazoStrLeft);
        dest.writeString(this.nazoStrRight);
    }

    public List<Seed> getSeeds() {
        return seeds;
    }

    public String getNazoStrLeft() {
        return nazoStrLeft;
    }

    public String getNazoStrRight() {
        return nazoStrRight;
    }

    public static final Parcelable.Creator<SeedData> CREATOR = new Parcelable.Creator<SeedData>() {
        @Override public SeedData createFromParcel(Parcel source) {return new SeedData(source);}

        @Override public SeedData[] newArray(int size) {return new SeedData[size];}
    };
}
