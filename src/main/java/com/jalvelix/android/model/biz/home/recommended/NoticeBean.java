/*
 * Carries one notice decoded by Gson: texts, an image url, three display flags, two nested
 * NoticeAction values for the ok and cancel choices, and a list of NoticeStrongs. It also crosses
 * component boundaries as a Parcelable, so writeToParcel and the private Parcel constructor must
 * walk the fields in the same order. There are no setters, so values come only from Gson or from
 * the Parcel constructor.
 */
package com.jalvelix.android.model.biz.home.recommended;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeBean implements Parcelable {

    @SerializedName("noticeId")
    private int noticeId;

    /**
     * Starts at 1. Gson builds this class through its public no-arg constructor, so a JSON object
     * without a "type" key leaves the value at 1 rather than 0.
     */
    @SerializedName("type")
    private int type = 1;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("desc")
    private String desc;

    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Kept as the raw string from JSON; nothing in this class parses it into a number.
     */
    @SerializedName("displaySeconds")
    private String displaySeconds;

    @SerializedName("display")
    private boolean display;

    @SerializedName("showCrossButton")
    private boolean showCrossButton;

    @SerializedName("closeOnBGClick")
    private boolean closeOnBGClick;

    @SerializedName("ok")
    private NoticeAction noticeOk;

    @SerializedName("cancel")
    private NoticeAction noticeCancel;

    @SerializedName("strongs")
    private List<NoticeStrongs> strongs;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.noticeId);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.keywords);
        dest.writeString(this.desc);
        dest.writeString(this.imgUrl);
        dest.writeString(this.displaySeconds);
        // Each boolean becomes one byte, 1 or 0. The reader checks for == 1, so both sides must
        // keep this encoding.
        dest.writeByte((byte) (this.display ? 1 : 0));
        dest.writeByte((byte) (this.showCrossButton ? 1 : 0));
        dest.writeByte((byte) (this.closeOnBGClick ? 1 : 0));
        // writeParcelable records the class name before the contents and accepts null. A notice
        // without an ok or cancel action therefore comes back with null in that field.
        dest.writeParcelable(this.noticeOk, flags);
        dest.writeParcelable(this.noticeCancel, flags);
        // This is paired with createTypedArrayList in the reader. A null list comes back as null,
        // and an empty list comes back empty.
        dest.writeTypedList(this.strongs);
    }

    private NoticeBean(Parcel in) {
        this.noticeId = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.title = in.readString();
        this.keywords = in.readString();
        this.desc = in.readString();
        this.imgUrl = in.readString();
        this.displaySeconds = in.readString();
        this.display = in.readByte() == 1;
        this.showCrossButton = in.readByte() == 1;
        this.closeOnBGClick = in.readByte() == 1;
        // NoticeAction's class loader is needed to resolve the class name that writeParcelable
        // stored.
        this.noticeOk = in.readParcelable(NoticeAction.class.getClassLoader());
        this.noticeCancel = in.readParcelable(NoticeAction.class.getClassLoader());
        this.strongs = in.createTypedArrayList(NoticeStrongs.CREATOR);

    }

    public static final Parcelable.Creator<NoticeBean> CREATOR = new Parcelable.Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) {
            return new NoticeBean(source);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

    public boolean isDisplay() {
        return display;
    }

    public NoticeBean() {
    }

    public NoticeAction getNoticeOk() {
        return noticeOk;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public int getType() {
        return type;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getDesc() {
        return desc;
    }

    public NoticeAction getNoticeCancel() {
        return noticeCancel;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDisplaySeconds() {
        return displaySeconds;
    }

    public List<NoticeStrongs> getStrongs() {
        return strongs;
    }

    public boolean isShowCrossButton() {
        return showCrossButton;
    }

    public boolean isCloseOnBGClick() {
        return closeOnBGClick;
    }
}
