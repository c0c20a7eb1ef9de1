/*
 * Holds one SKU's id and name as Gson fills them from the "_id" and "name" keys. The object moves
 * between components through Parcel, with id written and read before name.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One SKU of a coupon's target (under "sku"): its id and name.
 */
public class SkuValue implements Parcelable {

    /**
     * Gson goes by the "_id" annotation, so renaming this Java field does not change which key is
     * read.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;

    public SkuValue() {
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected SkuValue(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<SkuValue> CREATOR = new Creator<SkuValue>() {
        @Override
        public SkuValue createFromParcel(Parcel source) {
            return new SkuValue(source);
        }

        @Override
        public SkuValue[] newArray(int size) {
            return new SkuValue[size];
        }
    };
}
