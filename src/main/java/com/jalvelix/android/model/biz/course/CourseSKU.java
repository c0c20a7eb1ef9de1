/*
 * Describes a SKU: a price stored as an integer count of hundredths, plus name, id, description
 * and stock count. It is read by Gson and passed in a Parcel. The price is never returned raw;
 * getRMB formats it for display.
 */
package com.jalvelix.android.model.biz.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class CourseSKU implements Parcelable {

    @SerializedName("RMB")          private int RMB;
    @SerializedName("name")        private String  name;
    @SerializedName("_id")         private String  id;
    @SerializedName("desc")      private String  desc;
    @SerializedName("inventory")        private int     inventory;


    public String getDesc() {
        return desc;
    }

    public int getInventory() {
        return inventory;
    }

    /**
     * Splits the amount by division and remainder by 100 and pads the remainder to two digits;
     * 1999 gives ¥19.99 and 5 gives ¥0.05. Locale.CHINA fixes digit formatting regardless of the
     * device locale.
     */
    public String getRMB() {
        return String.format(Locale.CHINA, "¥%d.%02d", RMB / 100, RMB % 100);
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public CourseSKU() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings mix here, so the constructor must mirror this exact sequence or every
        // later read is misaligned.
        dest.writeInt(this.RMB);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.desc);
        dest.writeInt(this.inventory);
    }

    protected CourseSKU(Parcel in) {
        this.RMB = in.readInt();
        this.name = in.readString();
        this.id = in.readString();
        this.desc = in.readString();
        this.inventory = in.readInt();
    }

    public static final Creator<CourseSKU> CREATOR = new Creator<CourseSKU>() {
        @Override
        public CourseSKU createFromParcel(Parcel source) {
            return new CourseSKU(source);
        }

        @Override
        public CourseSKU[] newArray(int size) {
            return new CourseSKU[size];
        }
    };
}
