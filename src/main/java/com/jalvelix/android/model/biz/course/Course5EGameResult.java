package com.jalvelix.android.model.biz.course;

import com.google.gson.annotations.SerializedName;

/**
 * Result a 5E course game page reports through the JS bridge (the "result" JSON): whether the
 * game was completed, the time it took and the score.
 */
public class Course5EGameResult {

    @SerializedName("complete")
    private boolean complete;
    @SerializedName("time")
    private int time;
    @SerializedName("score")
    private int score;

    public boolean getComplete() {
        return complete;
    }

    public int getTime() {
        return time;
    }

    public int getScore() {
        return score;
    }
}
