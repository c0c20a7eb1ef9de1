package com.jalvelix.android.page.talent.view;

import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.biz.talent.TalentStory;

import java.util.List;

/**
 * The talent details page (talent DetailsActivity) as its presenter drives it.
 */
public interface TalentView {

    void showTalentInfo(TalentInfo talentInfo);

    void onFollowChanged(boolean follow);

    void showStories(List<TalentStory> stories);
}
