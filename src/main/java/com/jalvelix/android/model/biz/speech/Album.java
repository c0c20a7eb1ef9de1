package com.jalvelix.android.model.biz.speech;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;

import java.util.List;

/**
 * An audio album: its name and cover, the number of audios it holds (length) and, once loaded,
 * the audios themselves (content).
 */
public class Album implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("introPic")
    private String introPic;
    @SerializedName("length")
    private int length;
    @SerializedName("content")
    private List<SermonInfo> content;

    public Album() {
    }

    protected Album(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.introPic = in.readString();
        this.length = in.readInt();
        this.content = in.createTypedArrayList(SermonInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.introPic);
        dest.writeInt(this.length);
        dest.writeTypedList(this.content);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The cover image, "" when the album has none.
     */
    @NonNull
    public String getIntroPic() {
        return introPic == null ? "" : introPic;
    }

    /**
     * Number of audios in the album, known before its content is loaded.
     */
    public int getLength() {
        return length;
    }

    /**
     * Null until the content of the album has been loaded.
     */
    @Nullable
    public List<SermonInfo> getContent() {
        return content;
    }

    public void setContent(@Nullable List<SermonInfo> content) {
        this.content = content;
    }
}
