/*
 * Holds an agent's id, name and avatar plus a message string. Gson fills them from the JSON keys
 * shown, and a Parcel carries them between components. There are no setters, so values come only
 * from these two paths.
 */
package com.jalvelix.android.model.biz.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseService implements Parcelable {

    @SerializedName("agentId")     private String  agentId;
    @SerializedName("agentName")   private String  agentName;
    @SerializedName("msg")         private String  msg;
    @SerializedName("agentAvatar") private String  agentAvatar;


    public String getAgentAvatar() {
        return agentAvatar;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getMsg() {
        return msg;
    }

    public CourseService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        dest.writeString(this.agentName);
        dest.writeString(this.msg);
        dest.writeString(this.agentAvatar);
    }

    /**
     * Protected constructor used by CREATOR below; it reads the four strings in the order
     * writeToParcel wrote them.
     */
    protected CourseService(Parcel in) {
        this.agentId = in.readString();
        this.agentName = in.readString();
        this.msg = in.readString();
        this.agentAvatar = in.readString();
    }

    public static final Creator<CourseService> CREATOR = new Creator<CourseService>() {
        @Override
        public CourseService createFromParcel(Parcel source) {
            return new CourseService(source);
        }

        @Override
        public CourseService[] newArray(int size) {
            return new CourseService[size];
        }
    };
}
