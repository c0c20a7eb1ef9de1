/*
 * One answer option of a course question. Gson fills the text and correctness, while isShowRight
 * is display state the client sets through setShowRight. All three fields are parceled, so a copy
 * passed through a Parcel keeps the display flag too.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseAnswers implements Parcelable {
    @SerializedName("answer")
    private String answerContent;
    @SerializedName("correct")
    private boolean correct;

    /**
     * No annotation, so it stays false after parsing unless the JSON carries an "isShowRight" key.
     */
    private boolean isShowRight;

    public void setShowRight(boolean showRight) {
        isShowRight = showRight;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    public String getAnswerContent() {
        // Returns an empty string instead of null, so the text can be shown or compared directly.
        return answerContent == null ? "" : answerContent;
    }

    public boolean isCorrect() {
        return correct;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode look only at correct; e.g. any two wrong options compare equal and
        // both hash to 0.
        if (this == o) return true;
        if (!(o instanceof CourseAnswers)) return false;

        CourseAnswers that = (CourseAnswers) o;

        return correct == that.correct;

    }

    @Override
    public int hashCode() {
        return (correct ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answerContent);
        dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowRight ? (byte) 1 : (byte) 0);
    }

    public CourseAnswers() {
    }

    protected CourseAnswers(Parcel in) {
        this.answerContent = in.readString();
        this.correct = in.readByte() != 0;
        this.isShowRight = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CourseAnswers> CREATOR = new Parcelable.Creator<CourseAnswers>() {
        @Override
        public CourseAnswers createFromParcel(Parcel source) {
            return new CourseAnswers(source);
        }

        @Override
        public CourseAnswers[] newArray(int size) {
            return new CourseAnswers[size];
        }
    };
}
