/*
 * Base screen for dashboard lists: a swipe-to-refresh RecyclerView whose data comes from an
 * injected presenter and is shown through an injected adapter. Once the component is ready,
 * subclasses inject dependencies, then the layout is bound and the toolbar and list are set up. A
 * refresh or load-more marks the screen busy and asks the presenter to load. The presenter answers
 * through onDataLoaded, which clears busy and either replaces or appends the items. Touches on the
 * list feed a gesture detector, and handleTap maps a tap to the adapter item passed to
 * onItemClicked.
 */
package com.jalvelix.android.page.dashboard;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.jalvelix.android.R;
import com.jalvelix.android.internal.base.SuperActivity;
import com.jalvelix.android.internal.base.adapter.BaseListAdapter;
import com.jalvelix.android.internal.contract.BarrageSender;
import com.jalvelix.android.page.dashboard.presenter.ShowListPresenter;
import com.jalvelix.android.page.dashboard.view.ShowListView;
import com.jalvelix.android.session.AppSession;

import java.util.List;

public abstract class ShowListActivity<DATA, P extends ShowListPresenter, A extends
        BaseListAdapter<DATA, ? extends RecyclerView.ViewHolder>> extends SuperActivity
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerView.OnItemTouchListener,
        BarrageSender, ShowListView<DATA> {

    @BindView(R.id.srl_base) SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_common) RecyclerView mShowList;
    @BindView(R.id.tv_internal_tips_text) TextView mInternalTipsText;
    @BindView(R.id.iv_internal_tips_image) ImageView mInternalTipsImg;

    P presenter;
    A adapter;
    /**
     * True while a load is in flight; loadData does not start another while it is set.
     */
    boolean busy;
    private DashboardComponent component;
    private GestureDetectorCompat gestureDetector;

    public void buildComponent() {
        component = activityComponent.dashboardComponent();
    }

    public DashboardComponent getComponent() {
        return component;
    }

    @Override
    protected void onComponentReady() {
        // Injection comes first so presenter and adapter exist. Binding must follow setContentView
        // and precede toolbar and list setup, which use the bound views.
        initComponents();
        setContentView(R.layout.activity_show_list);
        ButterKnife.bind(this);
        setupToolbar();
        setupList();
        bindRefreshListener();
    }

    private void initComponents() {
        buildComponent();
        injectDependencies();
        // Attaching lets the presenter report results back through the ShowListView callbacks.
        if (presenter != null) {
            presenter.attachView(this);
        }

    }

    protected void bindRefreshListener() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setOnRefreshListener(this);
        }
    }

    protected void setupToolbar() {
        Toolbar toolbar = initToolbar(true);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        }

        setTitle(getTitleText());

    }

    protected void setupList() {
        mShowList.setLayoutManager(new LinearLayoutManager(this));
        mShowList.addOnScrollListener(new ScrollListener(this));
        // Subclasses add decorations before the adapter is set; the item touch listener is added
        // last.
        configureList(mShowList, adapter);
        mShowList.setAdapter(adapter);
        mShowList.addOnItemTouchListener(this);
    }

    protected abstract void configureList(RecyclerView mShowList, A adapter);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Each touch is fed to the lazily built detector; returning false never intercepts, so
        // scrolling and child touches still reach the list.
        GestureDetectorCompat detector = getGestureDetector();
        detector.onTouchEvent(e);
        return false;
    }

    private GestureDetectorCompat getGestureDetector() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(this, new GestureListener(this));
        }
        return gestureDetector;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}


    @Override
    protected void releaseResources() {
        // Detaches the presenter and releases the adapter before the base cleanup; onStart reads
        // the adapter, so it must not run after this.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        component = null;
        super.releaseResources();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only when the list is empty, so returning to a filled screen keeps its items.
        if (adapter.getItemCount() == 0) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        if (AppSession.getInstance().isLoggedIn()) {
            // When signed in, shows the spinner and runs the same path as a pull to refresh; a
            // busy screen or missing refresh layout skips it. When signed out, the not-logged-in
            // tips are shown instead.
            if (!busy && mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        } else {
            showStatus(0);
        }
    }

    @Override
    public void stopRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public Object getComponentHolder() {
        return getComponent();
    }

    protected abstract void injectDependencies();

    protected abstract String getTitleText();

    protected void handleTap(float x, float y) {
        if (mShowList != null) {
            View child = mShowList.findChildViewUnder(x, y);
            if (child != null) {
                int position = mShowList.getChildAdapterPosition(child);
                // getChildAdapterPosition gives -1 for a child with no current adapter position,
                // such as one being removed, so such taps are ignored.
                if (position > -1) {
                    onItemClicked(adapter.getItem(position));
                }
            }
        }
    }

    protected abstract void onItemClicked(DATA data);

    @Override
    public void onDataLoaded(boolean resetData, List<DATA> data) {

        // Clears busy before anything else, so a later refresh or load can start.
        setBusy(true);
        if (resetData) {
            // An empty reset shows the empty tips but leaves the old items in the adapter.
            if (data == null || data.isEmpty()) {
                showStatus(1);
            } else {
                adapter.getData().clear();
                adapter.addAll(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Appending needs non-null data. With 10 items and 5 new ones, the range notify covers
            // positions 10 to 14. One new item uses notifyItemInserted(10), and zero new items
            // notify nothing.
            int position = adapter.getItemCount();
            int size = data.size();
            adapter.addAll(data);
            if (size > 1) {
                adapter.notifyItemRangeInserted(position, size);
            } else if (size == 1) {
                adapter.notifyItemInserted(position);
            }
        }
    }

    // The flag is stored inverted: passing true clears the busy state.
    protected void setBusy(boolean busy) {
        this.busy = !busy;
    }

    /**
     * 0 shows the not-logged-in tips and 1 the empty-list tips; any other value changes nothing.
     */
    protected void showStatus(int status) {
        if (status == 0) {
            showInternalTips(R.string.internal_tips_unlogged, R.drawable.ic_collection_error);
        } else if (status == 1) {
            showInternalTips(R.string.internal_tips_empty, R.drawable.ic_collection_empty);
        }
    }

    protected void showInternalTips(int resStr, int resImgId) {
        mInternalTipsText.setVisibility(View.VISIBLE);
        mInternalTipsText.setText(resStr);
        mInternalTipsImg.setVisibility(View.VISIBLE);
        mInternalTipsImg.setImageResource(resImgId);
    }

    /**
     * Marks busy before asking the presenter for the next page, without resetting the current
     * items.
     */
    protected void onLoadMore() {
        setBusy(false);
        presenter.load(false);
    }

    @Override
    public void onRefresh() {
        // Marks busy and asks for a reset load, whose result replaces the list in onDataLoaded.
        setBusy(false);
        presenter.load(true);
    }

    private void onNavigationClick(View view) {
        finish();
    }

}
