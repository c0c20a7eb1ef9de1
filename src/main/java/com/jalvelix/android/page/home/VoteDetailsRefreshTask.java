/*
 * Runnable that passes the Vote captured at creation to the activity's updateVoteBar when it runs.
 * The same Vote reference is used no matter how late the task executes.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.trans.resp.data.home.Vote;

final class VoteDetailsRefreshTask implements Runnable {

  private final VoteDetailsActivity activity;
  private final Vote vote;

  private VoteDetailsRefreshTask(VoteDetailsActivity activity, Vote vote) {
    this.activity = activity;
    this.vote = vote;
  }

  public static Runnable create(VoteDetailsActivity activity, Vote vote) {
    return new VoteDetailsRefreshTask(activity, vote);
  }

  @Override
  public void run() {
    activity.updateVoteBar(vote);
  }
}
