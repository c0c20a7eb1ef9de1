/*
 * Loads pages of the user's vote history and passes each page to a VoteListView, together with a
 * flag that is true when the list has no more full pages. The request is bound to the activity and
 * is dropped at DESTROY. A null repository turns loadVotePage into a no-op.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.repo.HomeRepository;
import com.jalvelix.android.model.trans.resp.data.home.Votes;
import com.jalvelix.android.page.home.view2.VoteListView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public final class VoteHistoryPresenter extends BasePresenter<VoteListView, BasePresenter.PresenterLifecycle>{

    private final HomeRepository homeRepository;
    private final LifecycleProvider<ActivityEvent>  lifecycleProvider;

    @Inject
    public VoteHistoryPresenter(@Nullable HomeRepository repository,
                         @NonNull LifecycleProvider<ActivityEvent> provider){
        this.homeRepository = repository;
        this.lifecycleProvider = provider;
    }

    /**
     * The page and pageSize values go straight to the repository. pageSize is final because the
     * callback uses it to classify the reply.
     */
    public void loadVotePage(int page,final int pageSize){
        if(homeRepository != null) {
            homeRepository.getVotes(page, pageSize, true)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<Votes>() {
                        @Override
                        protected void onData(final @NonNull Votes resp) {
                            if (VoteHistoryPresenter.this.isViewAttached()) {
                                // The threshold is the requested pageSize. With pageSize or more
                                // votes the flag is false. With 1 to pageSize - 1 it
                                // is true. With none, null and true are passed.
                                if (resp.getVotes().size() >= pageSize){
                                    // For example, with pageSize 10: 10 votes give false, 4 votes
                                    // give true, and 0 votes fall through to null with true.
                                    VoteHistoryPresenter.this.view.showVoteList(resp.getVotes(), false);
                                } else if (resp.getVotes().size() > 0 && resp.getVotes().size() < pageSize){
                                    VoteHistoryPresenter.this.view.showVoteList(resp.getVotes(), true);
                                } else
                                {
                                    VoteHistoryPresenter.this.view.showVoteList(null, true);
                                }
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable error, int code, final @NonNull String message) {
                            // A failure resets the view and then reports the same state as an
                            // empty page, so paging stops.
                            VoteHistoryPresenter.this.view.initContentView();
                            VoteHistoryPresenter.this.view.showVoteList(null, true);
                        }
                    });

        }
    }
}
