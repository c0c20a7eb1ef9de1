/*
 * Describes one audio item decoded by Gson: names, action data, audio source, length, creation
 * time, lyrics and a list of nested Master records. Both the outer class and Master are
 * Parcelable, and each one's Parcel constructor and writeToParcel must share one field order.
 * Identity rests on the audio source alone: equals and hashCode use only mAudioSrc, so two
 * instances with the same source count as one entry in a HashSet or HashMap.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SermonInfo implements Parcelable {

    /**
     * Master parcels its four strings in the order masterId, name, title, avatarUri, which differs
     * from the field declaration order. Only the write and read sequences need to agree.
     */
    public static class Master implements Parcelable {

        @SerializedName("masterId")
        private String masterId;
        @SerializedName("avatar")
        private String avatarUri;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;

        public Master() {
        }

        Master(Parcel in) {
            masterId = in.readString();
            name = in.readString();
            title = in.readString();
            avatarUri = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(masterId);
            dest.writeString(name);
            dest.writeString(title);
            dest.writeString(avatarUri);
        }

        public static final Creator<Master> CREATOR = new Creator<Master>() {
            @Override
            public Master createFromParcel(Parcel in) {
                return new Master(in);
            }

            @Override
            public Master[] newArray(int size) {
                return new Master[size];
            }
        };

        public String getMasterId() {
            return masterId;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatarUri() {
            return avatarUri;
        }
    }

    @SerializedName("_id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("action")
    private String mAction;
    @SerializedName("audioSrc")
    private String mAudioSrc;
    @SerializedName("createTime")
    private long mCreateTime;

    @SerializedName("masters")
    private List<Master> mMasters;
    @SerializedName("audioLength")
    private long audioLength;

    @SerializedName("actionType")
    private int actionType;
    @SerializedName("actionName")
    private String actionName;
    @SerializedName("trackName")
    private String trackName;

    /**
     * This field is public as well as exposed by getLyrics, so callers can assign it directly. The
     * parcel writes it last.
     */
    @SerializedName("lyrics")
    public String lyrics;

    /**
     * Delegates with an empty string, so a default instance has a non-null mAudioSrc. Any two
     * default instances are therefore equal.
     */
    public SermonInfo() {
        this("");
    }

    public SermonInfo(String audioSrc) {
        mAudioSrc = audioSrc;
    }

    protected SermonInfo(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mAction = in.readString();
        mAudioSrc = in.readString();
        mCreateTime = in.readLong();
        // createTypedArrayList rebuilds each element with Master.CREATOR, and returns null when
        // the writer stored a null list.
        mMasters = in.createTypedArrayList(Master.CREATOR);
        audioLength = in.readLong();

        actionType = in.readInt();
        actionName = in.readString();
        trackName = in.readString();

        lyrics = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mAction);
        dest.writeString(mAudioSrc);
        dest.writeLong(mCreateTime);
        dest.writeTypedList(mMasters);
        dest.writeLong(audioLength);

        dest.writeInt(actionType);
        dest.writeString(actionName);
        dest.writeString(trackName);

        dest.writeString(lyrics);
    }

    public static final Creator<SermonInfo> CREATOR = new Creator<SermonInfo>() {
        @Override
        public SermonInfo createFromParcel(Parcel in) {
            return new SermonInfo(in);
        }

        @Override
        public SermonInfo[] newArray(int size) {
            return new SermonInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SermonInfo)) return false;

        SermonInfo sermonInfo = (SermonInfo) o;

        // Compares only mAudioSrc. Two items with different ids but the same audio source are
        // equal, and so are two items whose sources are both null.
        return mAudioSrc != null ? mAudioSrc.equals(sermonInfo.mAudioSrc) : sermonInfo.mAudioSrc == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects get equal hash
        // codes. A null source hashes to 0.
        return mAudioSrc != null ? mAudioSrc.hashCode() : 0;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getAction() {
        return mAction;
    }

    public String getAudioSrc() {
        return mAudioSrc;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public List<Master> getMasters() {
        return mMasters;
    }

    public long getAudioLength() {
        return audioLength;
    }


    public String getActionName() {
        return actionName;
    }


    public int getActionType() {
        return actionType;
    }


    public String getTrackName() {
        return trackName;
    }

    public String getLyrics() {
        return lyrics;
    }
}
