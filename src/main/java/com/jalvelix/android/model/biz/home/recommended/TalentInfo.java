/*
 * Holds one person entry that Gson decodes from "_id", "avatar", "title" and "name" into id,
 * cover, description and name. It parcels three of these strings, cover, description and name,
 * writing them through the getters and reading them back through the setters in that same order.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TalentInfo implements Parcelable {


    @SerializedName("_id")      private String mId;

    @SerializedName("avatar") private String mCover;
    @SerializedName("title")  private String mDesc;
    @SerializedName("name")   private String mName;


    public TalentInfo() {

    }
    /**
     * Reads in the writeToParcel order (cover, desc, name), so each value lands in its own field.
     */
    public TalentInfo(Parcel in) {
        setCover(in.readString());
        setDesc(in.readString());
        setName(in.readString());
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three writes set the layout the Parcel constructor expects. Adding a field means
        // adding it on both sides at the same position.
        dest.writeString(getCover());
        dest.writeString(getDesc());
        dest.writeString(getName());
    }

    public static final Creator<TalentInfo> CREATOR = new Creator<TalentInfo>() {
        @Override
        public TalentInfo createFromParcel(Parcel in) {
            return new TalentInfo(in);
        }

        @Override
        public TalentInfo[] newArray(int size) {
            return new TalentInfo[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getCover() {
        return mCover;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getName() {
        return mName;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setCover(String mCover) {
        this.mCover = mCover;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setName(String mName) {
        this.mName = mName;
    }


}
