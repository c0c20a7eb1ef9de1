/*
 * Holds one favorited entry, either a live session or a course, as parsed by Gson from the
 * annotated JSON keys. Identity rests on the id alone: equals and hashCode ignore every other
 * field, so hash-based collections and list lookups match items by id. getTitle picks the live
 * topic when one is present and falls back to the course name.
 */
package com.jalvelix.android.model.biz.user;

import android.text.TextUtils;

import com.jalvelix.android.model.biz.course.Lecturer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavorsItem {

    @SerializedName("_id")
    private String id;

    @SerializedName("category")
    private String category;

    @SerializedName("introPic")
    private String imageUri;

    @SerializedName("action")
    private String action;

    @SerializedName("liveTopic")
    private String liveTitle;

    @SerializedName("courseName")
    private String courseTitle;

    @SerializedName("liveStartTime")
    private long liveStartTime;

    @SerializedName("registerDDL")
    private long courseStartTime;

    @SerializedName("collectTime")
    private long collectTime;

    @SerializedName("masters")
    private List<Lecturer> masters;

    public FavorsItem() {
    }

    /**
     * Builds an item carrying only the id, which is enough for equals and hashCode to match a
     * fully parsed item with the same id.
     */
    public FavorsItem(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FavorsItem that = (FavorsItem) o;
        // Two items with null ids compare equal, and items with the same id but different
        // collectTime or titles are also equal.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getTitle() {
        // A null or empty live topic yields courseTitle, which may itself be null.
        return TextUtils.isEmpty(liveTitle) ? courseTitle : liveTitle;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getAction() {
        return action;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public long getCourseStartTime() {
        return courseStartTime;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public List<Lecturer> getMasters() {
        return masters;
    }
}
