/*
 * Same structure as the fly leaderboard but for rank type 1: a wrapped RecyclerView with a
 * RankUserHeaderView on top. Refresh and load-more callbacks and the header click go to a
 * RankStarListener, and results come back through showRankUsers. The list starts fully transparent
 * and fades in only after a non-empty result arrives.
 */
package com.jalvelix.android.page.rank.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.rank.RankUser;
import com.jalvelix.android.page.rank.adapter.RankUserAdapter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import java.util.List;

import me.jalvelix.android.R;

public class RankStarView extends BaseFrameView implements RankUserHeaderView.RankUserHeaderListener, RefreshRecyclerViewListener {

    @BindView(R.id.wrapper_control)
    WrapperControlsView wrapperControl;

    /**
     * Null until setRankStarListener is called; the forwarding methods check it, so earlier
     * callbacks are lost.
     */
    private RankStarListener listener;

    private RankUserHeaderView headerView;

    private RankUserAdapter adapter;

    public interface RankStarListener {

        void onLoadMore(int page);

        void onRefresh();

        void onRankButtonClick();
    }


    public void setRankStarListener(RankStarListener listener) {
        this.listener = listener;
    }

    public RankStarView(Context context) {
        super(context);
    }

    public RankStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_rank_content;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Type 1 matches the value passed to bindRankUser, which selects the header's label,
        // progress text and colors.
        adapter = new RankUserAdapter(getContext(), 1);
        headerView = new RankUserHeaderView(getContext());
        headerView.setOnRankHeaderListener(this);
        wrapperControl.setRecyclerViewListener(this);
        wrapperControl.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        wrapperControl.addHeader(headerView);
        wrapperControl.setAdapter(adapter);
        wrapperControl.resolveWrapperNestScroll();
        // Stays hidden until showRankUsers gets a non-empty list; if every result is empty, the
        // list never becomes visible.
        wrapperControl.getRecyclerView().setAlpha(0);
        wrapperControl.postRefresh();
    }

    @Override
    public void beginRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void beginLoadMore() {
        if (listener != null) {
            listener.onLoadMore(wrapperControl.getCurrentPage());
        }
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void onRankButtonClick(int rankType) {
        if (listener != null) {
            listener.onRankButtonClick();
        }
    }


    /**
     * A refresh clears the adapter even when the new list is empty, so an empty refresh leaves no
     * rows while the header keeps its previous binding. The header is rebound only when the list
     * has a first user.
     */
    public void showRankUsers(List<RankUser> rankUsers, boolean hasMore, int level) {
        wrapperControl.complete();
        if (!wrapperControl.isHasLoadView()) {
            wrapperControl.setLoadMoreView(new LoadMoreFooterView(getContext()));
        }
        if (wrapperControl.isRefresh()) {
            adapter.clearItems();
            if (CollectionUtils.isNotEmpty(rankUsers)) {
                headerView.bindRankUser(rankUsers.get(0), level, 1);
            }
        }
        adapter.autoInsertItems(rankUsers);
        // checkLoadingIsFinish runs for every result here, empty or not, while continueLoad and
        // the fade-in run only for non-empty ones.
        wrapperControl.checkLoadingIsFinish(hasMore);
        if (CollectionUtils.isNotEmpty(rankUsers)) {
            wrapperControl.continueLoad();
            wrapperControl.getRecyclerView().animate().alpha(1).setDuration(400).start();
        }
    }
}
