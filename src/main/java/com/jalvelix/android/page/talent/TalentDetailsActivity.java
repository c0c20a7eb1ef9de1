/*
 * Shows one talent's profile as a header above a two-column grid of stories that loads in pages of
 * 10. ensureLoggedIn resolves userId first. onInitData then builds the toolbar, list, header and
 * footers and posts a refresh, which calls beginRefresh and presenter.loadDetails and ends in
 * showTalentDetails. Later pages go through beginLoadMore and loadAbouts to showTalentStories.
 * Follow taps go through the presenter to showFollowResult, which posts a FavorEvent;
 * onTaskTopFavor subscribes to that event type and adjusts the follower count. Scrolling flips the
 * toolbar between expanded and collapsed styles through updateFollowState. onDestroy posts an
 * ItemStateEvent when the follow state changed and reports the stay time.
 */
package com.jalvelix.android.page.talent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.DailyStatisticsEvent;
import com.jalvelix.android.event.FavorEvent;
import com.jalvelix.android.event.ItemStateEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.jalvelix.android.model.trans.resp.data.TalentDetailsBundle;
import com.jalvelix.android.page.course.view.TalentView;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.page.talent.presenter.TalentPresenter;
import com.jalvelix.android.page.talent.story.TalentStoryAdapter;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class TalentDetailsActivity extends BaseActivity implements TalentView, TalentInfoView.MasterDetailsSelectListener, TalentStoryAdapter.StoryActionListener, RefreshRecyclerViewListener {

    private static final String TAG = "TalentDetailsActivity";

    @BindDimen(R.dimen.line_divider_size_common)
    int lineDividerCommonSize;

    @BindDimen(R.dimen.item_talent_details_margin)
    int clowmnWidth;

    @Inject
    TalentPresenter presenter;

    @Inject
    TalentStoryAdapter adapter;

    @BindColor(R.color.background_main)
    int mainColor;

    @BindView(R.id.tv_talent_focus)
    TextView tvTalentFocus;

    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;


    /**
     * Created in createHeaderView during onInitData; the view callbacks and the scroll listener
     * dereference it, so they depend on that setup having run.
     */
    private TalentInfoView infoView;
    private String userId;
    /**
     * True while the toolbar shows its collapsed style; only updateFollowState assigns it, and the
     * scroll listener compares against it to avoid redundant restyling.
     */
    private boolean isCollapsed;
    /**
     * isFollowed tracks the current state; wasFollowed keeps the value from the latest details
     * load, and onDestroy compares the two to decide whether to broadcast a change.
     */
    private boolean isFollowed;
    private boolean wasFollowed;

    private TalentInfo talentInfo;

    private ScrollListener scrollListener = new ScrollListener();
    /**
     * Set only by onDailyStatisticsBegin; reportStayDuration measures from startTime and does
     * nothing while statisticsStarted is false.
     */
    private long startTime;
    private boolean statisticsStarted;

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_talent_details;
    }

    @Override
    protected void onInitData(final Bundle savedInstanceState) {
        Toolbar toolbar = setupToolbar(true, true, true, R.drawable.bg_talent_details, "");
        if (null != toolbar) {
            toolbar.setNavigationIcon(R.drawable.ic_appbar_back_white);
            toolbar.setPadding(0, 0, ClickUtils.dpToPx(this, 5f), 0);
            // On API 19 and later the follow button's top margin becomes the status bar height,
            // pushing it below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ((ViewGroup.MarginLayoutParams) tvTalentFocus.getLayoutParams()).topMargin = DisplayUtils.getStatusBarHeight(this);
            }
        }

        wrapperControlsView.setRecyclerViewListener(this);
        // Two columns, so stories appear in pairs beneath the full-width header.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        wrapperControlsView.setLayoutManager(layoutManager);
        wrapperControlsView.addHeader(createHeaderView());
        wrapperControlsView.addFooter(View.inflate(this, R.layout.view_space_white, null));
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(this));
        wrapperControlsView.setAdapter(adapter);
        wrapperControlsView.getRecyclerView().addOnScrollListener(scrollListener);

        adapter.setListener(this);

        // Starts the first load; beginRefresh then requests the details for userId.
        wrapperControlsView.postRefresh();
    }

    protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    /**
     * Attaches this activity as the presenter's view on every call before returning it.
     */
    public TalentPresenter getPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // On a fresh start the id comes from the "userId" extra, falling back to "masterId". When
        // restoring, it comes from the saved state.
        if (null == savedInstanceState) {
            userId = getStringExtra("userId");
            if (TextUtils.isEmpty(userId)) {
                userId = getStringExtra("masterId");
            }
        } else {
            userId = savedInstanceState.getString(CONTENT_ATTACHED_ID_KEY);
        }
        boolean success = !StringUtils.isEmpty(userId);
        if (!success) Log.e(TAG, "请指定达人 ID.");
        return success;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that ensureLoggedIn reads on restore, so the id survives
        // recreation.
        outState.putString(CONTENT_ATTACHED_ID_KEY, userId);
    }

    @Override
    public String getPageName() {
        // For example, userId "42" gives "达人详情_42"; an empty id gives an empty name.
        return TextUtils.isEmpty(userId) ? "" : String.format("达人详情_%s", userId);
    }

    @Override
    protected void onDestroy() {
        // Posts only when a follow or unfollow happened since the last load, sending the talent
        // id, the new state and the current follower count.
        if (wasFollowed != isFollowed)
            EventBus.getDefault().post(new ItemStateEvent(talentInfo.getId(), isFollowed).withItemCount(talentInfo.getFollowers()));
        reportStayDuration();
        super.onDestroy();
    }

    @Override
    public void beginRefresh() {
        presenter.loadDetails(userId);
    }

    @Override
    public void beginLoadMore() {
        // Requests pages of 10, the same size that showTalentDetails uses to decide whether more
        // pages may exist.
        presenter.loadAbouts(userId, wrapperControlsView.getCurrentPage(), 10);
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void initContentView() {
        wrapperControlsView.changeViewDisplayStat(0);
    }

    @Override
    public void showTalentDetails(TalentDetailsBundle details) {
        // On a refresh, old items are cleared before new ones are inserted. wasFollowed is reset
        // here, so onDestroy compares against the latest server state. A first page of 7 stories
        // shows "no more", while 10 stories shows the loading footer. Null or empty stories hide
        // the header label and end paging.
        wrapperControlsView.refreshComplete();
        if (wrapperControlsView.isRefresh())
            adapter.clearItems();
        if (null != details) {
            talentInfo = details.getTalentInfo();
            isFollowed = talentInfo != null && talentInfo.hasFollowed();
            wasFollowed = isFollowed;
            updateFollowState(isCollapsed);
            infoView.setTalentInfoData(talentInfo);
            infoView.getTvLabel().setVisibility(View.VISIBLE);
            if (!(details.getStories() == null || details.getStories().isEmpty())) {
                if (details.getStories().size() < 10) {
                    wrapperControlsView.getLoadMoreView().showNoMore();
                } else {
                    wrapperControlsView.getLoadMoreView().showLoading();
                }
                wrapperControlsView.continueLoad();
                adapter.autoInsertItems(details.getStories());
            } else {
                infoView.getTvLabel().setVisibility(View.GONE);
                wrapperControlsView.getLoadMoreView().showNoMore();
            }
        } else {
            infoView.getTvLabel().setVisibility(View.GONE);
            wrapperControlsView.getLoadMoreView().showNoMore();
        }
    }

    @Override
    public void showTalentStories(List<TalentStory> stories, boolean isEmpty) {
        // A non-empty page is appended and keeps the loading footer; a null or empty page ends
        // paging.
        if (stories != null && !stories.isEmpty()) {
            wrapperControlsView.continueLoad();
            adapter.autoInsertItems(stories);
            wrapperControlsView.getLoadMoreView().showLoading();
        } else {
            wrapperControlsView.getLoadMoreView().showNoMore();
        }

    }

    @Override
    public void showFollowResult(boolean status, String message) {
        // Applies the presenter's result to the button, then broadcasts it; onTaskTopFavor handles
        // FavorEvent and updates the follower count.
        isFollowed = status;
        updateFollowState(isCollapsed);
        EventBus.getDefault().post(new FavorEvent(isFollowed));
    }


    @Override
    public void onStoryAction(String title, String url) {
        presenter.shareWork(title, url);
    }

    @Override
    public void onMessageClick() {
        // Logged-in users reach the private chat only after details have loaded, because the chat
        // needs the talent's name; users who are not logged in are sent to the login action.
        if (AppStats.getInstance().isLoggedIn()) {
            if (talentInfo != null) {
                startActivity(new Intent(this, PrivateChatActivity.class).putExtra("userId", userId).putExtra("userName", talentInfo.getName()));
                getStatHelper().trackEvent("达人详情", "私信");
            }
        } else {
            startActivity(new Intent("me.jalvelix.android.action.LOGIN"));
        }
    }

    private View createHeaderView() {
        // The cast requires the root of view_talent_details to be a TalentInfoView.
        infoView = (TalentInfoView) View.inflate(this, R.layout.view_talent_details, null);
        infoView.setOnMasterDetailsSelectListener(this);
        return infoView;
    }

    /**
     * The span is in milliseconds from onDailyStatisticsBegin to now and is formatted by
     * DateUtils.formatDuration; the title falls back to empty when details never loaded.
     */
    private void reportStayDuration() {
        if (statisticsStarted) {
            long endTime = System.currentTimeMillis();
            long span = endTime - startTime;
            String title = talentInfo != null ? talentInfo.getName() : "";
            if (!TextUtils.isEmpty(userId)) {
                getStatHelper().trackEventWithParams("达人详情", "公告弹窗_达人主页", title, PageEventHelper.buildParams("id", userId, "stay", DateUtils.formatDuration(span)).build());
            }

        }
    }

    /**
     * Does nothing until details have loaded. Unfollowing skips the login check; following while
     * logged out opens SignInActivity and records that redirect.
     */
    @OnClick(R.id.tv_talent_focus)
    void onFollowAction() {
        if (null != talentInfo) {
            String title = talentInfo.getName();
            if (isFollowed) presenter.unfollow(userId, talentInfo.getName());
            else {
                if (AppStats.getInstance().isLoggedIn()) {
                    presenter.follow(userId, talentInfo.getName());
                } else {
                    startActivity(new Intent(TalentDetailsActivity.this, SignInActivity.class));
                    getStatHelper().trackEventWithParams("达人详情", "关注达人_跳转登录", title, PageEventHelper.buildParams("id", userId).build());
                }
            }
        }
    }

    /**
     * The icon comes from a two-by-two choice: collapsed and followed gives the black highlight,
     * expanded and not followed gives the plain white icon. The text colour, back icon, app bar
     * background and title follow the same collapsed flag.
     */
    private void updateFollowState(boolean isCollapsed) {
        this.isCollapsed = isCollapsed;


        if (null != talentInfo) {
            tvTalentFocus.setText(String.valueOf(talentInfo.getFollowers()));
            int drawableId = isCollapsed ? (isFollowed ? R.drawable.ic_attention_highlight_black : R.drawable.ic_attention_black) : (isFollowed ? R.drawable.ic_attention_highlight_white : R.drawable.ic_attention_white);
            tvTalentFocus.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
            int textColor = isCollapsed ? ContextCompat.getColor(this, R.color.text_primary) : Color.WHITE;
            tvTalentFocus.setTextColor(textColor);
            ViewHelper.showIfHidden(tvTalentFocus);
        }

        getToolbar().setNavigationIcon(isCollapsed ? R.drawable.ic_appbar_back : R.drawable.ic_appbar_back_white);
        getAppBarLayout().setBackgroundResource(isCollapsed ? R.drawable.bg_appbar_primary : R.drawable.bg_talent_details);
        setTitle(isCollapsed ? getString(R.string.label_talent_details) : "");

        // Calls setStatusBarDarkMode only when the wanted mode differs from the stored one, and
        // stores what the call returns.
        if (statusBarTinted != isCollapsed) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) statusBarTinted = DisplayUtils.setStatusBarDarkMode(this, isCollapsed);
        }
    }

    /**
     * Each event restarts the clock, so a later event discards the time counted so far.
     */
    @Subscribe
    public void onDailyStatisticsBegin(DailyStatisticsEvent event) {
        statisticsStarted = true;
        startTime = System.currentTimeMillis();
    }

    /**
     * For example, 120 followers and a favor give 121. That count goes to talentInfo and the
     * header, and updateFollowState shows it on the button. talentInfo must already be loaded,
     * because it is dereferenced without a check.
     */
    @Subscribe
    public void onTaskTopFavor(FavorEvent event) {
        isFollowed = event.isFavored();
        // A favor adds one locally and an unfavor takes one away.
        int followers = talentInfo.getFollowers() + (event.isFavored() ? 1 : -1);
        talentInfo.setFollowers(followers);
        infoView.setFollows(followers);
        updateFollowState(isCollapsed);
    }


    // Switches the toolbar to its collapsed style once the summary block reaches the app bar.
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The offset is the summary block's y position on screen. It counts as collapsed once
            // that value is at or below the app bar's bottom: with the bottom at 200, an offset of
            // 180 collapses and 240 does not. Restyling happens only when that flag changes.
            AppBarLayout appBarLayout = getAppBarLayout();
            if (null != appBarLayout) {
                int offset = infoView.getSummaryOffset();
                boolean flag = offset <= appBarLayout.getBottom();
                Log.d(TAG, String.format("onScrolled: [%d], scroll top: %s", offset, flag));
                if (isCollapsed != flag) updateFollowState(flag);
            }

        }

    }
}
