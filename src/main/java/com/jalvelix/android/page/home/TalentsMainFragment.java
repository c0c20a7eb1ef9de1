/*
 * Shows one tab of a paged talent list, where the tab tag decides the category sent to the
 * presenter. initViews wires WrapperControlsView to the injected adapter and pull-to-refresh;
 * refresh, load-more and retry all ask the presenter for the current page, ten items at a time.
 * Results come back through showTalentList, which clears, appends or shows the empty state.
 * Adapter taps go to the presenter or to sign-in. EventBus events patch follow counts in place or
 * start an automatic refresh.
 */
package com.jalvelix.android.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.event.ItemStateEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.home.adapter.TalentIntroAdapter;
import com.jalvelix.android.page.home.presenter.TalentPresenter;
import com.jalvelix.android.page.home.view2.TalentView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's action listener, the presenter's view and the list widget's refresh
 * listener, so all three call back into this instance.
 */
public class TalentsMainFragment extends BaseFragment
        implements TalentIntroAdapter.TalentActionListener, TalentView, RefreshRecyclerViewListener {

    private static final String TAB_TAG_KEY = "talent_tab_tag";

    @Inject
    TalentPresenter talentsPresenter;

    @Inject
    TalentIntroAdapter talentsAdapter;

    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControls;

    private int scrollOffset;
    /**
     * The category for the presenter; empty means no category filter.
     */
    private String tabTag = "";

    /**
     * The tag is kept in the arguments bundle, so initArguments can read it back when the fragment
     * is recreated.
     */
    public static TalentsMainFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString(TAB_TAG_KEY, tag);
        TalentsMainFragment fragment = new TalentsMainFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.view_comon_i_recycer;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        wrapperControls.setRecyclerViewListener(this);
        wrapperControls.setLayoutManager(
                LayoutManagers.linear().createLayoutManager(getActivity())
        );
        wrapperControls.setAdapter(talentsAdapter);
        wrapperControls.setLoadMoreView(new LoadMoreFooterView(getContext()));
        // The first load starts here, through beginRefresh.
        wrapperControls.postRefresh();

        talentsAdapter.setActionListener(this);
        talentsAdapter.setExposureListener(
                this::trackTalent
        );

        setupPtrHandler();

    }

    /**
     * Called by the adapter as items are exposed; null items are ignored.
     */
    void trackTalent(TalentInfo item) {
        if (item != null) {
            getStatHelper().trackEvent("教育达人", "达人曝光", item.getName());
        }
    }

    @Override
    protected FragmentInjector createComponent(FragmentComponent c) {
        FragmentInjector component = c.fragmentInjector();
        component.inject(this);
        return component;
    }

    @Override
    protected TalentPresenter createPresenter() {
        // setCategory reads tabTag, so it carries the tab only if initArguments has already run.
        talentsPresenter.attachView(this);
        talentsPresenter.setCategory(tabTag);
        return talentsPresenter;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initArguments(@android.support.annotation.Nullable Bundle bundle) {
        // A tag equal to the compared literal becomes an empty string, so that tab asks for every
        // category; any other tag, including null, is kept as it is.
        tabTag = TextUtils.equals(getArguments().getString(TAB_TAG_KEY), "全部") ? "" : getArguments().getString(TAB_TAG_KEY);
    }

    @Override
    public String getPageName() {
        // An empty tabTag gives an empty page name; otherwise the tag is put after the fixed
        // prefix.
        return TextUtils.isEmpty(tabTag) ? "" : String.format("达人_%s", tabTag);
    }

    @Override
    protected int getLifecycleMode() {
        return 1;
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // The adapter is injected, so its items and both listeners are dropped here. The cast
        // selects the OnContentExposureListener overload for null.
        talentsAdapter.clearItems();
        talentsAdapter.setExposureListener((OnContentExposureListener) null);
        talentsAdapter.setActionListener(null);
    }

    @Override
    public void beginRefresh() {
        talentsPresenter.loadTalents(wrapperControls.getCurrentPage(), 10, tabTag);
    }

    @Override
    public void beginLoadMore() {
        // Further load-more triggers are turned off until a result comes back; showTalentList
        // calls continueLoad when more pages remain.
        wrapperControls.setCanLoad(false);
        talentsPresenter.loadTalents(wrapperControls.getCurrentPage(), 10, tabTag);
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        wrapperControls.setCanLoad(false);
        talentsPresenter.loadTalents(wrapperControls.getCurrentPage(), 10, tabTag);
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void initContentView() {
        // With no adapter the widget is told there are zero items.
        int dataSize = 0;
        if (talentsAdapter != null) {
            dataSize = talentsAdapter.getItemCount();
        }
        wrapperControls.changeViewDisplayStat(dataSize);
    }

    @Override
    public void showTalentList(List<TalentInfo> talents, boolean hasNoMore) {
        // isRefresh is checked after refreshComplete, and a refresh clears the old items before
        // the new batch is handled.
        wrapperControls.refreshComplete();
        if (wrapperControls.isRefresh()) {
            talentsAdapter.clearItems();
        }

        // A batch of fewer than three items marks loading finished whatever hasNoMore says. For
        // example, two items with hasNoMore false gives checkLoadingIsFinish(true), then
        // continueLoad, and both items are appended. A null list falls through to hasNoMore.
        if (talents != null && talents.size() < 3) {
            wrapperControls.checkLoadingIsFinish(true);
        } else {
            wrapperControls.checkLoadingIsFinish(hasNoMore);
        }

        if (hasNoMore) {
            // Status 2 is set only when both the batch and the adapter are empty.
            if ((talents == null || talents.isEmpty())
                    && talentsAdapter != null && talentsAdapter.getItems().size() == 0) {
                wrapperControls.checkDataEmptyStatus(2);
            }
            talentsPresenter.trackEvent(String.format("达人_%s", tabTag), "达人_触底");
        } else {
            wrapperControls.continueLoad();
            // Status 0 is set only when a nonempty batch has been appended.
            if (talents != null && !talents.isEmpty()) {
                talentsAdapter.addItems(talents);
                wrapperControls.checkDataEmptyStatus(0);
            }
        }
    }

    @Override
    public void showTalentMessage(String message, boolean toFollow) {
        // A follow also records that the talent guide was shown before the event is posted.
        if (toFollow) {
            talentsPresenter.markTalentGuideShown();
        }
        EventBus.getDefault().post(
                new ItemStateEvent(message, toFollow)
        );
    }

    @Override
    public void onLetterRequested(String targetId, String targetName) {
        talentsPresenter.openPrivateChat(targetId, targetName);
    }

    @Override
    public void onDetailsRequested(String targetId, String targetName) {
        talentsPresenter.openTalentProfile(targetId, targetName);
    }

    @Override
    public void onFollowChanged(String targetId, String targetName, boolean toFollow) {
        // The presenter from getPresenter is the one createPresenter returned, the injected
        // talentsPresenter.
        TalentPresenter presenter = ((TalentPresenter) getPresenter());
        // A signed-out user is tracked and sent to SignInActivity, and no follow call is made.
        if (!AppStats.getInstance().isLoggedIn()) {
            presenter.trackEvent(String.format("达人_%s", tabTag), "关注达人_跳转登录",
                    targetName, PageEventHelper
                            .buildParams("id", targetId).build());
            startActivity(new Intent(getActivity(), SignInActivity.class));
        } else if (toFollow) {
            presenter.followTalent(targetId, targetName);
        } else {
            presenter.unfollowTalent(targetId, targetName);
        }
    }

    @Override
    public void onExpandChanged(String targetId, String targetName, boolean isExpand) {
        getStatHelper().trackEvent(String.format("达人_%s", tabTag), isExpand ? "展开达人介绍" : "收起达人介绍",
                StringUtils.toNonNullString(targetName), PageEventHelper.buildParams("id", targetId).build());
    }

    final void scrollToTop() {
        wrapperControls.getRecyclerView().smoothScrollToPosition(0);
    }

    /**
     * Queues scrollToTop on the view's message queue, so it runs on the UI thread after the
     * current work. It only scrolls and does not reload.
     */
    public void postRefresh() {
        wrapperControls.post(
                this::scrollToTop
        );
    }

    private void setupPtrHandler() {
        wrapperControls.getPtrFrameLayout().setPtrHandler(
                new PtrHandler() {

                    // Pull-to-refresh only when the list is at its top and not offset
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // scrollOffset comes from setScrollOffset, so a container that reports a
                        // nonzero offset blocks the pull even when the list is at its top.
                        return wrapperControls.getRecyclerView().isAtTop()
                                && scrollOffset == 0;
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        wrapperControls.beforeRefresh();
                    }
                }
        );
    }

    private void updateFollowState(String targetId, boolean followStat, int followCount) {
        TalentInfo item = new TalentInfo(targetId);
        // The lookup uses indexOf with a TalentInfo built from the id alone, so a match depends on
        // TalentInfo's equals.
        int pos = talentsAdapter.getItems().indexOf(item);
        // The event reaches every tab; skip talents not listed in this one
        if (pos < 0) {
            return;
        }
        // The adapter's own instance is fetched so the change lands on the shown item and
        // notifyItemChanged redraws it.
        item = (TalentInfo) talentsAdapter.getItemByPosition(pos);
        item.setFollowStat(followStat);
        // A positive count from the event wins. Otherwise a follow adds one and an unfollow takes
        // one away. For example, 12 followers with a follow and count 0 gives 13.
        if (followCount > 0) {
            item.setFollowers(followCount);
        } else if (followStat) {
            item.setFollowers(item.getFollowers() + 1);
        } else {
            item.setFollowers(item.getFollowers() - 1);
        }
        talentsAdapter.notifyItemChanged(pos);
    }

    @Subscribe
    public void updateFollowStatus(ItemStateEvent event) {
        // The event's item name is passed as the talent id and its flag as the new follow state.
        updateFollowState(event.getItemName(), event.isItemFlag(), event.getItemCount());
    }

    @Subscribe
    public void logoutEvent(ProfileEvent profileEvent) {
        // Only event type -1 triggers this refresh.
        if (profileEvent.getEventType() == -1){
            wrapperControls.getPtrFrameLayout().autoRefresh();
        }
    }

    @Subscribe
    public void onProfileUpdated(ProfileEvent event) {
        // Every ProfileEvent reaches both this handler and logoutEvent, so a type -1 event calls
        // autoRefresh from each of them.
        wrapperControls.getPtrFrameLayout().autoRefresh();
    }

}
