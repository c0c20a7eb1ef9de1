/*
 * Holds one recommended entry that Gson decodes from JSON keys such as "_id", "liveTopic" and
 * "startTime", and that moves between Android components as a Parcelable. The Parcel constructor
 * reads its values back through the setters, in the same order writeToParcel writes them. The
 * start time is stored as a long. getStartDate turns it into a Date on demand and caches that Date
 * until setStartTime clears it.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Catalog implements Parcelable {


    /**
     * Gson fills these fields from the JSON keys shown. mMasters and mCategory have getters but no
     * setters.
     */
    @SerializedName("_id")      private String mId;
    @SerializedName("introPic") private String mImageUri;
    @SerializedName("liveTopic")private String mTitle;
    @SerializedName("masters")  private List<TalentInfo> mMasters;
    @SerializedName("action")   private String mAction;
    @SerializedName("category")   private String mCategory;
    @SerializedName("startTime")
    private long mStartTime;

    private int mType;
    private Date mStartDate;


    public Catalog() {

    }

    /**
     * Reads six values in exactly the order writeToParcel writes them: id, image, title, type,
     * start time, action. Changing only one side shifts every later value into the wrong field.
     */
    protected Catalog(Parcel in) {
        setId(in.readString());
        setImageUri(in.readString());
        setTitle(in.readString());
        setType(in.readInt());
        setStartTime(in.readLong());
        setAction(in.readString());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getImageUri());
        dest.writeString(getTitle());
        dest.writeInt(getType());
        dest.writeLong(mStartTime);
        dest.writeString(mAction);

    }

    public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
        @Override
        public Catalog createFromParcel(Parcel in) {
            return new Catalog(in);
        }

        @Override
        public Catalog[] newArray(int size) {
            return new Catalog[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<TalentInfo> getMasters() {
        return mMasters;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public int getType() {
        return mType;
    }

    /**
     * Builds the Date lazily, treating mStartTime as milliseconds since the epoch, so 0 gives the
     * epoch instant. Later calls return the same cached object.
     */
    public Date getStartDate() {
        if (mStartDate == null) {
            mStartDate = new Date(mStartTime);
        }
        return mStartDate;
    }

    public String getAction() {
        return mAction;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setImageUri(String mImageUri) {
        this.mImageUri = mImageUri;
    }



    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
    /**
     * Clearing mStartDate makes the next getStartDate rebuild the Date from the new time instead
     * of returning the old cached one.
     */
    public void setStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
        this.mStartDate = null;
    }

    public void setAction(String mAction) {
        this.mAction = mAction;
    }


}
