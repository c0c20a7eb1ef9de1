/*
 * Holds an extra course action (action string, name, id and icon), read from JSON by Gson and
 * passed between components in a Parcel. It has only getters, so values come only from Gson or the
 * Parcel constructor.
 */
package com.jalvelix.android.model.biz.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseExtraAction implements Parcelable {
    @SerializedName( "action" )
    private String action;
    @SerializedName("name")     private String name;
    @SerializedName("_id")      private String id;
    @SerializedName("icon")     private String icon;

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Used by Gson and for building an empty instance; all four fields stay null.
     */
    public CourseExtraAction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( this.action );
        dest.writeString( this.name );
        dest.writeString( this.id );
        dest.writeString(icon);
    }

    protected CourseExtraAction( Parcel in ) {
        this.action = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.icon = in.readString();
    }

    /**
     * The static CREATOR that Android's Parcelable contract requires, used to rebuild single
     * instances and typed arrays.
     */
    public static final Creator<CourseExtraAction> CREATOR = new Creator<CourseExtraAction>() {
        @Override
        public CourseExtraAction createFromParcel( Parcel source ) {
            return new CourseExtraAction( source );
        }

        @Override
        public CourseExtraAction[] newArray( int size ) {
            return new CourseExtraAction[ size ];
        }
    };
}
