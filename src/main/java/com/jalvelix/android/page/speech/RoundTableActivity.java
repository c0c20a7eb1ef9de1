/*
 * Runs a round-table live room screen: a vertical list of live messages, a fixed grid of
 * participants, a danmaku (scrolling barrage) layer and a barrage input box. Injection supplies
 * the presenter and both adapters; the presenter is attached to this view and then pushes
 * messages, barrages, masters, status and audio progress back through the LiveRoomView methods.
 * Audio messages (type 2) at or past the presenter's current index are queued in unreadMsgIds, and
 * showNextMessage takes them from the front one at a time, updating the read index and asking the
 * presenter to play them. Stay time is reported on destroy only after a DailyStatisticsEvent has
 * started the timer.
 */
package com.jalvelix.android.page.speech;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.DailyStatisticsEvent;
import com.jalvelix.android.event.ItemEvent;
import com.jalvelix.android.event.StopAudioEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.Barrage;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.speech.adapter.RoundTableMessageAdapter;
import com.jalvelix.android.page.speech.adapter.RoundtableMasterAdapter;
import com.jalvelix.android.page.speech.presenter.RoundTablePresenter;
import com.jalvelix.android.page.speech.viewport.LiveRoomView;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ScrollListener;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;
import com.jalvelix.android.utils.danmaku.BarrageDataSource;
import com.jalvelix.android.utils.danmaku.DanmakuParser;
import com.jalvelix.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 老圆桌页面，包含消息列表、参与达人和弹幕面板。
 */
public class RoundTableActivity extends SpeechActivity implements
        RoundtableMasterAdapter.OnRoundtableMasterSelectListener,
        RoundTableMessageAdapter.MessageActionListener,
        LiveRoomView {

    public static final String TAG2 = "RoundTableActivity";

    /**
     * Duration in milliseconds shared by the collapse and expand animator sets of the barrage
     * panel.
     */
    private static final long ANIMATION_DURATION = 300L;

    @BindView(R.id.danmaku_barrage_panel)
    IDanmakuView mDanmakuView;

    @BindView(R.id.inc_roundtable_barrage_panel)
    View mBarragePanel;

    @BindView(R.id.view_roundtable_barrage_mask)
    View mBarragePanelMask;

    @BindView(R.id.btn_barrage_panel_collapsed)
    ImageButton mBarrageCollapsedBtn;

    @BindView(R.id.indicator_roundtable_unread)
    TextView mUnreadIndicator;

    @BindView(R.id.recycler_roundtable_content)
    RecyclerView mContentList;

    @BindView(R.id.recycler_roundtable_masters)
    RecyclerView mParticipants;

    @BindView(R.id.edit_sendbox_barrage)
    EditText mBarrageInputEdit;

    @BindView(R.id.btn_sendbox_send)
    Button mBarrageSendButton;

    @Inject RoundTablePresenter presenter;

    @Inject RoundtableMasterAdapter masterAdapter;

    @Inject RoundTableMessageAdapter messageAdapter;

    /**
     * Rebuilt on every addBarrages call; createDanmaku reads it, so addBarrage relies on
     * addBarrages having run first.
     */
    private DanmakuParser danmakuLoader;

    /**
     * Adapter positions of unread audio messages in arrival order. It stays null until the first
     * unread audio arrives, and showNextMessage removes entries from the front.
     */
    private List<Integer> unreadMsgIds;

    /**
     * msgCount mirrors the adapter's base item count after each addMessages batch; firstUnreadId
     * of -1 means no unread message is selected.
     */
    private int msgCount, firstUnreadId = -1;

    /**
     * Set once, the first time a batch contains unread audio. Once it is true, later batches only
     * ask the presenter to scroll to the end, and showNextMessage takes entries from the queue
     * instead of scrolling the list itself.
     */
    private boolean unreadFlushed = false;

    /**
     * barrageExpanded is switched at the start of each panel animation and shifts the scroll index
     * in setViewerCount. liveCollected keeps the collected flag reported while the live is active,
     * for the check in onDestroy.
     */
    private boolean barrageExpanded = true, liveCollected = false;

    /**
     * Together with statStartTime, this is set only by onDailyStatisticsBegin and read by
     * reportStayTime.
     */
    private boolean statStarted;

    private long statStartTime;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        // Injection happens here, and createPresenter then uses the injected presenter, so this
        // component has to be built first.
        return buildPresenter(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Attaches this activity as the presenter's view before handing the presenter to the base
        // class.
        return getServiceConnection();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_speech_roundtable;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Sets the danmaku callback before any barrage batch arrives, so the prepared() call that
        // starts drawing is not missed.
        setupToolbar(true);
        setupDanmakuCallback();
        messageAdapter.setListener(this);
        mContentList.setLayoutManager(new LinearLayoutManager(this));
        mContentList.setAdapter(messageAdapter);
        mContentList.setItemAnimator(new DefaultItemAnimator());
        mContentList.addItemDecoration(new RoundTableMessageAdapter.ItemSpacingDecoration(this));
        mContentList.addOnScrollListener(new ScrollListener() {

            @Override
            public void onScrolledUp() {
                // empty method body
            }
            @Override
            public void onScrolledDown() {
                // empty method body
            }

            @Override
            public void onScrolledToEnd() {
                // Marks the last message as read and asks the presenter to scroll to one past it.
                // For example, with 10 messages the read index becomes 9 and the scroll index 10.
                int position = msgCount - 1;
                if (null != messageAdapter) {
                    presenter.updateReadIndex(position);
                    presenter.scrollToIndex(msgCount);
                    presenter.exitRoundTable();
                }
            }

            @Override public void onScrollOffset(int dx, int dy) {
                // empty method body
            }
        });
        // Keeps the screen on for as long as this window is showing, so audio and barrages stay
        // visible without touch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected SpeechComponent buildPresenter(ActivityComponent activityComponent) {
        SpeechComponent component = activityComponent
                .speechComponent();
        component.inject(this);
        return component;
    }

    protected RoundTablePresenter getServiceConnection() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected
    int getMenuResId() {
        return R.menu.speech_roundtable;
    }

    @Override
    public String getPageName() {
        String liveId = getLiveId();
        // Produces "老圆桌_" followed by the live id, or an empty string when no id is known.
        return TextUtils.isEmpty(liveId) ? "" : String.format("老圆桌_%s", liveId);
    }

    @Override
    protected boolean interceptBackPress() {
        // Returning false lets the normal back handling go on. The danmaku view is paused only if
        // it is currently shown.
        presenter.resumePlayback();
        if (mDanmakuView.isShown()) {
            mDanmakuView.pause();
        }
        return false;
    }

    @Override
    protected void releasePresenter() {
        // Releases the danmaku renderer and empties both adapters before the base class releases
        // the presenter.
        mDanmakuView.release();
        messageAdapter.clearItems();
        masterAdapter.clearItems();
        super.releasePresenter();
    }

    @Override
    protected void onDestroy() {
        SpeechLive live = presenter.getSpeech();
        // Sends a disabled ItemEvent with count 0 only when the live was reported collected while
        // active but is no longer collected at exit, so other screens can drop it. The stay time
        // is then reported before the base teardown.
        if (null != live && liveCollected && !live.isCollected()) {
            EventBus.getDefault().post(ItemEvent.builder()
                                                .setCount(0)
                                                .setName(live.getId())
                                                .setEnabled(false)
                                                .build());
        }
        reportStayTime();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        SpeechLive live = presenter.getSpeech();
        // With no speech loaded yet, collected is false, so only the favor item shows.
        boolean collected = null != live && live.isCollected();
        menu.findItem(R.id.action_favor).setVisible(!collected);
        menu.findItem(R.id.action_unfavor).setVisible(collected);
        return true;
    }

    @Override
    protected void onServiceBound(ComponentName componentName, Playback playback) {
        super.onServiceBound(componentName, playback);
        PlayConfig config = playback.obtainCurrentPlaying();
        // 播放的既不是圆桌音频，专辑也不是本场圆桌时，停止播放
        if (null != config) {
            // Playback stops only when both tests fail: the type is not the round-table audio type
            // and the album id differs from this live id. Round-table audio keeps playing whatever
            // its album, and audio from this live's album keeps playing whatever its type.
            boolean stop = !TextUtils.equals("me.jalvelix.android.type.AUDIO_PLAY_ROUND_TABLE", config.getType()) && !TextUtils.equals(getLiveId(), config.getPlayInfo().getAlbumId());
            if (stop) {
                playback.stop();
            }
        }
        // The speech loads once the service is attached, whether or not playback was stopped,
        // including when nothing is playing.
        presenter.onStart();
    }

    @Override
    protected String getSharingKey() {
        return "roundTable";
    }

    @Override
    protected SpeechLive getSpeechLive() {
        return presenter.getSpeech();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Calls the base refresh, then records a share-click event tagged with the live id and the
        // topic.
        getStatHelper().trackEvent("老圆桌", "点击分享", getLiveId(), AnalyticsUtils.PageEventHelper
                .buildParams("topic", presenter.getTopic())
                .build());
    }

    @Override
    protected void handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_detail:
                showMastersIntro();
                break;
            case R.id.action_favor:
                // checkLoggedIn returns true when the user is logged out, after it has opened
                // sign-in, so collecting runs only for logged-in users.
                if (!checkLoggedIn("添加收藏")) {
                    // 收藏
                    presenter.toggleCollect(true);
                }
                break;
            case R.id.action_unfavor:
                if (!checkLoggedIn("取消收藏")) {
                    // 取消收藏
                    presenter.toggleCollect(false);
                }
                break;
        }
    }

    @Override
    public void initContentView() {
        // Delivering the content view here ends the screen, after the exit animation has been
        // prepared.
        prepareFinishAnimation();
        finish();
    }

    @Override
    public void addBarrages(List<Barrage> barrageList) {
        BarrageDataSource source = new BarrageDataSource(barrageList);
        DanmakuContext config = createDanmakuContext();
        // The parser gets a fifth of the danmaku view height, using integer division; a 500 px
        // view gives 100.
        danmakuLoader = new DanmakuParser(mDanmakuView.getHeight() / 5);
        danmakuLoader.setConfig(config);
        danmakuLoader.load(source);
        // prepare leads the library to call the prepared() callback, which starts drawing.
        mDanmakuView.prepare(danmakuLoader, config);
    }

    @Override
    public void addMessages(LiveMsg... messages) {
        // Each message's adapter position is its index in the batch plus the current count. For
        // example, with 5 existing items, a batch of 3 and a presenter index of 6, the positions
        // are 5, 6 and 7: audio at 5 is marked read, and audio at 6 or 7 is queued.
        int count = messages.length, index = 0;
        int startIndex = messageAdapter.getBaseItemCount();
        for (LiveMsg msg : messages) {
            int msgIndex = startIndex + index;
            if (msg.getTypeInt() == 2) {
                if (msgIndex >= presenter.getCurrentIndex()) {
                    // 缓存所有未读音频消息
                    if (null == unreadMsgIds) {
                        unreadMsgIds = new ArrayList<>();
                    }
                    unreadMsgIds.add(msgIndex);
                } else {
                    msg.getAudio().read();
                }
            }
            index++;
        }
        // A single message gets a single-item insert notification; larger batches get one range
        // notification starting at the old count.
        if (count == 1) {
            // 单条数据
            LiveMsg msg = messages[0];
            messageAdapter.addItem(msg);
            messageAdapter.notifyItemInserted(startIndex);
        } else {
            // 多条数据
            messageAdapter.addItems(Arrays.asList(messages));
            messageAdapter.notifyItemRangeInserted(startIndex, count);
        }
        // Three outcomes follow. After the first unread batch, new messages only move the
        // presenter to the end. The first batch holding unread audio sets the flag and jumps to
        // the first unread message. Otherwise the list scrolls to the end after 200 ms.
        msgCount = messageAdapter.getBaseItemCount();
        if (unreadFlushed) {
            presenter.scrollToIndex(msgCount);
        } else if (null != unreadMsgIds) {
            unreadFlushed = true;
            scrollToFirstUnread();
        } else {
            scheduleScroll(200);
        }
    }

    @Override
    public void bindMasters(@NonNull List<SpeechMaster> masters) {
        // The span equals the number of masters, so all of them sit in one row, and both scroll
        // directions are turned off. An empty list leaves the grid as it was.
        if (!masters.isEmpty()) {
            int span = masters.size();
            masterAdapter.setItems(masters);
            masterAdapter.setListener(this);
            mParticipants.setLayoutManager(new GridLayoutManager(this, span) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            mParticipants.setAdapter(masterAdapter);
        }
    }

    @Override
    public void bindMaster(SpeechMaster master, boolean like) {
        // Finds the adapter's own copy through indexOf, so this depends on SpeechMaster equality.
        // The like argument is not read; a found item always has like() called before its row is
        // redrawn.
        int position = masterAdapter.getItems()
                                              .indexOf(master);
        SpeechMaster local = masterAdapter.getItem(position);
        if (null != local) {
            local.like();
        }
        masterAdapter.notifyItemChanged(position);
    }

    @Override
    public void setStatus(boolean active, boolean collected) {
        // The collected flag is stored only while the live is active, but the menu is rebuilt
        // every time so that onPrepareOptionsMenu reads the current speech state.
        if (active) {
            liveCollected = collected;
        }
        supportInvalidateOptionsMenu();
    }

    @Override
    public void setProgress(int index, int progress) {
        // Progress is stored on the message's audio object, and the row is redrawn; messages
        // without audio are left untouched.
        LiveMsg msg = messageAdapter.getItem(index);
        if (null != msg) {
            LiveMsg.Audio audio = msg.getAudio();
            if (null != audio) {
                audio.setMediaStat(progress);
                messageAdapter.notifyItemChanged(index, null);
            }
        }
    }

    @Override
    public void addBarrage(@NonNull Barrage barrage) {
        // Clears and unfocuses the input box, then converts the barrage on the computation
        // scheduler and hands the result to the danmaku view on that thread. Any exception in the
        // chain is dropped by the empty error consumer.
        mBarrageInputEdit.setText("");
        mBarrageInputEdit.clearFocus();
        io.reactivex.Observable.just(barrage)
                  .observeOn(io.reactivex.schedulers.Schedulers.computation())
                  .map(this::createDanmaku)
                  .filter(RoundTableActivity::isValidDanmaku)
                  .subscribe(this::addDanmaku, throwable -> { });
    }

    BaseDanmaku createDanmaku(Barrage barrage) throws Exception {
        return danmakuLoader.toDanmaku(barrage);
    }

    static boolean isValidDanmaku(BaseDanmaku danmaku) throws Exception {
        return null != danmaku;
    }

    void addDanmaku(BaseDanmaku item) throws Exception {
        mDanmakuView.addDanmaku(item);
    }

    @Override
    public void clearMessages() {
        // Moves on to the next queued audio message only when unread entries remain.
        if (null != unreadMsgIds && !unreadMsgIds.isEmpty()) {
            showNextMessage();
        }
    }

    @Override
    public void setOnlineCount(int count) {
        // A positive count is shown through the unread-message text template; zero or less hides
        // the indicator.
        if (count > 0) {
            mUnreadIndicator.setText(getString(R.string.text_holder_msg_unread, count));
            mUnreadIndicator.setVisibility(View.VISIBLE);
        } else {
            mUnreadIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewerCount(int index) {
        // Adds one while the barrage panel is expanded, then clamps to the last item. With 10
        // messages, index 3 becomes 4, and index 9 becomes 10, which is clamped to 9.
        if (barrageExpanded) {
            index++;
        }
        int delta = index >= msgCount ? msgCount - 1 : index;
        mContentList.smoothScrollToPosition(delta);
    }

    @Override
    public void updateOffset(long offset) {
        // Moves the danmaku timeline to the given offset so the barrages stay in step with
        // playback.
        mDanmakuView.seekTo(offset);
    }

    @Override
    public void onMasterSelected(String userId, String name) {
        // Clicks with no user id are ignored; otherwise the presenter records a like for that
        // speaker.
        if (!TextUtils.isEmpty(userId)) {
            presenter.likeSpeaker(userId, name);
        }
    }

    @Override
    public void onMessageClick(int index, LiveMsg message) {
        if (null != message) {
            // Trims the queue so that it starts at the clicked position. A queue of [4, 7, 9]
            // becomes [7, 9] after clicking 7, and positions not in the queue leave it unchanged.
            // The result is a subList view of the earlier list.
            if (null != unreadMsgIds) {
                int idx = unreadMsgIds.indexOf(index);
                if (idx > -1) {
                    unreadMsgIds = unreadMsgIds.subList(idx, unreadMsgIds.size());
                }
            }
            presenter.onAudioClicked(index, message);
        }
    }

    @Override
    public void onSenderClick(String userId, String name) {
        // Builds a MASTER route with the sender's userId as its only parameter.
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("userId", userId));
        UriRouter.createIntent(this, UriRouter
                .buildRouteUri(UriRouter.RouteType.MASTER, params, null));
    }

    private boolean checkLoggedIn(String msg) {
        // Returns true when the user is logged out. In that case it first logs the action label
        // (when given) with the live id and topic, then opens the sign-in screen.
        boolean unLoggedIn = !AppStats.getInstance()
                                      .isLoggedIn();
        if (unLoggedIn) {
            if (!TextUtils.isEmpty(msg)) {
                getStatHelper().trackEvent("老圆桌", msg, getLiveId(), AnalyticsUtils.PageEventHelper
                        .buildParams("topic", presenter.getTopic())
                        .build());
            }
            startActivity(new Intent(this, SignInActivity.class));
        }
        return unLoggedIn;
    }

    private void setupDanmakuCallback() {
        // Once the library reports that a prepared batch is ready, drawing starts right away; the
        // other callbacks are not used.
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                mDanmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
                // empty method body
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
                // empty method body
            }

            @Override
            public void drawingFinished() {
                // empty method body
            }
        });
        // Turns on the library's drawing cache for this view.
        mDanmakuView.enableDanmakuDrawingCache(true);
    }

    @OnTextChanged(R.id.edit_sendbox_barrage)
    void updateBarragePostStat(CharSequence s) {
        // The send button shows only when the trimmed text is non-empty, so input made only of
        // spaces keeps it hidden.
        mBarrageSendButton.setVisibility(TextUtils.isEmpty(s.toString()
                                                                  .trim()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({
            R.id.btn_barrage_panel_collapsed,
            R.id.btn_sendbox_question,
            R.id.btn_sendbox_send,
            R.id.recycler_roundtable_join_more
    })
    void handleClickEvent(View view) {
        // One handler serves every bound id, dispatching on the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_barrage_panel_collapsed:
                toggleBarragePanel();
                break;
            case R.id.btn_sendbox_question:
                if (!checkLoggedIn("提问")) {
                    openQuestion();
                }
                break;
            case R.id.btn_sendbox_send:
                // The keyboard is hidden before the login check, so it closes even when the user
                // is sent to sign-in. The text sent is trimmed, and the box is cleared afterwards.
                KeyboardUtils.hideSoftInput(this);
                if (!checkLoggedIn("发送弹幕")) {
                    String text = mBarrageInputEdit.getText()
                                                   .toString()
                                                   .trim();
                    presenter.sendRandomBarrage(text);
                    mBarrageInputEdit.setText("");
                }
                break;
            default:
                break;
        }
    }

    private void toggleBarragePanel() {
        // Chooses a direction from whether the danmaku view is visible, not from barrageExpanded.
        if (mDanmakuView.isShown()) {
            collapseBarragePanel();
        } else {
            expandBarragePanel();
        }
    }

    private void openQuestion() {
        SpeechLive live = getSpeechLive();
        // Opens the question screen only when a live id is known, passing the id as "attachedId",
        // and then logs the event.
        String liveId = null == live ? "" : live.getId();
        if (!TextUtils.isEmpty(liveId)) {
            Intent intent = new Intent(this, QuestionActivity.class);
            intent.putExtra("attachedId", liveId);
            startActivity(intent);
            getStatHelper().trackEvent("老圆桌", "提问", liveId, AnalyticsUtils.PageEventHelper
                    .buildParams("topic", presenter.getTopic())
                    .build());
        }
    }

    private void showMastersIntro() {
        SpeechLive live = getSpeechLive();
        String liveId = null == live ? "" : live.getId();
        if (!TextUtils.isEmpty(liveId)) {
            Bundle args = new Bundle();
            // The cast requires the adapter to hold its items in an ArrayList. The fragment is
            // injected before it is shown, so its dependencies are in place when it first draws.
            args.putParcelableArrayList("argument_participants", (ArrayList<SpeechMaster>) masterAdapter.getItems());
            args.putString("argument_live_id", liveId);
            RoundTableIntroFragment fragment = (RoundTableIntroFragment) Fragment
                    .instantiate(this, RoundTableIntroFragment.class.getName(), args);
            ((SpeechComponent)getComponent()).inject(fragment);
            fragment.show(getSupportFragmentManager(), "show_masters_intro");
            getStatHelper().trackEvent("老圆桌", "查看达人详情", liveId, AnalyticsUtils.PageEventHelper
                    .buildParams("topic", presenter.getTopic())
                    .build());
        }
    }

    private void scrollToFirstUnread() {
        // Reads the head of the queue without removing it, then posts showNextMessage with no
        // delay.
        if (!unreadMsgIds.isEmpty()) {
            firstUnreadId = unreadMsgIds.get(0);
        }
        scheduleScroll(0);
    }

    private void scheduleScroll(long delay) {
        // A positive delay uses postDelayed; zero or less posts to the list's handler straight
        // away.
        if (delay > 0) {
            mContentList.getHandler()
                        .postDelayed(this::showNextMessage, delay);
        } else {
            mContentList.getHandler()
                        .post(this::showNextMessage);
        }
    }

    final void showNextMessage() {
        // In flushed mode the head of the queue is taken off into firstUnreadId, or firstUnreadId
        // is reset to -1 when the queue is empty. The queue cannot be null here, because the flag
        // is set only when it exists.
        if (unreadFlushed) {
            if (!unreadMsgIds.isEmpty()) {
                firstUnreadId = unreadMsgIds.get(0);
                unreadMsgIds.remove(0);
            } else {
                firstUnreadId = -1;
            }
        }
        // Before the flush, the target is one past the last item, and the list is scrolled there
        // through setViewerCount. For example, with 8 items the target 8 is clamped to 7, so the
        // last message is read and the presenter resets to index 0. After the flush, a queue of
        // [5, 6] makes 5 the target.
        int count = messageAdapter.getBaseItemCount(), target = count;
        if (unreadFlushed && firstUnreadId < count) {
            target = firstUnreadId;
        }
        if (!unreadFlushed) {
            setViewerCount(target);
        }
        if (target >= count) {
            target = count - 1;
        }
        LiveMsg msg = messageAdapter.getItem(target);
        if (null != msg) {
            // The target becomes the read index; only audio messages are passed on for playback,
            // together with firstUnreadId.
            presenter.updateReadIndex(target);
            // 音频消息交给 presenter 播放
            if (msg.getTypeInt() == 2) {
                presenter.playAudio(firstUnreadId, msg);
            }
            if (!unreadFlushed) {
                presenter.scrollToIndex(0);
            }
        }
    }

    @SuppressLint("UseSparseArrays")
    private DanmakuContext createDanmakuContext() {
        // Right-to-left scrolling barrages are limited to 3 lines, and overlap is prevented for
        // both scrolling and fixed-top barrages. The lint hint about SparseArray is suppressed
        // because these maps are HashMaps.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        HashMap<Integer, Boolean> overlappingPair = new HashMap<>();
        overlappingPair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingPair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        DanmakuContext danmakuContext = DanmakuContext.create();
        // Uses no text style, no merging of duplicate barrages and a scroll speed factor of 1.2.
        // The plain text renderer's proxy callbacks do nothing.
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_NONE)
                      .setDuplicateMergingEnabled(false)
                      .setScrollSpeedFactor(1.2f)
                      .setMaximumLines(maxLinesPair)
                      .preventOverlapping(overlappingPair)
                      .setCacheStuffer(new SimpleTextCacheStuffer(), new BaseCacheStuffer.Proxy() {
                          @Override
                          public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
                              // empty method body
                          }

                          @Override
                          public void releaseResource(BaseDanmaku danmaku) {
                              // empty method body
                          }
                      });
        return danmakuContext;
    }

    private void collapseBarragePanel() {
        int viewHeight = mDanmakuView.getHeight();
        float panelY = mBarragePanel.getY();
        // The panel and its mask slide down together by the danmaku view's height. For example, a
        // y of 400 with a 300 px view ends at 700.
        ObjectAnimator barragePanelAnim = ObjectAnimator.ofFloat(mBarragePanel, "y", panelY, panelY + viewHeight);
        ObjectAnimator barrageMaskAnim = ObjectAnimator.ofFloat(mBarragePanelMask, "y", panelY, panelY + viewHeight);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The state flag, the icon and the barrage visibility change as the animation
                // starts, so the danmaku is hidden before the panel moves.
                barrageExpanded = false;
                mBarrageCollapsedBtn.setImageResource(R.drawable.ic_collapsed_up);
                mDanmakuView.hide();
            }
        });
        animatorSet.playTogether(barragePanelAnim, barrageMaskAnim);
        animatorSet.start();
    }

    private void expandBarragePanel() {
        int viewHeight = mDanmakuView.getHeight();
        float panelY = mBarragePanel.getY();
        // The panel and mask slide up by the danmaku height, the reverse of collapse.
        ObjectAnimator barragePanelAnim = ObjectAnimator.ofFloat(mBarragePanel, "y", panelY, panelY - viewHeight);
        ObjectAnimator barrageMaskAnim = ObjectAnimator.ofFloat(mBarragePanelMask, "y", panelY, panelY - viewHeight);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                barrageExpanded = true;
                mBarrageCollapsedBtn.setImageResource(R.drawable.ic_collapsed_down);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The danmaku is shown only once the slide has ended, so barrages appear after the
                // panel has settled.
                mDanmakuView.show();
            }
        });
        animatorSet.playTogether(barragePanelAnim, barrageMaskAnim);
        animatorSet.start();
    }

    @Subscribe
    public void onStopAudioQueen(StopAudioEvent event) {
        // Stop events that come from any source other than "RoundTable" turn the presenter's auto
        // scroll back on.
        if (!TextUtils.equals("RoundTable", event.getFrom())) {
            presenter.toggleAutoScroll(true);
        }
    }

    // ======================================================================
    //
    // 老圆桌停留时长统计
    //
    // ======================================================================

    private void reportStayTime() {
        if (statStarted) {
            // Elapsed milliseconds since the most recent start event, formatted through DateUtils.
            // Nothing is logged when there is no live id.
            long stay = System.currentTimeMillis() - statStartTime;
            if (!TextUtils.isEmpty(getLiveId())) {
                getStatHelper().trackEvent("老圆桌", "公告弹框_老圆桌", getLiveId(), AnalyticsUtils.PageEventHelper
                        .buildParams("topic", presenter.getTopic(), "stay", DateUtils.formatDuration(stay))
                        .build());
            }
        }
    }

    @Subscribe
    public void onDailyStatisticsBegin(DailyStatisticsEvent event) {
        statStarted = true;
        // A repeated event restarts the timer, so the stay time is measured from the latest event.
        statStartTime = System.currentTimeMillis();
    }

}
