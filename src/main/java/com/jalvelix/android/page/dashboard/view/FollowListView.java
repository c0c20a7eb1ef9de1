package com.jalvelix.android.page.dashboard.view;

import com.jalvelix.android.model.biz.talent.TalentInfo;

import java.util.List;

/**
 * Paged list of followed talents. isFinish tells whether the last page was reached.
 */
public interface FollowListView {

    void onRefreshFinished(List<TalentInfo> infos, boolean isFinish);

    void onLoadMoreFinished(List<TalentInfo> infos, boolean isFinish);

    /**
     * status false: the talent was unfollowed.
     */
    void onFollowStatusChanged(String talentId, boolean status);
}
