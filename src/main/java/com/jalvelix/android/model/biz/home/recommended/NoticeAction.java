/*
 * Describes one notice-popup button. Gson fills its four fields from JSON, the getters expose them
 * read-only, and the Parcelable methods let a button be carried in an Intent or Bundle and rebuilt
 * elsewhere. writeToParcel and the parcel constructor must keep the same field order, or the
 * values land in the wrong fields.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A button of a notice popup: its text, the route it opens, whether it is shown and whether a
 * click closes the popup.
 */
public class NoticeAction implements Parcelable {

    @SerializedName("text")
    private String text;
    @SerializedName("action")
    private String action;
    @SerializedName("display")
    private boolean display;
    @SerializedName("dismissOnClick")
    private boolean dismissOnClick;

    public NoticeAction() {
    }

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isDismissOnClick() {
        return dismissOnClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.action);
        // Each flag goes out as one byte, 1 for true and 0 for false, with display first and
        // dismissOnClick second.
        dest.writeByte(this.display ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dismissOnClick ? (byte) 1 : (byte) 0);
    }

    protected NoticeAction(Parcel in) {
        this.text = in.readString();
        this.action = in.readString();
        // Any nonzero byte reads as true, so a parcel written with 1 for display restores display
        // as true.
        this.display = in.readByte() != 0;
        this.dismissOnClick = in.readByte() != 0;
    }

    public static final Creator<NoticeAction> CREATOR = new Creator<NoticeAction>() {
        @Override
        public NoticeAction createFromParcel(Parcel source) {
            return new NoticeAction(source);
        }

        @Override
        public NoticeAction[] newArray(int size) {
            return new NoticeAction[size];
        }
    };
}
