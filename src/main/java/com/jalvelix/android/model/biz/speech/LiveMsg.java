/*
 * Models a live round-table message that Gson reads from JSON and that moves between components as
 * a Parcelable, with Sender and Audio written as nested Parcelables inside the same parcel.
 * getTypeInt turns the string type into one of the TYPE_ constants, so callers can switch on an
 * int. equals and hashCode use only the id, so a message built with just an id matches the full
 * one in a list or set. Audio also keeps per-screen playback state, which is parceled along with
 * the clip.
 */
package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a live round table: a text, an image or an audio clip, posted by a sender at a
 * time offset (milliseconds from the start of the live). Two messages are equal when their ids
 * are.
 */
public class LiveMsg implements Parcelable {

    /**
     * Values of {@link #getTypeInt()}.
     */
    public static final int TYPE_TEXT  = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;

    @SerializedName("_id")
    private String id;
    @SerializedName("liveId")
    private String liveId;
    /**
     * "text", "image" or "audio".
     */
    @SerializedName("type")
    private String type;
    @SerializedName("displayType")
    private int displayType;
    @SerializedName("content")
    private String content;
    @SerializedName("imageSrc")
    private String imageUri;
    /**
     * Width divided by height of the image.
     */
    @SerializedName("imageRatio")
    private float imageRatio;
    /**
     * The offset is in milliseconds from the start of the live, so 90000 is a minute and a half
     * in.
     */
    @SerializedName("timeOffset")
    private long timeOffset;
    @SerializedName("sender")
    private Sender sender;
    @SerializedName("audio")
    private Audio audio;

    public LiveMsg() {
    }

    /**
     * Builds a message that holds only an id, which is enough for equals-based lookups such as
     * indexOf because equals compares ids alone.
     */
    public LiveMsg(String id) {
        this.id = id;
    }

    protected LiveMsg(Parcel in) {
        // The reads follow the exact order of writeToParcel: six string or int fields first, then
        // imageRatio and timeOffset, then the two nested objects.
        this.id = in.readString();
        this.liveId = in.readString();
        this.type = in.readString();
        this.displayType = in.readInt();
        this.content = in.readString();
        this.imageUri = in.readString();
        this.imageRatio = in.readFloat();
        this.timeOffset = in.readLong();
        // Each nested object is rebuilt with its own class's loader so readParcelable can find its
        // CREATOR; a sender or audio written as null comes back as null.
        this.sender = in.readParcelable(Sender.class.getClassLoader());
        this.audio = in.readParcelable(Audio.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses write their own fields after these, in the order their parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.liveId);
        dest.writeString(this.type);
        dest.writeInt(this.displayType);
        dest.writeString(this.content);
        dest.writeString(this.imageUri);
        dest.writeFloat(this.imageRatio);
        dest.writeLong(this.timeOffset);
        // writeParcelable records the class name ahead of the object's fields, which
        // readParcelable needs to pick the nested CREATOR.
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.audio, flags);
    }

    public static final Creator<LiveMsg> CREATOR = new Creator<LiveMsg>() {
        @Override
        public LiveMsg createFromParcel(Parcel source) {
            return new LiveMsg(source);
        }

        @Override
        public LiveMsg[] newArray(int size) {
            return new LiveMsg[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * {@link #TYPE_IMAGE} for "image", {@link #TYPE_AUDIO} for "audio", {@link #TYPE_TEXT} for
     * any other type.
     */
    public int getTypeInt() {
        // The comparisons put the constant first, so a null type skips both branches and yields
        // TYPE_TEXT instead of throwing.
        if ("image".equals(type)) {
            return TYPE_IMAGE;
        }
        if ("audio".equals(type)) {
            return TYPE_AUDIO;
        }
        return TYPE_TEXT;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getContent() {
        return content;
    }

    public String getImageUri() {
        return imageUri;
    }

    /**
     * A 300×200 image gives 1.5, so a view 600 wide shows it 400 high.
     */
    public float getImageRatio() {
        return imageRatio;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public Sender getSender() {
        return sender;
    }

    /**
     * Null unless this is an audio message.
     */
    public Audio getAudio() {
        return audio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveMsg)) {
            return false;
        }
        LiveMsg other = (LiveMsg) o;
        // Two messages with null ids count as equal; otherwise the ids must match exactly.
        return id != null ? id.equals(other.id) : other.id == null;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals, and null ids all share hash 0.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Who posted a message.
     */
    public static class Sender implements Parcelable {

        /**
         * This id comes from the "_id" key; Sender defines no equals of its own, so two senders
         * compare by reference.
         */
        @SerializedName("_id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("avatar")
        private String avatarUri;

        public Sender() {
        }

        protected Sender(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.title = in.readString();
            this.avatarUri = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.title);
            dest.writeString(this.avatarUri);
        }

        public static final Creator<Sender> CREATOR = new Creator<Sender>() {
            @Override
            public Sender createFromParcel(Parcel source) {
                return new Sender(source);
            }

            @Override
            public Sender[] newArray(int size) {
                return new Sender[size];
            }
        };

        public String getId() {
            return id;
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

    /**
     * The clip of an audio message. mediaStat is the screen's playback state of the clip (1
     * loading, 2 playing, 0 or less idle); read records that the clip was heard.
     */
    public static class Audio implements Parcelable {

        @SerializedName("src")
        private String mediaUri;
        @SerializedName("duration")
        private long duration;           // milliseconds

        private int mediaStat;
        private boolean read;

        public Audio() {
        }

        /**
         * Restores the clip together with its playback state and reads the read flag back as true
         * for any nonzero byte.
         */
        protected Audio(Parcel in) {
            this.mediaUri = in.readString();
            this.duration = in.readLong();
            this.mediaStat = in.readInt();
            this.read = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mediaUri);
            dest.writeLong(this.duration);
            dest.writeInt(this.mediaStat);
            dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        }

        public static final Creator<Audio> CREATOR = new Creator<Audio>() {
            @Override
            public Audio createFromParcel(Parcel source) {
                return new Audio(source);
            }

            @Override
            public Audio[] newArray(int size) {
                return new Audio[size];
            }
        };

        public String getMediaUri() {
            return mediaUri;
        }

        public long getDuration() {
            return duration;
        }

        public int getMediaStat() {
            return mediaStat;
        }

        /**
         * No range check is made: any int is kept, and values such as -1 fall in the idle band.
         */
        public void setMediaStat(int mediaStat) {
            this.mediaStat = mediaStat;
        }

        /**
         * This only ever sets read to true; nothing here sets it back to false, so once heard a
         * clip stays read, including across parceling.
         */
        public void read() {
            this.read = true;
        }

        public boolean hasRead() {
            return read;
        }
    }
}
