/*
 * Loads a conference bundle into a SpeechView and switches a conference between collected and not
 * collected through the SpeechService. loadConference hands its result to a ConferenceSubscriber
 * that holds this presenter, so that subscriber reads the presenter's view and context.
 * setCollected calls followUser or unfollowUser. On success it pushes the new state to the view
 * and calls trackEvent.
 */
package com.jalvelix.android.page.speech.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.speech.viewport.SpeechView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class CollectPresenter extends BasePresenter<SpeechView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private SpeechService model;

    /**
     * Called by CollectPresenterFactory.get with one value pulled from each of its two providers.
     */
    @Inject
    CollectPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, SpeechService model) {
        this.lifecycleProvider = lifecycleProvider;
        this.model = model;
    }

    public void loadConference(String conferenceId) {
        // A null or empty id skips the request, so the view receives neither bindSpeech nor
        // finishRefresh.
        if (!TextUtils.isEmpty(conferenceId)) {
            // The stream is bound to the DESTROY event, so a response that arrives after the
            // activity is destroyed never reaches the subscriber.
            model.getConferenceBundle(conferenceId)
                    .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ConferenceSubscriber(this));
        }
    }

    public void setCollected(final String conferenceId, boolean isCollected) {
        // true calls followUser and then sets the view's loading state to true; false calls
        // unfollowUser and sets it to false.
        if (isCollected) {
            model.followUser(conferenceId).subscribe(new RespSubscriber<BasicResp>() {
                @Override protected void onData(@NonNull BasicResp basicResp) {
                    super.onData(basicResp);
                    // The view may detach before the response arrives, but trackEvent still runs
                    // with the conference id either way.
                    if (isViewAttached()) {
                        view.setLoadingState(true);
                    }
                    trackEvent("新圆桌封面", "添加收藏", conferenceId);
                }
            });
        } else {
            model.unfollowUser(conferenceId).subscribe(new RespSubscriber<BasicResp>() {
                @Override protected void onData(@NonNull BasicResp basicResp) {
                    super.onData(basicResp);
                    if (isViewAttached()) {
                        view.setLoadingState(false);
                    }
                    trackEvent("新圆桌封面", "取消收藏", conferenceId);
                }
            });
        }
    }
}
