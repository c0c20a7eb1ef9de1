/*
 * Shows the cover page of a round-table talk: a banner, the topic title, a one-row grid of
 * participants, the top comments, and a footer that opens every comment. ensureLoggedIn takes the
 * live id and task extras from the launching intent or the restored state, loadData asks the
 * injected CollectPresenter for the talk, and bindSpeech fills the views and keeps speechLive and
 * conferenceMsgs for later clicks. Menu actions favour, unfavour or share the talk through the
 * presenter. EventBus events update the favourite state or close the page, and the play button or
 * a callback action hands off to ConferenceActivity.
 */
package com.jalvelix.android.page.speech;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.event.ItemEvent;
import com.jalvelix.android.event.LiveExitEvent;
import com.jalvelix.android.internal.base.BaseRecyclerEventActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.speech.ConferenceMsg;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.speech.adapter.GuideCommentAdapter;
import com.jalvelix.android.page.speech.adapter.GuideMasterAdapter;
import com.jalvelix.android.page.speech.viewport.SpeechView;
import com.jalvelix.android.page.speech.presenter.CollectPresenter;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoundTableGuideActivity extends BaseRecyclerEventActivity implements
                                                                       GuideMasterAdapter.OnMasterSelectListener,
                                                                       GuideCommentAdapter.EntryActionListener,
                                                                       SpeechView {

    /**
     * Keys for the saved-state bundle; the live id uses the literal "stat_content_attached_id" in
     * both onSaveInstanceState and ensureLoggedIn.
     */
    private static final String TREE_TASK_HOLD_KEY = "stat_tree_task_hold";
    private static final String TREE_TASK_ADDITION_KEY = "stat_tree_task_addition";
    private static final String SPEECH_CALLBACK_ACTION_KEY = "stat_speech_callback_action";

    /**
     * Read in ensureLoggedIn and written again when starting ConferenceActivity from the play
     * button.
     */
    public static final String EXTRA_LIVE_ID = "liveId";

    /**
     * Filled by buildPresenter's comp.inject(this); attachCollectPresenter dereferences it, so
     * injection must have happened before that call.
     */
    @Inject
    CollectPresenter presenter;

    /**
     * Feeds the participant grid inside the guest header, while commentsAdapter feeds the main
     * comment list.
     */
    @Inject
    GuideMasterAdapter participantsAdapter;
    @Inject
    GuideCommentAdapter commentsAdapter;

    @BindView(R.id.img_guide_banner)
    SimpleDraweeView bannerImageView;
    @BindView(R.id.imgBtn_guide_play)
    ImageButton playBtn;
    @BindView(R.id.tv_guide_empty_comment)
    TextView tvGuideEmptyComment;

    // 头部guest
    private TextView titleText;
    /**
     * Set by createGuestHeader rather than by view binding, because it lives in an inflated
     * header; titleText is captured the same way.
     */
    private RecyclerView mastersRecyclerView;
    // 头部comment
    private TextView commentCountText;
    @BindView(R.id.recyclerView_guide)
    IRecyclerView topCommentRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nest_scroll)
    ScrollableLayout nestedScrollContainer;

    /**
     * Stays null when the page was opened to forward a callback action.
     */
    private String liveId;
    /**
     * The collected state captured when bindSpeech ran; onDestroy compares it with the state at
     * exit.
     */
    private boolean liveCollected = false;
    private SpeechLive speechLive;
    /**
     * The full message list from bindSpeech, handed as an array to RoundTableCommentsActivity.
     */
    private List<ConferenceMsg> conferenceMsgs;

    /**
     * 七日之约任务
     */
    private boolean treeTaskHold;
    /**
     * 七日之约任务
     */
    private SevenDaysTaskExtras treeTaskAddition;
    /**
     * 回调Action
     */
    private String callbackAction;

    @Override
    protected BaseComponent createComponent(ActivityComponent parent) {
        return buildPresenter(parent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachCollectPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_round_table_guide;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Refresh wiring has to be set up before the headers and adapter are attached to the list.
        setupToolbar(true,0);
        setupRefreshView(topCommentRecyclerView,swipeRefreshLayout);
        topCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Headers show in the order added, so the title and participants come first, then the
        // label; bindSpeech may later remove and re-add the "view all" footer.
        topCommentRecyclerView.addHeaderView(createGuestHeader());
        topCommentRecyclerView.addHeaderView(createLabelHeader());
        topCommentRecyclerView.addFooterView(createCommentFooter());
        topCommentRecyclerView.setIAdapter(commentsAdapter);
        commentsAdapter.setListener(this);
        participantsAdapter.setListener(this);
        // Lets the outer ScrollableLayout treat the comment list as its inner scrolling child.
        nestedScrollContainer.getHelper().setCurrentScrollableContainer(topCommentRecyclerView);

    }

    /**
     * Gets the speech subcomponent from the parent and injects this activity's fields, which
     * include the presenter and both adapters.
     */
    protected SpeechComponent buildPresenter(ActivityComponent parent) {
        SpeechComponent comp = parent.speechComponent();
        comp.inject(this);
        return comp;
    }

    protected CollectPresenter attachCollectPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Returns true only when a non-empty live id is available. A fresh launch carrying a non-empty
     * "cbAction" forwards everything to ConferenceActivity and never reads the live id, so it
     * returns false with no toast. A restored page reads all four values from the bundle.
     */
    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        boolean dataFetch = true, dataWell;
        if (savedInstanceState == null) {//新建页面
            Intent intent = getIntent();
            if ((callbackAction = getStringExtra("cbAction")) != null && !TextUtils.isEmpty
                    (callbackAction)) {
                dataFetch = false;
                Intent convIntent = new Intent(this, ConferenceActivity.class);
                convIntent.putExtra("cbAction", callbackAction);
                // Copies every original extra, cbAction included, plus the data URI, so the
                // conference page sees the same launch request.
                convIntent.putExtras(intent);
                convIntent.setData(intent.getData());
                startActivity(convIntent);
            } else {
                liveId = getStringExtra(EXTRA_LIVE_ID);
                // For example, tree_task=true with _extra_task_ignore=false gives true, and
                // _extra_task_ignore=true gives false whatever tree_task holds; the task extras
                // are read only when this is true.
                treeTaskHold = !getBooleanExtra("_extra_task_ignore") && getBooleanExtra("tree_task");
                treeTaskAddition = treeTaskHold ? getIntent().<SevenDaysTaskExtras>getParcelableExtra(
                        "_extra_task_addition") : null;
            }
        } else {//页面重建
            liveId = savedInstanceState.getString("stat_content_attached_id");
            treeTaskHold = savedInstanceState.getBoolean(TREE_TASK_HOLD_KEY);
            treeTaskAddition = savedInstanceState.getParcelable(TREE_TASK_ADDITION_KEY);
            callbackAction = savedInstanceState.getString(SPEECH_CALLBACK_ACTION_KEY);
        }
        dataWell = !TextUtils.isEmpty(liveId);
        // The toast shows only on the normal path, since a forwarded launch is expected to have no
        // live id.
        if (dataFetch && !dataWell) {
            Toast.makeText(this, "未指定liveId", Toast.LENGTH_SHORT).show();
        }
        return dataWell;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stat_content_attached_id", liveId);
        outState.putBoolean(TREE_TASK_HOLD_KEY, treeTaskHold);
        outState.putParcelable(TREE_TASK_ADDITION_KEY, treeTaskAddition);
        outState.putString(SPEECH_CALLBACK_ACTION_KEY, callbackAction);
    }

    @Override
    protected void onDestroy() {
        // 收藏动作
        if (liveCollected) {
            if (!speechLive.isCollected()) {
                EventBus.getDefault().post(ItemEvent.builder().setCount(0).setName(speechLive.getId()).setEnabled(false).build());
            }
        }
        // Drops the adapters' references back to this activity.
        if (commentsAdapter != null) { commentsAdapter.setListener(null); }
        if (participantsAdapter != null) { participantsAdapter.setListener(null); }
        super.onDestroy();
    }

    @Override
    protected int getMenuResId() {
        return R.menu.speech_roundtable;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This local shadows the field and uses the current state, so the favour and unfavour
        // items swap after each change.
        boolean liveCollected = speechLive != null && speechLive.isCollected();
        menu.findItem(R.id.action_favor).setVisible(!liveCollected);
        menu.findItem(R.id.action_unfavor).setVisible(liveCollected);
        // The detail item is hidden in every state.
        menu.findItem(R.id.action_detail).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before bindSpeech has run, no menu action is handled.
        if (speechLive == null) {return false;}
        switch (item.getItemId()) {
            case R.id.action_favor:
                // A user who is not signed in gets a tracked redirect to SignInActivity and no
                // collect request.
                if (getPresenter() == null || speechLive.getId() == null) { break; }
                if (!AppStats.getInstance().isLoggedIn()) {
                    ((CollectPresenter) getPresenter()).trackEvent("新圆桌封面", "收藏_跳转登录", liveId);
                    startActivity(new Intent(this, SignInActivity.class));
                    break;
                }
                ((CollectPresenter) getPresenter()).setCollected(speechLive.getId(), true);
                break;
            case R.id.action_unfavor:
                if (getPresenter() == null || speechLive.getId() == null) { break; }
                ((CollectPresenter) getPresenter()).setCollected(speechLive.getId(), false);
                break;
            case R.id.action_share:
                if (getPresenter() == null || speechLive.getId() == null) { break; }
                ((CollectPresenter) getPresenter()).trackEvent("新圆桌封面", "点击分享", speechLive.getId());
                // Because observeOn comes before the map and filter steps, loading the "radio"
                // pattern and building the config run on the main thread; only the emission of the
                // prefs instance is scheduled on io, and errors are just printed.
                io.reactivex.Observable.just(AppPrefs.getInstance(getApplicationContext()))
                          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                          .map(RoundTableGuideActivity::loadSharingPattern)
                          .filter(RoundTableGuideActivity::isPatternValid)
                          .map(this::buildShareConfig)
                          .subscribe(this::shareConfig, Throwable::printStackTrace);
        }
        return true;
    }

    static SharingPattern loadSharingPattern(AppPrefs prefs) throws Exception {
        return prefs.getSharingPattern("radio");
    }

    static boolean isPatternValid(SharingPattern pattern) throws Exception {
        return pattern != null;
    }

    /**
     * Fills each template placeholder from the bound talk; for example, a title "Listen:
     * {{liveTopic}}" with topic "AI" becomes "Listen: AI", and "{{_id}}" in the link becomes the
     * talk id.
     */
    ShareConfig buildShareConfig(SharingPattern pattern) throws Exception {
        return new ShareConfig("radio", pattern.desc(), pattern.title().replace("{{liveTopic}}", speechLive.getTopic
                ()), pattern.link().replace("{{_id}}", speechLive.getId()), pattern.imgUrl().replace("{{introPic}}",
                speechLive.getIntroPicUri()));
    }

    void shareConfig(ShareConfig config) throws Exception {
        ShareHelper.share2(this, config);
    }

    @Override
    public String getPageName() {
        // For example, live id "42" gives "新圆桌封面_42", and an empty id gives "".
        return TextUtils.isEmpty(liveId) ? "" : String.format("新圆桌封面_%s", liveId);
    }

    @Override
    public void startRefresh() {

    }

    @Override
    public void finishRefresh() {
        initContentView();
    }

    @Override
    protected void loadData() {
        ((CollectPresenter) getPresenter()).loadConference(liveId);
    }

    @Override
    protected void loadMoreData() {

    }

    /**
     * A null message list leaves every field and view untouched. Otherwise it stores the talk,
     * refreshes the menu, fills the title and participants, then shows either the empty-comment
     * text or the footer and top comments, then loads the banner and scrolls to the top.
     */
    @Override
    public void bindSpeech(SpeechLive speechLive, List<ConferenceMsg> conferenceMsgs) {
        if (conferenceMsgs == null) {
            return;
        }
        this.speechLive = speechLive;
        this.liveCollected = speechLive.isCollected();
        supportInvalidateOptionsMenu();
        titleText.setText(speechLive.getTopic());
        setupParticipants(speechLive);
        this.conferenceMsgs = conferenceMsgs;
        // 设置评论
        if (speechLive.getTopComments() == null || speechLive.getTopComments().isEmpty()) {
            tvGuideEmptyComment.setVisibility(View.VISIBLE);
            // Removing the footer hides the "view all" entry when there is nothing to list.
            topCommentRecyclerView.getFooterContainer().removeAllViews();
        } else {
            tvGuideEmptyComment.setVisibility(View.GONE);
            // If an earlier empty bind removed the footer, a new one is created, and that also
            // points commentCountText at the new footer's text view.
            if(topCommentRecyclerView.getFooterContainer().getChildCount() == 0) {
                topCommentRecyclerView.addFooterView(createCommentFooter());
            }
            // The count is turned into a string by concatenation, so 7 is passed as "7" to the
            // format resource.
            commentCountText.setText(getString(R.string.round_table_guide_comment_all, speechLive.getCommentCount() + ""));
            commentsAdapter.setItems(speechLive.getTopComments());
        }
        // 设置背景图片
        ImageLoaderUtils.FrescoLoadHelper helper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
        // The banner is decoded at the talent item dimensions, not at its full source size.
        helper.loadUrlWithOptions(bannerImageView, helper.getScaledUri(speechLive.getBannerImgUri(), ImageLoaderUtils
                        .ImageLoadHelper.SizeMode.FILL),
                new ResizeOptions(getResources().getDimensionPixelSize(R.dimen.item_talent_width), getResources()
                        .getDimensionPixelSize(R.dimen.item_talent_height)));
        // Posted so the scroll runs after the new content has been laid out.
        nestedScrollContainer.post(this::scrollToTop);
    }

    final void scrollToTop(){
        nestedScrollContainer.scrollTo(0,0);
    }

    @Override
    public void setLoadingState(boolean loading) {
        // Takes the flag as the talk's new collected state and rebuilds the menu so the favour
        // items swap.
        speechLive.updateCollected(loading);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onMasterSelected(String masterUserId, String title) {
        ((CollectPresenter) getPresenter()).trackEvent("新圆桌封面", "查看达人详情", liveId, AnalyticsUtils.PageEventHelper
                .buildParams("master", title, "masterId",
                        masterUserId).build());
        // The master page route carries a single userId query.
        List<Pair<String, String>> queries = new ArrayList<>();
        queries.add(new Pair<>("userId", masterUserId));
        Uri uri = UriRouter.buildRouteUri(UriRouter.RouteType.MASTER, queries, null);
        // createIntent routes the link and starts the page itself.
        UriRouter.createIntent(this, uri);
    }

    /**
     * The liveId parameter shadows the field: tracking uses the field as its label and the
     * parameter as the "brief" value.
     */
    @Override
    public void onEntryAction(String commentId, String commentTitle, String liveId) {
        ((CollectPresenter) getPresenter()).trackEvent("新圆桌封面", "点击热门评论", this.liveId, AnalyticsUtils.PageEventHelper
                .buildParams("brief", liveId).build());
        Intent intent = new Intent(this, RoundTableCommentsActivity.class);
        // Opens the comments page on the chosen comment, passing the whole message list along.
        intent.putExtra("_extra_live_show_item_id", commentId);
        intent.putExtra("_extra_live_items", conferenceMsgs.toArray(new ConferenceMsg[]{}));
        startActivity(intent);
    }

    /**
     * The span count equals the number of participants, so they all fit in one row, and both
     * scroll directions are turned off so the outer container handles scrolling.
     */
    private void setupParticipants(SpeechLive speechLive) {
        mastersRecyclerView.setLayoutManager(new GridLayoutManager(RoundTableGuideActivity.this, speechLive
                .getParticipants().size()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mastersRecyclerView.setAdapter(participantsAdapter);
        participantsAdapter.setItems(speechLive.getParticipants());
    }

    private View createLabelHeader() {
        return View.inflate(this, R.layout.view_header_round_table_guide_lable, null);
    }

    private View createGuestHeader() {
        View rootView = View.inflate(this, R.layout.view_header_round_table_guide_guest, null);
        titleText = rootView.findViewById(R.id.tv_guide_title);
        mastersRecyclerView = rootView.findViewById(R.id.recycler_round_table_guide_masters);
        return rootView;
    }

    /**
     * Each call inflates a new footer and reassigns commentCountText; a click on it opens all
     * comments.
     */
    private View createCommentFooter() {
        View rootView = View.inflate(this, R.layout.view_header_round_table_guide_comment_footer, null);
        commentCountText = ViewHelper.findTextView(rootView, R.id.tv_comment_guide_checked_all);
        rootView.setOnClickListener(this::onNavigationClick);
        return rootView;
    }

    void onNavigationClick(View v) {
        // Does nothing until bindSpeech has stored at least one message.
        if (conferenceMsgs == null || conferenceMsgs.size() == 0) { return; }
        ((CollectPresenter) getPresenter()).trackEvent("新圆桌封面", "查看全部评论", liveId);
        Intent intent = new Intent(this, RoundTableCommentsActivity.class);
        intent.putExtra("_extra_live_items", conferenceMsgs.toArray(new ConferenceMsg[]{}));
        startActivity(intent);
    }

    /**
     * Reacts only to count-1 events whose name matches this talk's id, then updates its collected
     * state and the menu.
     */
    @Subscribe
    public void onFavorsChange(ItemEvent itemEvent) {
        if (itemEvent == null || itemEvent.getCount() != 1) { return; }
        if (TextUtils.equals(speechLive.getId(), itemEvent.getName())) {
            speechLive.updateCollected(itemEvent.isEnabled());
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Closes the cover when a course-unlock or live-exit event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseUnlockEvent(CourseUnlockEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseFinishEvent(LiveExitEvent event) {
        finish();
    }

    /**
     * Starts the conference page with the live id and task extras, and adds cbAction only when it
     * is non-empty.
     */
    @OnClick(R.id.imgBtn_guide_play)
    void onClicked() {
        if (getPresenter() != null){
            ((CollectPresenter) getPresenter()).trackEvent("新圆桌封面", "Banner播放", liveId);
        }
        Intent intent = new Intent(this, ConferenceActivity.class);
        intent.putExtra(EXTRA_LIVE_ID, liveId);
        intent.putExtra("tree_task", treeTaskHold);
        intent.putExtra("_extra_task_addition", treeTaskAddition);
        if (!TextUtils.isEmpty(callbackAction)) { intent.putExtra("cbAction", callbackAction); }
        startActivity(intent);
    }
}
