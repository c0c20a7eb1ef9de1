package com.jalvelix.android.page.home.view;

import com.jalvelix.android.model.biz.talent.TalentInfo;

import java.util.List;

/**
 * The talents list tab: a page of talents, the follow state of one row, and the refresh spinner.
 */
public interface TalentsView {

    void showRefreshing();

    void hideRefreshing();

    /**
     * @param lastPage true when no page follows; the page's talents are then not shown
     */
    void showTalents(List<TalentInfo> talents, boolean lastPage);

    void updateFollowState(int position, boolean isFollowed);
}
