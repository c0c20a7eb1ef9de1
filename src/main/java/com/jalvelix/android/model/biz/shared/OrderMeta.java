/*
 * Carries the title, cover and action of what an order bought. Gson fills the fields through the
 * no-argument constructor, and the Parcelable pair below copies them into and out of a Parcel.
 */
package com.jalvelix.android.model.biz.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Metadata attached to an order (订单元数据): what was bought, as the server describes it.
 */
public class OrderMeta implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("cover")
    private String cover;
    @SerializedName("action")
    private String action;

    public OrderMeta() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written as title, cover, action, and the parcel constructor reads
        // them in that same order; swapping either side would put the cover into title.
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.action);
    }

    protected OrderMeta(Parcel in) {
        this.title = in.readString();
        this.cover = in.readString();
        this.action = in.readString();
    }

    public static final Creator<OrderMeta> CREATOR = new Creator<OrderMeta>() {
        @Override
        public OrderMeta createFromParcel(Parcel source) {
            return new OrderMeta(source);
        }

        @Override
        public OrderMeta[] newArray(int size) {
            return new OrderMeta[size];
        }
    };
}
