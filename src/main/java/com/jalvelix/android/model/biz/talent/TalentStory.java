/*
 * Holds one story item parsed by Gson, either a live session or a course, with its picture,
 * action, category and two timestamps. It is not Parcelable. The title and name getters return an
 * empty string in place of a null or empty value.
 */
package com.jalvelix.android.model.biz.talent;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TalentStory {

    @SerializedName("_id")
    private String id;
    @SerializedName("introPic")
    private String imageUri;
    @SerializedName("action")
    private String action;
    @SerializedName("category")
    private String mCategory;

    @SerializedName("liveTopic")
    private String liveTitle;
    @SerializedName("courseName")
    private String courseTitle;

    @SerializedName("liveStartTime")
    private long liveStartTime;
    /**
     * The JSON "registerDDL" value is stored here and read through getCourseStartTime.
     */
    @SerializedName("registerDDL")
    private long courseStartTime;

    @SerializedName("name")
    private String name;

    public String getCategory() {
        return mCategory;
    }

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns "" for a missing or empty topic so callers can show it without a null check.
     * getCourseTitle and getName do the same.
     */
    public String getLiveTitle() {
        return TextUtils.isEmpty(liveTitle) ? "" : liveTitle;
    }

    public String getCourseTitle() {
        return TextUtils.isEmpty(courseTitle) ? "" : courseTitle;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public long getCourseStartTime() {
        return courseStartTime;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }
}
