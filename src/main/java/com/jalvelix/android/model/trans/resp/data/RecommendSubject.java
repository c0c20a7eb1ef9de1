/*
 * Represents a titled group of recommended content items that Gson decodes from the
 * @SerializedName keys, plus a local expand flag. It is Parcelable: writeToParcel and the Parcel
 * constructor share one field order, and the nested RecommendContent list is written as a typed
 * list that RecommendContent's CREATOR rebuilds. Setters for id, name, content and the flag let
 * callers build or change a subject after decoding.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendSubject implements Parcelable {

    @SerializedName("_id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("imgSrc")
    private String imgSrc;

    @SerializedName("action")
    private String mAction;

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("content")
    private List<RecommendContent> content;

    /**
     * Starts collapsed; it has no JSON key of its own but is kept across parcelling.
     */
    private boolean isExpandable = false;

    public RecommendSubject() {}

    /**
     * Must mirror writeToParcel: id, name, imgSrc, action, content, createTime, then the flag byte
     * (1 for true, 0 for false).
     */
    protected RecommendSubject(Parcel in) {
        id = in.readString();
        name = in.readString();
        imgSrc = in.readString();
        mAction = in.readString();
        content = in.createTypedArrayList(RecommendContent.CREATOR);
        createTime = in.readLong();
        isExpandable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imgSrc);
        dest.writeString(mAction);
        dest.writeTypedList(content);
        dest.writeLong(createTime);
        dest.writeByte((byte) (isExpandable ? 1 : 0));
    }

    public static final Creator<RecommendSubject> CREATOR = new Creator<RecommendSubject>() {
        @Override
        public RecommendSubject createFromParcel(Parcel in) {
            return new RecommendSubject(in);
        }

        @Override
        public RecommendSubject[] newArray(int size) {
            return new RecommendSubject[size];
        }
    };

    /**
     * Unlike getName, returns the id as stored, which may be null.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    /**
     * Returns the value from the JSON "action" key unchanged, possibly null.
     */
    public String getAction() {
        return mAction;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<RecommendContent> getContent() {
        return content;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(List<RecommendContent> content) {
        this.content = content;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }

}
