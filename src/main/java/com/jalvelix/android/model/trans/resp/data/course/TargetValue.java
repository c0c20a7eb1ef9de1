/*
 * Pairs an id and a name with a list of SkuValue entries decoded from the JSON key "sku", and
 * carries all three across Parcel boundaries. writeToParcel and the Parcel constructor handle id,
 * then name, then the list. The list elements are written and rebuilt through SkuValue's own
 * Parcelable code, using its CREATOR.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TargetValue implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("sku")
    private List<SkuValue> skuValue;

    public List<SkuValue> getSkuValue() {
        return skuValue;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * With no setters, the fields get values only from Gson's decoding or from the Parcel
     * constructor below.
     */
    public TargetValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.skuValue);
    }

    protected TargetValue(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.skuValue = in.createTypedArrayList(SkuValue.CREATOR);
    }

    public static final Parcelable.Creator<TargetValue> CREATOR = new Parcelable.Creator<TargetValue>() {
        @Override
        public TargetValue createFromParcel(Parcel source) {
            return new TargetValue(source);
        }

        @Override
        public TargetValue[] newArray(int size) {
            return new TargetValue[size];
        }
    };
}
