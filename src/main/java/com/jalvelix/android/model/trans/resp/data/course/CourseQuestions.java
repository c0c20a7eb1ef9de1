/*
 * One after-class question parsed by Gson, with its id, text, type, audio and answer options, plus
 * a client-side choice list of integers. Every field, choice included, is written to a Parcel and
 * read back in the same order, so a selection survives passing the question between screens.
 */
package com.jalvelix.android.model.trans.resp.data.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CourseQuestions implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("content")
    private String content;
    @SerializedName("type")
    private String type;
    @SerializedName("audio")
    private String questionTitleAudio;

    @SerializedName("answers")
    private List<CourseAnswers> answers;

    /**
     * No annotation, so it is null after parsing unless the JSON has a "choice" key; getChoice and
     * setChoice manage it.
     */
    private List<Integer> choice;

    public List<Integer> getChoice() {
        // Creates and stores an empty list on the first call, so items added to the returned list
        // stay on this object.
        return choice == null ? (choice = new ArrayList<>()) : choice;
    }

    public void setChoice(List<Integer> choice) {
        this.choice = choice;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getQuestionTitleAudio() {
        return questionTitleAudio;
    }

    public List<CourseAnswers> getAnswers() {
        return answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.questionTitleAudio);
        // Each answer is written through its own writeToParcel; the constructor rebuilds them with
        // CourseAnswers.CREATOR.
        dest.writeTypedList(this.answers);
        dest.writeList(this.choice);
    }

    public CourseQuestions() {
    }

    protected CourseQuestions(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.questionTitleAudio = in.readString();
        this.answers = in.createTypedArrayList(CourseAnswers.CREATOR);
        // readList fills an existing list, so one is made first; a null choice written by
        // writeList comes back as an empty list.
        this.choice = new ArrayList<>();
        in.readList(this.choice, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseQuestions> CREATOR = new Parcelable.Creator<CourseQuestions>() {
        @Override
        public CourseQuestions createFromParcel(Parcel source) {
            return new CourseQuestions(source);
        }

        @Override
        public CourseQuestions[] newArray(int size) {
            return new CourseQuestions[size];
        }
    };
}
