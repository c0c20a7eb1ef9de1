/*
 * Shows a round-table or radio audio session as a list of messages (after header and participant
 * rows) above a bottom bar with a play/pause button, a seek bar and progress text. The injected
 * presenter is attached to this view, loads the session and its messages, drives playback and
 * reports back through the ConferenceView methods, while taps from the adapter, seek bar, menu and
 * buttons are passed on to it. Course-scene extras (content type, course name, unit) are read in
 * ensureLoggedIn, kept across recreation and handed to the presenter once it is ready; they also
 * choose the page name and the analytics events. The @Subscribe methods keep loaded rows and the
 * favourite menu in step with comments, tags and favourite changes posted on the EventBus.
 */
package com.jalvelix.android.page.speech;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.ItemEvent;
import com.jalvelix.android.event.LiveExitEvent;
import com.jalvelix.android.event.CommentEvent;
import com.jalvelix.android.event.common.ContentTagEvent;
import com.jalvelix.android.event.DailyStatisticsEvent;
import com.jalvelix.android.internal.base.Presenter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.speech.RadioMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.speech.adapter.ConferenceAdapter;
import com.jalvelix.android.page.speech.viewport.ConferenceView;
import com.jalvelix.android.page.speech.presenter.ConferencePresenter;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.AnalyticsUtils.PageEventHelper;
import com.jalvelix.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圆桌/广播
 * 播放器界面
 */
public class ConferenceActivity extends SpeechActivity implements SeekBar.OnSeekBarChangeListener, ConferenceAdapter.ActionListener, ConferenceView {

    /**
     * Bundle keys for the read-to-end flag and the course-scene extras; onSaveInstanceState writes
     * them, and ensureLoggedIn and onCreate read them back after recreation.
     */
    private static final String READ_END_TRACKED_KEY = "stat_read_end_tracked";
    private static final String CONTENT_TYPE_KEY = "stat_5e_content_type";
    private static final String COURSE_NAME_KEY = "stat_5e_course_name";
    private static final String COURSE_UNIT_KEY = "stat_5e_course_unit";

    @Inject
    ConferencePresenter presenter;
    @Inject
    ConferenceAdapter adapter;

    @BindView(R.id.seek_bottom_playing_control)
    SeekBar mPlayingControlBar;
    @BindView(R.id.recycler_conference_list)
    RecyclerView mRadioList;
    @BindView(R.id.btn_media_playing_controller)
    ImageButton mPlayController;
    @BindView(R.id.text_media_playing_progress)
    TextView mPlayingProgress;
    @BindView(R.id.text_media_playing_title)
    TextView mMediaTitle;
    @BindView(R.id.view_bottom_playing_progress_tail)
    View mPlayControlIndicatorTail;

    /**
     * Course-scene extras; an empty contentType means a plain round table, which switches
     * getPageName and skips the course events in interceptBackPress and showLiveInfo.
     */
    private int courseUnit;
    private String contentType, courseName;
    /**
     * Set by onDailyStatisticsBegin; reportStayTime sends nothing unless statisticsStarted is
     * true.
     */
    private long startTimeMillis;
    private boolean statisticsStarted;

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so onProgressChanged seeks
     * only while the user is dragging the bar.
     */
    private boolean seekTracking = false;
    /**
     * When the target row lies below the visible range, smoothScrollToPosition only brings it on
     * screen; the scroll listener in onInitData then uses pendingScrollPosition to align it to the
     * top and clears this flag.
     */
    private boolean pendingScroll = false;
    /**
     * Ensures the scrolled-to-bottom event is logged at most once per page, recreation included.
     */
    private boolean readEndTracked = false;
    private int pendingScrollPosition;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        // presenter and adapter stay null until this injection runs, and initContentView
        // dereferences presenter, so injection has to come first.
        return buildPresenter(activityComponent);
    }

    @Override
    protected ConferencePresenter createPresenter() {
        return initContentView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_speech_conference;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true);
        // The button stays disabled and the bar shows a placeholder max of 100 with "--" text
        // until the presenter reports a duration and setPlaying enables the button.
        mPlayController.setEnabled(false);
        setDuration(100);
        updateProgress(0, "--", "--", false);
        mPlayingControlBar.setOnSeekBarChangeListener(this);

        adapter.setListener(this);
        mRadioList.setLayoutManager(new LinearLayoutManager(this));
        mRadioList.setAdapter(adapter);
        mRadioList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any user drag on the list turns auto-play off; onListenClicked turns it back on.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    presenter.setAutoPlay(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (pendingScroll) {
                    // Converts the adapter position into a child index: target 12 with first
                    // visible 9 gives child 3, whose top is then scrolled to. While the row is not
                    // yet laid out the index is out of range, the flag stays set and each later
                    // scroll event tries again.
                    int position = pendingScrollPosition - manager.findFirstVisibleItemPosition();
                    if (position >= 0 && position < recyclerView.getChildCount()) {
                        View view = recyclerView.getChildAt(position);
                        recyclerView.smoothScrollBy(0, view.getTop());
                        pendingScroll = false;
                    }
                }
            }
        });
    }

    protected SpeechComponent buildPresenter(ActivityComponent component) {
        SpeechComponent speechComponent = component.speechComponent();
        speechComponent.inject(this);
        return speechComponent;
    }

    protected ConferencePresenter initContentView() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onPresenterReady() {
        super.onPresenterReady();
        // The extras were filled in ensureLoggedIn, so they are available by the time the
        // presenter is ready.
        presenter.setSceneInfo(contentType, courseName, courseUnit);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras; after recreation the values saved in
        // onSaveInstanceState are used.
        if (null == savedInstanceState) {
            contentType = getStringExtra("_extra_content_5e_type");
            courseUnit = getIntExtra("_data_course_unit");
            courseName = getStringExtra("_data_course_name");
        } else {
            readEndTracked = savedInstanceState.getBoolean(READ_END_TRACKED_KEY);
            contentType = savedInstanceState.getString(CONTENT_TYPE_KEY);
            courseName = savedInstanceState.getString(COURSE_NAME_KEY);
            courseUnit = savedInstanceState.getInt(COURSE_UNIT_KEY);
        }
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected int getMenuResId() {
        // No menu (0) until a live id is known; onPrepareOptionsMenu checks the same value.
        return TextUtils.isEmpty(presenter.getLiveId()) ? 0 : R.menu.speech_roundtable;
    }

    @Override
    protected boolean interceptBackPress() {
        if (!TextUtils.isEmpty(presenter.getLiveId())) {
            EventBus.getDefault().post(new LiveExitEvent());
        }
        if (!TextUtils.isEmpty(contentType)) {
            // The unit is logged 1-based, so courseUnit 0 is sent as "1".
            getStatHelper().trackEvent(String.format("课程场景_%s", contentType), "返回", courseName, PageEventHelper.of("unit", String.valueOf(courseUnit + 1)).build());
        }
        return false;
    }

    @Override
    public String getPageName() {
        // A plain round table is named by its live id; a course scene by content type and course
        // name, for example type "A" and name "B" give "课程场景_A_B".
        return TextUtils.isEmpty(contentType) ? String.format("新圆桌_%s", getLiveId()) : String.format("课程场景_%s_%s", contentType, courseName);
    }

    @Override
    protected void releasePresenter() {
        // The seek callback is detached and the adapter released and nulled before the base class
        // releases the presenter.
        mPlayingControlBar.setOnSeekBarChangeListener(null);
        adapter.release();
        adapter = null;
        super.releasePresenter();
    }

    @Override
    public void finishWithAnimation() {
        super.finishWithAnimation();
        // Passes true here, whereas the pause button passes false.
        presenter.stopPlayback(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            readEndTracked = savedInstanceState.getBoolean(READ_END_TRACKED_KEY);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first start fetches the session; later starts, once it is loaded, only refresh
        // playback.
        if (null == presenter.getSpeechLive()) {
            presenter.fetchConference();
        } else {
            presenter.refreshPlayback();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (getMenuResId() != 0) {
            SpeechLive liveItem = presenter.getSpeechLive();
            // Exactly one of favour and unfavour is visible, chosen by isCollected; a session not
            // yet loaded counts as not collected, and detail is always hidden.
            boolean favored = liveItem != null && liveItem.isCollected();
            menu.findItem(R.id.action_favor).setVisible(!favored);
            menu.findItem(R.id.action_unfavor).setVisible(favored);
            menu.findItem(R.id.action_detail).setVisible(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        reportStayTime();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(READ_END_TRACKED_KEY, readEndTracked);
        outState.putString(CONTENT_TYPE_KEY, contentType);
        outState.putString(COURSE_NAME_KEY, courseName);
        outState.putInt(COURSE_UNIT_KEY, courseUnit);
    }

    @Override
    protected String getSharingKey() {
        return "radio";
    }

    @Override
    protected void handleMenuItem(MenuItem item) {
        // When logged out, every menu item just opens sign-in.
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        switch (item.getItemId()) {
            case R.id.action_favor:
                if (checkLogin("添加收藏")) {
                    presenter.setCollected(true);
                }
                break;
            case R.id.action_unfavor:
                presenter.setCollected(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected SpeechLive getSpeechLive() {
        return presenter.getSpeechLive();
    }

    @Override
    public void refresh() {
        super.refresh();
        getStatHelper().trackEvent("新圆桌", "点击分享", presenter.getSpeechId(), PageEventHelper.of("topic", presenter.getTopic()).build());
    }

    @Override
    public void onLiked(@NonNull String id) {
        // indexOf relies on equals, so this finds the row only if RadioMsg equality compares ids.
        int pos = adapter.getItems().indexOf(new RadioMsg(id));
        if (pos > -1) {
            adapter.getItems().get(pos).like();
            // two list rows come before the messages
            adapter.notifyItemChanged(2 + pos);
        }
    }

    @Override
    public void scrollToPosition(int newPosition, boolean fromUser) {
        // The adapter marks the playing row first. For a user action, the value returned by
        // triggerLoadMore is added as an offset to get the adapter position.
        adapter.setPlayingPosition(newPosition);
        if (fromUser) {
            newPosition += adapter.triggerLoadMore();
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRadioList.getLayoutManager();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        // Three cases: at or above the first visible row, scroll straight to it; inside the
        // visible range, say first 4, last 8, target 6, child 2's top is scrolled to so the row
        // lands at the top; below the range, scroll there and let the pending-scroll listener
        // finish the alignment.
        if (newPosition <= firstPos) {
            mRadioList.smoothScrollToPosition(newPosition);
        } else if (newPosition <= lastPos) {
            View childView = mRadioList.getChildAt(newPosition - firstPos);
            int top = childView.getTop();
            mRadioList.smoothScrollBy(0, top);
        } else {
            pendingScroll = true;
            pendingScrollPosition = newPosition;
            mRadioList.smoothScrollToPosition(newPosition);
        }
    }

    @Override
    public void onMessagesLoaded(List<RadioMsg> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            // New rows go after the existing item count, so only the inserted range is notified.
            // Each non-empty load adds one more scroll listener watching for the last row.
            int size = adapter.getItemCount();
            int count = data.size();
            adapter.addItems(data);
            adapter.notifyItemRangeInserted(size, count);
            mRadioList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!readEndTracked) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // With 20 items the last index is 19, so the event fires once row 19 is
                        // visible.
                        if (layoutManager.getItemCount() == layoutManager.findLastVisibleItemPosition() + 1) {
                            readEndTracked = true;
                            getStatHelper().trackEvent("新圆桌", "滚动到底部", presenter.getSpeechId(), PageEventHelper.of("topic", presenter.getTopic()).build());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void postCollectEvent(boolean created, boolean collected) {
        // A single-item event named by the live id, which matches the filter in onFavorsChange so
        // the menu here updates too.
        EventBus.getDefault().post(ItemEvent.builder().setCount(1).setName(getLiveId()).setEnabled(collected).build());
    }

    @Override
    public void onBufferingUpdate(float percentage, int time) {
        // Secondary progress uses the same scale as the max set in setDuration; the tail takes the
        // first colour only when buffering reaches exactly 1.
        mPlayingControlBar.setSecondaryProgress(time);
        mPlayControlIndicatorTail.setBackgroundResource(percentage == 1f ? R.color.text_rebate_label_purple : R.color.text_purple_light_white);
    }

    @Override
    public void setDuration(int duration) {
        // Non-positive durations are ignored and the previous max, 100 at first, stays.
        if (duration > 0) {
            mPlayingControlBar.setMax(duration);
            mPlayingControlBar.setSecondaryProgress(0);
        }
    }

    @Override
    public void updateProgress(int progress, @NonNull String current, @NonNull String total, boolean seekEnabled) {
        // A negative progress keeps the bar position but still applies seekEnabled; the text
        // changes only when both strings are non-empty.
        if (progress >= 0) {
            mPlayingControlBar.setProgress(progress);
        }
        mPlayingControlBar.setEnabled(seekEnabled);
        if (!TextUtils.isEmpty(current) && !TextUtils.isEmpty(total)) {
            mPlayingProgress.setText(getString(R.string.text_holder_radio_playing_progress, current, total));
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        // The button is enabled on the first setPlaying call after showLiveInfo has tagged it
        // "prepared". The screen is kept on only while playing.
        if (!mPlayController.isEnabled() && mPlayController.getTag() == "prepared") {
            mPlayController.setEnabled(true);
        }
        mPlayController.setImageResource(playing ? R.drawable.ic_radio_control_pause : R.drawable.ic_radio_control_play);
        if (playing) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void showLiveInfo(@NonNull SpeechLive item) {
        mMediaTitle.setText(item.getTopic());
        adapter.setMasters(item.getParticipants());
        adapter.setHeader(item.getTopic(), item.getBannerImgUri());
        // The header and participant rows change along with the messages, so the whole list is
        // rebound.
        adapter.notifyDataSetChanged();
        mPlayController.setTag("prepared");
        if (!TextUtils.isEmpty(contentType)) {
            getStatHelper().trackEvent(String.format("课程场景_%s", contentType), "曝光", courseName, PageEventHelper.of("unit", String.valueOf(courseUnit + 1)).build());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekTracking && fromUser) {
            // The drag seeks with an empty id, whereas onListenClicked passes a message id.
            presenter.seekToPosition("", progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTracking = false;
    }

    @Override
    public void onCommentItemClicked(String sourceId, String topId) {
        presenter.openComments(sourceId, topId);
    }

    @Override
    public void onCommentClicked(String sourceId, String topId) {
        if (checkLogin("评论")) {
            presenter.openCommentPost(sourceId, topId);
        }
    }

    @Override
    public void onOpinionClicked(String sourceId, String topId) {
        presenter.openTagEditor(sourceId, topId);
    }

    @Override
    public void onListenClicked(String id, int position) {
        // Auto-play is switched back on before seeking, undoing the drag handler in onInitData.
        presenter.setAutoPlay(true);
        presenter.seekToPosition(id, position);
    }

    @Override
    public void onPraiseClicked(String sourceId, String msgId, boolean isLiked) {
        // Only unliked messages are liked; the login check still runs first and may open sign-in.
        if (checkLogin("点赞_跳转登录") && !isLiked) {
            presenter.likeComment(sourceId, msgId);
        }
    }

    @Override
    public void onMasterClicked(String id, String name) {
        String liveId = getLiveId();
        UriRouter.createIntent(this, UriRouter.buildUri(id));
        // The event uses the live id, while onSenderClicked logs the speech id.
        getStatHelper().trackEvent("新圆桌", "查看达人详情", liveId, PageEventHelper.of("topic", presenter.getTopic(), "master", name, "masterId", id).build());
    }

    @Override
    public void onSenderClicked(String id, String name) {
        // Senders with no id are ignored.
        if (!TextUtils.isEmpty(id)) {
            List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<String, String>("userId", id));
            UriRouter.createIntent(this, UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, params, null));
            getStatHelper().trackEvent("新圆桌", "查看达人详情", presenter.getSpeechId(), PageEventHelper.of("topic", presenter.getTopic(), "master", name, "masterId", id).build());
        }
    }

    @OnClick({R.id.btn_media_playing_controller, R.id.fab_conference})
    void onClicked(View view) {
        // The floating button opens a question only when logged in; the play button toggles
        // between stopping and playing according to isPlaying.
        switch (view.getId()) {
            case R.id.fab_conference:
                if (checkLogin("提问")) {
                    presenter.openQuestion();
                }
                break;
            case R.id.btn_media_playing_controller:
                if (presenter.isPlaying()) {
                    presenter.stopPlayback(false);
                } else {
                    presenter.playAudio();
                }
                break;
            default:
                break;
        }
    }

    /**
     * When logged out, logs eventName (if non-empty) against the speech id, then opens sign-in;
     * callers go on only when this returns true.
     */
    private boolean checkLogin(String eventName) {
        boolean loggedIn = AppStats.getInstance().isLoggedIn();
        if (!loggedIn) {
            if (!TextUtils.isEmpty(eventName)) {
                getStatHelper().trackEvent("新圆桌", eventName, presenter.getSpeechId(), PageEventHelper.of("topic", presenter.getTopic()).build());
            }
            startActivity(new Intent(this, SignInActivity.class));
        }
        return loggedIn;
    }

    private void reportStayTime() {
        // Elapsed time runs from the last DailyStatisticsEvent, is formatted with
        // DateUtils.formatDuration and is sent only when a speech id is known.
        if (!statisticsStarted) return;
        long duration = System.currentTimeMillis() - startTimeMillis;
        String speechId = presenter.getSpeechId();
        if (!TextUtils.isEmpty(speechId)) {
            getStatHelper().trackEvent("新圆桌", "公告弹框_新圆桌", speechId, PageEventHelper.of("topic", presenter.getTopic(), "stay", DateUtils.formatDuration(duration)).build());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPosted(CommentEvent event) {
        CommentEntry entry = event.getComment();
        // Only comments attached to a "live_item" are applied; the row is shifted by the
        // triggerLoadMore offset as in scrollToPosition.
        if (entry != null && TextUtils.equals("live_item", entry.getAttachedType())) {
            String attachedId = entry.getAttachedId();
            int position = adapter.getItems().indexOf(new RadioMsg(attachedId));
            if (position >= 0) {
                adapter.getItem(position).appendTopComment(entry);
                adapter.notifyItemChanged(adapter.triggerLoadMore() + position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagUpdate(ContentTagEvent event) {
        // Only tag changes of this type are applied; the row is marked modified and re-rendered at
        // the offset position.
        if (TextUtils.equals("com.jalvelix.android.content.TAG_TYPE_SPEECH_LIVE_ITEM", event.getType())) {
            String id = event.getAttached();
            List tags = event.getTags();
            int index = adapter.getItems().indexOf(new RadioMsg(id));
            if (index > -1) {
                adapter.getItem(index).setTagModified(true);
                adapter.getItem(index).getMsg().setTags(tags);
                adapter.notifyItemChanged(adapter.triggerLoadMore() + index);
            }
        }
    }

    @Subscribe
    public void onDailyStatisticsBegin(DailyStatisticsEvent event) {
        // With no threadMode, EventBus delivers on the posting thread; a later event restarts the
        // timer.
        statisticsStarted = true;
        startTimeMillis = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavorsChange(ItemEvent event) {
        // Only single-item favour changes for this loaded live are applied. The menu is then
        // rebuilt so favour and unfavour swap visibility.
        SpeechLive live = presenter.getSpeechLive();
        if (event != null && event.getCount() == 1 && live != null && TextUtils.equals(event.getName(), getLiveId())) {
            live.updateCollected(event.isEnabled());
            supportInvalidateOptionsMenu();
        }
    }
}
