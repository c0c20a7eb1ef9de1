/*
 * Shows one paged leaderboard in the wrapped RecyclerView, with a RankUserHeaderView above the
 * list for the first user of each refresh. initView builds the adapter and header, registers this
 * view for the wrapper's refresh and load-more callbacks, and posts a refresh. Those callbacks and
 * the header button click are only forwarded to the RankFlyListener, which is expected to fetch
 * the data and hand it back through showRankUsers. Rank type 2 is given to both the adapter and
 * the header.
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

public class RankFlyView extends BaseFrameView implements RankUserHeaderView.RankUserHeaderListener, RefreshRecyclerViewListener {

    @BindView(R.id.wrapper_control)
    WrapperControlsView wrapperControl;

    /**
     * Null until setRankFlyListener is called; each forwarding method checks it, so callbacks that
     * arrive earlier are dropped.
     */
    private RankFlyListener listener;

    private RankUserHeaderView headerView;

    private RankUserAdapter adapter;

    public interface RankFlyListener {

        void onLoadMore2(int page);

        void onRefresh2();

        void onRankButtonClick2();
    }


    public void setRankFlyListener(RankFlyListener listener) {
        this.listener = listener;
    }

    public RankFlyView(Context context) {
        super(context);
    }

    public RankFlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankFlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_rank_content;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The 2 here must match the 2 passed to bindRankUser in showRankUsers, because the header
        // picks its label, progress format and colors by that value.
        adapter = new RankUserAdapter(getContext(), 2);
        headerView = new RankUserHeaderView(getContext());
        headerView.setOnRankHeaderListener(this);
        wrapperControl.setRecyclerViewListener(this);
        wrapperControl.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        wrapperControl.addHeader(headerView);
        wrapperControl.setAdapter(adapter);
        wrapperControl.resolveWrapperNestScroll();
        wrapperControl.postRefresh();
    }

    @Override
    public void beginRefresh() {
        if (listener != null) {
            listener.onRefresh2();
        }
    }

    @Override
    public void beginLoadMore() {
        if (listener != null) {
            listener.onLoadMore2(wrapperControl.getCurrentPage());
        }
    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    @Override
    public void onRankButtonClick(int rankType) {
        // The rankType reported by the header is not passed on, since this listener method takes
        // no argument.
        if (listener != null) {
            listener.onRankButtonClick2();
        }
    }


    /**
     * An empty or null list leaves the items and header as they were and only ends the loading
     * state. A refresh with users clears the old items and binds the first user to the header with
     * the given level; that user is also inserted into the list. A load-more with users only
     * appends them.
     */
    public void showRankUsers(List<RankUser> rankUsers, boolean hasMore, int level) {
        wrapperControl.complete();
        // The footer is created once, on the first result, and kept for later pages.
        if (!wrapperControl.isHasLoadView()) {
            wrapperControl.setLoadMoreView(new LoadMoreFooterView(getContext()));
        }
        if (CollectionUtils.isNotEmpty(rankUsers)) {
            if (wrapperControl.isRefresh()) {
                adapter.clearItems();
                headerView.bindRankUser(rankUsers.get(0), level, 2);
            }
            wrapperControl.continueLoad();
            adapter.autoInsertItems(rankUsers);
            wrapperControl.getRecyclerView().animate().alpha(1).setDuration(400).start();
        }
        // Runs for every result, empty or not, so hasMore alone decides whether further pages may
        // load.
        wrapperControl.checkLoadingIsFinish(hasMore);
    }
}
