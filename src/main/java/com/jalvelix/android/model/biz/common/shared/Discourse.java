/*
 * Extends the parcelable Utterance with a target URL and a list of SpeechMaster entries, which
 * Gson fills from the JSON keys in the annotations. In a Parcel, the parent's fields come first
 * and this class's two fields follow. So the parent's write order is the start of every Discourse
 * parcel.
 */
package com.jalvelix.android.model.biz.common.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Discourse extends Utterance {

    @SerializedName("goUrl")     private String          mTargetUrl;
    @SerializedName("masters")   private List<SpeechMaster> mMasterList;

    /**
     * The parent must read its fields first, because writeToParcel writes them first; reading
     * mTargetUrl before super would take a parent field's bytes.
     */
    protected Discourse(Parcel in) {
        super(in);
        mTargetUrl = in.readString();
        mMasterList = in.createTypedArrayList(SpeechMaster.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mTargetUrl);
        dest.writeTypedList(mMasterList);
    }

    /**
     * Declared here so that unparceling yields a Discourse; the inherited Utterance.CREATOR would
     * rebuild only the parent's fields.
     */
    public static final Creator<Discourse> CREATOR = new Creator<Discourse>() {
        @Override
        public Discourse createFromParcel(Parcel in) {
            return new Discourse(in);
        }

        @Override
        public Discourse[] newArray(int size) {
            return new Discourse[size];
        }
    };

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public List<SpeechMaster> getMasterList() {
        return mMasterList;
    }

}
