/*
 * Builds a two-page pager of rank lists, with the daily ranking at index 0 and the weekly ranking
 * at index 1, and routes user actions to a RankPageListener. The constructor creates and caches
 * both page views and their header views once. instantiateItem wires each cached page to its list
 * adapter, hides the list and hooks pull-to-refresh to listener.refreshRank. Headers call
 * listener.loadRank, and the results come back through showRankResult, which fills the matching
 * page.
 */
package com.jalvelix.android.page.rank.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.rank.RankUser;
import com.jalvelix.android.page.rank.presenter.RankPresenter;
import com.jalvelix.android.page.rank.view.RankUserHeaderView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

public class RankStudyPageAdapter extends PagerAdapter{
    private RankPageListener listener;
    /**
     * Index 0 is the daily page and index 1 the weekly page; getCount, instantiateItem and
     * showRankResult all rely on this order set in the constructor.
     */
    private final List<View> pageViews;
    /**
     * Parallel to pageViews, with the daily header at index 0 and the weekly header at index 1, so
     * showRankResult can use one index for both lists.
     */
    private final List<RankUserHeaderView> headerViews;

    private RankUserAdapter dailyAdapter;
    private RankUserAdapter weeklyAdapter;

    public RankStudyPageAdapter(Context context) {
        pageViews      = new ArrayList<>();
        headerViews    = new ArrayList<>();

        WrapperControlsView daily = (WrapperControlsView) View.inflate(context, R.layout.view_rank_content, null);
        WrapperControlsView weekly = (WrapperControlsView) View.inflate(context, R.layout.view_rank_content, null);

        RankUserHeaderView dailyHeader = new RankUserHeaderView(context);
        daily.resolveWrapperNestScroll();
        weekly.resolveWrapperNestScroll();
        // The header's page number reaches requestDailyRank but is not forwarded; only the
        // category goes to the listener.
        dailyHeader.setOnRankHeaderListener(this::requestDailyRank);

        RankUserHeaderView weeklyHeader = new RankUserHeaderView(context);
        weeklyHeader.setOnRankHeaderListener(this::requestWeeklyRank);

        daily.addHeader(dailyHeader);
        weekly.addHeader(weeklyHeader);

        pageViews.add(daily);
        pageViews.add(weekly);

        headerViews.add(dailyHeader);
        headerViews.add(weeklyHeader);

        // Both list adapters get rankType 0, so every row on either page shows rounded total
        // minutes as its progress text.
        dailyAdapter = new RankUserAdapter(context, 0);
        weeklyAdapter = new RankUserAdapter(context, 0);
    }

    public void setListener(RankPageListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing until setListener has been called with a non-null listener; the page argument
     * is ignored.
     */
    final void requestDailyRank(int page) {
        if (listener != null) {
            listener.loadRank(RankPresenter.DAILY);
        }
    }

    private void requestWeeklyRank(int page) {
        if (listener != null) {
            listener.loadRank(RankPresenter.WEEKLY);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the daily title; any other position gets the weekly title.
        return (position == 0) ? "今天" : "本周";
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // instantiateItem can receive a cached view that is still attached.
        return POSITION_NONE;
    }

    /**
     * Page views are kept in pageViews and are not removed here; instantiateItem removes a
     * still-attached view before adding it again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        WrapperControlsView view = (WrapperControlsView) pageViews.get(position);
        // pages are reused, so detach before adding again
        if (view.getParent() != null) {
            container.removeView(view);
        }
        view.setCanLoad(false);
        view.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void beginRefresh() {
                if (listener != null) {
                    // The position captured when the page is built picks the category: 0 refreshes
                    // DAILY, and any other position refreshes WEEKLY.
                    listener.refreshRank(position == 0 ? RankPresenter.DAILY : RankPresenter.WEEKLY);
                }
            }

            @Override
            public void beginLoadMore() {
            }

            @Override
            public void onLoadMoreViewRetryLoad() {

            }
        });
        view.setLayoutManager(LayoutManagers.linear().createLayoutManager(container.getContext()));
        view.setAdapter(position == 0 ? dailyAdapter : weeklyAdapter);
        // The list stays invisible until showRankResult receives users for this page and fades it
        // back in.
        view.getRecyclerView().setAlpha(0);
        view.postRefresh();
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Handles three cases in order: an empty or null category triggers postRefresh on both pages;
     * an empty or null user list completes both pages without touching their adapters; otherwise
     * the users fill exactly one page.
     */
    public void showRankResult(List<RankUser> users, String category, int meRank) {
        int which;
        if (TextUtils.isEmpty(category)) {
            WrapperControlsView daily = (WrapperControlsView) pageViews.get(0).findViewById(R.id.wrapper_control);
            daily.postRefresh();
            WrapperControlsView weekly = (WrapperControlsView) pageViews.get(1).findViewById(R.id.wrapper_control);
            weekly.postRefresh();
        } else if (users == null || users.isEmpty()) {
            WrapperControlsView daily = (WrapperControlsView) pageViews.get(0).findViewById(R.id.wrapper_control);
            WrapperControlsView weekly = (WrapperControlsView) pageViews.get(1).findViewById(R.id.wrapper_control);
            daily.complete();
            weekly.complete();
        } else {
            // Only the exact DAILY string selects the daily page (index 0). Any other non-empty
            // category, WEEKLY included, fills the weekly page (index 1).
            if (category.equals(RankPresenter.DAILY)) {
                dailyAdapter.setItems(users);
                which = 0;
            } else {
                weeklyAdapter.setItems(users);
                which = 1;
            }
            WrapperControlsView control = (WrapperControlsView) pageViews.get(which).findViewById(R.id.wrapper_control);
            View headerView = headerViews.get(which);
            control.complete();
            control.setLoadMoreView(new LoadMoreFooterView(control.getContext()));

            // The users list is non-empty in this branch, so get(0) is safe. The header shows the
            // first user with meRank only while the control reports a refresh, not on later loads.
            if (control.isRefresh()) {
                ((RankUserHeaderView) headerView).bindRankUser(users.get(0), meRank, 0);
            }

            if (CollectionUtils.isNotEmpty(users)) {
                // Reverses the alpha 0 set in instantiateItem, taking the list to fully opaque
                // over 400 ms.
                control.getRecyclerView().animate().alpha(1).setDuration(400).start();
            }

            control.checkLoadingIsFinish(true);
        }
    }

    /**
     * Both methods receive RankPresenter.DAILY or WEEKLY: refreshRank comes from a page's
     * pull-to-refresh and loadRank from a header request.
     */
    public interface RankPageListener {
        void refreshRank(String category);
        void loadRank(String category);
    }
}
