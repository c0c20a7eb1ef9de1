/*
 * Holds two strings that Gson decodes from the "bannerPic" and "action" JSON keys, and lets them
 * move between Android components as a Parcelable. The Parcel constructor must read the fields in
 * the order writeToParcel wrote them, bannerPic then action, or the two values arrive swapped.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleAd implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannerPic);
        dest.writeString(this.action);
    }

    public ScheduleAd() {
    }

    protected ScheduleAd(Parcel in) {
        this.bannerPic = in.readString();
        this.action = in.readString();
    }

    /**
     * Parcel readers such as readParcelable in ScheduleBean use this to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<ScheduleAd> CREATOR = new Parcelable.Creator<ScheduleAd>() {
        @Override
        public ScheduleAd createFromParcel(Parcel source) {
            return new ScheduleAd(source);
        }

        @Override
        public ScheduleAd[] newArray(int size) {
            return new ScheduleAd[size];
        }
    };
}
