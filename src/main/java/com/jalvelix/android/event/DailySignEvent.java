/*
 * Passes one DailySignData along unchanged; the constructor accepts null, and the getter returns
 * whatever was given.
 */
package com.jalvelix.android.event;

import com.jalvelix.android.model.trans.resp.data.home.DailySignData;

public class DailySignEvent {

    private DailySignData dailySignData;

    public DailySignEvent(DailySignData dailySignData) {
        this.dailySignData = dailySignData;
    }

    public DailySignData getDailySignData() {
        return dailySignData;
    }
}
