/*
 * Describes one selectable tag with a picture and a name filled by Gson, and tracks whether it is
 * chosen. setChosen returns this so a caller can set the flag and keep chaining. The flag travels
 * through the parcel as one byte after the two strings, and the private Parcel constructor, called
 * only from CREATOR, reads them back in that order with any nonzero byte meaning chosen.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BabyTag implements Parcelable {

    @SerializedName("introPic")
    private String introPic;
    @SerializedName("name")
    private String name;
    @SerializedName("chosen")
    private boolean chosen;

    public BabyTag() {
    }

    public BabyTag setChosen(boolean chosen) {
        this.chosen = chosen;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.introPic);
        dest.writeString(this.name);
        dest.writeByte(this.chosen ? (byte) 1 : (byte) 0);
    }

    private BabyTag(Parcel in) {
        this.introPic = in.readString();
        this.name = in.readString();
        this.chosen = in.readByte() != 0;
    }

    public static final Creator<BabyTag> CREATOR = new Creator<BabyTag>() {
        @Override
        public BabyTag createFromParcel(Parcel source) {
            return new BabyTag(source);
        }

        @Override
        public BabyTag[] newArray(int size) {
            return new BabyTag[size];
        }
    };

    public String getIntroPic() {
        return introPic;
    }

    public String getName() {
        return name;
    }

    public boolean isChosen() {
        return chosen;
    }
}
