/*
 * Base record for a JSON item read by Gson: id, action, topic, two image URIs, category, start
 * time, audio length, visit count and track name, exposed through getters only. It implements
 * Parcelable so it can cross component boundaries, and Discourse appends its own fields after the
 * ones written here. writeToParcel and the Parcel constructor must list the same fields, with the
 * same types, in the same order, since a Parcel holds no field names. A new field must be added to
 * both at the same position.
 */
package com.jalvelix.android.model.biz.common.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Utterance implements Parcelable {

    @SerializedName("_id")        private String          mId;
    @SerializedName("action") private String  mAction;
    @SerializedName("liveTopic") private String  mTopic;
    @SerializedName("bannerPic")  private String mBannerImgUri;
    @SerializedName("introPic")   private String mIntroImgUri;
    @SerializedName("category")   private String mCategory;

    @SerializedName("startTime")      private long            mStartTime;

    @SerializedName("audioLength") private long audioLength;

    @SerializedName("visits")  private int visits;
    @SerializedName("trackName")  private String trackName;

    public String getTrackName() {
        return trackName;
    }

    public int getVisits() {
        return visits;
    }

    public long getAudioLength() {
        return audioLength;
    }

    /**
     * Gives Gson a no-argument constructor; fields stay null or zero until Gson fills them.
     */
    public Utterance() {

    }

    public static final Creator<Utterance> CREATOR = new Creator<Utterance>() {
        @Override
        public Utterance createFromParcel(Parcel in) {
            return new Utterance(in);
        }

        @Override
        public Utterance[] newArray(int size) {
            return new Utterance[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getAction() {
        return mAction;
    }

    public String getTopic() {
        return mTopic;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getBannerImgUri() {
        return mBannerImgUri;
    }

    public String getIntroImgUri() {
        return mIntroImgUri;
    }

    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this through super and then write their own fields, so this method's output
     * must stay a fixed prefix.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mAction);
        dest.writeString(this.mTopic);
        dest.writeString(this.mBannerImgUri);
        dest.writeString(this.mIntroImgUri);
        dest.writeString(this.mCategory);
        dest.writeLong(this.mStartTime);

        // The two longs and the int are written at their exact widths. Reading any of them back as
        // another type would shift every later field, including a subclass's.
        dest.writeLong(this.audioLength);
        dest.writeInt(this.visits);
        dest.writeString(this.trackName);
    }

    /**
     * Protected so Discourse can run it through super before it reads its own fields from the same
     * Parcel.
     */
    protected Utterance(Parcel in) {
        this.mId = in.readString();
        this.mAction = in.readString();
        this.mTopic = in.readString();
        this.mBannerImgUri = in.readString();
        this.mIntroImgUri = in.readString();
        this.mCategory = in.readString();
        this.mStartTime = in.readLong();

        this.audioLength = in.readLong();
        this.visits = in.readInt();
        this.trackName = in.readString();
    }

}
