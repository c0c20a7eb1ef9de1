/*
 * Shows one talk as the header of wrapperControls' list. The header holds the web page, a
 * horizontal list of related contents and the comments view, and a reply editor sits alongside.
 * ensureLoggedIn reads the talk id and url from the extras or from saved state, onInitData builds
 * the header and loads the page, and beginRefresh asks commentsPresenter for the talk, its related
 * contents and its comments. The answers come back through showTalentPage, showComments and the
 * other view methods. Comment actions start the whole-comments, sub-comments or login screens, and
 * onActivityResult folds their results back in by request code. replyTargetId is the state shared
 * between the reply buttons and onPost.
 */
package com.jalvelix.android.page.talent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.CommentEvent;
import com.jalvelix.android.event.ShareEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.talent.TalentPage;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.page.course.CommentPostActivity;
import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.home.WholeCommentsActivity;
import com.jalvelix.android.page.home.WholeSubCommentsActivity;
import com.jalvelix.android.page.talent.presenter.TalentCommentsPresenter;
import com.jalvelix.android.page.talent.story.TalentAboutsAdapter;
import com.jalvelix.android.page.talent.view.TalentPageView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.widget.EditTextPostLayout;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.dialog.ReportedDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jalvelix.android.R;

/**
 * A talent's talk ("达人谈", route /expound): the talk's web page, the contents related to it and
 * its comments, with a reply editor. The route carries the page's "url" and the talk's "liveId";
 * the screen only opens with a non-empty talk id.
 */
public class TalentWebActivity extends BaseActivity implements TalentPageView, TalentLiveAboutsView,
        DetailsWebView.WebListener, TalentWebCommentsView.CommentActionListener,
        EditTextPostLayout.OnEditFocusListener, EditTextPostLayout.OnEditIntentListener,
        EditTextPostLayout.OnEditPostListener, RefreshRecyclerViewListener {

    /**
     * Intent extra keys read by ensureLoggedIn on a fresh start. After recreation the values come
     * from saved state instead.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_LIVE_ID = "liveId";

    /**
     * Saved-state key for webUrl; liveId is saved under the inherited CONTENT_ATTACHED_ID_KEY.
     */
    private static final String KEY_WEB_URL = "stat_web_url";

    /**
     * createPresenter dereferences this field, so the injection in createComponent has to happen
     * before it.
     */
    @Inject
    TalentCommentsPresenter commentsPresenter;
    /**
     * createHeaderView gives this adapter its listener and sets it on aboutsList; onDestroy clears
     * that listener.
     */
    @Inject
    TalentAboutsAdapter adapter;

    /**
     * These views are assigned in onInitData and createHeaderView, so code that runs earlier would
     * find them null.
     */
    private EditTextPostLayout editTextPostLayout;
    private WrapperControlsView wrapperControls;
    private DetailsWebView webView;
    private TalentWebCommentsView commentsView;
    private RecyclerView aboutsList;

    private String liveId = "";
    private String webUrl = "";
    /**
     * The comment a reply goes to; null until a reply target has been chosen.
     */
    private String replyTargetId;

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        // The injector fills this activity's @Inject fields and is then returned as the page's
        // component.
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Attaching here lets the presenter's callbacks reach this activity's TalentPageView
        // methods.
        commentsPresenter.attachView(this);
        return commentsPresenter;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh start reads the intent extras. A recreated activity reads what
        // onSaveInstanceState stored, with null turned into an empty string.
        if (savedInstanceState == null) {
            liveId = getStringExtra(EXTRA_LIVE_ID);
            webUrl = getStringExtra(EXTRA_URL);
        } else {
            liveId = StringUtils.toNonNullString(savedInstanceState.getString(CONTENT_ATTACHED_ID_KEY));
            webUrl = StringUtils.toNonNullString(savedInstanceState.getString(KEY_WEB_URL));
        }
        // Every load here is keyed by the talk id.
        return !TextUtils.isEmpty(liveId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_discovery_web;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, 0);
        editTextPostLayout = findViewById(R.id.edit_comment_reply_layout);
        wrapperControls = findViewById(R.id.wrapper_controls);

        wrapperControls.setRecyclerViewListener(this);
        wrapperControls.setLayoutManager(new LinearLayoutManager(this));
        // createHeaderView assigns webView, aboutsList and commentsView.
        wrapperControls.addHeader(createHeaderView());
        // The list body gets a new CourseAdapter that is given no items here; the page content
        // lives in the header.
        wrapperControls.setAdapter(new CourseAdapter());
        wrapperControls.disabledRefresh(true);
        editTextPostLayout.setEditTextPostListener(this);
        editTextPostLayout.setOnEditIntentListener(this);
        editTextPostLayout.setOnEditFocusListener(this);

        // Bound after the header and editor exist, because handleTouch reads editTextPostLayout.
        bindTouchListener();

        // webView exists only after addHeader(createHeaderView()) above, so the page load must
        // come after the header is built.
        webView.loadUrl(webUrl);
        wrapperControls.initiativeRefresh();
    }

    @Override
    public String getPageName() {
        return "达人谈";
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean interceptBackPress() {
        // Back first closes an open reply editor.
        if (editTextPostLayout.isEditing() && editTextPostLayout.isShown()) {
            editTextPostLayout.hideEdit();
            return true;
        }
        return super.interceptBackPress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming is posted to the web view's message queue instead of running inline, so it
        // happens after this lifecycle callback returns.
        webView.post(TalentWebStartRunnable.create(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing is posted the same way as resuming in onResume.
        webView.post(TalentWebStopRunnable.create(this));
    }

    @Override
    protected void onDestroy() {
        // webView is assigned only in createHeaderView during onInitData, so it may be null if
        // that never ran.
        if (webView != null) {
            webView.release();
        }
        // Drops the listener that createHeaderView made from this activity.
        adapter.setListener(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that ensureLoggedIn can restore them when the activity is
        // recreated.
        outState.putString(CONTENT_ATTACHED_ID_KEY, liveId);
        outState.putString(KEY_WEB_URL, webUrl);
    }

    /**
     * Resumes the web page (its media and timers) while the screen is shown.
     */
    void startTalentWeb() {
        // getWebView may return null, so both levels are checked before the platform WebView's
        // onResume is called.
        if (webView != null && webView.getWebView() != null) {
            webView.getWebView().onResume();
        }
    }

    /**
     * Pauses the web page while the screen is hidden.
     */
    void stopTalentWeb() {
        // Same two-level null check as startTalentWeb, before onPause.
        if (webView != null && webView.getWebView() != null) {
            webView.getWebView().onPause();
        }
    }

    // ---------------------------------- refresh ------------------------------------------------ //

    @Override
    public void beginRefresh() {
        // Three independent requests, all keyed by liveId. Their answers may arrive in any order,
        // and each one updates its own part of the header.
        commentsPresenter.loadSpeech(liveId);
        commentsPresenter.loadTalentPage(liveId);
        commentsPresenter.loadComments(liveId);
    }

    /**
     * The page shows the first comments only; the rest open in WholeCommentsActivity.
     */
    @Override
    public void beginLoadMore() {
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        // A retry marks the list as refreshing again and reloads only the web page; comments and
        // related contents are not requested here.
        wrapperControls.beforeRefresh();
        webView.loadUrl(webUrl);
    }

    // ---------------------------------- TalentPageView ----------------------------------------- //

    @Override
    public void startRefresh() {
    }

    @Override
    public void finishRefresh() {
        // finishRefresh, hideLoading and onSpeechError all end the refresh indicator the same way.
        wrapperControls.refreshComplete();
    }

    /**
     * A null page (failed load) or a page without contents hides the related contents.
     */
    @Override
    public void showTalentPage(TalentPage talentPage) {
        // abouts is null for a null page, so one emptiness check covers both a failed load and an
        // empty list.
        List<TalentStory> abouts = talentPage == null ? null : talentPage.getAbouts();
        if (CollectionUtils.isNotEmpty(abouts)) {
            adapter.setItems(abouts);
            aboutsList.setVisibility(View.VISIBLE);
        } else {
            aboutsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showComments(List<CommentEntry> comments) {
        // Loading continues only for a non-null list, but the comments view still receives null.
        if (comments != null) {
            // The comments view still receives the list below, whatever its value.
            wrapperControls.continueLoad();
        }
        commentsView.setCommentsData(comments);
    }

    @Override
    public void showCommentsPage(List<CommentEntry> comments, boolean append) {
        // With append set, the comments are added to those already shown; otherwise they replace
        // them.
        if (append) {
            commentsView.appendComments(comments);
        } else {
            commentsView.setCommentsData(comments);
        }
    }

    /**
     * A null comment means nothing was added. Either way the editor is enabled again, since onPost
     * disabled it.
     */
    @Override
    public void showComment(CommentEntry comment) {
        // The task service is started only for a comment that was actually added.
        if (comment != null) {
            commentsView.addComment(comment);
            // Tells the task service that a comment task finished, with the talk as its source.
            Intent intent = new Intent("me.jalvelix.android.action.TASK_ACP").setClass(this, KoalaTasksService.class);
            // The event travels as one extra, built with a type, a tag and the talk id as its
            // source.
            startService(intent.putExtra("extra_acp_task_data", new TaskFinishedEvent
                    .TaskFinishedEventBuilder()
                    .setType("comment")
                    .setTag("评论回复")
                    .setSource(liveId)
                    .build()));
            // The label carries the web page's share title, as the other comment events on this
            // page do.
            getStatHelper().trackEvent("回复评论", "完成", String.format("达人谈_%s", webView.getShareTitle()));
        }
        editTextPostLayout.setEnabled(true);
    }

    /**
     * Comes after a successful report of a comment.
     */
    @Override
    public void showError(String msg) {
        new ReportedDialog(this).show();
        // The label is the format string filled with the share title and msg, joined by
        // underscores.
        getStatHelper().trackEvent("举报评论", "完成", String.format("达人谈_%s_%s", webView.getShareTitle(), msg));
    }

    @Override
    public void hideLoading() {
        wrapperControls.refreshComplete();
    }

    /**
     * The talk itself failed to load; the refresh ends and the web page stays as it is.
     */
    public void onSpeechError() {
        wrapperControls.refreshComplete();
    }

    // ---------------------------------- related contents --------------------------------------- //

    @Override
    public void handleAboutAction(String action) {
        // An empty route is ignored.
        if (!TextUtils.isEmpty(action)) {
            UriRouter.createIntent(this, UriRouter.normalizeUri(action));
        }
    }

    // ---------------------------------- comments ----------------------------------------------- //

    @Override
    public void onUserClicked(String commentId) {
        // Asks the presenter for the single comment with this id; the answer comes back through
        // the view methods.
        commentsPresenter.loadComment(commentId);
        getStatHelper().trackEvent("点赞", "点击", String.format("达人谈_%s", webView.getShareTitle()));
    }

    @Override
    public void initContentView() {
        // Request code 102; the returned comment list is handled in onActivityResult.
        startActivityForResult(new Intent(this, WholeCommentsActivity.class)
                .putExtra("common_comment_id", liveId)
                .putExtra("common_comment_type", "live"), 102);
        getStatHelper().trackEvent("评论", "查看所有评论", String.format("达人谈_%s", webView.getShareTitle()));
    }

    @Override
    public void onCommentClicked(CommentEntry commentEntry) {
        // Request code 101; the returned single comment is handled in onActivityResult.
        startActivityForResult(new Intent(this, WholeSubCommentsActivity.class)
                .putExtra("common_comment_header", commentEntry), 101);
        getStatHelper().trackEvent("评论", "查看所有回复", String.format("达人谈_%s", webView.getShareTitle()));
    }

    @Override
    public void onCommentSent(String commentId, String reason, String senderId) {
        commentsPresenter.reportComment(commentId, senderId, reason);
        getStatHelper().trackEvent("举报评论", "点击");
    }

    @Override
    public void onReplyTo(String commentId, String username) {
        // Remembered for onPost; the editor opens addressed to username.
        replyTargetId = commentId;
        editTextPostLayout.showEdit(this, username);
        getStatHelper().trackEvent("回复评论", "点击", String.format("达人谈_%s", webView.getShareTitle()));
    }

    @Override
    public void onReplyToSender(String commentId, String username) {
        // Same effect as onReplyTo: the chosen comment becomes the target of the next post.
        replyTargetId = commentId;
        editTextPostLayout.showEdit(this, username);
        getStatHelper().trackEvent("回复评论", "点击", String.format("达人谈_%s", webView.getShareTitle()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 updates one comment in place, 102 replaces the list and 591 (login) reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    CommentEntry entry = data.getParcelableExtra("comment_entry");
                    if (entry != null) {
                        // indexOf compares with equals, so the returned entry must be equal to the
                        // one in the list. A result of -1 means it is not shown and nothing
                        // changes.
                        int index = commentsView.getCommentItems().indexOf(entry);
                        if (index != -1) {
                            commentsView.getCommentItems().set(index, entry);
                            // Only the replaced row is redrawn, not the whole list.
                            commentsView.refreshCommentAt(index);
                        }
                    }
                }
            } else if (requestCode == 102) {
                if (data != null) {
                    ArrayList<CommentEntry> comments = data.getParcelableArrayListExtra("common_comment_items");
                    // An empty or missing list leaves the current comments in place.
                    if (CollectionUtils.isNotEmpty(comments)) {
                        commentsView.setCommentsData(comments);
                    }
                }
            } else if (requestCode == 591) {
                // After sign-in from onEditIntent, all the page data is requested again.
                beginRefresh();
            }
        }
    }

    // ---------------------------------- reply editor ------------------------------------------- //

    /**
     * A new comment on the talk is written in CommentPostActivity; signed-out users sign in first.
     */
    @Override
    public void onEditIntent(String content) {
        // Signed-out users go to the login screen with request code 591, which onActivityResult
        // answers with a reload.
        if (!AppStats.getInstance().isLoggedIn()) {
            startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 591);
            getStatHelper().trackEvent("达人谈", "评论_跳转登录", liveId);
        } else {
            // Signed-in users write in CommentPostActivity with the talk's topic as the title and
            // the talk id. No result is awaited from it.
            startActivity(new Intent(this, CommentPostActivity.class)
                    .putExtra("title", commentsPresenter.getTopic())
                    .putExtra("from", "live")
                    .putExtra("id", liveId));
        }
    }

    @Override
    public void onPost(String content) {
        // Disabled until showComment, so a second post cannot start while one is pending.
        editTextPostLayout.setEnabled(false);
        // replyTargetId keeps whatever onReplyTo or onReplyToSender last set, and it is not
        // cleared after posting. When getSender returns a sender, submitComment adds receiver
        // fields; with null it posts without them.
        commentsPresenter.submitComment(replyTargetId, content, commentsView.getSender());
    }

    @Override
    public void onFocusChanged(boolean hasNoFocus) {
        // The web view is focusable exactly when hasNoFocus is false.
        webView.getWebView().setFocusable(!hasNoFocus);
    }

    @Override
    public void onContentReady() {
        // Once the web content is ready, the editor shows its reply cover.
        editTextPostLayout.showReplyCover();
    }

    // ---------------------------------- events ------------------------------------------------- //

    @Subscribe
    public void refreshComment(CommentEvent event) {
        // A comment from a CommentEvent goes to the top of the list without a reload.
        commentsView.prependComment(event.getComment());
    }

    @Subscribe
    public void reloadWeb(ProfileEvent event) {
        // Ignored before the header exists; otherwise both the data and the web page reload.
        if (webView != null) {
            beginRefresh();
            webView.loadUrl(webUrl);
        }
    }

    /**
     * A share channel picked under the web page: the talk is shared through the "masterPiece"
     * sharing pattern.
     */
    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        // The prefs lookup and the mapping and filtering stages run on an io thread, and observeOn
        // moves the final consumer to the main thread. A value the filter rejects ends the stream
        // with nothing shared. Errors go to the second subscribe argument.
        Observable.just(AppPrefs.getInstance(this))
                .subscribeOn(Schedulers.io())
                .map(TalentWebFunction.instance())
                .filter(SharingPatternFilter.instance())
                .map(SharingPatternMapper.create(this, event.getShareConfig()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareConfigConsumer.create(this), StackTracePrinter.instance());
    }

    static Object resolveFromPrefs(AppPrefs prefs) {
        // Looks up the stored pattern under the same key that the ShareConfig is later created
        // with.
        return prefs.getSharingPattern("masterPiece");
    }

    static boolean isSharingPatternValid(SharingPattern pattern) {
        // A null pattern has to be rejected before buildShareConfig dereferences it.
        return pattern != null;
    }

    /**
     * Fills the {{liveTopic}}, {{goUrl}} and {{introPic}} placeholders with the talk's topic, the
     * page's link and the talk's picture.
     */
    static Object buildShareConfig(TalentWebActivity activity, ShareConfig.ShareChannel channel, SharingPattern pattern) {
        // A null topic, a null speech or a null picture each become an empty string, because
        // String.replace throws on a null replacement. For example, a title "Hear {{liveTopic}}"
        // with topic "Jazz" becomes "Hear Jazz".
        String topic = StringUtils.toNonNullString(activity.commentsPresenter.getTopic());
        String introPic = activity.commentsPresenter.getSpeech() == null ? ""
                : StringUtils.toNonNullString(activity.commentsPresenter.getSpeech().getIntroPicUri());
        // pattern.desc() is used as stored. Each placeholder is replaced everywhere it occurs, but
        // only in its own field; webUrl fills the link as it is.
        ShareConfig config = new ShareConfig("masterPiece", pattern.desc(),
                pattern.title().replace("{{liveTopic}}", topic),
                pattern.link().replace("{{goUrl}}", activity.webUrl),
                pattern.imgUrl().replace("{{introPic}}", introPic));
        // The picked channel travels on the config so that shareWith can route it.
        config.setShareChannel(channel);
        return config;
    }

    /**
     * Shares straight to the config's channel; without one the share panel opens.
     */
    static void shareWith(TalentWebActivity activity, ShareConfig config) {
        ShareConfig.ShareChannel channel = config.getShareChannel();
        if (channel == null) {
            ShareHelper.share2(activity, config);
            return;
        }
        // A channel that matches none of these four cases shares nothing.
        switch (channel) {
            case WECHAT:
                ShareHelper.shareToWeChat(activity, null, config);
                break;
            case WECHAT_MOMENT:
                ShareHelper.shareToWeChatMoment(activity, null, config);
                break;
            case WEIBO:
                ShareHelper.shareToWeibo(activity, null, config);
                break;
            case QQ:
                ShareHelper.shareToQQ(activity, null, config);
                break;
        }
    }

    /**
     * A touch on the list closes an open reply editor; the list still handles the touch.
     */
    static boolean handleTouch(TalentWebActivity activity, View view, MotionEvent event) {
        // Same open-editor test as interceptBackPress, but here the edit is cancelled instead of
        // hidden.
        if (activity.editTextPostLayout.isEditing() && activity.editTextPostLayout.isShown()) {
            activity.editTextPostLayout.cancelEdit();
        }
        return false;
    }

    // ---------------------------------- views -------------------------------------------------- //

    /**
     * The header holds the web page and the comments; the related contents are added after the
     * web page as a horizontal list.
     */
    private View createHeaderView() {
        // Inflated without a parent; wrapperControls.addHeader attaches it.
        View headerView = View.inflate(this, R.layout.view_discovery_web_header_layout, null);
        webView = headerView.findViewById(R.id.web_view);
        commentsView = headerView.findViewById(R.id.talent_comment_view);

        // The cast is needed for addView; if the inflated root were not a ViewGroup, it would
        // throw ClassCastException.
        ViewGroup header = (ViewGroup) headerView;
        aboutsList = new RecyclerView(this);
        aboutsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // With nested scrolling off, the horizontal list does not take part in the outer list's
        // nested scrolling.
        aboutsList.setNestedScrollingEnabled(false);
        // Stays hidden until showTalentPage has contents to show.
        aboutsList.setVisibility(View.GONE);
        adapter.setListener(TalentLiveAboutsCallback.create(this));
        aboutsList.setAdapter(adapter);
        // The related contents follow the web page.
        header.addView(aboutsList, header.indexOfChild(webView) + 1, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webView.setOnWebListener(this);
        commentsView.setActionListener(this);

        // The web view and the comments view get the same elevation, read in pixels from one
        // dimension.
        int elevation = ResUtils.getDimenPixelSize(this, R.dimen.course_tab_elevation);
        ViewCompat.setElevation(webView, elevation);
        ViewCompat.setElevation(commentsView, elevation);
        return headerView;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener() {
        // Set on the wrapper's inner RecyclerView. The lint warning about touch listeners that do
        // not call performClick is suppressed on this method.
        wrapperControls.getRecyclerView().setOnTouchListener(TalentWebTouchListener.create(this));
    }
}
