/*
 * Holds one item of today's task list: a title, a points label, a content text and a completion
 * flag. The values are filled through setters and parcelled as three strings followed by one byte.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskToday implements Parcelable {

    private String title;
    /**
     * Kept as a String, not a number, so it is stored and parcelled exactly as given; code that
     * needs arithmetic must parse it itself.
     */
    private String points;
    private String content;
    private boolean isCompleter;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public boolean isCompleter() {
        return isCompleter;
    }

    public void setCompleter(boolean completer) {
        isCompleter = completer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TaskToday() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, and a null string is written so that readString returns null. The
        // order title, points, content, flag must match the Parcel constructor.
        dest.writeString(this.title);
        dest.writeString(this.points);
        dest.writeString(this.content);
        dest.writeByte(this.isCompleter ? (byte) 1 : (byte) 0);
    }

    protected TaskToday(Parcel in) {
        this.title = in.readString();
        this.points = in.readString();
        this.content = in.readString();
        this.isCompleter = in.readByte() != 0;
    }

    public static final Creator<TaskToday> CREATOR = new Creator<TaskToday>() {
        public TaskToday createFromParcel(Parcel source) {
            return new TaskToday(source);
        }

        public TaskToday[] newArray(int size) {
            return new TaskToday[size];
        }
    };
}
