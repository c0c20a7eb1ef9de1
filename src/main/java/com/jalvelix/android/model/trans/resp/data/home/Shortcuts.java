/*
 * A shortcut entry with a name, an action string and an introPic string. Gson fills it, and it
 * moves between Android components as a Parcelable. The three strings are written as name, action,
 * introPic and read back in that same order, so a new field must be added at the same position in
 * both methods.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Shortcuts implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("action")
    private String action;
    @SerializedName("introPic")
    private String introPic;

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public String getIntroPic() {
        return introPic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.action);
        dest.writeString(this.introPic);
    }

    public Shortcuts() {
    }

    /**
     * A string that was null when written comes back as null.
     */
    protected Shortcuts(Parcel in) {
        this.name = in.readString();
        this.action = in.readString();
        this.introPic = in.readString();
    }

    public static final Creator<Shortcuts> CREATOR = new Creator<Shortcuts>() {
        @Override
        public Shortcuts createFromParcel(Parcel source) {
            return new Shortcuts(source);
        }

        @Override
        public Shortcuts[] newArray(int size) {
            return new Shortcuts[size];
        }
    };
}
