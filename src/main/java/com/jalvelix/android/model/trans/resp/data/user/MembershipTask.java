/*
 * Four int reward amounts that Gson parses from the "checkInDaily", "pointsQuest", "videoDuration"
 * and "invitingFriends" keys; Membership nests this object and parcels it. The Parcel form is just
 * the four ints in declaration order, written and read back in the same sequence. A key missing
 * from the JSON leaves its field at 0.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MembershipTask implements Parcelable {

    @SerializedName("checkInDaily") private int checkInDaily;
    @SerializedName("pointsQuest") private int pointsQuest;
    @SerializedName("videoDuration") private int videoDuration;
    @SerializedName("invitingFriends") private int invitingFriends;

    public int getCheckInDaily() {
        return checkInDaily;
    }

    public int getPointsQuest() {
        return pointsQuest;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getInvitingFriends() {
        return invitingFriends;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checkInDaily);
        dest.writeInt(this.pointsQuest);
        dest.writeInt(this.videoDuration);
        dest.writeInt(this.invitingFriends);
    }

    public MembershipTask() {
    }

    /**
     * The order must match writeToParcel; because all four values are ints, a mismatch raises no
     * error and simply puts values into the wrong fields.
     */
    protected MembershipTask(Parcel in) {
        this.checkInDaily = in.readInt();
        this.pointsQuest = in.readInt();
        this.videoDuration = in.readInt();
        this.invitingFriends = in.readInt();
    }

    public static final Parcelable.Creator<MembershipTask> CREATOR = new Parcelable.Creator<MembershipTask>() {
        @Override
        public MembershipTask createFromParcel(Parcel source) {
            return new MembershipTask(source);
        }

        @Override
        public MembershipTask[] newArray(int size) {
            return new MembershipTask[size];
        }
    };
}
