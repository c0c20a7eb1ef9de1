/*
 * Course entry that Gson parses from JSON and that Android components pass to each other as a
 * Parcelable. Gson fills the fields through their @SerializedName keys, while writeToParcel and
 * the Parcel constructor move the same fourteen fields in one fixed order. Identity rests on mId
 * alone, so equals and hashCode let collections treat two entries with the same id as one. Several
 * getters turn null or empty text into an empty string, while the cover, action, age and master
 * getters may return null.
 */
package com.jalvelix.android.model.biz.home.course;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvelix.android.model.biz.course.Lecturer;
import com.google.gson.annotations.SerializedName;

public class Catalog implements Parcelable {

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

    @SerializedName("_id")
    private
    String mId;
    @SerializedName("category")
    private
    String mCategory;
    @SerializedName("introPic")
    private
    String mCoverUri;
    @SerializedName("bannerPic")
    private
    String mBannerPicUri;
    @SerializedName("courseName")
    private
    String mTitle;
    @SerializedName("registerCount")
    private
    int mApplicants;
    @SerializedName("action")
    private
    String mActionUri;
    @SerializedName("shortDesc")
    private
    String shortDesc;
    @SerializedName("master")
    private
    Lecturer master;
    @SerializedName("tags")
    private
    String tags;

    @SerializedName("FEs")
    private
    boolean FEs;

    public boolean isFEs() {
        return FEs;
    }

    @SerializedName("free")
    private
    boolean free;

    @SerializedName("age")
    private
    String age;

    @SerializedName("visits")
    private
    int visits;


    public int getVisits() {
        return visits;
    }

    public Catalog() {
    }

    @Override
    public boolean equals(Object o) {
        // Two entries match when their ids are equal or both ids are null, and every other field
        // is ignored. For example, two entries with id "a" and different titles compare equal and
        // collapse to one in a HashSet.
        return this == o || o instanceof Catalog && (mId != null ? mId.equals(((Catalog) o).mId) : ((Catalog) o).mId == null);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null id, which agrees with equals treating all null-id entries as equal.
        return mId != null ? mId.hashCode() : 0;
    }

    public String getAge() {
        return age;
    }

    public String getTags() {
        // TextUtils.isEmpty covers both null and "", so this getter never returns null.
        return TextUtils.isEmpty(tags) ? "" : tags;
    }

    public String getShortDesc() {
        return TextUtils.isEmpty(shortDesc) ? "" : shortDesc;
    }

    public Lecturer getMaster() {
        return master;
    }

    public String getId() {
        return mId;
    }

    public int getApplicants() {
        return mApplicants;
    }

    public String getActionUri() {
        return mActionUri;
    }

    public String getCategory() {
        return TextUtils.isEmpty(mCategory) ? "" : mCategory;
    }

    public String getBannerUri() {
        return TextUtils.isEmpty(mBannerPicUri) ? "" : mBannerPicUri;
    }

    /**
     * Unlike the banner getter, this returns the raw value, which is null when introPic was
     * absent.
     */
    public String getCoverUri() {
        return mCoverUri;
    }

    public String getTitle() {
        return TextUtils.isEmpty(mTitle) ? "" : mTitle;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public boolean isFree() {
        return free;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field. A new
        // field has to go at the same position in both, or every later value is read from the
        // wrong place.
        dest.writeString(this.mId);
        dest.writeString(this.mCategory);
        dest.writeString(this.mCoverUri);
        dest.writeString(this.mBannerPicUri);
        dest.writeString(this.mTitle);
        dest.writeInt(this.mApplicants);
        dest.writeString(this.mActionUri);
        dest.writeString(this.shortDesc);
        // master is written as a nested Parcelable, so Lecturer has to implement Parcelable
        // itself.
        dest.writeParcelable(this.master, flags);
        dest.writeString(this.tags);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.FEs ? (byte) 1 : (byte) 0);
        dest.writeByte(this.free ? (byte) 1 : (byte) 0);
        dest.writeString(this.age);
        dest.writeInt(this.visits);
    }

    protected Catalog(Parcel in) {
        this.mId = in.readString();
        this.mCategory = in.readString();
        this.mCoverUri = in.readString();
        this.mBannerPicUri = in.readString();
        this.mTitle = in.readString();
        this.mApplicants = in.readInt();
        this.mActionUri = in.readString();
        this.shortDesc = in.readString();
        // Lecturer's class loader is passed so that the nested object can be rebuilt from the
        // class name stored in the parcel.
        this.master = in.readParcelable(Lecturer.class.getClassLoader());
        this.tags = in.readString();
        // Any nonzero byte reads back as true, which mirrors the 1 or 0 written above.
        this.FEs = in.readByte() != 0;
        this.free = in.readByte() != 0;
        this.age = in.readString();
        this.visits = in.readInt();
    }
}
