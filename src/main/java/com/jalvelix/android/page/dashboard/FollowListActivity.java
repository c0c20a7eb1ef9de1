/*
 * Lists the people the user follows in a WrapperControlsView that handles pull-to-refresh and
 * paging. initView requests a first refresh. The view's callbacks call the presenter with its
 * current page, and the presenter reports back through onRefreshFinished and onLoadMoreFinished,
 * which mark each talent as followed. An unfollow reaches onFollowStatusChanged, which marks the
 * row and posts a FollowStatusEvent. updateFollowStatus receives such events and drops the
 * matching row, showing the empty view when none remain.
 */
package com.jalvelix.android.page.dashboard;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.FollowStatusEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagerFactory;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.page.dashboard.adapter.TalentListAdapter;
import com.jalvelix.android.page.dashboard.presenter.FollowListPresenter;
import com.jalvelix.android.page.dashboard.view.FollowListView;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import me.jalvelix.android.R;

public class FollowListActivity extends BaseActivity implements
        TalentListAdapter.OnTalentClickListener,
        FollowListView,
        RefreshRecyclerViewListener {

    @BindView(R.id.wrapper_controls) WrapperControlsView wrapperControlsView;

    /**
     * initView and the refresh and load callbacks use these fields directly, so both must be set
     * before the view is set up.
     */
    FollowListPresenter presenter;
    TalentListAdapter adapter;


    @Override
    protected BaseComponent createComponent(ActivityComponent component) { return createPresenter(component); }

    @Override
    protected BasePresenter createPresenter() { return providePresenter(); }

    @Override
    protected int getLayoutResId() { return R.layout.view_i_recycler_padding; }

    protected DashboardComponent createPresenter(ActivityComponent builder) {
        DashboardComponent component = builder.dashboardComponent();
        component.inject(this);
        return component;
    }

    protected FollowListPresenter providePresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return getString(R.string.label_dashboard_menu_following);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupToolbar(true, true, "关注的人");
        wrapperControlsView.setLayoutManager(LayoutManagerFactory.getInstance().create(this));
        wrapperControlsView.addItemDecoration(new TalentListAdapter.SpacingItemDecoration(this));
        wrapperControlsView.setAdapter(adapter);
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(this));
        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.postRefresh();
        adapter.setOnTalentClickListener(this);
    }

    @Override
    public void beginRefresh() {
        presenter.refresh(wrapperControlsView.getCurrentPage());
    }

    @Override
    public void beginLoadMore() {
        presenter.loadMore(wrapperControlsView.getCurrentPage());
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        presenter.loadMore(wrapperControlsView.getCurrentPage());
    }

    /**
     * A missing adapter counts as 0 items, so the view can still switch to its empty state.
     */
    public void updateEmptyView() {
        int countNumber = adapter == null ? 0 : adapter.getItemCount();
        wrapperControlsView.changeViewDisplayStat(countNumber);
    }

    /**
     * A null or empty page turns off further loading. Otherwise loading continues, and each new
     * talent is marked as followed before it is added.
     */
    @Override
    public void onLoadMoreFinished(List<TalentInfo> infos, boolean isFinish) {
        if (infos == null || infos.isEmpty()) {
            wrapperControlsView.setCanLoad(false);
        } else {
            wrapperControlsView.continueLoad();
            for (TalentInfo info : infos) {
                info.setFollowStat(true);
            }
            adapter.addItems(infos);
        }
        wrapperControlsView.checkLoadingIsFinish(isFinish);
    }

    /**
     * updateListState runs before addItems, so old rows are cleared before the new page is added.
     * Each new talent is marked as followed first.
     */
    @Override
    public void onRefreshFinished(List<TalentInfo> infos, boolean isFinish) {
        wrapperControlsView.refreshComplete();
        updateListState(infos, isFinish);
        if (infos != null && !infos.isEmpty()) {
            wrapperControlsView.continueLoad();
            for (TalentInfo info : infos) {
                info.setFollowStat(true);
            }
        }
        adapter.addItems(infos);
    }

    /**
     * Only an unfollow (status false) is handled. The row is marked not followed if it is present,
     * and the event is posted even when it is not. Because this page also subscribes, the post
     * reaches updateFollowStatus here, which removes the row.
     */
    @Override
    public void onFollowStatusChanged(String talentId, boolean status) {
        if (!status) {
            int position = adapter.getItems().indexOf(new TalentInfo(talentId));
            if (position != -1) {
                TalentInfo info = adapter.getItem(position);
                info.setFollowStat(false);
            }
            EventBus.getDefault().post(new FollowStatusEvent(talentId, false));
        }
    }

    @Override
    public void onConversationClick(String conversationId, String talentName) {
        presenter.openConversation(conversationId, talentName);
    }

    @Override
    public void onFollowClick(String talentId, String name) {
        ((FollowListPresenter) getPresenter()).toggleFollow(talentId, name);
    }

    /**
     * Rows are cleared only during a refresh that still has old rows. The empty status is 2 only
     * when infos is null and isFinish is true; an empty non-null list still gives 0. Loading
     * counts as finished when a page has 3 or fewer items: a page of 2 finishes, a page of 10 does
     * not, and a null page does not.
     */
    private void updateListState(List<TalentInfo> infos, boolean isFinish) {
        if (wrapperControlsView.isRefresh() && adapter.getItems().size() > 0) {
            adapter.clear();
        }
        // 2: empty view, 0: content
        int emptyStatus = ((infos == null && isFinish) ? 2 : 0);
        wrapperControlsView.checkDataEmptyStatus(emptyStatus);
        wrapperControlsView.checkLoadingIsFinish(infos != null && infos.size() <= 3);
    }

    /**
     * An event for an id not in the list returns early. After the row is removed, zero rows left
     * switches to the empty view (2). Exactly 3 rows left, with loading still possible, calls
     * beforeRefresh.
     */
    @Subscribe
    public void updateFollowStatus(FollowStatusEvent event) {
        if (!event.isFollowed()) {
            Log.i("followSize", adapter.getItems().size() + "__");
            int index = adapter.getItems().indexOf(new TalentInfo(event.getTalentId()));
            if (index == -1) {
                return;
            }
            adapter.removeItem(index);
            if (adapter.getItemCount() == 0) {
                wrapperControlsView.checkDataEmptyStatus(2);
            } else if (adapter.getItemCount() == 3) {
                if (wrapperControlsView.isCanLoad()) {
                    wrapperControlsView.beforeRefresh();
                }
            }
        }
    }

}
