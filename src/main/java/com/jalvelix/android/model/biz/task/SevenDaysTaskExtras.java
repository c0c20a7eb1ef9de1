package com.jalvelix.android.model.biz.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Passed along ("_extra_task_addition") to the screen that carries out a task of the seven-day
 * planting game, so its completion can be reported for that day and task.
 */
public class SevenDaysTaskExtras implements Parcelable {

    private final int currDay;
    private final String taskName;

    public SevenDaysTaskExtras(int currDay, String taskName) {
        this.currDay = currDay;
        this.taskName = taskName;
    }

    protected SevenDaysTaskExtras(Parcel in) {
        this.currDay = in.readInt();
        this.taskName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currDay);
        dest.writeString(this.taskName);
    }

    public static final Creator<SevenDaysTaskExtras> CREATOR = new Creator<SevenDaysTaskExtras>() {
        @Override
        public SevenDaysTaskExtras createFromParcel(Parcel source) {
            return new SevenDaysTaskExtras(source);
        }

        @Override
        public SevenDaysTaskExtras[] newArray(int size) {
            return new SevenDaysTaskExtras[size];
        }
    };

    public int getCurrDay() {
        return currDay;
    }

    public String getTaskName() {
        return taskName;
    }
}
