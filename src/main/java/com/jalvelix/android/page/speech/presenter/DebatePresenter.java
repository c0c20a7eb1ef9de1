package com.jalvelix.android.page.speech.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.component.service.MediaPlaybackCallback;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.model.trans.resp.data.SpeechBundle;
import com.jalvelix.android.page.speech.view.DebateView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.DateUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the debate page: loads the debate's speech and related contents and drives the
 * play controls through the attached playback service.
 */
public class DebatePresenter extends SpeechPresenter<DebateView, SpeechPresenter.SpeechState> {

    private final SpeechService speechService;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;
    private final DebatePlaybackCallback playbackCallback = new DebatePlaybackCallback();

    private boolean playing;

    @Inject
    DebatePresenter(SpeechService speechService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.speechService = speechService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public SpeechState createLifecycle() {
        return new SpeechState();
    }

    @NonNull
    @Override
    public MediaPlaybackCallback getStatService() {
        return playbackCallback;
    }

    /**
     * The loaded speech, or null before loadDebate has answered.
     */
    public SpeechLive getSpeechLive() {
        return lifecycle.speech;
    }

    /**
     * Loads the speech set through setSpeechId; related contents go to the view.
     */
    public void loadDebate() {
        String speechId = getSpeechId();
        if (TextUtils.isEmpty(speechId)) {
            return;
        }
        speechService.getSpeechBundle(speechId)
                .compose(lifecycleProvider.<SpeechBundle>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<SpeechBundle>() {
                    @Override
                    protected void onData(@NonNull SpeechBundle bundle) {
                        lifecycle.speech = bundle.getLiveSpeech();
                        List<TalentStory> related = bundle.getRelatedContent();
                        if (isViewAttached() && related != null && !related.isEmpty()) {
                            view.showTalents(related);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, int code, @NonNull String msg) {
                        super.onFailure(throwable, code, msg);
                        ErrorHandler.handle(throwable, null);
                    }
                });
    }

    /**
     * Pauses while playing; otherwise plays on the debate's recording where it was paused, or
     * starts it. Nothing happens without a playback service or before the debate has loaded.
     */
    public void togglePlay() {
        if (!hasService()) {
            return;
        }
        if (playing) {
            getService().previous2();
        } else if (lifecycle.speech != null) {
            String src = lifecycle.speech.getAudioSrcUri();
            PlayConfig current = getService().obtainCurrentPlaying();
            if (current != null && TextUtils.equals(src, current.getMediaUri())
                    && current.isPrepared() && !current.isCompleted()) {
                getService().next();
            } else {
                getService().prepare(new PlayConfig.Builder()
                        .type("me.jalvelix.android.type.AUDIO_PLAY_COMMON")
                        .src(src)
                        .album(lifecycle.speech.getId())
                        .albumName(lifecycle.speech.getTopic())
                        .build());
            }
        }
    }

    private class DebatePlaybackCallback implements MediaPlaybackCallback {

        @Override
        public void onError(int error) {
            playing = false;
            if (isViewAttached()) {
                view.setPlayingState(false);
            }
        }

        @Override
        public void onDurationChanged(int duration) {
            if (isViewAttached()) {
                view.onDurationChanged(duration, DateUtils.formatDuration(duration));
            }
        }

        @Override
        public void onProgressChanged(int progress) {
            if (isViewAttached()) {
                view.updatePlayProgress(progress, DateUtils.formatDuration(progress));
            }
        }

        /**
         * The service reports here whether the item ended (true) or was paused or stopped
         * (false); the playing state itself comes through onStateChanged.
         */
        @Override
        public void onPlayingChanged(boolean isPlaying) {
        }

        /**
         * Player state 3 is playing; 1 (stopped or ended), 2 (paused) and 6 (preparing) are not.
         */
        @Override
        public void onStateChanged(int state) {
            playing = state == 3;
            if (isViewAttached()) {
                view.setPlayingState(playing);
            }
        }
    }
}
