package com.jalvelix.android.model.biz.speech;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The two sides of a debate round table, each with its debaters.
 */
public class DebateContent {

    @SerializedName("proposition")
    private Side proposition;
    @SerializedName("opposition")
    private Side opposition;

    public Side getProposition() {
        return proposition;
    }

    public Side getOpposition() {
        return opposition;
    }

    /**
     * One side of the debate.
     */
    public static class Side {

        @SerializedName("debaters")
        private List<SpeechMaster> debaters;

        public List<SpeechMaster> getDebaters() {
            return debaters;
        }
    }
}
