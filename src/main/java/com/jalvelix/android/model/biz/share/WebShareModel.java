/*
 * Carries share data (image URL, title, link and description) that Gson fills from the JSON keys
 * imgUrl, title, link and desc, and that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor, which CREATOR calls, work as a pair that moves the
 * four strings in one fixed order.
 */
package com.jalvelix.android.model.biz.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebShareModel implements Parcelable {

    @SerializedName("imgUrl")
    private String mImgUrl;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("link")
    private String mLink;
    @SerializedName("desc")
    private String mDesc;

    public WebShareModel() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; reordering either side would
     * swap fields on the receiving side.
     */
    WebShareModel(Parcel in) {
        mImgUrl = in.readString();
        mTitle = in.readString();
        mLink = in.readString();
        mDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImgUrl);
        dest.writeString(mTitle);
        dest.writeString(mLink);
        dest.writeString(mDesc);
    }

    @Override
    public String toString() {
        return "ShareModel{" +
                "imgUrl='" + mImgUrl + '\'' +
                ", title='" + mTitle + '\'' +
                ", link='" + mLink + '\'' +
                ", desc='" + mDesc + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild single instances and arrays when reading them back from a
     * Parcel.
     */
    public static final Creator<WebShareModel> CREATOR = new Creator<WebShareModel>() {
        @Override
        public WebShareModel createFromParcel(Parcel in) {
            return new WebShareModel(in);
        }

        @Override
        public WebShareModel[] newArray(int size) {
            return new WebShareModel[size];
        }
    };

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLink() {
        return mLink;
    }

    public String getDesc() {
        return mDesc;
    }
}
