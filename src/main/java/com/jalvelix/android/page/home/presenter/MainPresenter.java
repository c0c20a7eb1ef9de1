/*
 * Drives the home screen: tab selection, the points badge, queries through HomeService, and the
 * link to the bound media playback service. The ServiceConnection from getServiceConnection stores
 * the Playback binder in playerService, after which bindPlayerService or onPlayEvent registers
 * this presenter as its MediaPlaybackCallback. Playback callbacks and syncPlayerState update the
 * view's flags and post PlaybackEvent messages on EventBus, tagged with the last sourceType and a
 * status of 1, 2 or 3. The selected tab lives in a PresenterState lifecycle object made by
 * createLifecycle, and every network call is bound to the activity until DESTROY.
 */
package com.jalvelix.android.page.home.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.component.service.MediaPlaybackCallback;
import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.AudioEvent;
import com.jalvelix.android.event.PlaybackEvent;
import com.jalvelix.android.event.StopAudioEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.biz.common.ExitAppPoints;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.home.VersionUpdate;
import com.jalvelix.android.model.trans.resp.data.course.CourseUpdateBean;
import com.jalvelix.android.model.trans.resp.data.home.HomeABRecInfo;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.page.home.view2.HomeUpdateView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class MainPresenter extends BasePresenter implements MediaPlaybackCallback {

    private static final String TAG = "MainPresenter";

    /**
     * Lifecycle state returned by createLifecycle; selectTab casts lifecycle to this type, so
     * createLifecycle must keep returning it. selectedTab starts at -1, so the first selection of
     * any tab always updates the view.
     */
    static class PresenterState extends EmptyPresenterLifecycle {
        // 记录用户选中的Tab
        int selectedTab = -1;
    }

    /**
     * 资源仓库
     */
    private HomeService homeRepository;

    // 声明rxLifecycle
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Set from the binder in onServiceConnected and null until then; syncPlayerState returns false
     * while it is null.
     */
    private Playback playerService;
    private ServiceConnection serviceConnection;
    /**
     * Album id and name of the current audio source, set by setAlbumInfo or onPlayEvent; albumName
     * is passed to the audio player screen in openPlayingAlbum.
     */
    private String albumName, sourcePage;
    /**
     * Source type taken from the last AudioEvent; it tags every PlaybackEvent this presenter
     * posts.
     */
    private int sourceType;
    private String pageTitle;

    @Override
    public PresenterLifecycle createLifecycle() {
        return newState();
    }

    public PresenterState newState() {
        return new PresenterState();
    }

    @Inject
    MainPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, HomeService homeRepository) {
        this.homeRepository = homeRepository;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Deprecated
    private void checkVersionUpdate() {
        homeRepository.getVersionUpdate()
                .compose(lifecycleProvider.<VersionUpdate>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<VersionUpdate>() {
                    @Override
                    protected void onData(@NonNull VersionUpdate versionUpdate) {

                        final int SPECIFIC_QUICK_VERSIONCODE = 92;
                        // An update is shown only for version codes above 92 and only while a view
                        // is attached.
                        if (versionUpdate.getvInt() > SPECIFIC_QUICK_VERSIONCODE && isViewAttached()) {
                            ((HomeUpdateView) view).showVersionUpdate(versionUpdate);
                        }
                    }
                });
    }

    /**
     * 处理网络请求错误
     */
    @Override
    public void onError(int errorCode) {

        // Only error code -100 touches the view, hiding both flags and showing the
        // network-disconnected toast; the stop-audio event below is posted for every error code.
        if (errorCode == -100) {
            if (isViewAttached()) {
                ((HomeUpdateView) view).showFlags(false, false);
                ToastUtils.showText(context, context.getString(R.string.text_tips_network_disconnect));
            }
        }

        // 断网情况
        EventBus.getDefault().post(StopAudioEvent.builder().setFrom("Albums").build());

    }

    @Override
    public void onProgressChanged(int progress) {
    }

    /**
     * Called once the current item is prepared. next() starts it before the current item is read,
     * so the config and URI posted with status 1 reflect the state after that call.
     */
    @Override
    public void onDurationChanged(int duration) {

        if (playerService != null) {

            playerService.next();
            PlayConfig config = playerService.obtainCurrentPlaying();

            if (config != null) {
                if (isViewAttached()) {
                    ((HomeUpdateView) view).showFlags(true, true);
                }
                EventBus.getDefault().post(new PlaybackEvent(sourceType, 1, config.getMediaUri()));
            }

        }
    }

    @Override
    public void onPlayingChanged(boolean completed) {

        // Posts status 3 when the item has completed and 2 otherwise; the sermon flag is shown
        // only for a sermon-type item that has not completed.
        PlayConfig config = playerService.obtainCurrentPlaying();
        if (config != null) {

            if (isViewAttached()) {
                ((HomeUpdateView) view).showFlags(TextUtils.equals("me.jalvelix.android.type.AUDIO_PLAY_SERMON", config
                        .getType()) && !completed, config.isPlaying());
            }
            EventBus.getDefault().post(new PlaybackEvent(sourceType, completed ? 3 : 2, config.getMediaUri()));

            if (completed) {
                // On completion, AppPrefs decides whether the activity is sent to sign-in, with
                // the value 591 passed along.
                AppPrefs.getInstance(context).redirectToLoginIfNeeded((Activity) context, 591);
            }

        }
    }

    @Override
    public void onStateChanged(int playback) {
        // Only the playing, paused and stopped states resync the view and the event bus; every
        // other playback state is ignored.
        if (playback == PlaybackStateCompat.STATE_PLAYING
                || playback == PlaybackStateCompat.STATE_PAUSED
                || playback == PlaybackStateCompat.STATE_STOPPED) {
            syncPlayerState();
        }
    }

    /**
     * 更新学习值
     */
    public void refreshPointsBadge() {

        int index = JalvelixApplication.getInstance().getCurrentIndex();

        // When the application's current index is 0, the call runs handleBackPress instead of
        // updating the badge.
        if (index == 0) {
            handleBackPress();
            return;
        }

        ExitAppPoints points = AppPrefs.getInstance(JalvelixApplication.getInstance()).getExitAppPoints();
        // The badge is index + 350 minus the saved exit points, or minus 0 when none are stored:
        // for index 2 and 100 points it shows 2 + 300 + 50 - 100 = 252. The points are saved by
        // refreshCheckInPoints.
        int badgeCount = index + 300 + 50 - (points == null ? 0 : points.getCurrPoints());
        if (isViewAttached()) {
            ((HomeUpdateView) view).showBadgeCount(badgeCount);
        }

    }

    private void handleBackPress() {

        // A first press only shows a toast; a press that ClickUtils reports as a fast repeat stops
        // media, resets the current index to 0 and finishes the activity.
        if (ClickUtils.isFastClick()) {

            // 连续点击要将音频播放的退出
            stopMediaService();

            // Release builds also send an action intent to AssistantService before exiting.
            if (AppStats.isRelease) {
                context.startService(new Intent(context, AssistantService.class)
                        .setAction("me.jalvelix.android.action.ADDITIONAL_DEV_TURN_OFF_SHADE"));
            }
            // 退出主页清除索引
            JalvelixApplication.getInstance().setCurrentIndex(0);
            ((Activity) context).finish();

        } else {
            ToastUtils.showTextDefault(context.getString(R.string.prompt_quit_one_more_back_press,
                    context.getString(R.string.app_name)));
        }
    }

    /**
     * 查询能够获得的学习值
     */
    public void refreshCheckInPoints() {

        if (homeRepository != null) {
            homeRepository.getCheckInBean()
                    .compose(lifecycleProvider.<CheckInBean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<CheckInBean>() {
                        @Override
                        protected void onData(@NonNull CheckInBean checkInBean) {
                            super.onData(checkInBean);
                            // Stores the check-in task's total points where refreshPointsBadge
                            // reads them; a response without a task leaves the stored value
                            // unchanged.
                            if (checkInBean.getTask() != null) {
                                AppPrefs.getInstance(JalvelixApplication.getInstance())
                                        .saveExitAppPoints(checkInBean.getTask().getTotalPoints());
                            }
                        }
                    });
        }
    }

    /**
     * 获取AB推荐测试信息
     */
    public void loadHomeABRecConf() {

        if (homeRepository != null) {
            // The request is keyed by DeviceUtils.getUniqueId(); null results are filtered out and
            // stream errors are only printed.
            homeRepository.getABRecInfo(DeviceUtils.getUniqueId())
                    .compose(lifecycleProvider.<HomeABRecInfo>bindUntilEvent(ActivityEvent.DESTROY))
                    .filter(MainPresenter::isValidRecInfo)
                    .subscribe(
                            this::handleHomeABRecConf,
                            Throwable::printStackTrace
                    );
        }

    }

    private static boolean isValidRecInfo(HomeABRecInfo info) throws Exception {
        return info != null;
    }

    private void handleHomeABRecConf(HomeABRecInfo info) throws Exception {

        if (isViewAttached()) {
            ((HomeUpdateView) view).showAbRecInfo(info);
        }

        Log.d(TAG, "fetchHomePageABRecConf: " + info.getIndex());
        // Index 0 is tracked with the recommend label and any other index with the discover label.
        trackEvent("首页", "ABTest", info.getIndex() == 0 ? "推荐" : "发现");

    }

    /**
     * 处理各个Tab的跳转事件
     */
    public void handleEnterAction(String tabAction) {
        // Null or empty actions are ignored; others are normalised by UriRouter before an intent
        // is created, and nothing happens without a context.
        if (!TextUtils.isEmpty(tabAction)) {

            Log.d(TAG, String.format("handleEnterAction: enter action{%s}", tabAction));
            if (context != null) {
                UriRouter.createIntent(context, UriRouter.normalizeUri(tabAction));
            }
        }
    }

    /**
     * 获取已订阅专辑内容更新
     */
    public void refreshCourseUpdates() {

        if (homeRepository != null) {

            AppPrefs prefs = AppPrefs.getInstance(context);
            long startAt = prefs.getCourseUpdateTime();
            // When no time is stored yet (0), only the current time is saved and no request is
            // made; later calls ask for updates since the stored time.
            if (startAt == 0) {
                prefs.setCourseUpdateTime(Calendar.getInstance().getTimeInMillis());
            } else {
                homeRepository.getCourseUpdate(startAt)
                        .compose(lifecycleProvider.<CourseUpdateBean>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new RespSubscriber<CourseUpdateBean>() {
                            @Override
                            protected void onData(@NonNull CourseUpdateBean bean) {
                                super.onData(bean);
                                if (bean.getCourses() != null && isViewAttached()) {
                                    ((HomeUpdateView) view).showCourseUpdates(bean.getCourses());
                                }
                            }
                        });
            }
        }

    }

    /**
     * 切换Tab并保存状态
     */
    public void selectTab(int pos) {

        // Choosing the tab already selected returns early without touching the view; a new tab is
        // stored in PresenterState and then shown along with its progress.
        int lastSelected = ((PresenterState) lifecycle).selectedTab;
        switch (pos) {
            case 0:
                if (lastSelected != 0) {
                    ((PresenterState) lifecycle).selectedTab = 0;
                    break;
                }
                return;
            case 1:
                if (lastSelected != 1) {
                    ((PresenterState) lifecycle).selectedTab = 1;
                    break;
                }
                return;
            case 2:
                if (lastSelected != 2) {
                    ((PresenterState) lifecycle).selectedTab = 2;
                    break;
                }
                return;
            case 3:
                // Tab 3 needs login: a logged-out user with an attached view keeps the previous
                // tab shown, is tracked and sent to SignInActivity, and selectedTab stays
                // unchanged.
                if (!AppStats.getInstance().isLoggedIn()) {
                    if (isViewAttached()) {
                        ((HomeUpdateView) view).showUpdateState(lastSelected, true);

                        trackEvent("Main", "首页导航_跳转登录");
                        context.startActivity(new Intent(context, SignInActivity.class));
                        return;
                    }
                }
                if (lastSelected != 3) {
                    ((PresenterState) lifecycle).selectedTab = 3;
                    break;
                }
                return;
            // Positions outside 0 to 3 leave selectedTab unchanged but still refresh the view with
            // it.
            default:
                break;
        }
        if (isViewAttached()) {
            ((HomeUpdateView) view).showUpdateState(((PresenterState) lifecycle).selectedTab, false);
            ((HomeUpdateView) view).showProgress(((PresenterState) lifecycle).selectedTab);
        }
    }

    public void openPlayingAlbum(Playback player) {

        // The tap is tracked even when there is no player or current item.
        trackEvent("首页", "正在播放");


        if (player != null) {
            PlayConfig config = player.obtainCurrentPlaying();

            if (config != null) {

                // Only sermon items open the audio player screen, passing albumName; radio items
                // and any other type do nothing.
                switch (config.getType()) {
                    case "me.jalvelix.android.type.AUDIO_PLAY_SERMON":
                        if (isViewAttached()) {
                            context.startActivity(new Intent("me.jalvelix.android.action.AUDIO_PLAYER")
                                    .putExtra("extra_playing_album_name", albumName));
                        }
                        break;
                    case "me.jalvelix.android.type.AUDIO_PLAY_RADIO":
                        break;
                }

            }
        }
    }

    public void reportAppStartDuration() {

        long startTime = AppStats.getInstance().getStartTime();
        if (startTime > 0) {
            long timeUsed = System.currentTimeMillis() - startTime;
            if (timeUsed > 0) {
                trackEvent("Main", "启动应用_进入首页",
                        String.format(Locale.CHINA, "%d s", timeUsed / 1000));
            }

            // The start time is cleared after the check, even when the elapsed time is not
            // positive; the label truncates seconds, so 2500 ms elapsed gives "2 s".
            AppStats.getInstance().clearStartTime();
        }

    }

    public void setAlbumInfo(String sourcePage, String albumName) {
        this.sourcePage = sourcePage;
        this.albumName = albumName;
    }

    /**
     * 同步播放器的状态信息
     */
    public boolean syncPlayerState() {

        // Returns false only when no service is bound; otherwise it updates the view and posts
        // status 1 if playing, 3 if completed and 2 otherwise, with an empty URI when there is no
        // current item.
        boolean used = true;
        if (playerService != null) {

            PlayConfig config = playerService.obtainCurrentPlaying();
            boolean hasConfig = config != null;

            boolean playing = hasConfig && config.isPlaying();
            boolean completed = hasConfig && config.isCompleted();

            if (isViewAttached()) {
                // 怎加过滤条件,只有当前播放的是讲道才添加
                boolean sermonMode = hasConfig && TextUtils.equals("me.jalvelix.android.type.AUDIO_PLAY_SERMON",
                        config.getType());
                ((HomeUpdateView) view).showFlags(sermonMode, playing);
            }

            EventBus.getDefault().post(new PlaybackEvent(sourceType, playing ? 1 : completed ? 3
                    : 2, hasConfig ? config.getMediaUri() : ""));
        } else {
            used = false;
        }
        return used;
    }

    /**
     * 注册播放器的回调监听
     */
    public void bindPlayerService() {

        // The isCallbackRegistered check prevents a second registration, and seekTo(2) is only
        // called together with a new registration.
        if (playerService != null && !playerService.isCallbackRegistered(this)) {

            playerService.registerCallback(this);
            playerService.seekTo(2);
        }
    }

    public void onPlayEvent(AudioEvent event) {
        // config is read before next() runs in case 1, so the event posted there carries the URI
        // of the item that was current before the advance.
        final PlayConfig config = playerService != null ? playerService.obtainCurrentPlaying() : null;
        if (playerService != null) {

            if (!playerService.isCallbackRegistered(this)) {
                playerService.registerCallback(this);
                playerService.seekTo(2);
            }
            sourcePage = event.getAlbumsId();
            albumName = event.getAlbumsName();
            sourceType = event.getAudioEvent();

            // Index 1 either loads the event's playlist and leaves it paused (on an album change,
            // or when nothing is current) or advances to the next item; index 2 steps back only
            // while playing, and other indexes only update the stored source fields.
            switch (event.getAudioIndex()) {
                case 1:
                    if (config != null) {
                        if (event.getChangeAlum()) {
                            playerService.postPlaylistAt(event.getAudioList(), true, event.getAudioTag());
                            playerService.pause();
                        } else {
                            playerService.next();
                            if (isViewAttached()) {
                                ((HomeUpdateView) view).showFlags(true, true);
                            }
                            EventBus.getDefault().post(new PlaybackEvent(sourceType, 1, config.getMediaUri()));
                        }
                    } else {
                        playerService.postPlaylistAt(event.getAudioList(), true, event.getAudioTag());
                        playerService.pause();
                    }
                    break;
                case 2:
                    if (config != null && config.isPlaying()) {
                        playerService.previous2();
                    }
                    break;
            }
        }
    }
    public Playback getPlayerService() {
        return playerService;
    }

    public ServiceConnection getServiceConnection() {

        if (serviceConnection == null) {
            // Created on first use and then reused, so every caller gets the same connection
            // object for binding and unbinding.
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    if (service != null) {
                        // The binder must implement Playback; once it is stored, the view and
                        // event bus are synced with the current playback state.
                        playerService = (Playback) service;
                        syncPlayerState();
                    }
                }

                // Disconnection leaves playerService holding the old binder.
                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
        }
        return serviceConnection;
    }

    public void stopMediaService() {
        // Sends the stop action as an explicit intent to MediaPlayingService.
        Intent intent = new Intent("me.jalvelix.android.action.STOP_MEDIA_SERVICE");
        intent.setClass(context, MediaPlayingService.class);
        context.startService(intent);
    }

}
