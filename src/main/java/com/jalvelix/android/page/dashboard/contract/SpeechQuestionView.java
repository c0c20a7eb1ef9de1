/*
 * Binds pages of speech questions, flagged by refresh and hasNext, or shows an empty state, on top
 * of HomeBaseView.
 */
package com.jalvelix.android.page.dashboard.contract;

import com.jalvelix.android.model.biz.speech.QuestionEntry;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

public interface SpeechQuestionView extends HomeBaseView {

    void bindQuestions(List<QuestionEntry> questionEntryList, boolean refresh, boolean hasNext);

    void showEmpty();
}
