/*
 * Holds one subject as Gson parses it and lets it travel between components as a Parcelable. Four
 * strings and a list of Albums are written and read in one fixed order. The list goes out through
 * writeTypedList and comes back through Albums.CREATOR, so Albums must parcel itself in step with
 * this class.
 */
package com.jalvelix.android.model.trans.resp.data.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A subject (专题): name, picture, the route it opens, the name used in tracking and, when it has
 * no route, its own list of contents.
 */
public class Subjects implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("imgSrc")
    private String imgSrc;
    @SerializedName("action")
    private String action;
    @SerializedName("trackName")
    private String trackName;
    /**
     * Per the class comment, filled only for a subject that has no action route.
     */
    @SerializedName("content")
    private List<Albums> content;

    public Subjects() {
    }

    public String getName() {
        return name;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getAction() {
        return action;
    }

    public String getTrackName() {
        return trackName;
    }

    public List<Albums> getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.imgSrc);
        dest.writeString(this.action);
        dest.writeString(this.trackName);
        // writeTypedList records a null list as a marker, and createTypedArrayList returns null
        // for it, so null content survives the round trip.
        dest.writeTypedList(this.content);
    }

    protected Subjects(Parcel in) {
        this.name = in.readString();
        this.imgSrc = in.readString();
        this.action = in.readString();
        this.trackName = in.readString();
        // The list is read last, matching writeToParcel. Reading it earlier would misplace every
        // string.
        this.content = in.createTypedArrayList(Albums.CREATOR);
    }

    public static final Creator<Subjects> CREATOR = new Creator<Subjects>() {
        @Override
        public Subjects createFromParcel(Parcel source) {
            return new Subjects(source);
        }

        @Override
        public Subjects[] newArray(int size) {
            return new Subjects[size];
        }
    };
}
