/*
 * A named set of after-class questions parsed by Gson. It has two client flags, answerHasError and
 * isShowAnswerCompleteDialog, that the screen sets and reads, and setQuestions replaces the parsed
 * list. The Parcel form writes id, name, the questions and then both flags, and the constructor
 * must read them back in exactly that order; each CourseQuestions is rebuilt by its own CREATOR.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseQuestionsData implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("questions")
    private List<CourseQuestions> questions;
    @SerializedName("_id")
    private String id;

    /**
     * Neither flag is annotated, so both are false after parsing unless the JSON carries keys of
     * the same names.
     */
    private boolean answerHasError;
    private boolean isShowAnswerCompleteDialog;

    public boolean isShowAnswerCompleteDialog() {
        return isShowAnswerCompleteDialog;
    }

    public void setShowAnswerCompleteDialog(boolean showAnswerCompleteDialog) {
        isShowAnswerCompleteDialog = showAnswerCompleteDialog;
    }

    public boolean isAnswerHasError() {
        return answerHasError;
    }

    public void setAnswerHasError(boolean answerHasError) {
        this.answerHasError = answerHasError;
    }

    public void setQuestions(List<CourseQuestions> questions) {
        this.questions = questions;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        // Falls back to an empty string when the JSON had no name.
        return name == null ? "" : name;
    }

    public List<CourseQuestions> getQuestions() {
        return questions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // A null list is written as a null marker and createTypedArrayList then returns null, so
        // null survives the round trip.
        dest.writeTypedList(this.questions);
        dest.writeByte(this.answerHasError ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowAnswerCompleteDialog ? (byte) 1 : (byte) 0);
    }

    public CourseQuestionsData() {
    }

    protected CourseQuestionsData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.questions = in.createTypedArrayList(CourseQuestions.CREATOR);
        this.answerHasError = in.readByte() != 0;
        this.isShowAnswerCompleteDialog = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CourseQuestionsData> CREATOR = new Parcelable.Creator<CourseQuestionsData>() {
        @Override
        public CourseQuestionsData createFromParcel(Parcel source) {
            return new CourseQuestionsData(source);
        }

        @Override
        public CourseQuestionsData[] newArray(int size) {
            return new CourseQuestionsData[size];
        }
    };
}
