/*
 * Carries one lecturer's id, name, title, avatar, description and analytics label, filled by Gson
 * from the JSON keys and sent through Android parcels. The parcel constructor and writeToParcel
 * handle the six strings in one fixed order, so a field added to one side must be added at the
 * same position in the other.
 */
package com.jalvelix.android.model.biz.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A lecturer (master) of a course or album, as listed under "masters" or "lecturer". trackName is
 * the label analytics events use for him.
 */
public class Lecturer implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("avatar")
    private String avatarUri;
    @SerializedName("description")
    private String description;
    @SerializedName("trackName")
    private String trackName;

    public Lecturer() {
    }

    /**
     * A null string written by writeToParcel comes back as null here, so fields missing from the
     * JSON stay null after the round trip.
     */
    protected Lecturer(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.avatarUri = in.readString();
        this.description = in.readString();
        this.trackName = in.readString();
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
        dest.writeString(this.description);
        dest.writeString(this.trackName);
    }

    /**
     * Android looks up this public static field by name to rebuild Lecturer objects, as when
     * CourseInfo reads its lecturer and masters.
     */
    public static final Creator<Lecturer> CREATOR = new Creator<Lecturer>() {
        @Override
        public Lecturer createFromParcel(Parcel source) {
            return new Lecturer(source);
        }

        @Override
        public Lecturer[] newArray(int size) {
            return new Lecturer[size];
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

    public String getDescription() {
        return description;
    }

    public String getTrackName() {
        return trackName;
    }
}
