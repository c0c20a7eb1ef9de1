/*
 * Drives the vote details screen. Each public method starts one HomeRepository request, binds it
 * to the activity so the subscription ends at DESTROY, and passes the result to the attached
 * VoteView. loadDetailsData fetches a small first page of votes, fetchUserTotalPoints fetches
 * check-in data, and confirmVote submits one option and reports success or failure. When the
 * repository is null, every method does nothing. The methods have no required call order. Each
 * callback checks isViewAttached before it touches the view, because a response can arrive after
 * the view has detached.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.repo.HomeRepository;
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.home.Votes;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.page.home.view2.VoteView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public final class VoteDetailsPresenter extends BasePresenter<VoteView, BasePresenter.PresenterLifecycle> {

    /**
     * Used by all three requests through bindUntilEvent(DESTROY), so no callback runs once the
     * activity is destroyed.
     */
    private final LifecycleProvider<ActivityEvent>  lifecycleProvider;

    private final HomeRepository homeRepository;

    /**
     * The repository may be injected as null, which is why each public method checks it before it
     * builds a request.
     */
    @Inject
    public VoteDetailsPresenter(@Nullable HomeRepository repository,
                         @NonNull LifecycleProvider<ActivityEvent> provider){
        this.homeRepository = repository;
        this.lifecycleProvider = provider;
    }

    public void loadDetailsData() {
        if(homeRepository != null) {
            // Asks for page 0 with a page size of 2, with false as the third argument, where the
            // history screen passes true.
            homeRepository.getVotes(0, 2, false)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<Votes>() {
                        @Override
                        protected void onData(final @NonNull Votes resp) {

                            if (VoteDetailsPresenter.this.isViewAttached()) {
                                VoteDetailsPresenter.this.view.showVotes(resp);
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable error, int code, final @NonNull String message) {
                            // On failure the view only resets its content through initContentView,
                            // and no message is shown.
                            if(VoteDetailsPresenter.this.isViewAttached()) {
                                VoteDetailsPresenter.this.view.initContentView();
                            }
                        }
                    });

         }
    }

    public void fetchUserTotalPoints(){
        if (VoteDetailsPresenter.this.homeRepository != null){
            VoteDetailsPresenter.this.homeRepository.getCheckInBean()
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<CheckInBean>() {
                        @Override
                        protected void onData(final @NonNull CheckInBean resp) {
                            // There is no onFailure override here, so a failed check-in request
                            // gets only the default handling in RespSubscriber.
                            super.onData(resp);
                            if(VoteDetailsPresenter.this.isViewAttached()) {
                                VoteDetailsPresenter.this.view.showVoteCheckIn(resp);
                            }
                        }
                    });
        }

    }

    public void confirmVote(String voteId, String voteOption){
        if (homeRepository != null){
            homeRepository.vote(voteId, voteOption)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<VoteResponse>() {
                        @Override
                        protected void onData(final @NonNull VoteResponse voteResponse) {
                            if(VoteDetailsPresenter.this.isViewAttached()) {
                                VoteDetailsPresenter.this.view.showVoteSubmitResult(true, voteResponse);
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable error, int code, final @NonNull String message) {
                            super.onFailure(error, code, message);
                            if(VoteDetailsPresenter.this.isViewAttached()) {
                                // Takes the message from ErrorHandler first. If it is null or
                                // empty, TextUtils.isEmpty sends the server's message to the toast
                                // instead.
                                String msg = ErrorHandler.getErrorMessage(error);
                                ToastUtils.showText(context, TextUtils.isEmpty(msg) ? message : msg);
                                // Passes false with no response so the view can leave its
                                // submitted state.
                                VoteDetailsPresenter.this.view.showVoteSubmitResult(false, null);
                            }
                        }
                    });

        }
    }
}
