/*
 * Holds one content and action string pair that Gson reads from the "content" and "action" JSON
 * keys, and lets it travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the two strings in the same order, content first, or the values
 * swap on the way back.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerAction implements Parcelable {

    @SerializedName("content")
    private String content;

    @SerializedName("action")
    private String action;

    public String getContent() {
        return content;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.action);
    }

    public CustomerAction() {
    }

    /**
     * Called only through CREATOR, and reads in the order writeToParcel wrote. A null string that
     * was written comes back as null.
     */
    protected CustomerAction(Parcel in) {
        this.content = in.readString();
        this.action = in.readString();
    }

    public static final Parcelable.Creator<CustomerAction> CREATOR = new Parcelable.Creator<CustomerAction>() {
        @Override
        public CustomerAction createFromParcel(Parcel source) {
            return new CustomerAction(source);
        }

        @Override
        public CustomerAction[] newArray(int size) {
            return new CustomerAction[size];
        }
    };
}
