package com.jalvelix.android.model.biz.user;

import com.jalvelix.android.model.trans.resp.data.home.Albums;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Learning footprint of the user: consecutive learning days, number of courses learnt and one page
 * of the learning history.
 */
public class FootprintDigest {

    @SerializedName("comboDays")
    private int comboDays;
    @SerializedName("courseCount")
    private int courseCount;
    @SerializedName("history")
    private List<Albums> history;

    public int getComboDays() {
        return comboDays;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public List<Albums> getHistory() {
        return history;
    }
}
