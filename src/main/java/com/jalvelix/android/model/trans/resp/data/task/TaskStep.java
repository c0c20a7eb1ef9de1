/*
 * Holds a point value and a highlight flag that are set through plain setters, with no JSON
 * annotations. It parcels them as an int followed by one byte.
 */
package com.jalvelix.android.model.trans.resp.data.task;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskStep implements Parcelable {

    /**
     * A step that has not been set carries 0 points and no highlight.
     */
    private int points;
    private boolean isHighlight;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.points);
        dest.writeByte(this.isHighlight ? (byte) 1 : (byte) 0);
    }

    public TaskStep() {
    }

    /**
     * Reads points before the highlight byte, matching writeToParcel, and treats any nonzero byte
     * as true.
     */
    protected TaskStep(Parcel in) {
        this.points = in.readInt();
        this.isHighlight = in.readByte() != 0;
    }

    public static final Creator<TaskStep> CREATOR = new Creator<TaskStep>() {
        public TaskStep createFromParcel(Parcel source) {
            return new TaskStep(source);
        }

        public TaskStep[] newArray(int size) {
            return new TaskStep[size];
        }
    };
}
