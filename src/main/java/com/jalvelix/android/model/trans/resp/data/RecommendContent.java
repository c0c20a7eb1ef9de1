/*
 * Holds one recommended item that Gson decodes through the @SerializedName keys, or that is built
 * from a SevenDaysTask or from a bare id. It moves between Android components as a Parcelable,
 * where writeToParcel and the Parcel constructor must use the same field order and CREATOR ties
 * them together. Equality and hashing use only the id, so collections treat items with the same id
 * as duplicates. The id, name, action and live-topic getters turn null into an empty string, while
 * the image, condition and masters getters return the raw value.
 */
package com.jalvelix.android.model.trans.resp.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendContent implements Parcelable {

    @SerializedName("_id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    @SerializedName("action")
    private String action;

    @SerializedName("imgSrc")
    private String imgSrc;

    @SerializedName("hasAcp")
    private boolean hasAcp;

    @SerializedName("introPic")
    private String mImageUri;

    @SerializedName("liveTopic")
    private String liveTopic;

    @SerializedName("masters")
    private List<SpeechMaster> masters;

    @SerializedName("condition")
    private String condition;

    private boolean isExpandable;

    public RecommendContent() {}

    /**
     * Copies only the task fields listed here, so type stays 0, isExpandable stays false, and
     * mImageUri, liveTopic and masters stay null.
     */
    public RecommendContent(SevenDaysTask task) {
        id      = task.getId();
        name    = task.getTitle();
        condition = task.getCondition();
        action  = task.getAction();
        imgSrc  = task.getThumbImgSrc();
        hasAcp  = task.getHasAcp();
    }

    public RecommendContent(String id) {
        this.id = id;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, name, type, action, imgSrc,
     * hasAcp byte, mImageUri, liveTopic, masters, isExpandable byte, condition. Reordering either
     * side shifts every later field.
     */
    protected RecommendContent(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readInt();
        action = in.readString();
        imgSrc = in.readString();
        hasAcp = in.readByte() != 0;
        mImageUri = in.readString();
        liveTopic = in.readString();
        masters = in.createTypedArrayList(SpeechMaster.CREATOR);
        isExpandable = in.readByte() != 0;
        condition = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(action);
        dest.writeString(imgSrc);
        dest.writeByte((byte) (hasAcp ? 1 : 0));
        dest.writeString(mImageUri);
        dest.writeString(liveTopic);
        dest.writeTypedList(masters);
        dest.writeByte((byte) (isExpandable ? 1 : 0));
        dest.writeString(condition);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares through getId, so a null id and an empty id both become "" and two such items
        // count as equal.
        return this == obj || obj instanceof RecommendContent
                && getId().equals(((RecommendContent)obj).getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same normalized id that equals compares, so an item with no id hashes like
        // the empty string.
        return getId().hashCode();
    }

    public static final Creator<RecommendContent> CREATOR = new Creator<RecommendContent>() {
        @Override
        public RecommendContent createFromParcel(Parcel in) {
            return new RecommendContent(in);
        }

        @Override
        public RecommendContent[] newArray(int size) {
            return new RecommendContent[size];
        }
    };

    public void setHasAcp(boolean hasAcp) {
        this.hasAcp = hasAcp;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public String getLiveTopic() {
        return TextUtils.isEmpty(liveTopic) ? "" : liveTopic;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public boolean isHasAcp() {
        return hasAcp;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getType() {
        return type;
    }

    public String getAction() {
        return TextUtils.isEmpty(action) ? "" : action;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getCondition() {
        return condition;
    }

    public List<SpeechMaster> getMasters() {
        return masters;
    }

}
