/*
 * Course series entry holding a track name, a banner picture and an action. Gson fills it from
 * JSON, and components pass it to each other as a Parcelable. The Parcel constructor reads the
 * three strings in exactly the order that writeToParcel writes them.
 */
package com.jalvelix.android.model.biz.home.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseSerial implements Parcelable {

    public static final Creator<CourseSerial> CREATOR = new Creator<CourseSerial>() {
        @Override
        public CourseSerial createFromParcel(Parcel in) {
            return new CourseSerial(in);
        }

        @Override
        public CourseSerial[] newArray(int size) {
            return new CourseSerial[size];
        }
    };

    public String getTrackName() {
        return trackName;
    }

    @SerializedName("trackName")

    private String trackName;

    @SerializedName("bannerPic")
    private String bannerPic;

    @SerializedName("action")
    private String action;

    public String getBannerPic() {
        return bannerPic;
    }

    public String getAction() {
        return action;
    }

    public CourseSerial() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is bannerPic, action, trackName, which differs from the declaration
        // order. Only the matching order in the constructor below matters, so the two must change
        // together or the strings land in the wrong fields.
        dest.writeString(this.bannerPic);
        dest.writeString(this.action);
        dest.writeString(this.trackName);
    }

    protected CourseSerial(Parcel in) {
        this.bannerPic = in.readString();
        this.action = in.readString();
        this.trackName = in.readString();
    }
}
