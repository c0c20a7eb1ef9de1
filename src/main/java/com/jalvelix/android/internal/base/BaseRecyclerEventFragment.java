/*
 * Base fragment for paged, pull-to-refresh lists. onCreateView inflates and binds the layout,
 * registers on the event bus, builds the component and runs initPage, where a subclass can call
 * setupRefreshLayout, setupRecyclerView and setupEmptyView. A refresh resets paging and calls
 * loadData, while scrolling to the end calls loadMore only once nextPage has re-enabled it.
 * pageIndex, loadMoreEnabled, refreshing and dataLoaded are the protected paging state updated
 * here. onDestroyView releases the presenter, component and bus registration.
 */
package com.jalvelix.android.internal.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.jalvelix.android.JalvelixApplication;
import me.jalvelix.android.R;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module2.FragmentModule;
import com.jalvelix.android.event.ErrorEvent;
import com.jalvelix.android.internal.rx.RxFragment;
import com.jalvelix.android.widget.ISwipeRefreshLayout;
import com.jalvelix.android.widget.ProgressWheel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecyclerEventFragment<C extends BaseComponent, P extends BasePresenter> extends RxFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Tapping the empty layout calls onRetry, which does nothing unless overridden.
     */
    private void onEmptyClick(View view) {
        onRetry();
    }

    private void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Turns the refresh spinner on, then starts the first load. It is run from the post in
     * setupRefreshLayout.
     */
    private void showRefreshAndLoad() {
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    protected abstract int getLayoutId();

    ISwipeRefreshLayout swipeRefreshLayout;
    TextView emptyTextView;
    ImageView emptyImageView;
    ProgressWheel progressWheel;
    RelativeLayout emptyLayout;

    /**
     * Inflates the empty-state layout, sets its text and applies the label styling from
     * styleEmptyView with the given padding option.
     */
    public View createEmptyView(String emptyString, boolean topLayoutDefined) {
        View emptyView = View.inflate(getActivity(), R.layout.item_empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.empty_text_view);
        textView.setText(emptyString);
        styleEmptyView(emptyView, topLayoutDefined);
        return emptyView;
    }

    protected C component;
    protected FragmentComponent fragmentComponent;
    protected P presenter;

    protected int pageIndex;
    protected boolean loadMoreEnabled = true;
    protected boolean refreshing = false;
    protected boolean dataLoaded = false;

    public C createComponent(FragmentComponent fragmentComponent) {
        return null;
    }

    protected abstract void initPage(Bundle savedInstanceState);

    protected void styleEmptyView(View contentView, boolean topLayoutDefined) {
        // find label textview
        ArrayList<View> views = new ArrayList<>();
        contentView.findViewsWithText(views, getString(R.string.label_tips), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        Drawable tag = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_tag_left_diagonal);
        int drawablePadding = getResources().getDimensionPixelSize(R.dimen.adapter_layout_drable_padding);
        int tagWidth = getResources().getDimensionPixelSize(R.dimen.adapter_layout_category_div_width);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int empty_padding = getResources().getDimensionPixelSize(R.dimen.padding_xxlarge_24);
        assert tag != null;
        for (View tv : views) {
            tv.measure(unspecified, unspecified);
            // set label style
            tag.setBounds(0, 0, tagWidth, tv.getMeasuredHeight() - (topLayoutDefined ? empty_padding : 0));
            TextView textView = (TextView) tv;
            textView.setCompoundDrawablePadding(drawablePadding);
            textView.setCompoundDrawables(tag, null, null, null);
        }
    }

    /**
     * Stores the empty-state views that setEmptyVisible uses, so it must be called before that
     * method.
     */
    protected void setupEmptyView(ImageView emptyImageView, TextView emptyTextView, RelativeLayout emptyRelativeLayout, int emptyImageDrawable, int emptyText) {
        this.emptyLayout = emptyRelativeLayout;
        this.emptyImageView = emptyImageView;
        this.emptyTextView = emptyTextView;
        emptyLayout.setOnClickListener(view -> onEmptyClick(view));
        emptyTextView.setText(emptyText);
        emptyImageView.setImageResource(emptyImageDrawable);
    }

    protected void setupRecyclerView(IRecyclerView recyclerView, View contentView) {
        recyclerView.setLoadMoreFooterView(contentView);
        progressWheel = contentView.findViewById(R.id.progress_wheel);
    }

    protected void setupRefreshLayout(IRecyclerView recyclerView, ISwipeRefreshLayout refreshLayout) {
        swipeRefreshLayout = refreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this);

        // Posting queues the first refresh-and-load on the UI thread, so it runs after the current
        // setup work, including the rest of initPage, has finished.
        swipeRefreshLayout.post(() -> showRefreshAndLoad());
    }

    /**
     * Stops the spinner and shows exactly one of the two: the empty layout or the list's refresh
     * layout.
     */
    protected void setEmptyVisible(boolean show) {
        swipeRefreshLayout.setRefreshing(false);
        if (show) {
            emptyLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, contentView);
        // Registration is paired with the unregister in onDestroyView, so each view creation
        // registers once.
        EventBus.getDefault().register(this);
        initComponent();
        createPresenter();
        initPage(savedInstanceState);
        return contentView;
    }

    protected abstract P createPresenter();

    protected void showProgress(boolean show) {
        if (show) {
            if (progressWheel.isSpinning()) {
                progressWheel.stopSpinning();
            }
            progressWheel.setVisibility(View.GONE);
        } else {
            if (!progressWheel.isSpinning()) {
                progressWheel.spin();
            }
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void loadData();

    protected abstract void loadMore();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        component = null;
        fragmentComponent = null;
        EventBus.getDefault().unregister(this);
    }

    public void initComponent() {
        component = this.createComponent(JalvelixApplication.getInstance().getAppComponent().plus(new FragmentModule(this)));
    }

    public FragmentComponent buildFragmentComponent() {
        fragmentComponent = JalvelixApplication.getInstance().getAppComponent().plus(new FragmentModule(this));
        return fragmentComponent;
    }

    protected void onRetry() {
    }

    public void retryLoad() {
        // Leaves the spinner showing for one second before hiding it.
        swipeRefreshLayout.postDelayed(() -> hideRefresh(), 1000L);
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        if (loadMoreEnabled) {
            loadMore();
        }
    }

    /**
     * Advances to the next page and permits load-more again. For example, after a refresh
     * pageIndex is 0 and load-more is off; one nextPage call makes the index 1 and turns load-more
     * on.
     */
    public void nextPage() {
        pageIndex++;
        loadMoreEnabled = true;
    }



    @Override
    public void onRefresh() {
        pageIndex = 0;
        refreshing = true;
        dataLoaded = false;
        loadMoreEnabled = false;
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Runs on the main thread; subclasses override it to react to errors. Its presence also meets
     * EventBus's need for at least one subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseError(ErrorEvent errorEvent) {
        // do nothing
    }
}
