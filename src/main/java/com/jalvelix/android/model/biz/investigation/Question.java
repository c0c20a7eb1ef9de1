package com.jalvelix.android.model.biz.investigation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One answered question of a survey: the question id and the indexes of the chosen answers.
 */
public class Question {

    @SerializedName("id")
    private String id;
    @SerializedName("answers")
    private List<Integer> answers;

    public Question(String id, List<Integer> answers) {
        this.id = id;
        this.answers = answers;
    }

    public List<Integer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }
}
