/*
 * Holds the GrowthValue entries that Gson reads from the "log" key and carries that list through
 * an Android Parcel, where each element is rebuilt through GrowthValue's CREATOR.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Growth implements Parcelable {

    @SerializedName("log") private List<GrowthValue> growthValues;

    public List<GrowthValue> getGrowthValues() {
        return growthValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.growthValues);
    }

    public Growth() {
    }

    protected Growth(Parcel in) {
        // readList fills an existing list, so one is created first; a null list that was written
        // out comes back here as this empty list, not null.
        this.growthValues = new ArrayList<>();
        in.readList(this.growthValues, GrowthValue.class.getClassLoader());
    }

    public static final Parcelable.Creator<Growth> CREATOR = new Parcelable.Creator<Growth>() {
        @Override
        public Growth createFromParcel(Parcel source) {
            return new Growth(source);
        }

        @Override
        public Growth[] newArray(int size) {
            return new Growth[size];
        }
    };
}
