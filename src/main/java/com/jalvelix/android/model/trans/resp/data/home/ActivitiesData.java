/*
 * Wraps a WrapperArticle that Gson parses from the "activities" key, and makes it Parcelable by
 * nesting the wrapper's own parceling.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivitiesData implements Parcelable {
    @SerializedName("activities")
    private WrapperArticle wrapperArticle;

    public WrapperArticle getWrapperArticle() {return wrapperArticle;}

    @Override public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the wrapper's class name before its data, so readParcelable in
        // the constructor can find its CREATOR; a null wrapper reads back as null.
        dest.writeParcelable(this.wrapperArticle, flags);
    }

    public ActivitiesData() {}

    protected ActivitiesData(Parcel in) {
        this.wrapperArticle = in.readParcelable(WrapperArticle.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActivitiesData> CREATOR =
            new Parcelable.Creator<ActivitiesData>() {
        @Override public ActivitiesData createFromParcel(Parcel source) {
            return new ActivitiesData(source);
        }

        @Override public ActivitiesData[] newArray(int size) {return new ActivitiesData[size];}
    };
}
