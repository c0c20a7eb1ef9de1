/*
 * Sync-import status of a course parsed by Gson: the synchronized flag, the syncName and syncPhone
 * it carries, and the wechatUser flag. It is parceled as byte, string, string, byte, and the
 * constructor reads in that order.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseSyncImport implements Parcelable {

    /**
     * The JSON key synchronized is a Java keyword, so the field is named sync and mapped with this
     * annotation.
     */
    @SerializedName("synchronized")
    private boolean sync;
    @SerializedName("syncName")
    private String syncName;
    @SerializedName("syncPhone")
    private String syncPhone;
    @SerializedName("wechatUser")
    private boolean wechatUser;

    public boolean isWechatUser() {
        return wechatUser;
    }

    public boolean isSync() {
        return sync;
    }

    public String getSyncName() {
        return syncName;
    }

    public String getSyncPhone() {
        return syncPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as byte 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte(this.sync ? (byte) 1 : (byte) 0);
        dest.writeString(this.syncName);
        dest.writeString(this.syncPhone);
        dest.writeByte(this.wechatUser ? (byte) 1 : (byte) 0);
    }

    public CourseSyncImport() {
    }

    protected CourseSyncImport(Parcel in) {
        // Reads in the exact write order; swapping the two string reads would silently exchange
        // name and phone.
        this.sync = in.readByte() != 0;
        this.syncName = in.readString();
        this.syncPhone = in.readString();
        this.wechatUser = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CourseSyncImport> CREATOR = new Parcelable.Creator<CourseSyncImport>() {
        @Override
        public CourseSyncImport createFromParcel(Parcel source) {
            return new CourseSyncImport(source);
        }

        @Override
        public CourseSyncImport[] newArray(int size) {
            return new CourseSyncImport[size];
        }
    };
}
