/*
 * Drives a round-table speech screen. It loads a speech bundle, hands the messages to a MsgPlayer
 * that calls back through onMessage, and gives every audio message with a media URI to the
 * playback service as a playlist. PresenterState keeps the position: currentIndex for the
 * highlighted audio message, readIndex for the furthest message read, and lastMsgId with
 * progressMs for resuming. On detach the last message id is saved to SpeechPrefs, and setSpeechId
 * restores it. Likes, collecting, and barrages sent with weighted random colors also go through
 * here, each reporting an analytics event.
 */
package com.jalvelix.android.page.speech.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.MediaPlaybackCallback;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.event.StopAudioEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.common.Barrage;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.SpeechBundle;
import com.jalvelix.android.page.speech.player.MsgPlayer;
import com.jalvelix.android.page.speech.viewport.LiveRoomView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.prefs.SpeechPrefs;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.DateUtils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import me.jalvelix.android.R;
import org.greenrobot.eventbus.EventBus;

public class RoundTablePresenter extends SpeechPresenter<LiveRoomView, RoundTablePresenter.PresenterState> implements MsgPlayer.MsgListener {

    private static final String TAG = "RoundTablePresenter";

    /**
     * Repository for all network calls here. detachView releases it and sets it to null, so it is
     * only usable between injection and detach.
     */
    @Inject
    SpeechService speechRepository;

    /**
     * Created in setMessages only when the loaded message list is non-empty. Until then it is
     * null, and barrage posting, pausing and progress lookup do nothing or return early.
     */
    private MsgPlayer<LiveMsg> messagePager;

    /**
     * The same instance is returned by getStatService, so playback service status changes reach
     * the inner PlaybackListener.
     */
    private PlaybackListener playbackListener;

    /**
     * Filled by initColors from attachView with four primary and three secondary barrage colors;
     * pickColor needs them.
     */
    private int[] primaryColors;
    private int[] secondaryColors;
    /**
     * Drawing a random index from this array chooses which color set to use.
     */
    private int[] colorPickWeights;
    /**
     * Maps a message id to the PlayConfig built for it in setMessages; playAudio prepares playback
     * only when the clicked message has an entry.
     */
    private Map<String, PlayConfig> playConfigs;

    /**
     * Fresh state starts with auto-play and audioPlaying both enabled; the other fields keep their
     * declared defaults, such as -1 indices.
     */
    @Override
    public PresenterState createLifecycle() {

        PresenterState state = new PresenterState();
        state.canAutoPlay = true;
        state.audioPlaying = true;
        return state;

    }

    @Inject
    RoundTablePresenter() {
        // Eight zeros and two ones, so a uniformly random index picks the primary colors 8 times
        // in 10 and the secondary colors 2 times in 10.
        this.colorPickWeights = new int[] {0,0,0,0,0, 0,0,0,1,1};
        this.playbackListener = new PlaybackListener();
        this.playConfigs = new HashMap<>();
    }

    @Override
    public void attachView(@NonNull LiveRoomView view) {
        super.attachView(view);
        // Colors are resolved here because they need the attached context.
        initColors();
    }

    @Override
    public void onStart() {
        // Only loads once per state: if the speech is already held, restarting the screen keeps
        // the existing messages and pager.
        if (lifecycle.speech == null) {
            loadSpeech(lifecycle.speechId);
        }
    }

    @Override
    public void detachView() {
        // Progress is saved first because saveProgress reads the lifecycle and context before the
        // repository and pager are released.
        saveProgress();
        speechRepository.release();
        speechRepository = null;
        if (messagePager != null) {
            messagePager.release();
            messagePager = null;
        }
        super.detachView();
    }

    @NonNull
    @Override
    public MediaPlaybackCallback getStatService() {
        return playbackListener;
    }

    @Override
    public void setSpeechId(String speechId) {
        super.setSpeechId(speechId);
        // restore the last read message of this speech
        io.reactivex.Observable
                .just(SpeechPrefs.getInstance(context.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(
                        speechPrefs -> RoundTablePresenter.lookupTopicInfo(speechId, speechPrefs)
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            try {
                                selectMessageById(((String) o));
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        },
                        o -> ((Throwable) o).printStackTrace()
                );
    }

    private static String lookupTopicInfo(String speechId, SpeechPrefs speechPrefs) throws Exception {
        return speechPrefs.getReadMsg(speechId);
    }

    /**
     * Passing -1 as the position only matters to updateCurrentMsg, which ignores it and looks the
     * message up by id.
     */
    final void selectMessageById(String msgId) throws Exception {
        updateCurrentMsg(-1, msgId);
    }


    /**
     * MsgPlayer may call this off the main thread, so the messages are passed through the
     * main-thread scheduler before the view is touched.
     */
    @Override
    public void onMessage(LiveMsg... msgs) {
        io.reactivex.Observable
                .just(msgs)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            try {
                                renderMessages(msgs, ((LiveMsg[]) o));
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        },
                        o -> ((Throwable) o).printStackTrace()
                );
    }

    /**
     * Messages that arrive after the view detached are dropped.
     */
    private void renderMessages(LiveMsg[] msgs, LiveMsg[] o) throws Exception {
        if (view != null) {
            view.addMessages(msgs);
        }
    }

    public SpeechLive getSpeech() {
        return lifecycle.speech;
    }

    public int getCurrentIndex() {
        return lifecycle.currentIndex;
    }

    /**
     * On success the state gets the speech, participant names and message count, but the view
     * binding and the start of message playback through setMessages only happen if a view is
     * attached at that moment.
     */
    private void loadSpeech(@NonNull String speechId) {
        speechRepository
                .getSpeechBundle(speechId)
                .subscribe(new RespSubscriber<SpeechBundle>() {
                    @Override
                    protected void onData(@NonNull SpeechBundle speechBundle) {
                        lifecycle.setSpeech(speechBundle.getLiveSpeech());
                        lifecycle.msgCount = speechBundle.getLiveMsgs().size();
                        if (isViewAttached()) {
                            view.setStatus(true, lifecycle.speech.isCollected());
                            view.bindMasters(lifecycle.speech.getParticipants());
                            view.addBarrages(speechBundle.getBarrages());
                            setMessages(speechBundle.getLiveMsgs());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, int code, @NonNull String message) {
                        super.onFailure(error, code, message);
                        // A JSON parse failure only shows a toast. Other errors go to ErrorHandler
                        // with a callback that reinitializes the content view.
                        Log.e(TAG, String.format("onRespException: %s - %d - %s", error, code, message));
                        if (isViewAttached()) {
                            if(error instanceof JsonSyntaxException) {
                                ToastUtils.showText(context, "数据格式异常");
                            } else {
                                ErrorHandler.handle(error, () -> view.initContentView());
                            }
                        }
                    }
                });
    }


    /**
     * An empty master id sends no request. The view is updated and the event tracked only after
     * the server call completes.
     */
    public void likeSpeaker(final String masterId, final String name) {
        if (!TextUtils.isEmpty(masterId)) {
            final String speechId = lifecycle.speechId;
            speechRepository
                    .updateSpeechStatus(speechId, masterId)
                    .subscribe(new RespSubscriber<BasicResp>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if(isViewAttached()) {
                                view.bindMaster(new SpeechMaster(masterId), true);
                            }
                            trackEvent("老圆桌", "达人点赞", speechId, PageEventHelper
                                    .buildParams("topic", getTopic(), "master", name, "masterId", masterId)
                                    .build());
                        }
                    });
        }
    }

    /**
     * Does nothing before the speech is loaded. The local collected flag changes only when the
     * follow or unfollow request completes, so a failed request leaves the UI state as it was.
     */
    public void toggleCollect(boolean collect) {
        final SpeechLive speech = lifecycle.speech;
        if (speech != null) {
            final String speechId = speech.getId();
            if (collect) {
                speechRepository
                        .followUser(speechId)
                        .subscribe(new RespSubscriber<BasicResp>() {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                speech.updateCollected(true);
                                refreshCollectState();
                                trackEvent("老圆桌", "添加收藏", speechId, PageEventHelper
                                        .buildParams("topic", getTopic())
                                        .build());
                            }
                        });
            } else {
                speechRepository
                        .unfollowUser(speechId)
                        .subscribe(new RespSubscriber<BasicResp>() {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                speech.updateCollected(false);
                                refreshCollectState();
                                trackEvent("老圆桌", "取消收藏", speechId, PageEventHelper
                                        .buildParams("topic", getTopic())
                                        .build());
                            }
                        });
            }
        }
    }


    /**
     * Needs a logged-in user, a loaded MsgPlayer (its start offset sets the barrage time) and
     * non-empty text. The color is chosen on the computation scheduler, and postBarrage runs on
     * that thread too.
     */
    public void sendRandomBarrage(String content) {
        if (AppStats.getInstance().isLoggedIn() && messagePager != null && !TextUtils.isEmpty(content)) {
            final String speechId = lifecycle.speechId;
            final Random random = new Random();
            io.reactivex.Observable
                    .just(colorPickWeights[random.nextInt(colorPickWeights.length)])
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .map(weightPivot -> pickColor(random, weightPivot))
                    .subscribe(
                            color -> postBarrage(speechId, content, color)
                    );
        }
    }

    /**
     * A pivot of 0 draws from the four primary colors, and any other value from the three
     * secondary ones. Masking keeps only the RGB bits, so an opaque 0xFF3366CC becomes 0x003366CC.
     */
    Integer pickColor(Random random, Integer weightPivot) throws Exception {
        int color;
        if (weightPivot < 1) {
            color = primaryColors[random.nextInt(primaryColors.length)];
        } else {
            color = secondaryColors[random.nextInt(secondaryColors.length)];
        }
        return color & 0x00FFFFFF;
    }

    private void postBarrage(final String speechId, final String content, Integer color) throws Exception {
        final Barrage barrage = new Barrage();
        barrage.setShowId(speechId);
        barrage.setSenderId(AppStats.getInstance().getUserState().userId);
        // The time offset is the current wall-clock time minus the MsgPlayer's start offset, which
        // puts the barrage on the same timeline as the messages.
        barrage.setTimeOffset(System.currentTimeMillis() - messagePager.getStartOffset());
        barrage.setTextContent(content);
        barrage.setMode(1);
        barrage.setSize(14);
        barrage.setColor(color);
        speechRepository
                .sendBarrage(barrage)
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp basicResp) {
                        // The barrage is shown and the task service is started only while a view
                        // is attached. The success event is tracked either way.
                        if (isViewAttached()) {
                            view.addBarrage(barrage);

                            TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                                    .setType("comment")
                                    .setTag("发送弹幕")
                                    .setSource(speechId)
                                    .setTarget(getTopic())
                                    .build();
                            context.startService(
                                    new Intent("me.jalvelix.android.action.TASK_ACP")
                                            .setClass(context, KoalaTasksService.class)
                                            .putExtra("extra_acp_task_data", event)
                            );
                        }
                        trackEvent("老圆桌", "发送弹幕", speechId,
                                PageEventHelper
                                        .buildParams("topic", getTopic())
                                        .build());
                    }

                    @Override
                    protected void onFailure(Throwable error, int errorCode, @NonNull String message) {
                        super.onFailure(error, errorCode, message);
                        trackEvent("老圆桌", "发送弹幕失败", speechId,
                                PageEventHelper
                                        .buildParams("topic", getTopic(), "error", message)
                                        .build());
                    }
                });
    }

    /**
     * Only messages with type code 2 react. A media stat of 0 starts playback and marks the audio
     * read; any other stat resets it to 0 and stops the service. Either way audioPlaying is
     * updated, and onLoginRequired checks that flag.
     */
    public void onAudioClicked(int position, LiveMsg msg) {
        if (msg.getTypeInt() == 2) {
            LiveMsg.Audio audio = msg.getAudio();
            if (audio.getMediaStat() == 0) {
                lifecycle.audioPlaying = true;
                audio.read();
                playAudio(position, msg);
            } else {
                lifecycle.audioPlaying = false;
                audio.setMediaStat(0);
                getService().stop();
            }
        }
    }

    /**
     * Records the clicked message as current, then prepares its PlayConfig if setMessages built
     * one. The previous currentIndex is set back to progress 0 before it moves to the new
     * position. The view gets progress 1 even when no config exists. The message is looked up by
     * position, so the MsgPlayer must be loaded and the position in range.
     */
    public void playAudio(int position, LiveMsg msg) {
        if (msg.getAudio() != null) {
            //noinspection ConstantConditions
            LiveMsg.Audio audio = msg.getAudio();
            updateCurrentMsg(position, messagePager.getMessages().get(position).getId());
            audio.read();
            Playback playback = getService();
            if (playback != null) {
                PlayConfig playConfig = playConfigs.get(msg.getId());
                if (playConfig != null) {
                    playback.prepare(playConfig);
                    if (lifecycle.currentIndex != position) {
                        highlightMessage(lifecycle.currentIndex);
                        lifecycle.currentIndex = position;
                    }
                }
                if (isViewAttached()) {
                    view.setProgress(position, 1);
                    view.setViewerCount(position);
                }
            }
        }
    }

    /**
     * Only changes the flag that resumePlayback checks.
     */
    public void toggleAutoScroll(boolean enabled) {
        lifecycle.canAutoPlay = enabled;
    }

    public void resumePlayback() {
        Playback playback = getService();
        // Stops the service and clears audioPlaying only while auto-play is enabled; otherwise the
        // call does nothing.
        if (playback != null && lifecycle.canAutoPlay) {
            lifecycle.audioPlaying = false;
            playback.stop();
        }
    }

    public void scrollToIndex(int position) {
        // The count shown is the number of messages between the scrolled position and the furthest
        // read, less two, floored at zero. With position 10 and readIndex 5 it shows 3; with
        // position 6 it shows 0.
        int onlineCount = position - lifecycle.readIndex - 2;
        if (isViewAttached()) {
            view.setOnlineCount(onlineCount <= 0 ? 0 : onlineCount);
        }
    }

    public void updateReadIndex(int index) {
        // readIndex only moves forward: with readIndex 7, a call with 5 leaves it at 7 and a call
        // with 9 sets it to 9.
        if (lifecycle != null && index > lifecycle.readIndex) {
            lifecycle.readIndex = index;
        }
    }

    private void updateCurrentMsg(int position, String msgId) {
        // Empty ids and repeats of the current id are ignored. lastMsgId is stored even when the
        // MsgPlayer is missing, so a later setMessages can still seek to it.
        if (!TextUtils.isEmpty(msgId) && !TextUtils.equals(lifecycle.lastMsgId, msgId)) {
            lifecycle.lastMsgId = msgId;
            if (messagePager == null) {
                return;
            }
            List<LiveMsg> messages = messagePager.getMessages();
            // indexOf compares with equals against a LiveMsg built only from the id, so matching
            // depends on how LiveMsg defines equality.
            int index = messages.indexOf(new LiveMsg(msgId));
            if (index >= 0) {
                long timeOffset = messages.get(index).getTimeOffset();
                lifecycle.progressMs = timeOffset;
            }
        }
    }


    /**
     * The values are captured before the async write, so the saved id is the one current at
     * detach. The prefs write runs on the io scheduler, and the progress event is tracked right
     * away with progressMs formatted as a duration.
     */
    private void saveProgress() {
        final String speechId = lifecycle.speechId;
        final String lastMsgId = lifecycle.lastMsgId;
        io.reactivex.Observable
                .just(SpeechPrefs.getInstance(context.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        o -> RoundTablePresenter.saveLastPlayed(speechId, lastMsgId, ((SpeechPrefs) o)),
                        o -> ((Throwable) o).printStackTrace()
                );
        trackEvent("老圆桌", "播放进度", speechId, PageEventHelper
                .buildParams("topic", getTopic(), "progress",
                        DateUtils.formatDuration(lifecycle.progressMs))
                .build());
    }

    static void saveLastPlayed(String speechId, String messageId, SpeechPrefs speechPrefs) throws Exception {
        speechPrefs.saveReadMsg(speechId, messageId);
    }


    /**
     * Refreshes the collected flag in the view after a toggle, passing false as the first argument
     * where the initial load passes true.
     */
    private void refreshCollectState() {
        if (isViewAttached()) {
            view.setStatus(false, lifecycle.speech.isCollected());
        }
    }

    /**
     * Sets the given message back to progress 0. The value -1, meaning no message is current, is
     * skipped.
     */
    private void highlightMessage(int position) {
        if (isViewAttached() && position != -1) {
            view.setProgress(position, 0);
        }
    }

    /**
     * An empty or null list leaves the presenter without a MsgPlayer. Otherwise a new one is
     * created each time, seeked to the saved message if it is found. For example, a saved id at
     * index 3 with time offset 45000 sets readIndex and currentIndex to 3 and loads the player at
     * the speech start time plus 45000.
     */
    private void setMessages(List<LiveMsg> messages) {
        if (CollectionUtils.isNotEmpty(messages)) {
            this.messagePager = new MsgPlayer<>(this);
            long progressOffset = 0L;
            if (!TextUtils.isEmpty(lifecycle.lastMsgId)) {
                int index = messages.indexOf(new LiveMsg(lifecycle.lastMsgId));
                if (index >= 0) {
                    progressOffset = messages.get(index).getTimeOffset();
                    lifecycle.progressMs = progressOffset;
                    lifecycle.readIndex = index;
                    lifecycle.currentIndex = index;
                }
            }
            messagePager.load(messages, progressOffset + lifecycle.speech.getStartTime());
            messagePager.startPlayback();

            // The map is cleared before rebuilding so configs from an earlier load do not remain.
            // Only messages with type code 2, an audio object and a non-empty media URI get a
            // config. All configs carry the speech id, topic, joined speaker names and the message
            // itself as extra.
            playConfigs.clear();
            List<PlayConfig> playlist = new ArrayList<>();
            SpeechLive speech = getSpeech();

            for (LiveMsg m : messages) {
                if (m.getTypeInt() == 2 && m.getAudio() != null) {
                    LiveMsg.Audio audio = m.getAudio();
                    if (!TextUtils.isEmpty(audio.getMediaUri())) {
                        PlayConfig.Builder configBuilder = new PlayConfig
                                .Builder()
                                .type("me.jalvelix.android.type.AUDIO_PLAY_ROUND_TABLE")
                                .autoRelease()
                                .src(audio.getMediaUri())
                                .album(lifecycle.speechId)
                                .albumName(getTopic())
                                .artists(lifecycle.speakerNames)
                                .extra(m);

                        if (speech != null) {
                            configBuilder.coverImage(getSpeech().getIntroPicUri());
                        }

                        PlayConfig config = configBuilder.build();
                        playlist.add(config);
                        playConfigs.put(m.getId(), config);
                    }
                }
            }

            if (CollectionUtils.isNotEmpty(playlist)) {
                // The playlist is sent only if at least one audio config was built.
                getService().postPlaylist(playlist, true);
            }

            // At readIndex 0 no offset update is sent to the view; any later index passes that
            // message's time offset.
            if (lifecycle.readIndex > 0) {
                long offset = messages.get(lifecycle.readIndex).getTimeOffset();
                if (isViewAttached()) {
                    view.updateOffset(offset);
                }
            }

        }
    }

    /**
     * Needs the attached context, so it runs from attachView. The array sizes set how many choices
     * pickColor has in each set.
     */
    private void initColors() {
        primaryColors = new int[4];
        primaryColors[0] = ContextCompat.getColor(context, R.color.barrage_post_primary_frt);
        primaryColors[1] = ContextCompat.getColor(context, R.color.barrage_post_primary_sec);
        primaryColors[2] = ContextCompat.getColor(context, R.color.barrage_post_primary_thd);
        primaryColors[3] = ContextCompat.getColor(context, R.color.barrage_post_primary_fth);

        secondaryColors = new int[3];
        secondaryColors[0] = ContextCompat.getColor(context, R.color.barrage_post_secondary_frt);
        secondaryColors[1] = ContextCompat.getColor(context, R.color.barrage_post_secondary_sec);
        secondaryColors[2] = ContextCompat.getColor(context, R.color.barrage_post_secondary_thd);
    }

    /**
     * Does nothing before messages load; otherwise it pauses or resumes the MsgPlayer's timed
     * message delivery.
     */
    public void setPlaybackPaused(boolean paused) {
        if (messagePager == null) {
            return;
        }
        if (paused) {
            messagePager.pause();
        } else {
            messagePager.resume();
        }
    }

    public void exitRoundTable() {
        // The task event is sent only when the last message has been read. For example, with 20
        // messages readIndex must be 19. With no messages, msgCount 0 and the initial readIndex -1
        // also match.
        if (lifecycle.speech != null && lifecycle.readIndex == lifecycle.msgCount - 1) {
            TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("talk")
                    .setCompleted(taskSet)
                    .setSource(lifecycle.speechId)
                    .setTarget(lifecycle.speech.getTopic())
                    .setExtras(lifecycle.task)
                    .build();
            if (context != null) {
                context.startService(
                        new Intent("me.jalvelix.android.action.TASK_ACP")
                                .setClass(context, KoalaTasksService.class)
                                .putExtra("extra_acp_task_data", event)
                );
            }
        }


        // close roundTable
        if (!TextUtils.isEmpty(lifecycle.topic)) {
            // The unlock event is posted and the screen closed only when a topic is set. The
            // context is cast to Activity to finish it.
            EventBus.getDefault().post(new CourseUnlockEvent());
            ((Activity) context).finish();
        }
    }

    /**
     * Reading and playback state kept for this screen across its lifecycle.
     */
    static class PresenterState extends SpeechState {

        /**
         * Participant names joined with commas, used as the artists of every playlist entry.
         */
        String speakerNames = "";
        /**
         * Index of the audio message shown as playing; -1 means none.
         */
        int currentIndex = -1;
        int previousIndex = -1;
        /**
         * Furthest message index reached, raised by updateReadIndex and seeded from the saved
         * message in setMessages.
         */
        int readIndex = -1;
        /**
         * Id of the last message made current, persisted on detach and used to resume.
         */
        String lastMsgId;
        /**
         * Time offset of the current message, reported as progress when saving.
         */
        long progressMs;
        int msgCount;
        boolean canAutoPlay;
        boolean audioPlaying;

        /**
         * A null speech leaves the state as it was. Names are appended each with a leading comma
         * and the first character is then dropped, so participants A and B give "A,B", and no
         * participants give an empty string.
         */
        void setSpeech(SpeechLive speech) {
            if (speech != null) {
                this.speech = speech;
                StringBuilder stringBuilder = new StringBuilder();
                for (SpeechMaster m : speech.getParticipants()) {
                    stringBuilder.append(",").append(m.getName());
                }
                speakerNames = stringBuilder.length() > 0 ? stringBuilder.substring(1) : "";
            }
        }
    }

    /**
     * Receives playback service callbacks and keeps message highlighting and read flags in step
     * with what the service reports.
     */
    private class PlaybackListener extends MediaPlayingService.PlaybackAdapter {

        @Override
        public void onStatusChanged(int status) {
            Playback playback = getService();
            if (playback != null) {
                PlayConfig playing;
                int position;
                // Status codes 1 and 2 clear the highlight. Code 6 finds the message for the
                // now-playing item through its play info subject id and marks it read. When a view
                // is attached it also shows that message and moves the highlight to it. Other
                // codes are ignored.
                switch (status) {
                    case 1:
                    case 2:
                        if (lifecycle.currentIndex > -1) {
                            highlightMessage(lifecycle.currentIndex);
                            lifecycle.currentIndex = -1;
                        }
                        break;
                    case 6:
                        playing = playback.obtainCurrentPlaying();
                        if (playing != null) {
                            String subjectId = playing.getPlayInfo().getSubjectId();
                            // This path reads from the MsgPlayer, so a status 6 report needs
                            // messages to be loaded.
                            List<LiveMsg> messages = messagePager.getMessages();
                            position = messages.indexOf(new LiveMsg(subjectId));
                            if (position != -1) {
                                LiveMsg.Audio audio = messages.get(position).getAudio();
                                if (audio != null) {
                                    audio.read();
                                }
                                if (isViewAttached()) {
                                    view.setViewerCount(position);
                                    view.setProgress(position, 1);
                                    if (lifecycle.currentIndex != position) {
                                        highlightMessage(lifecycle.currentIndex);
                                        lifecycle.currentIndex = position;
                                    }
                                }
                            }
                        }
                        break;
                }
            }

        }

        @Override
        public void onPlaybackCompleted(int placeId) {
            getService().next();
            if (isViewAttached()) {
                view.setProgress(lifecycle.currentIndex, 2);
            }
            EventBus.getDefault().post(StopAudioEvent.builder().setFrom("RoundTable").build());
        }

        @Override
        public void onLoginRequired(boolean loginRequired) {
            if (loginRequired) {
                // Only acts while audioPlaying is set and a view is attached. It clears the shown
                // messages before the login redirect, which uses request code 591.
                if (lifecycle.audioPlaying && isViewAttached()) {
                    view.clearMessages();
                    AppPrefs
                            .getInstance(context)
                            .redirectToLoginIfNeeded(
                                    (Activity) context,
                                    591
                            );
                }
            }
        }
    }
}
