/*
 * Describes one content card in a sub-course: banner picture, name, server id, action, status, an
 * int background from the "bg" key and a type string from the "EType" key. Gson fills it from
 * JSON, most fields have setters for later changes, and equality and hashing go by id alone. The
 * Parcelable pair copies the seven fields in a fixed order that both sides must keep in step.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SubCourseContent implements Parcelable {

    @SerializedName("bannerPic")
    private String bannerPic;
    @SerializedName("name")
    private String name;
    @SerializedName("_id")
    private String id;
    @SerializedName("action")
    private String action;
    @SerializedName("status")
    private int status;
    @SerializedName("bg")
    private int cardBg;
    @SerializedName("EType")
    private String eType;

    public int getCardBg() {
        return cardBg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubCourseContent)) return false;

        SubCourseContent that = (SubCourseContent) o;

        // Two cards with equal ids are equal whatever their name, status or picture. A card with a
        // null id matches only another card with a null id, and its hashCode is 0.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String geteType() {
        return eType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getName() {
        // Turns null or empty names into "", so the result is never null.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id of an instance already held in a HashSet, or used as a HashMap key, changes
     * its hashCode, so the collection will no longer find it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public SubCourseContent() {
    }

    public SubCourseContent(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannerPic);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.action);
        dest.writeInt(this.status);
        // cardBg sits between the status int and the eType string. The constructor reads the two
        // ints in the same order, status first.
        dest.writeInt(this.cardBg);
        dest.writeString(this.eType);
    }

    protected SubCourseContent(Parcel in) {
        this.bannerPic = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.action = in.readString();
        this.status = in.readInt();
        this.cardBg = in.readInt();
        this.eType = in.readString();
    }

    public static final Parcelable.Creator<SubCourseContent> CREATOR = new Parcelable.Creator<SubCourseContent>() {
        @Override
        public SubCourseContent createFromParcel(Parcel source) {
            return new SubCourseContent(source);
        }

        @Override
        public SubCourseContent[] newArray(int size) {
            return new SubCourseContent[size];
        }
    };
}
