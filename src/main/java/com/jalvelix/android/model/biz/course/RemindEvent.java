package com.jalvelix.android.model.biz.course;

import com.google.gson.annotations.SerializedName;

/**
 * Daily reminder of a course schedule: the schedule id and the time of day, hour and minute as
 * two-digit strings. Stored as JSON by AppPrefs. A new event reminds at 19:30.
 */
public class RemindEvent {

    @SerializedName("id")
    private String id;
    @SerializedName("hour")
    private String hour = "19";
    @SerializedName("minute")
    private String minute = "30";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    /**
     * The reminder time as shown to the user, e.g. "19:30".
     */
    public String assembleTimeText() {
        return hour + ":" + minute;
    }
}
