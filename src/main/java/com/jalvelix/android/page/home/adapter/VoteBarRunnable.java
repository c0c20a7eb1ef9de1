/*
 * Deferred task that holds one vote card's adapter, ViewFinder and Vote, and when run calls
 * VoteAdapter.updateVoteBar with them. VoteAdapter.bindVote posts it to the bar container, so the
 * bar is sized after the container has been laid out.
 */
package com.jalvelix.android.page.home.adapter;

import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.home.Vote;


final class VoteBarRunnable implements Runnable {
    private final VoteAdapter adapter;
    private final ViewFinder  holder;
    private final Vote        vote;

    private VoteBarRunnable(VoteAdapter adapter, ViewFinder holder, Vote vote) {
        this.adapter = adapter;
        this.holder = holder;
        this.vote = vote;
    }

    @Override
    public void run() {
        adapter.updateVoteBar(holder, vote);
    }

    public static Runnable create(VoteAdapter adapter, ViewFinder holder, Vote vote) {
        return new VoteBarRunnable(adapter, holder, vote);
    }

    private static Runnable newInstance(VoteAdapter adapter, ViewFinder holder, Vote vote) {
        return new VoteBarRunnable(adapter, holder, vote);
    }
}
