/*
 * Callback giving a view a list of votes and a load-finished flag.
 */
package com.jalvelix.android.page.home.view2;

import com.jalvelix.android.model.trans.resp.data.home.Vote;

import java.util.List;

public interface VoteListView extends HomeBaseView {

    void showVoteList(List<Vote> votes, boolean isLoadFinish);

}
