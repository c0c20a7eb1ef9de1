package com.jalvelix.android.model.biz.course;

import com.google.gson.annotations.SerializedName;

/**
 * A course on the user's shelf ("my courses"). Free courses can be removed from the shelf.
 */
public class ReadCourse {

    @SerializedName("_id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("action")
    private String action;
    @SerializedName("free")
    private boolean free;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public boolean getFree() {
        return free;
    }
}
