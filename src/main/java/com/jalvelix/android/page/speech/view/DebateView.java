package com.jalvelix.android.page.speech.view;

import com.jalvelix.android.model.biz.speech.DebateContent;
import com.jalvelix.android.model.biz.talent.TalentStory;

import java.util.List;

/**
 * The debate page as DebatePresenter drives it.
 */
public interface DebateView {

    void showDebate(String topic, DebateContent debateContent);

    /**
     * Related talents' contents, appended below the debate.
     */
    void showTalents(List<TalentStory> talents);

    /**
     * @param duration          in milliseconds
     * @param formattedDuration as mm:ss
     */
    void onDurationChanged(int duration, String formattedDuration);

    void updatePlayProgress(int progress, String formattedProgress);

    void setPlayingState(boolean playing);
}
