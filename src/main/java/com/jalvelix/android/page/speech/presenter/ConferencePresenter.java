/*
 * Presents a round-table conference page. It loads the conference bundle, turns its messages into
 * a list shown by ConferenceView, and drives an audio Playback service so that the highlighted
 * message follows the play position. Page data lives in a ConferenceState that is held as the
 * presenter's lifecycle and cast to by the methods here. fetchConference hands the list to
 * applyMsgList, which prepares the audio unless the service already holds this speech; the nested
 * PlayerCallback then reacts to prepare, progress, buffering and completion events. Message time
 * offsets and the player position differ by offsetMs, the first message's offset, so conversions
 * between them add or subtract it.
 */
package com.jalvelix.android.page.speech.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.component.service.MediaBufferingCallback;
import com.jalvelix.android.component.service.MediaPlaybackCallback;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.prefs.SpeechPrefs;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.event.LiveExitEvent;
import com.jalvelix.android.event.StopAudioEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.common.media.PlayState;
import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.jalvelix.android.model.biz.speech.RadioMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.speech.ConferenceBundle;
import com.jalvelix.android.page.speech.ConferenceTagEditActivity;
import com.jalvelix.android.page.speech.QuestionActivity;
import com.jalvelix.android.page.speech.RoundTableCommentPostActivity;
import com.jalvelix.android.page.speech.RoundTableCommentsActivity;
import com.jalvelix.android.page.speech.viewport.ConferenceView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.DateUtils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Round-table conference page: plays the conference audio and keeps the message list in sync with it.
 */
public class ConferencePresenter extends SpeechPresenter {
    private static final String TAG = "ConferencePresenter";

    /**
     * Bundle key under which ConferenceState saves and restores the message list as a Parcelable
     * array.
     */
    private static final String LIVE_ITEMS_KEY = "stat_live_items";
    private SpeechService repository;
    /**
     * Used only by fetchConference, to bind its request to the activity lifecycle.
     */
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Supplies the ConferenceState that the rest of the presenter casts lifecycle to; any other
     * state type would make those casts fail.
     */
    @Override
    public BasePresenter.PresenterLifecycle createLifecycle() {
        return createState();
    }

    @Inject
    ConferencePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, SpeechService repository) {
        this.repository = repository;
        this.lifecycleProvider = lifecycleProvider;
        // Created once here, so the same callback instance is registered for playback, bound for
        // buffering and returned by getStatService. The field declaration has no initializer, so
        // this assignment stands.
        this.playerCallback = new PlayerCallback();
    }

    public ConferenceState createState() {
        return new ConferenceState();
    }

    @Override
    public void setSpeechId(final String speechId) {
        super.setSpeechId(speechId);
        // Restores the id of the last read message on an io thread. setLastMsgId ignores an empty
        // result, and a read failure is only printed, so liveMsgId keeps whatever value it had.
        io.reactivex.Observable.just(SpeechPrefs.getInstance(context.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(pref -> readMsg(speechId, pref))
                .subscribe(this::setLastMsgId, Throwable::printStackTrace);
    }

    /**
     * Declared as a method that throws Exception so it can serve as the RxJava map function.
     */
    private static String readMsg(String speechId, SpeechPrefs pref) throws Exception {
        return pref.getReadMsg(speechId);
    }

    @Override
    public void detachView() {
        // Progress is saved and reported before the repository is released and the base detach
        // runs, while lifecycle and context are still available.
        trackProgress();
        repository.release();
        super.detachView();
    }

    @Override
    public void attachService(Playback service) {
        super.attachService(service);
        if (service != null) {
            // The cast always succeeds because PlayerCallback implements MediaBufferingCallback,
            // so the same instance also receives buffering updates.
            MediaBufferingCallback callback = (MediaBufferingCallback) playerCallback;
            service.bindBufferingListener(callback);
        }
    }

    @Override
    @NonNull
    public MediaPlaybackCallback getStatService() {
        // Returns the same PlayerCallback instance that handles playback and buffering events.
        return playerCallback;
    }

    /**
     * Course context set by setSceneInfo. It is read only in onPlaybackCompleted to tag the
     * completion event, where unitIndex is reported one-based, so unit 0 is sent as "1".
     */
    private String courseScene;
    private String courseId;
    private int unitIndex;

    public void setSceneInfo(String scene, String courseId, int unitIndex) {
        courseScene = scene;
        this.courseId = courseId;
        this.unitIndex = unitIndex;
    }

    /**
     * Returns the state's topic, which onPlaybackCompleted also uses to decide whether completion
     * closes the page.
     */
    public String getLiveId() {
        return ((ConferenceState) lifecycle).topic;
    }

    public SpeechLive getSpeechLive() {
        return ((ConferenceState) lifecycle).speech;
    }

    public void fetchConference() {
        // Does nothing when no speech id is set. The request is tied to the activity lifecycle,
        // and the saved listen progress is read into lastMsgOffset when the subscription starts,
        // before any data arrives.
        if (!TextUtils.isEmpty(((ConferenceState) lifecycle).speechId)) {
            repository.getConferenceBundle(((ConferenceState) lifecycle).speechId)
                    .compose(lifecycleProvider.bindToLifecycle())
                    .doOnSubscribe(disposable -> resolveTimeOffset())
                    .subscribe(new RespSubscriber<ConferenceBundle>() {
                        @Override
                        protected void onData(@NonNull ConferenceBundle resp) {
                            ((ConferenceState) lifecycle).speech = resp.getLiveSpeech();
                            if (((ConferenceState) lifecycle).speech != null) {
                                // The message list is built and applied, and playback refreshed,
                                // only when the speech is present and the view is attached;
                                // otherwise the speech is stored and nothing else happens.
                                if (isViewAttached()) {
                                    ((ConferenceView) view).setCollectState(true, ((ConferenceState) lifecycle).speech.isCollected());
                                    ((ConferenceView) view).showLive(((ConferenceState) lifecycle).speech);
                                    List<RadioMsg> msgList = new ArrayList<>();
                                    List<ConferenceMsg> lives = resp.getLiveMsgList();
                                    boolean noticeListen = true;
                                    for (int i = 0; i < lives.size(); i++) {
                                        ConferenceMsg msg = lives.get(i);
                                        msgList.add(new RadioMsg(msg));
                                        // Picks the message to resume at. If the first message
                                        // whose offset reaches the saved progress matches it
                                        // exactly, that message is chosen; otherwise the one
                                        // before it is. With progress 4000 and offsets 1000, 3000
                                        // and 6000, index 2 matches first and index 1's id is
                                        // chosen. With progress 0, the first message is chosen
                                        // because i is 0. If no offset reaches the progress,
                                        // liveMsgId is left unchanged.
                                        if (noticeListen && lastMsgOffset <= msg.getTimeOffset()) {
                                            ((ConferenceState) lifecycle).liveMsgId = lastMsgOffset == msg.getTimeOffset() ? msg.getId() : lives.get(i > 0 ? i - 1 : i).getId();
                                            noticeListen = false;
                                        }
                                    }
                                    ((ConferenceView) view).showMsgList(msgList);
                                    // applyMsgList may start preparing the audio; refreshPlayback
                                    // then syncs the controls with whatever the service currently
                                    // holds.
                                    applyMsgList(msgList);
                                    refreshPlayback();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Saved listen progress for this speech, compared directly with message time offsets; set by
     * resolveTimeOffset.
     */
    private long lastMsgOffset;

    private void resolveTimeOffset() {
        lastMsgOffset = SpeechPrefs.getInstance(context).getListenProgress(getSpeechId());
    }

    /**
     * Does nothing until a speech is loaded. The model and the view change only after the follow
     * or unfollow request succeeds. Because the request is not bound to the lifecycle, the view
     * check guards against a late response.
     */
    public void setCollected(boolean collected) {
        SpeechLive live = ((ConferenceState) lifecycle).speech;
        if (live != null) {
            final String id = live.getId();
            if (collected) {
                repository.followUser(id)
                        .subscribe(new RespSubscriber<BasicResp>() {
                            @Override
                            protected void onData(@NonNull BasicResp resp) {
                                live.updateCollected(true);
                                if (isViewAttached()) {
                                    ((ConferenceView) view).setCollectState(false, true);
                                }
                                trackEvent("新圆桌", "添加收藏", id);
                            }
                        });
            } else {
                repository.unfollowUser(id)
                        .subscribe(new RespSubscriber<BasicResp>() {
                            @Override
                            protected void onData(@NonNull BasicResp resp) {
                                live.updateCollected(false);
                                if (isViewAttached()) {
                                    ((ConferenceView) view).setCollectState(false, false);
                                }
                                trackEvent("新圆桌", "取消收藏", id);
                            }
                        });
            }
        }
    }

    public void likeComment(final String speechId, final String brief) {
        // Sends repository.deleteSpeech with the given id. On success, it marks that id as liked
        // in the view and tracks an event with the topic and brief.
        repository.deleteSpeech(speechId).subscribe(new RespSubscriber<BasicResp>() {
            @Override
            protected void onData(@NonNull BasicResp resp) {
                if (isViewAttached()) ((ConferenceView) view).showLiked(speechId);
                trackEvent("新圆桌", "点赞", getSpeechId(),
                        PageEventHelper.buildParams("topic", getTopic(), "brief", brief)
                        .build());

            }
        });
    }

    public void refreshPlayback() {
        // Syncs state and controls with the service's current PlayConfig and needs both a loaded
        // speech and a service. A prepared config registers the callback and copies duration,
        // buffer and progress; otherwise the playback fields are reset and the controls cleared.
        if (((ConferenceState) lifecycle).speech != null && hasService()) {
            // prepared becomes false when the service holds no config.
            PlayConfig config = getService().obtainCurrentPlaying();
            ((ConferenceState) lifecycle).prepared = config != null && config.isPrepared();
            if (((ConferenceState) lifecycle).prepared) {
                attachPlayerCallback();
                // The controls show playing only when the service is playing this conference's
                // audio, matched by the radio type and a subject id equal to this speech id.
                boolean isSelfPlaying = TextUtils.equals("me.jalvelix.android.type.AUDIO_PLAY_RADIO", config.getType()) &&
                        TextUtils.equals(getSpeechId(), config.getPlayInfo().getSubjectId());
                // bufferedMs is derived from the percentage: a duration of 200000 ms at 25 percent
                // gives 50000 ms. Here durationMs is the player's own duration, without the
                // offsetMs that onPrepared2 adds.
                PlayState playState = config.state();
                ((ConferenceState) lifecycle).durationMs = playState.mDuration;
                ((ConferenceState) lifecycle).bufferedMs = (int) (playState.mDuration * (playState.bufferedPercent / 100f));
                ((ConferenceState) lifecycle).durationText = DateUtils.formatDuration(((ConferenceState) lifecycle).durationMs);
                ((ConferenceState) lifecycle).progressMs = playState.mProgress;
                ((ConferenceView) view).setProgressMax(((ConferenceState) lifecycle).durationMs);
                ((ConferenceView) view).setBuffer(playState.bufferedPercent / 100f, ((ConferenceState) lifecycle).bufferedMs);
                boolean playing = isSelfPlaying && config.isPlaying();
                ((ConferenceView) view).setPlaying(playing);
                if (playing) {
                    ((ConferenceView) view).setProgress(
                            (int) ((ConferenceState) lifecycle).progressMs,
                            DateUtils.formatDuration(((ConferenceState) lifecycle).progressMs),
                            ((ConferenceState) lifecycle).durationText,
                            true);
                }
                ((ConferenceState) lifecycle).playing = playing;
            } else {
                ((ConferenceState) lifecycle).resetPlayback();
                // resetPlayback keeps durationText, so the cleared progress still shows the last
                // known duration.
                if (isViewAttached()) {
                    ((ConferenceView) view).setProgressMax(100);
                    ((ConferenceView) view).setBuffer(0, 0);
                    ((ConferenceView) view).setPlaying(false);
                    ((ConferenceView) view).setProgress(0, "00:00", ((ConferenceState) lifecycle).durationText, false);
                }
            }
            // Scrolls to the tracked message. Index 0 is left alone because it is already the
            // start of the list.
            if (((ConferenceState) lifecycle).currentIndex > 0 && isViewAttached()) {
                ((ConferenceView) view).setCurrentItem(((ConferenceState) lifecycle).currentIndex, true);
            }
        }
    }

    public void openTagEditor(String id, String topic) {
        // Needs a context. It tracks the event, then opens the tag editor with id passed as
        // attachedId.
        if (context != null) {
            trackEvent("新圆桌", "查看标签", getSpeechId(),
                    PageEventHelper.buildParams("topic", getTopic(), "brief", topic)
                            .build());
            Intent intent = new Intent(context, ConferenceTagEditActivity.class);
            intent.putExtra("attachedId", id);
            context.startActivity(intent);
        }
    }

    public void openCommentPost(String liveId, String ttl) {
        if (context != null) {
            // The speech id goes out as liveId, and the liveId parameter goes out as attachedId.
            final String id = getSpeechId();
            trackEvent("新圆桌", "评论", id,
                    PageEventHelper.buildParams("topic", getTopic(), "brief", ttl)
                            .build());
            Intent intent = new Intent(context, RoundTableCommentPostActivity.class);
            intent.putExtra("liveId", id);
            intent.putExtra("brief", ttl);
            intent.putExtra("attachedId", liveId);
            context.startActivity(intent);
        }
    }

    /**
     * Reports the flag kept by startPlayback, stopPlayback and the player callbacks rather than
     * querying the service.
     */
    public boolean isPlaying() {
        return ((ConferenceState) lifecycle).playing;
    }

    public void playAudio() {
        // When the audio is already prepared, this resumes through startPlayback. Otherwise it
        // prepares the speech's audio with auto play disabled, and onPrepared2 starts playback
        // once the service reports the prepare. Nothing happens without a service, a loaded speech
        // or an audio path.
        if (hasService() && ((ConferenceState) lifecycle).speech != null) {
            if (((ConferenceState) lifecycle).prepared) {
                startPlayback();
            } else {
                String path = ((ConferenceState) lifecycle).speech.getAudioSrcUri();
                if (!TextUtils.isEmpty(path)) {
                    PlayConfig config = new PlayConfig.Builder()
                            .type("me.jalvelix.android.type.AUDIO_PLAY_RADIO")
                            .src(path)
                            .extra(((ConferenceState) lifecycle).speech)
                            .autoRelease()
                            .disableAutoPlay()
                            .build();
                    getService().prepare(config);
                }
            }
        }
    }

    public void stopPlayback(boolean stop) {
        // playing is cleared even when there is no service. A stop value of true stops the
        // service; false calls previous2 instead.
        if (hasService()) {
            switchPlayer(stop);
        }
        ((ConferenceState) lifecycle).playing = false;
    }

    public void seekToPosition(String msgId, int progressMs) {
        // progressMs is a message offset, and the player position is that value minus offsetMs:
        // with offsetMs 1000, a message at 3000 seeks to 2000. Playback is started first when it
        // is not playing. The message id is recorded even when no seek happens.
        if (hasService() && progressMs >= 0) {
            if (!((ConferenceState) lifecycle).playing) {
                startPlayback();
            }
            getService().moveTo(progressMs - ((ConferenceState) lifecycle).offsetMs);
        }
        setLastMsgId(msgId);
    }

    public void openQuestion() {
        // Needs a context and a speech id; the speech id is passed as attachedId.
        if (context != null && !TextUtils.isEmpty(((ConferenceState) lifecycle).speechId)) {
            trackEvent("新圆桌", "提问", getSpeechId(),
                    PageEventHelper.buildParams("topic", getTopic())
                            .build());
            Intent intent = new Intent(context, QuestionActivity.class);
            intent.putExtra("attachedId", ((ConferenceState) lifecycle).speechId);
            context.startActivity(intent);
        }
    }

    public void openComments(String speechId, String title) {
        // The event is tracked even without a context. Each RadioMsg is unwrapped to its
        // ConferenceMsg, and the items are passed as an array extra alongside the selected id.
        trackEvent("新圆桌", "查看评论", getSpeechId(),
                PageEventHelper.buildParams("topic", getTopic(), "brief", title)
                        .build());
        if (context != null) {
            List<ConferenceMsg> items = new ArrayList<>();
            for (RadioMsg each : ((ConferenceState) lifecycle).msgList) {
                items.add(each.getMsg());
            }
            Intent intent = new Intent(context, RoundTableCommentsActivity.class);
            intent.putExtra("_extra_live_show_item_id", speechId);
            intent.putExtra("_extra_live_items", items.toArray(new ConferenceMsg[items.size()]));
            context.startActivity(intent);
        }
    }

    /**
     * Only stores autoPlayEnabled. The autoPlay flag that triggers the resume seek is set by
     * applyMsgList.
     */
    public void setAutoPlay(boolean autoPlay) {
        ((ConferenceState) lifecycle).autoPlayEnabled = autoPlay;
    }

    private void startPlayback() {
        if (hasService()) {
            // Calls the service's next() to play and then marks playing. The view shows playing
            // even when there is no service.
            getService().next();
            if (!((ConferenceState) lifecycle).playing) {
                ((ConferenceState) lifecycle).playing = true;
            }
        }
        if (isViewAttached()) {
            ((ConferenceView) view).setPlaying(true);
        }
    }

    /**
     * Callers must check hasService first, because the service is used without a null check.
     * paused is set before either call.
     */
    private void switchPlayer(boolean stop) {
        ((ConferenceState) lifecycle).paused = true;
        Playback service = getService();
        if (stop) {
            service.stop();
        } else {
            service.previous2();
        }
        if (isViewAttached()) {
            ((ConferenceView) view).setPlaying(false);
        }
    }

    /**
     * offsetMs becomes the first message's offset, the base for converting between player position
     * and message offsets. A liveMsgId found in the list selects that index and arms autoPlay, so
     * onPrepared2 seeks there; currentIndex is then raised to at least 0. An empty list leaves
     * these fields as they were.
     */
    private void applyMsgList(List<RadioMsg> list) {
        ((ConferenceState) lifecycle).msgList = list;
        if (CollectionUtils.isNotEmpty(list)) {
            ((ConferenceState) lifecycle).offsetMs = (int) list.get(0).getMsg().getTimeOffset();
            if (!TextUtils.isEmpty(((ConferenceState) lifecycle).liveMsgId)) {
                // Looks up the message with a RadioMsg built from the id alone.
                int index = list.indexOf(new RadioMsg(((ConferenceState) lifecycle).liveMsgId));
                if (index > -1) {
                    ((ConferenceState) lifecycle).autoPlay = true;
                    ((ConferenceState) lifecycle).currentIndex = index;
                }
            }
            ((ConferenceState) lifecycle).currentIndex = ((ConferenceState) lifecycle).currentIndex < 0 ? 0 : ((ConferenceState) lifecycle).currentIndex;
        }
        // Prepares this conference's audio unless the service already holds a radio config for
        // this speech, so a page whose audio is already loaded does not prepare it again.
        if (hasService()) {
            PlayConfig config = getService().obtainCurrentPlaying();
            if (config == null ||
                    !TextUtils.equals(config.getType(), "me.jalvelix.android.type.AUDIO_PLAY_RADIO") ||
                    !TextUtils.equals(config.getPlayInfo().getSubjectId(), getSpeechId())) {
                playAudio();
            }
        }
    }

    /**
     * Ignores a null lifecycle or an empty id, so a missing saved value never clears the current
     * one.
     */
    private void setLastMsgId(String liveMsgId) {
        if (lifecycle != null && !TextUtils.isEmpty(liveMsgId)) {
            ((ConferenceState) lifecycle).liveMsgId = liveMsgId;
        }
    }

    /**
     * Saves the last read message id on an io thread and tracks the progress formatted from
     * progressMs. Both ids are captured first, so the background write uses the values from the
     * moment of detach.
     */
    private void trackProgress() {
        if (lifecycle != null) {
            final String speechId = ((ConferenceState) lifecycle).speechId;
            final String msgId = ((ConferenceState) lifecycle).liveMsgId;
            io.reactivex.Observable.just(SpeechPrefs.getInstance(context.getApplicationContext()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(pref -> pref.saveReadMsg(speechId, msgId), Throwable::printStackTrace);
            trackEvent("新圆桌", "播放进度", speechId,
                    PageEventHelper.buildParams("topic",
                            getTopic(), "progress",
                            DateUtils.formatDuration(((ConferenceState) lifecycle).progressMs))
                            .build());
        }
    }

    private PlayerCallback playerCallback;

    /**
     * Receives playback, progress and buffering events from the service and keeps ConferenceState
     * and the view in step with them.
     */
    private class PlayerCallback extends MediaPlayingService.PlaybackCallbackAdapter implements MediaBufferingCallback {
        /**
         * Marks the audio prepared and sets the total to offsetMs plus the audio duration, so 1000
         * and 120000 give 121000 ms. It then scrolls to currentIndex and starts playback. When
         * autoPlay is armed with an index above 0, it seeks once to that message and disarms the
         * flag. A StopAudioEvent from Conference is posted on every prepare.
         */
        @Override
        public void onPrepared2(int duration) {
            ((ConferenceState) lifecycle).prepared = true;
            ((ConferenceState) lifecycle).durationMs = ((ConferenceState) lifecycle).offsetMs + duration;
            ((ConferenceState) lifecycle).durationText = DateUtils.formatDuration(((ConferenceState) lifecycle).durationMs);
            if (isViewAttached()) {
                ((ConferenceView) view).setProgressMax(((ConferenceState) lifecycle).durationMs);
                ((ConferenceView) view).setProgress(0, "00:00", ((ConferenceState) lifecycle).durationText, false);
            }
            if (hasService()) {
                if (isViewAttached()) {
                    ((ConferenceView) view).setCurrentItem(((ConferenceState) lifecycle).currentIndex, true);
                }
                startPlayback();
                if (((ConferenceState) lifecycle).autoPlay && ((ConferenceState) lifecycle).currentIndex > 0) {
                    ((ConferenceState) lifecycle).autoPlay = false;
                    int progressMs = (int) ((ConferenceState) lifecycle).msgList.get(((ConferenceState) lifecycle).currentIndex).getMsg().getTimeOffset();
                    // Like seekToPosition, this subtracts offsetMs from the message's offset.
                    getService().moveTo(progressMs - ((ConferenceState) lifecycle).offsetMs);
                }
            }
            EventBus.getDefault().post(StopAudioEvent.builder().setFrom("Conference").build());
        }

        /**
         * progress is the player position. Adding offsetMs gives the timeline position that the
         * list tracking and the displayed time use.
         */
        @Override
        public void onProgress(int progress) {
            ((ConferenceState) lifecycle).progressMs = progress;
            int offsetMs = ((ConferenceState) lifecycle).offsetMs;
            int position = offsetMs + progress;
            if (CollectionUtils.isNotEmpty(((ConferenceState) lifecycle).msgList)) {
                final List<RadioMsg> msgList = ((ConferenceState) lifecycle).msgList;
                if (msgList == null) {
                    return;
                }
                int maxIndex = msgList.size() - 1;
                // Starts from the tracked index, raised to 0 while it is still -1, and steps one
                // message at a time; the walk assumes offsets rise along the list. It stops at a
                // message whose offset is at or before the position and whose next offset is after
                // it, or at the last message, or at index 0. With offsets 1000, 3000 and 6000 and
                // position 5000, a walk from index 0 moves to 1 and stops because 6000 is past
                // 5000.
                int temp = Math.max(0, ((ConferenceState) lifecycle).currentIndex);
                // walk from the current item towards the message whose offset covers the position
                for (; ; ) {
                    RadioMsg msg = msgList.get(temp);
                    long msgOffset = msg.getMsg().getTimeOffset();
                    if (position >= msgOffset) {
                        if (temp == maxIndex || position < msgList.get(temp + 1).getMsg().getTimeOffset()) {
                            break;
                        } else {
                            temp++;
                        }
                    } else {
                        if (temp <= 0) {
                            break;
                        } else {
                            temp--;
                        }
                    }
                    // Also stops once a step up reaches the last message, which is then taken
                    // without a further check.
                    if (temp < 0 || temp >= maxIndex) {
                        break;
                    }
                }
                // Only a changed index records a new last message id and scrolls the list, so
                // steady progress within one message does not rewrite liveMsgId.
                boolean needUpdate = (temp != ((ConferenceState) lifecycle).currentIndex);
                if (needUpdate) {
                    ((ConferenceState) lifecycle).currentIndex = temp;
                    setLastMsgId(msgList.get(((ConferenceState) lifecycle).currentIndex).getId());
                    if (isViewAttached()) {
                        ((ConferenceView) view).setCurrentItem(temp, true);
                    }
                }
            }
            // The time text shows the timeline position, not the raw player progress.
            if (isViewAttached()) {
                ((ConferenceView) view).setProgress(
                        position,
                        DateUtils.formatDuration(position),
                        ((ConferenceState) lifecycle).durationText,
                        true);
            }
        }

        /**
         * A complete stop leaves prepared false. An incomplete one keeps prepared true, so
         * playAudio resumes instead of preparing again.
         */
        @Override
        public void onPlaybackCompleted(boolean complete) {
            Log.d(TAG, String.format("onStop: => complete[%s]", complete));
            ((ConferenceState) lifecycle).playing = false;
            ((ConferenceState) lifecycle).prepared = !complete;
            Log.d(TAG, "onStop: over.");
            if (complete) {
                // With a topic, completion reports the course scene if one was set, posts the exit
                // and unlock events, and closes the page through a cast of context to
                // BaseActivity. Without a topic, a TaskFinishedEvent is sent to KoalaTasksService,
                // labelled with the speech id only when taskSet is true.
                if (!TextUtils.isEmpty(((ConferenceState) lifecycle).topic)) {
                    if (!TextUtils.isEmpty(courseScene)) {
                        trackEvent(String.format("课程场景_%s", courseScene), "完成", courseId,
                                PageEventHelper.buildParams("unit", String.valueOf(unitIndex + 1)).build());
                    }
                    EventBus.getDefault().post(new LiveExitEvent());
                    EventBus.getDefault().post(new CourseUnlockEvent());
                    ((BaseActivity) context).finishWithAnimation();
                } else {
                    if (context != null) {
                        TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                                .setType("talk")
                                .setLabel(taskSet ? ((ConferenceState) lifecycle).speechId : null)
                                .setSource(((ConferenceState) lifecycle).speechId)
                                .setTarget(getTopic())
                                .setExtras(((ConferenceState) lifecycle).task)
                                .build();
                        context.startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                                .setClass(context, KoalaTasksService.class)
                                .putExtra("extra_acp_task_data", event));
                    }
                }
                // Runs after either branch on every complete stop; context is cast to Activity
                // here.
                AppPrefs.getInstance(context).redirectToLoginIfNeeded((Activity) context, 591);
            }
        }

        /**
         * The state flags are changed only while the view is attached.
         */
        @Override
        public void onPlayStateChanged(int state) {
            if (isViewAttached()) {
                switch (state) {
                    // Stopped clears the flags and resets the buffer, progress and list position,
                    // then falls through to the paused case to show not playing.
                    case PlaybackStateCompat.STATE_STOPPED:
                        ((ConferenceState) ConferencePresenter.this.lifecycle).playing = false;
                        ((ConferenceState) ConferencePresenter.this.lifecycle).prepared = false;
                        ((ConferenceView) view).setBuffer(0f, 0);
                        ((ConferenceView) view).setProgressMax(((ConferenceState) ConferencePresenter.this.lifecycle).durationMs);
                        ((ConferenceView) view).setProgress(0, "00:00", ((ConferenceState) ConferencePresenter.this.lifecycle).durationText, false);
                        ((ConferenceView) view).setCurrentItem(0, false);
                    case PlaybackStateCompat.STATE_PAUSED:
                        ((ConferenceView) view).setPlaying(false);
                        break;
                    case PlaybackStateCompat.STATE_PLAYING:
                        ((ConferenceView) view).setPlaying(true);
                        break;
                    case PlaybackStateCompat.STATE_BUFFERING:
                        ((ConferenceView) view).setBuffer(0f, 0);
                        break;
                }
            }
        }

        /**
         * bufferedMs is the percentage share of durationMs: 40 percent of 121000 ms gives 48400
         * ms.
         */
        @Override
        public void onBufferingChanged(int percent) {
            if (isViewAttached()) {
                float percentFloat = percent / 100f;
                ((ConferenceState) lifecycle).bufferedMs = (int) (((ConferenceState) lifecycle).durationMs * percentFloat);
                ((ConferenceView) view).setBuffer(percentFloat, ((ConferenceState) lifecycle).bufferedMs);
            }
        }

        @Override
        public void onBufferStatChanged(boolean inBufferState) {
            //do nothing
        }
    }

    private void attachPlayerCallback() {
        if (hasService()) {
            Playback service = getService();
            // Checks registration first, so repeated refreshPlayback calls do not register the
            // callback twice.
            if (!service.isCallbackRegistered(playerCallback)) {
                service.registerCallback(playerCallback);
            }
        }
    }

    /**
     * Page state held as the presenter's lifecycle. Of its own fields, this class saves and
     * restores only msgList; the playback fields start from their defaults.
     */
    static class ConferenceState extends SpeechState {
        /**
         * RadioMsg wrappers in the order received; a list restored from a bundle is fixed-size.
         */
        List<RadioMsg> msgList;
        /**
         * Armed by applyMsgList when the saved message is found, and cleared by onPrepared2 after
         * its single seek.
         */
        boolean autoPlay;

        boolean autoPlayEnabled = true;
        /**
         * Set by switchPlayer and cleared by resetPlayback.
         */
        boolean paused = true;

        String durationText;
        /**
         * Milliseconds on the message timeline after a prepare, offsetMs included; bufferedMs is
         * derived from it.
         */
        int durationMs;
        int bufferedMs;
        /**
         * Offset of the first message. Adding it to a player position gives a message-timeline
         * position.
         */
        int offsetMs;
        /**
         * Last raw player progress, without offsetMs.
         */
        long progressMs;

        boolean prepared = false;
        boolean playing = false;

        String liveMsgId;
        /**
         * Index of the highlighted message, -1 until a list is applied.
         */
        int currentIndex = -1;

        @Override
        public void onCreate(android.os.Bundle extras) {
            super.onCreate(extras);
            // Expects a non-null bundle. getParcelableArray returns Parcelable[], so the items are
            // copied into a RadioMsg[] before wrapping; without saved items, an empty list is
            // used.
            android.os.Parcelable[] saved = extras.getParcelableArray(LIVE_ITEMS_KEY);
            msgList = saved != null ? Arrays.asList(Arrays.copyOf(saved, saved.length, RadioMsg[].class))
                    : new ArrayList<RadioMsg>();
        }

        @Override
        public void onSaveState(android.os.Bundle outState) {
            super.onSaveState(outState);
            // An empty list is not saved, so onCreate falls back to a new empty list.
            if (CollectionUtils.isNotEmpty(msgList)) {
                RadioMsg[] items = msgList.toArray(new RadioMsg[CollectionUtils.size(msgList)]);
                outState.putParcelableArray(LIVE_ITEMS_KEY, items);
            }
        }

        /**
         * durationText, currentIndex, offsetMs and msgList are kept. The reset view still shows the previous
         * duration text.
         */
        void resetPlayback() {
            // paused is cleared here, whereas switchPlayer sets it.
            paused = false;
            playing = false;
            durationMs = 0;
            bufferedMs = 0;
            progressMs = 0;
        }
    }
}
