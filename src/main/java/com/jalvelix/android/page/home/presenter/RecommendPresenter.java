/*
 * Drives the home recommendation screen. It loads recommended content and daily utterances,
 * records analytics events, opens links, and keeps a sermon audio player in step with the view.
 * The presenter registers itself as a MediaPlaybackCallback on the player it gets from the view,
 * so each player change leads back to refreshPlayState. All mutable data lives in the
 * RecommendState created by createLifecycle: loadRecommended fills in sermons, onPlayerAttached
 * turns them into a playlist and toggles playback, and refreshPlayState records the current
 * config, URI and sermon details. Network calls are bound to the fragment's DESTROY_VIEW event.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.component.service.MediaPlaybackCallback;
import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.event.IndexEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.trans.resp.data.home.RecommendedContentV3;
import com.jalvelix.android.page.home.view2.RecommendView;
import com.jalvelix.android.page.shared.ThematicRecommendActivity;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecommendPresenter extends BasePresenter<RecommendView, RecommendPresenter.RecommendState> implements MediaPlaybackCallback {

    private HomeService recommendModel;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    @Inject
    RecommendPresenter(@ContextQualifier(value = "Fragment") Context context,
                       LifecycleProvider<FragmentEvent> lifecycle,
                       HomeService recommendModel) {
        // context carries the Fragment qualifier; every method that navigates or starts a service
        // checks it for null first.
        this.context = context;
        this.recommendModel = recommendModel;
        lifecycleProvider = lifecycle;
    }

    @Override
    public RecommendState createLifecycle() {
        return new RecommendState();
    }

    @Override
    public void detachView() {
        // The player is looked up before super.detachView, while isViewAttached can still be true;
        // reset2 then runs on that player after the view has been released.
        Playback player = isViewAttached() ? view.getServiceClient() : null;
        super.detachView();
        if (player != null) {
            player.reset2();
        }
    }

    @Override
    public void onStateChanged(int newIndex) {
        // Any state change on the player re-reads what is playing and updates the view.
        refreshPlayState();
    }

    @Override
    public void onProgressChanged(int current) {
    }

    @Override
    public void onPlayingChanged(boolean hasNext) {
        // The event uses the sermonId and sermonName stored earlier, before the refreshPlayState
        // call below updates them, so it names the sermon that was current until this callback.
        if (hasNext) {
            //完成收听 累计: 听 task
            TaskFinishedEvent event = new TaskFinishedEvent.TaskFinishedEventBuilder()
                    .setType("listen")
                    .setTag("每日精听")
                    .setSource(lifecycle.sermonId)
                    .setTarget(lifecycle.sermonName)
                    .build();
            // Without a context, the task event is dropped.
            if (context != null) {
                context.startService(new Intent("me.jalvelix.android.action.TASK_ACP")
                        .setClass(context, KoalaTasksService.class)
                        .putExtra("extra_acp_task_data", event));
            }
        }
        // This runs whether or not a task was recorded, so every playing change refreshes the
        // view.
        refreshPlayState();
    }

    @Override
    public void onError(int percent) {
    }

    @Override
    public void onDurationChanged(int duration) {
    }

    public boolean isLoaded() {
        // In the code shown here, loaded is only ever set to true, by the first successful
        // recommended-content response.
        return lifecycle.loaded;
    }

    public String getMediaUri() {
        // This is the URI stored by refreshPlayState: the empty string when no config was found,
        // and null if refreshPlayState has never run.
        return lifecycle.mediaUri;
    }

    public void loadRecommended() {
        this.recommendModel.getRecommendedContent()
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<RecommendedContentV3>() {
                    @Override
                    protected void onFinished() {
                        if (isViewAttached()) {
                            // onFinished ends the view's refresh indicator; the view check lets it
                            // run safely after the view has detached.
                            view.finishRefresh();
                        }
                    }

                    @Override
                    protected void onData(@NonNull RecommendedContentV3 data) {
                        // sermons and loaded are stored before the view check, so onPlayerAttached
                        // can build a playlist even if the response arrived while no view was
                        // attached.
                        lifecycle.loaded = true;
                        lifecycle.sermons = data.getSermons();
                        if (isViewAttached()) {
                            view.showRecommendedContent(data);
                            trackEvent("首页_推荐", "曝光");
                            trackExposure(data);
                        }
                        // Posted whether or not a view is attached, so IndexEvent subscribers
                        // always receive the count from the response.
                        EventBus.getDefault().post(new IndexEvent(data.getUnread())); // 更新未读私信个数
                    }

                    @Override
                    protected void onFailure(Throwable e, int code, @NonNull String message) {
                        super.onFailure(e, code, message);
                        if (isViewAttached()) {
                            // ErrorHandler turns the failure into a message and passes it to
                            // showErrorMessage.
                            ErrorHandler.handle(e, message, msg -> showErrorMessage(msg));
                        }
                    }

                    private void showErrorMessage(String message) {
                        // An error is shown only before the first successful load; after that, the
                        // content already on screen stays and the failure is not displayed.
                        if (!lifecycle.loaded) {
                            view.showRecommendError(message);
                        }
                    }
                });
    }

    public void loadUtterances() {

        // The click is tracked before the request is made, so it is counted even when the request
        // fails.
        trackEvent("首页_推荐", "每日奇葩说_换一换");

        recommendModel.getUtterance()
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new com.jalvelix.android.utils.rx.mapping.RespSubscriber<Utterance>() {
                    @Override
                    protected void onData(@NonNull Utterance data) {
                        if (isViewAttached()) {
                            view.showUtterance(data);
                        }
                        // The exposure event is recorded even when no view is attached.
                        trackEvent("首页_推荐", "圆桌曝光", data.getTopic());
                    }
                });
    }

    /**
     * Reads the player's current item and mirrors it into the state and the view. The item counts
     * as a sermon only when its type equals the sermon audio type, and playing is true only for a
     * sermon that is playing. Without a player, config stays null, so mediaUri and sermonName are
     * cleared and the view is told that no sermon is playing.
     */
    public void refreshPlayState() {
        Playback player = isViewAttached() ? view.getServiceClient() : null;
        boolean isSermon = false, playing = false;
        PlayConfig config = null;
        if (player != null) {
            // The registration check prevents duplicate callbacks when this runs repeatedly, and
            // it makes sure the presenter is registered as soon as a player is reachable.
            if (!player.isCallbackRegistered(this)) {
                player.registerCallback(this);
            }
            player.seekTo(2);
            config = player.obtainCurrentPlaying();
            isSermon = config != null && TextUtils.equals("me.jalvelix.android.type.AUDIO_PLAY_SERMON", config.getType());
            // Any config is stored here, sermon or not; onPlayerAttached later compares the
            // player's current item against it.
            lifecycle.currentConfig = config;
            playing = isSermon && config.isPlaying();
        }
        if (config != null) {
            // mediaUri is taken from any config, not just sermons. In the else branch sermonId is
            // left unchanged.
            lifecycle.mediaUri = config.getMediaUri();
            Object info = config.getExtra();
            // Only a SermonInfo extra updates the name and id; any other extra keeps the previous
            // values.
            if (info != null && info instanceof SermonInfo) {
                lifecycle.sermonName = ((SermonInfo) info).getName();
                lifecycle.sermonId = ((SermonInfo) info).getId();
            }
        } else {
            lifecycle.mediaUri = "";
            lifecycle.sermonName = "";
        }
        this.lifecycle.playing = playing;
        if (isViewAttached()) {
            view.showRecommendState(isSermon, playing);
        }
    }

    /**
     * Builds a playlist when sermons are loaded but no media URI is recorded: one sermon-typed
     * PlayConfig per sermon, with the SermonInfo as its extra so refreshPlayState can read the
     * name and id back. On the first call with a player, the playlist is posted and then paused.
     * On later calls, the method works as a play or pause toggle.
     */
    public void onPlayerAttached(Playback player) {

        List<SermonInfo> sermons = lifecycle.sermons;
        // TextUtils.isEmpty treats null and the empty string alike, so this holds both before any
        // refresh and after a refresh that found no config.
        if (sermons != null && !sermons.isEmpty() && TextUtils.isEmpty(lifecycle.mediaUri)) {
            lifecycle.playlist = new ArrayList<>();
            for (SermonInfo info : sermons) {
                PlayConfig config = new PlayConfig.Builder("me.jalvelix.android.type.AUDIO_PLAY_SERMON")
                        .src(info.getAudioSrc())
                        .extra(info)
                        .build();
                lifecycle.playlist.add(config);
            }
        }

        if (player != null) {
            boolean isPlaying = lifecycle.playing, play = false;
            // requested stays true after the first call, so every later call takes the toggle
            // branch. If no playlist was built, nothing is posted, but requested is still set.
            if (!lifecycle.requested) {
                lifecycle.requested = true;
                if (!player.isCallbackRegistered(this)) {
                    player.registerCallback(this);
                }
                if (lifecycle.playlist != null) {
                    player.postPlaylist(lifecycle.playlist, true);
                    player.pause();
                }
            } else {
                PlayConfig config = player.obtainCurrentPlaying();
                boolean ready = false;
                // Toggling is allowed only when the player's current URI matches the one stored by
                // the last refreshPlayState and that item is prepared; otherwise the player is
                // just paused.
                if (config != null && lifecycle.currentConfig != null
                        && TextUtils.equals(config.getMediaUri(), lifecycle.currentConfig.getMediaUri()) && config.isPrepared()) {
                    ready = true;
                }
                if (ready) {
                    // Example: if playing was true, play becomes true, previous2 is called and the
                    // flag is set to false. If it was false, next is called and the flag is set to
                    // true. refreshPlayState below then replaces the flag with what the player
                    // reports.
                    if (isPlaying) {
                        play = true;
                        player.previous2();
                        lifecycle.playing = false;
                    } else {
                        player.next();
                        lifecycle.playing = true;
                    }

                } else {
                    player.pause();
                }
            }
            // This is tracked on every call that has a player, including the first, setup-only
            // call; the label depends on play, which is true only when a playing item was toggled.
            trackEvent("首页_推荐", "每日精听_点击收听按钮", play ? "暂停" : "播放",
                    PageEventHelper.buildParams("topic", lifecycle.sermonName, "subject", lifecycle.sermonId)
                            .build());
        }

        // Also runs when player is null, which clears the stored URI and name and updates the
        // view.
        refreshPlayState();
    }

    /**
     * The tracked label includes the position; for example, index 2 gives "banner_2". Without a
     * context, neither tracking nor routing happens.
     */
    public void playBanner(String uri, int index) {

        if (context != null) {
            trackEvent("首页_推荐", String.format("banner_%s", index), PageEventHelper.getTrackingTitle(uri));
            UriRouter.createIntent(context, UriRouter.normalizeUri(uri));
        }
    }

    public void trackDailyRead(String uri, String title) {

        // Both a context and a non-empty uri are required; an empty uri skips tracking and routing
        // alike.
        if (context != null && !TextUtils.isEmpty(uri)) {
            trackEvent("首页_推荐", "每日优读", PageEventHelper.getTypeClickTitle(uri)
                    , PageEventHelper.buildParams("title", title).build());
            UriRouter.createIntent(context, UriRouter.normalizeUri(uri));
        }
    }

    public void trackDailyBoxue(String id, String title, String uri) {

        // Same guard as trackDailyRead; the tracking parameters also include the id.
        if (context != null && !TextUtils.isEmpty(uri)) {
            trackEvent("首页_推荐", "每日博学", PageEventHelper.getTypeClickTitle(uri)
                    , PageEventHelper.buildParams("title", title, "id", id).build());
            UriRouter.createIntent(context, UriRouter.normalizeUri(uri));
        }
    }

    /**
     * Starts ThematicRecommendActivity with the tag stored under the "PARAM_TAG" extra, and the
     * tag also appears in the tracked event name.
     */
    public void openThematic(String tag) {
        if (context != null) {
            trackEvent("首页_推荐", String.format("分类主题_%s", tag));
            Intent intent = new Intent(context, ThematicRecommendActivity.class);
            intent.putExtra("PARAM_TAG", tag);
            context.startActivity(intent);
        }
    }

    public void trackDailyQiHuang(String id, String title, String uri) {

        // Unlike trackDailyRead and trackDailyBoxue, this handler does not check uri for emptiness
        // before tracking and routing.
        if (context != null) {
            trackEvent("首页_推荐", "每日奇葩说", title,
                    PageEventHelper.buildParams("type", PageEventHelper.getTypeClickTitle(uri), "id", id)
                            .build());

            UriRouter.createIntent(context, UriRouter.normalizeUri(uri));
        }
    }

    /**
     * Emits one exposure event per sermon, labeled with its name, and one per article, labeled
     * with its topic; null or empty lists emit nothing.
     */
    private void trackExposure(RecommendedContentV3 data) {

        List<SermonInfo> sermons = data.getSermons();
        List<Discourse> articles = data.getArticles();
        if (sermons != null && !sermons.isEmpty()) {
            for (SermonInfo si : sermons) {
                trackEvent("首页_推荐", "每日精听曝光", si.getName());
            }
        }

        if (articles != null && !articles.isEmpty()) {
            for (Discourse d : articles) {
                trackEvent("首页_推荐", "达人谈曝光", d.getTopic());
            }
        }
    }

    /**
     * Holds the presenter's mutable data, shared between loading, playback and tracking code
     * through the lifecycle object rather than through presenter fields.
     */
    static final class RecommendState extends BasePresenter.EmptyPresenterLifecycle {

        /**
         * The last loaded sermon list, which onPlayerAttached uses to build the playlist.
         */
        List<SermonInfo> sermons;

        /**
         * Rebuilt by onPlayerAttached only while mediaUri is empty; stays null if no sermons were
         * loaded.
         */
        List<PlayConfig> playlist;

        boolean loaded;
        /**
         * Set by the first onPlayerAttached call that has a player; it switches later calls from
         * setup to toggling.
         */
        boolean requested;
        /**
         * The toggle sets this as a guess, and refreshPlayState then overwrites it with what the
         * player actually reports.
         */
        boolean playing;

        /**
         * Copied from the current config by refreshPlayState; sermonId and sermonName also feed
         * the listen-task event and the click tracking.
         */
        String mediaUri, sermonName, sermonId;

        /**
         * The last config seen by refreshPlayState, compared with the player's current item to
         * decide whether a toggle is allowed.
         */
        PlayConfig currentConfig;

    }

}
