/*
 * Loads pages of questions through UserApi into a SpeechQuestionView and plays the audio of
 * question messages through a Playback service. currentMsg is the message whose audio is active;
 * its media stat becomes 1 when prepare is requested, 2 in onPrepared, and 0 when playback stops
 * or another message is chosen. setPlayerService must be called before audio can play, and
 * detachView releases the player.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.text.TextUtils;

import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.component.service.PlaybackCallback;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.trans.resp.data.user.QuestionsData;
import com.jalvelix.android.page.dashboard.adapter.QuestionMessageAdapter;
import com.jalvelix.android.page.dashboard.contract.SpeechQuestionView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * presenter for questions
 */
public class QuestionPresenter 
        extends BasePresenter<SpeechQuestionView, BasePresenter.PresenterLifecycle>
        implements PlaybackCallback, QuestionMessageAdapter.OnAudioPlayListener{

    private Playback playerService;
    private LiveMsg currentMsg;

    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private UserApi dataManager;

    @Inject
    QuestionPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, UserApi dataManager) {
        this.lifecycleProvider = lifecycleProvider;
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Nulling the field after release makes later player callbacks and taps skip the player.
        if (playerService != null) {
            playerService.release();
            playerService = null;
        }
    }

    @Override
    public void onPrepared(int duration) {
        // currentMsg is set in onAudioPlay just before prepare, so it names the message being
        // prepared here.
        if (playerService != null) {
            playerService.next();
            currentMsg.getAudio().setMediaStat(2);
            refreshPlayState();
        }
    }

    @Override
    public void onPlayStopped(boolean completed) {
        if (currentMsg != null) {
            currentMsg.getAudio().setMediaStat(0);
            refreshPlayState();
        }
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onAudioPlay(int position, int mediaStat, String url, LiveMsg msg) {
        // Example: with message A current and of type 2, tapping B with mediaStat 2 resets A to 0,
        // makes B current, prepares its url and marks B 1; tapping A instead stops the player and
        // clears currentMsg.
        boolean shouldPlay = true;
        if (currentMsg != null && currentMsg.getTypeInt() == 2) {
            currentMsg.getAudio().setMediaStat(0);
            // tapping the message that is already playing stops it
            if (currentMsg.equals(msg)) {
                if (playerService != null) {
                    playerService.stop();
                }
                refreshPlayState();
                currentMsg = null;
                shouldPlay = false;
            }
        }
        // Returns after a stop toggle, for a negative position or for an empty url.
        if (!shouldPlay || position < 0 || TextUtils.isEmpty(url)) {
            return;
        }
        // Only a mediaStat of 2 starts playback; any other value does nothing. Without a player,
        // currentMsg is left as it was.
        switch (mediaStat) {
            case 2:
                if (playerService != null) {
                    currentMsg = msg;
                    playerService.prepare(new PlayConfig.Builder().src(url).build());
                    msg.getAudio().setMediaStat(1);
                    refreshPlayState();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The success consumer carries more into showQuestions; the stream ends at the activity's
     * DESTROY event.
     */
    public void loadQuestions(int offset, int limit, boolean more) {
        dataManager.getQuestions(offset, limit)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(QuestionsSuccessConsumer.create(this, more), QuestionsErrorConsumer.create(this));
    }

    /**
     * The second argument to bindQuestions is true when the data is null, empty or has fewer than
     * 10 entries: 7 questions give true, 10 give false; more passes through unchanged.
     */
    void showQuestions(boolean more, QuestionsData data) throws Exception {
        if (data != null && !data.getQuestionList().isEmpty()) {
            if (data.getQuestionList().size() < 10) {
                view.bindQuestions(data.getQuestionList(), true, more);
            } else {
                view.bindQuestions(data.getQuestionList(), false, more);
            }
        } else {
            view.bindQuestions(null, true, more);
        }
    }

    void showError(Throwable throwable) throws Exception{
        new ErrorHandler(throwable, PresenterRetryAction.create(this));
    }

    final void refreshView() {
        view.initContentView();
    }

    /**
     * Registers this presenter for the player's callbacks; a null argument throws
     * NullPointerException.
     */
    public void setPlayerService(Playback playerService) {
        this.playerService = playerService;
        this.playerService.registerCallback(this);
    }

    private void refreshPlayState() {
        if (isViewAttached()) {
            view.showEmpty();
        }
    }
}
