/*
 * Course jump data parsed by Gson from the postAction, postId and mailingStuff keys, and passed
 * between Android components as a Parcelable. Parcel data carries no field names, so writeToParcel
 * and the protected Parcel constructor must handle the same fields in the same order.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 课程跳转数据
 */
public class ActionMeta implements Parcelable {

    @SerializedName("postAction")
    private String postAction;
    @SerializedName("postId")
    private String postId;
    @SerializedName("mailingStuff")
    private boolean mailingStuff;

    public String getPostAction() {
        return postAction;
    }

    public String getPostId() {
        return postId;
    }

    public boolean isMailingStuff() {
        return mailingStuff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postAction);
        dest.writeString(this.postId);
        // The flag goes out as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.mailingStuff ? (byte) 1 : (byte) 0);
    }

    public ActionMeta() {
    }

    /**
     * Reads postAction, postId and then the flag byte, matching the order of writeToParcel.
     */
    protected ActionMeta(Parcel in) {
        this.postAction = in.readString();
        this.postId = in.readString();
        this.mailingStuff = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ActionMeta> CREATOR = new Parcelable.Creator<ActionMeta>() {
        @Override
        public ActionMeta createFromParcel(Parcel source) {
            return new ActionMeta(source);
        }

        @Override
        public ActionMeta[] newArray(int size) {
            return new ActionMeta[size];
        }
    };
}
