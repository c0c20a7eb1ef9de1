/*
 * Holds one course record, filled by Gson from the JSON keys given in the @SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor write and read the same fields in the same order, and CREATOR calls
 * that constructor to rebuild an item. Five string getters turn null or empty into "", while the
 * others return stored values as they are, so their callers may see null.
 */
package com.jalvelix.android.model.biz.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvelix.android.model.biz.course.Lecturer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseItem implements Parcelable {

    /**
     * Each field's JSON key comes from its annotation, so renaming a Java field does not change
     * parsing, but changing a key string does.
     */
    @SerializedName("_id")
    private String mId;

    @SerializedName("courseName")
    private String mTitle;

    @SerializedName("category")
    private String mCategory;

    @SerializedName("introPic")
    private String mCoverUri;

    @SerializedName("bannerPic")
    private String mBannerPicUri;

    @SerializedName("registerCount")
    private int mApplicants;

    @SerializedName("action")
    private String mActionUri;

    @SerializedName("registerTime")
    private long mBoughtTime;

    @SerializedName("shortDesc")
    private String shortDesc;

    @SerializedName("masters")
    private List<Lecturer> masters;

    @SerializedName("age")
    private String ageRange;

    @SerializedName("tags")
    private String tags;

    @SerializedName("visits")
    private int visits;

    @SerializedName("trackName")
    private String trackName;

    @SerializedName("recommendedReason")
    private String recommendedReason;

    @SerializedName("promText")
    private String promText;

    @SerializedName("payIn")
    private String payIn;

    @SerializedName("free")
    private boolean free;

    @SerializedName("price")
    private String price;

    @SerializedName("masterName")
    private String masterName;

    @SerializedName("starsAvg")
    private double starsAvg;

    @SerializedName("points")
    private int points;

    public int getPoints() {
        return points;
    }

    public double getStarsAvg() {
        return starsAvg;
    }

    /**
     * The float argument is widened into the double field, so a value set here and read back with
     * getStarsAvg keeps only float precision.
     */
    public void setStarsAvg(float starsAvg) {
        this.starsAvg = starsAvg;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getPayIn() {
        return payIn;
    }

    public boolean isFree() {
        return free;
    }

    public String getPrice() {
        return price;
    }

    public String getPromText() {
        return promText;
    }

    /**
     * No-argument constructor that Gson can use to create the instance before it sets fields by
     * key.
     */
    public CourseItem() {
    }

    /**
     * Returns this so setters can be chained, for example item.setActionUri(a).setBannerPicUri(b).
     */
    public CourseItem setActionUri(String actionUri) {
        mActionUri = actionUri;
        return this;
    }

    public CourseItem setBannerPicUri(String bannerPicUri) {
        mBannerPicUri = bannerPicUri;
        return this;
    }

    public int getVisits() {
        return visits;
    }

    public String getTags() {
        // TextUtils.isEmpty is true for both null and "", so this getter and the other guarded
        // ones never return null.
        return TextUtils.isEmpty(tags) ? "" : tags;
    }

    public List<Lecturer> getMasters() {
        return masters;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getId() {
        return mId;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getCoverUri() {
        return TextUtils.isEmpty(mCoverUri) ? "" : mCoverUri;
    }

    public String getTitle() {
        return TextUtils.isEmpty(mTitle) ? "" : mTitle;
    }

    public String getActionUri() {
        return TextUtils.isEmpty(mActionUri) ? "" : mActionUri;
    }

    public String getBannerPicUri() {
        return TextUtils.isEmpty(mBannerPicUri) ? "" : mBannerPicUri;
    }

    public long getBoughtTime() {
        return mBoughtTime;
    }

    public int getApplicants() {
        return mApplicants;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getTrackName() {
        return trackName;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format: it must match the reads in the Parcel
        // constructor one for one, or every later value lands in the wrong field, so a new field
        // goes at the same position in both methods.
        dest.writeString(this.mId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mCategory);
        dest.writeString(this.mCoverUri);
        dest.writeString(this.mBannerPicUri);
        dest.writeInt(this.mApplicants);
        dest.writeString(this.mActionUri);
        dest.writeLong(this.mBoughtTime);
        dest.writeString(this.shortDesc);
        dest.writeTypedList(this.masters);
        dest.writeString(this.ageRange);
        dest.writeString(this.tags);
        dest.writeInt(this.visits);
        dest.writeString(this.trackName);
        dest.writeString(this.recommendedReason);
        dest.writeString(this.promText);
        dest.writeString(this.payIn);
        // The boolean is stored as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.free ? (byte) 1 : (byte) 0);
        dest.writeString(this.price);
        dest.writeString(this.masterName);
        dest.writeDouble(this.starsAvg);
        dest.writeInt(this.points);
    }

    protected CourseItem(Parcel in) {
        this.mId = in.readString();
        this.mTitle = in.readString();
        this.mCategory = in.readString();
        this.mCoverUri = in.readString();
        this.mBannerPicUri = in.readString();
        this.mApplicants = in.readInt();
        this.mActionUri = in.readString();
        this.mBoughtTime = in.readLong();
        this.shortDesc = in.readString();
        // Relies on Lecturer being Parcelable with its own CREATOR; a null list written by
        // writeTypedList comes back as null here.
        this.masters = in.createTypedArrayList(Lecturer.CREATOR);
        this.ageRange = in.readString();
        this.tags = in.readString();
        this.visits = in.readInt();
        this.trackName = in.readString();
        this.recommendedReason = in.readString();
        this.promText = in.readString();
        this.payIn = in.readString();
        this.free = in.readByte() != 0;
        this.price = in.readString();
        this.masterName = in.readString();
        this.starsAvg = in.readDouble();
        this.points = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild items from a Parcel; newArray only
     * allocates an array of the requested size with null entries.
     */
    public static final Parcelable.Creator<CourseItem> CREATOR = new Parcelable.Creator<CourseItem>() {
        @Override
        public CourseItem createFromParcel(Parcel source) {
            return new CourseItem(source);
        }

        @Override
        public CourseItem[] newArray(int size) {
            return new CourseItem[size];
        }
    };
}
