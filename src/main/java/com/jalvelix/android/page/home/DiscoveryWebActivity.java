/*
 * Shows one content item as a web page with its comment list below it, both placed in the header
 * of a refreshable list. ensureLoggedIn restores the content id, url and task flags from the
 * intent or from saved state, and onInitData then builds the list and starts the first load.
 * beginRefresh makes two presenter requests, one for the item and one for its comments. Replies go
 * through the edit layout: onReplyTo or onReplyToSender sets the reply target, onPost sends the
 * text, and the edit box stays disabled until showComment runs. Results from sub-screens and
 * event-bus events update the comments or reload the page, and stay time is reported in onDestroy.
 */
package com.jalvelix.android.page.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.CommentEvent;
import com.jalvelix.android.event.DailyStatisticsEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.model.trans.resp.data.home.TopLineWebData;
import com.jalvelix.android.page.course.CommentPostActivity;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.home.presenter.CommentPresenter;
import com.jalvelix.android.page.home.view2.TopLineView;
import com.jalvelix.android.page.talent.DetailsWebView;
import com.jalvelix.android.page.talent.TalentWebCommentsView;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.statistics.EventParams;
import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.dialog.ReportedDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class DiscoveryWebActivity extends BaseActivity implements TopLineView,
    DetailsWebView.WebListener, TalentWebCommentsView.CommentActionListener,
    EditTextPostLayout.OnEditFocusListener, EditTextPostLayout.OnEditIntentListener,
    EditTextPostLayout.OnEditPostListener, RefreshRecyclerViewListener {

    private static final String TAG = "DiscoveryWebActivity";

    public static final String EXTRA_URL = "url";

    public static final String EXTRA_ID = "_id";

    /**
     * This is 120000 ms. beginLoadMore tracks its bottom-reached event at most once within this
     * interval.
     */
    private static final int LOAD_MORE_INTERVAL_MS = 1000 * 120;

    @BindView(R.id.edit_comment_reply_layout)
    EditTextPostLayout editTextPostLayout;
    @BindView(me.jalvelix.android.R.id.wrapper_controls)
    WrapperControlsView wrapperControls;

    /**
     * Keys for onSaveInstanceState. The content id is saved under a literal key instead of one of
     * these.
     */
    private static final String KEY_TOUCH_BOTTOM_TIME = "stat_touch_bottom_time";
    private static final String KEY_TREE_TASK_HOLD = "stat_tree_task_hold";
    private static final String KEY_WEB_URL = "stat_web_url";
    private static final String KEY_TREE_TASK_ADDITION = "stat_tree_task_addition";

    private DetailsWebView webView;
    private TalentWebCommentsView commentsView;

    /**
     * Stays empty until ensureLoggedIn fills it. If it is still empty, ensureLoggedIn returns
     * false and getPageName returns an empty string.
     */
    private String contentId = "";
    private String webUrl = "";
    private String title;
    /**
     * Comment id set by onReplyTo or onReplyToSender and passed to the presenter by onPost. It is
     * null until one of those callbacks runs.
     */
    private String replyTargetId;
    /**
     * Both are set by onDailyStatisticsBegin. reportStayTime reports only when the flag is true,
     * and it measures from the stored start time.
     */
    private boolean dailyStatStarted;
    private long dailyStatStartTime;
    /**
     * Time the last bottom-reached event was tracked. It starts at 0, so the first beginLoadMore
     * always tracks, and it survives recreation through saved state.
     */
    private long touchBottomTime;
    private boolean treeTaskHeld;
    /**
     * Read from the intent only when treeTaskHeld is true; otherwise it is null.
     */
    private SevenDaysTaskExtras taskExtras;

    @Inject
    CommentPresenter presenter;

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        return buildComponent(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // The task is held only when the ignore extra is false and the tree-task extra is
            // true.
            treeTaskHeld = !getBooleanExtra("_extra_task_ignore")
                    && getBooleanExtra("tree_task");
            contentId = getStringExtra(EXTRA_ID);
            webUrl = getStringExtra(EXTRA_URL);
            taskExtras = treeTaskHeld ? getIntent().getParcelableExtra("_extra_task_addition") : null;
        } else {
            treeTaskHeld = savedInstanceState.getBoolean(KEY_TREE_TASK_HOLD);
            contentId = savedInstanceState.getString("stat_content_attached_id");
            webUrl = savedInstanceState.getString(KEY_WEB_URL);
            taskExtras = savedInstanceState.getParcelable(KEY_TREE_TASK_ADDITION);
        }

        // Returns false when no content id arrived, whether from the intent or from saved state.
        return !TextUtils.isEmpty(contentId);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, 0);

        // Restores the throttle time so that recreating the activity does not reset
        // beginLoadMore's interval.
        touchBottomTime = savedInstanceState == null ? 0 : savedInstanceState.getLong(KEY_TOUCH_BOTTOM_TIME);

        wrapperControls.setRecyclerViewListener(this);
        wrapperControls.setLayoutManager(new LinearLayoutManager(this));
        // createHeaderView also assigns webView and commentsView, so no code that uses them may
        // run before this line.
        wrapperControls.addHeader(createHeaderView());
        wrapperControls.setAdapter(new CourseAdapter());
        wrapperControls.disabledRefresh(true);
        editTextPostLayout.setEditTextPostListener(this);
        editTextPostLayout.setOnEditIntentListener(this);
        editTextPostLayout.setOnEditFocusListener(this);

        bindTouchListener();

        wrapperControls.initiativeRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_discovery_web;
    }

    protected ActivityInjector buildComponent(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    protected CommentPresenter providePresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public String getPageName() {
        // For content id 42, this returns the fixed prefix followed by "_42".
        return TextUtils.isEmpty(contentId) ? "" : String.format("头条详情_%s", contentId);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean interceptBackPress() {
        boolean intercepted;
        // The assignment sits inside the condition. When the edit box is open and visible, closing
        // it consumes the back press; otherwise the base class decides.
        if (intercepted = editTextPostLayout.isEditing() && editTextPostLayout.isShown()) {
            editTextPostLayout.hideEdit();
        } else {
            intercepted = super.interceptBackPress();
        }
        return intercepted;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.getWebView().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.getWebView().onResume();
    }

    @Override
    protected void onDestroy() {
        reportStayTime();
        // webView stays null if createHeaderView never ran, so it is released only when it was
        // created.
        if (webView != null)
            webView.release();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(KEY_TOUCH_BOTTOM_TIME, touchBottomTime);
        // Saved under the same literal key that ensureLoggedIn reads back.
        outState.putString("stat_content_attached_id", contentId);
        outState.putBoolean(KEY_TREE_TASK_HOLD, treeTaskHeld);
        outState.putString(KEY_WEB_URL, webUrl);
        outState.putParcelable(KEY_TREE_TASK_ADDITION, taskExtras);
    }

    @Override
    public void startRefresh() {}

    @Override
    public void finishRefresh() {
        wrapperControls.refreshComplete();
    }

    @Override
    public void beginRefresh() {
        // Two separate requests are made for the same content id, one for the item and one for its
        // comments.
        presenter.loadTopLine(contentId);
        presenter.loadComments(contentId);
    }

    @Override
    public void beginLoadMore() {
        long curTime = System.currentTimeMillis();
        // Example: with touchBottomTime 0 and a current time of 500000, 500000 >= 120000, so the
        // event is tracked; a second touch 60000 ms later is not. Nothing is loaded here.
        if ((curTime - touchBottomTime) >= LOAD_MORE_INTERVAL_MS) {
            touchBottomTime = curTime;
            getStatHelper().trackEvent("头条详情", "浏览评论_触底", title);
        }
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        wrapperControls.beforeRefresh();
        // Retry reloads the stored webUrl from the intent or saved state, not the url taken from
        // the last showTopLine.
        webView.loadUrl(webUrl);
    }

    @Override
    public void showTopLine(TopLineWebData topLine) {
        title = topLine.getTitle();
        // The url from the response is loaded into the page but is not stored in webUrl.
        webView.loadUrl(topLine.getUrl());
        webView.setJsCode(topLine.getFixScript());

        getStatHelper().trackEvent("头条详情", "曝光", TextUtils.isEmpty(title) ? "" : title);
    }

    @Override
    public void showComments(List<CommentEntry> commentEntries) {
        // continueLoad runs only for a non-null list, while setCommentsData still receives the
        // list even when it is null.
        if (commentEntries != null) {
            wrapperControls.continueLoad();
        }

        commentsView.setCommentsData(commentEntries);
    }

    @Override
    public void showComment(CommentEntry comment) {
        if (comment != null) {
            commentsView.addComment(comment);
            Intent intent = new Intent("me.jalvelix.android.action.TASK_ACP").setClass(this, KoalaTasksService.class);
            // After the comment is added, a task-finished event of type "comment", with the
            // content id as its source, is handed to the tasks service.
            startService(intent.putExtra("extra_acp_task_data", new TaskFinishedEvent
                    .TaskFinishedEventBuilder()
                    .setType("comment")
                    .setTag("评论回复")
                    .setSource(contentId)
                    .build()));
            getStatHelper().trackEvent("回复评论", "完成", String.format("头条详情_%s", webView.getShareTitle()));
        }
        // Runs whether or not a comment came back, which re-enables the edit box that onPost
        // disabled.
        editTextPostLayout.setEnabled(true);
    }

    @Override
    public void showCommentError(String message) {
        new ReportedDialog(this).show();
        getStatHelper().trackEvent("举报评论", "完成", String.format("头条详情_%s_%s", webView.getShareTitle(), message));
    }

    @Override
    public void onUserClicked(String uid) {
        presenter.loadCommentDetail(uid);
        getStatHelper().trackEvent("点赞", "点击", String.format("头条详情_%s", webView.getShareTitle()));
    }

    @Override
    public void initContentView() {
        // Request code 102. On RESULT_OK, its result replaces the whole comment list in
        // onActivityResult.
        startActivityForResult(new Intent(this, WholeCommentsActivity.class)
                .putExtra("common_comment_id", contentId)
                .putExtra("common_comment_type", "live"), 102);
        getStatHelper().trackEvent("评论", "查看所有评论", String.format("头条详情_%s", webView.getShareTitle()));
    }

    @Override
    public void onCommentClicked(CommentEntry commentEntry) {
        // Request code 101. On RESULT_OK, its result updates this single comment in place.
        startActivityForResult(new Intent(this, WholeSubCommentsActivity.class)
                        .putExtra("common_comment_header", commentEntry)
                , 101);

        getStatHelper().trackEvent("评论", "查看所有回复", String.format("头条详情_%s", webView.getShareTitle()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancellations and other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    CommentEntry entry = data.getParcelableExtra("comment_entry");
                    if (entry != null) {
                        // indexOf finds the old entry through CommentEntry.equals. If nothing
                        // matches, the list is left unchanged.
                        int index = commentsView.getCommentItems().indexOf(entry);
                        if (index != -1) {
                            commentsView.getCommentItems().set(index, entry);
                            commentsView.refreshCommentAt(index);
                        }
                    }
                }
            } else if (requestCode == 102) {
                if (data != null) {
                    ArrayList<CommentEntry> comments =
                            data.getParcelableArrayListExtra("common_comment_items");
                    // An empty or missing list from the comments screen keeps the current
                    // comments.
                    if (CollectionUtils.isNotEmpty(comments)) {
                        commentsView.setCommentsData(comments);
                    }
                }
            } else if (requestCode == 591) {
                // Code 591 comes from the login screen started in onEditIntent, so a successful
                // login reloads the item and its comments.
                beginRefresh();
            }
        }
    }

    @Override
    public void onCommentSent(String commentId, String uid, String message) {
        // Passes the comment id, user id and message on to the presenter's report request.
        presenter.reportComment(commentId, uid, message);
        getStatHelper().trackEvent("举报评论", "点击");
    }

    @Override
    public void onReplyTo(String commentId, String username) {
        // Both reply callbacks store the target id and open the edit box with the user name.
        // onPost later sends the text to this id.
        replyTargetId = commentId;
        editTextPostLayout.showEdit(this, username);
        getStatHelper().trackEvent("回复评论", "点击", String.format("头条详情_%s", webView.getShareTitle()));
    }

    @Override
    public void onReplyToSender(String commentId, String username) {
        replyTargetId = commentId;
        editTextPostLayout.showEdit(this, username);
        getStatHelper().trackEvent("回复评论", "点击", String.format("头条详情_%s", webView.getShareTitle()));
    }

    /**
     * @param content input content
     * @see com.jalvelix.android.utils.widget.EditTextPostLayout.OnEditIntentListener
     */
    @Override
    public void onEditIntent(String content) {
        // If the user is not logged in, the login screen opens with code 591 so the page refreshes
        // afterwards. Otherwise the separate post screen opens with the title, a source tag and
        // the content id.
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 591);
            getStatHelper().trackEvent("达人谈", "评论_跳转登录", contentId);
        } else {
            startActivity(new Intent(this, CommentPostActivity.class)
                    .putExtra("title", title)
                    .putExtra("from", "touTiao")
                    .putExtra("id", contentId));
        }
    }

    /**
     * @param content input content
     * @see com.jalvelix.android.utils.widget.EditTextPostLayout.OnEditPostListener
     */
    @Override
    public void onPost(String content) {
        // The edit box stays disabled until showComment runs, so no second post can start from it
        // in the meantime.
        editTextPostLayout.setEnabled(false);
        // replyTargetId is null if no reply target has been chosen yet.
        presenter.postComment(replyTargetId, content, commentsView.getSender());
    }

    @Override
    public void onContentReady() {
        editTextPostLayout.showReplyCover();
    }

    @Override
    public void onFocusChanged(boolean hasNoFocus) {
        // The flag is inverted, so the web view can take focus only while the edit box has none.
        webView.getWebView().setFocusable(!hasNoFocus);
    }

    @Subscribe
    public void refreshComment(CommentEvent event) {
        // Comments that arrive through the event bus are placed at the top of the list.
        commentsView.prependComment(event.getComment());
    }

    @Subscribe
    public void reloadWeb(ProfileEvent event) {
        if (webView != null) {
            beginRefresh();
            // The presenter reload starts immediately, and the stored url is reloaded 100 ms later
            // through the web view's message queue.
            webView.postDelayed(this::reloadWebPage, 100);
        }
    }

    final void reloadWebPage() {
        webView.loadUrl(webUrl);
    }

    @Subscribe
    public void onDailyStatisticsBegin(DailyStatisticsEvent event) {
        dailyStatStarted = true;
        dailyStatStartTime = System.currentTimeMillis();
    }

    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.view_discovery_web_header_layout, null);
        // Both views live inside the inflated header rather than the activity layout, so they are
        // looked up here instead of being bound.
        webView = headerView.findViewById(R.id.web_view);
        commentsView = headerView.findViewById(R.id.talent_comment_view);
        int elevation = ResUtils.getDimenPixelSize(this, R.dimen.course_tab_elevation);

        webView.setOnWebListener(this);
        commentsView.setActionListener(this);

        webView.setEvaluateJavascript(true);

        webView.hideContent();

        // Page and comments get the same elevation, taken from a dimension resource.
        ViewCompat.setElevation(webView, elevation);
        ViewCompat.setElevation(commentsView, elevation);

        return headerView;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener() {
        wrapperControls.getRecyclerView()
                .setOnTouchListener(this::hideReplyOnTouch);
    }

    boolean hideReplyOnTouch(View v, MotionEvent e) {
        if (editTextPostLayout.isEditing() && editTextPostLayout.isShown()) {
            editTextPostLayout.cancelEdit();
        }
        // Returns false so the touch still reaches the list for scrolling and clicks.
        return false;
    }

    private void reportStayTime() {
        // Nothing is reported unless a daily-statistics event arrived. The duration runs from that
        // event, not from the moment the page opened.
        if (dailyStatStarted) {
            long interval = System.currentTimeMillis() - dailyStatStartTime;
            if (!TextUtils.isEmpty(contentId)) {
                getStatHelper().trackEvent("头条详情", "公告弹窗_达人谈", contentId,
                        EventParams.of("stay", DateUtils.formatDuration(interval)).build());
            }
        }
    }
}
