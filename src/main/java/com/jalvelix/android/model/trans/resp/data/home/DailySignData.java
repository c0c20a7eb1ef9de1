package com.jalvelix.android.model.trans.resp.data.home;

import com.google.gson.annotations.SerializedName;

/**
 * Daily check-in state shown in the top bar: current points and whether today is signed in.
 */
public class DailySignData {

    @SerializedName("points")
    private int points;
    @SerializedName("signedInToday")
    private boolean signedInToday;

    public int getPoints() {
        return points;
    }

    public boolean getSignedInToday() {
        return signedInToday;
    }
}
