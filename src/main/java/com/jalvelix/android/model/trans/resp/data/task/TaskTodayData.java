/*
 * Wraps a list of TaskToday items so the whole list can be passed in one Parcel. The list is
 * stored and returned by reference, so changes made through the list from getTaskTodays show up in
 * this object.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskTodayData implements Parcelable {

    List<TaskToday> taskTodays;

    public List<TaskToday> getTaskTodays() {
        return taskTodays;
    }

    public void setTaskTodays(List<TaskToday> taskTodays) {
        this.taskTodays = taskTodays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element with its own writeToParcel. A null list reads back as null, not as
        // an empty list.
        dest.writeTypedList(this.taskTodays);
    }

    public TaskTodayData() {
    }

    protected TaskTodayData(Parcel in) {
        this.taskTodays = in.createTypedArrayList(TaskToday.CREATOR);
    }

    public static final Creator<TaskTodayData> CREATOR = new Creator<TaskTodayData>() {
        public TaskTodayData createFromParcel(Parcel source) {
            return new TaskTodayData(source);
        }

        public TaskTodayData[] newArray(int size) {
            return new TaskTodayData[size];
        }
    };
}
