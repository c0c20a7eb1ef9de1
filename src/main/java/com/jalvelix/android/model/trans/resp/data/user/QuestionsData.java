/*
 * Gson model exposing the QuestionEntry list parsed from the "questions" key, which stays null if
 * the response omits it.
 */
package com.jalvelix.android.model.trans.resp.data.user;

import com.jalvelix.android.model.biz.speech.QuestionEntry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsData {
    @SerializedName("questions") private List<QuestionEntry> questionList;

    public List<QuestionEntry> getQuestionList() {
        return questionList;
    }
}
