/*
 * Shows a paged list of growth value records that the user can filter between issued (已发放) and
 * expired (已过期). onInitData sets up the list and requests a refresh. beginRefresh asks
 * GrowthPresenter for records matching the current filter and page, and onGrowthValuesLoaded
 * writes the result into GrowthValueAdapter. Tapping the title opens a drop-down of the two
 * filters; choosing one stores it in filterStatus and refreshes the list. The arrow icon and the
 * dimming overlay follow whether the drop-down is open.
 */
package com.jalvelix.android.page.membership;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.user.GrowthValue;
import com.jalvelix.android.page.home.adapter.FilterTabAdapter;
import com.jalvelix.android.page.home.widget.CoursesFilterAbsolutePopWindow;
import com.jalvelix.android.page.membership.adapter.GrowthValueAdapter;
import com.jalvelix.android.page.membership.presenter.GrowthPresenter;
import com.jalvelix.android.page.membership.view.GrowthValueView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 成长值记录页面
 * <p>
 */
public class GrowthValueShowcaseActivity extends BaseActivity
        implements GrowthValueView, RefreshRecyclerViewListener {

    @BindView(R.id.wrapper_control)
    WrapperControlsView wrapperControl;
    @BindView(R.id.view_alpha)
    View viewAlpha;
    @BindView(R.id.view_line)
    View viewLine;

    @Inject
    GrowthPresenter growthValuePresenter;
    @Inject
    GrowthValueAdapter growthValueAdapter;

    private FilterTabAdapter filterAdapter;
    /**
     * The two filter labels in drop-down order; the first one is the fallback when no status is
     * set.
     */
    private List<String> filterOptions = Arrays.asList("已发放", "已过期");
    /**
     * Currently selected filter label. It is static, so every instance of this screen shares it,
     * and onInitData resets it to issued each time the screen starts.
     */
    public static String filterStatus;

    @NonNull
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return createInjector(activityComponent);
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_growth_value;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "成长值记录");
        updateArrowIcon(true);
        filterStatus = "已发放";
        // The dimming overlay starts fully transparent and is faded in only while the drop-down is
        // open.
        viewAlpha.setAlpha(0);
        wrapperControl.setRecyclerViewListener(this);
        wrapperControl.resolveWrapperNestScroll();
        wrapperControl.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControl.setLoadMoreView(new LoadMoreFooterView(this));
        wrapperControl.setAdapter(growthValueAdapter);
        wrapperControl.postRefresh();
        getTitleView().setOnClickListener(GrowthValueShowcaseClickListener.create(this));
        getStatHelper().trackEvent("成长值记录", "曝光");
    }

    void onNavigationClick(View view) {
        showFilterWindow(filterStatus);
    }

    /**
     * Sets the arrow beside the title: down while the drop-down is closed, up while it is open.
     */
    private void updateArrowIcon(boolean isDown) {
        Drawable downR = getResources().getDrawable(
                isDown ? R.drawable.ic_arrow_black_down : R.drawable.ic_arrow_black_up);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the arrow would not appear.
        downR.setBounds(0, 0, downR.getMinimumWidth(), downR.getMinimumHeight());
        getTitleView().setCompoundDrawablePadding(ClickUtils.dp2px(this, 10));
        getTitleView().setCompoundDrawables(null, null, downR, null);
    }

    /**
     * Opens the filter drop-down under viewLine with status preselected, and an empty or null
     * status falls back to the first option. The adapter is created once and reused, but a new
     * popup is built on each call.
     */
    private void showFilterWindow(String status) {
        if (filterAdapter == null) {
            filterAdapter = new FilterTabAdapter();
        }
        filterStatus = TextUtils.isEmpty(status) ? filterOptions.get(0) : status;
        filterAdapter.setTabs(filterOptions);
        filterAdapter.setSelectedTab(filterStatus);
        CoursesFilterAbsolutePopWindow popWindow = new CoursesFilterAbsolutePopWindow(this);
        popWindow.setDropDownAdapter(filterAdapter);
        popWindow.setOnDismissListener(GrowthValueDismissListener.create(this));
        popWindow.setItemClickListener(GrowthValueItemClickListener.create(this, popWindow));
        popWindow.showAsDropDown(viewLine);
        updateArrowIcon(false);
        // Fades the overlay in over 400 ms; onFilterDismiss fades it back out.
        viewAlpha.animate().alpha(1f).setDuration(400).start();
    }

    final void onFilterDismiss() {
        updateArrowIcon(true);
        viewAlpha.animate().alpha(0f).setDuration(400).start();
    }

    /**
     * Stores the tapped tab as the new filter, marks it selected, requests a list refresh for it,
     * then closes the popup.
     */
    void onFilterItemSelected(CoursesFilterAbsolutePopWindow popWindow, AdapterView<?> parent, View view, int position, long id) {
        filterStatus = filterAdapter.getTab(position);
        filterAdapter.setSelectedTab(filterStatus);
        wrapperControl.postRefresh();
        popWindow.dismiss();
    }

    @NonNull
    protected ActivityInjector createInjector(ActivityComponent activityComponent) {
        ActivityInjector activityInjector = activityComponent.activityInjector();
        activityInjector.inject(this);
        return activityInjector;
    }

    @NonNull
    protected GrowthPresenter providePresenter() {
        // Relies on createInjector having already filled growthValuePresenter.
        growthValuePresenter.attachView(this);
        return growthValuePresenter;
    }

    @Override
    public void beginRefresh() {
        ((GrowthPresenter) getPresenter()).loadGrowthValues(isPublishedStatus(), wrapperControl.getCurrentPage());
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void onLoadMoreViewRetryLoad() {

    }

    /**
     * True only for the issued label; any other value, including null, gives false.
     */
    private boolean isPublishedStatus() {
        return TextUtils.equals(filterStatus, "已发放");
    }

    @Override
    public void onGrowthValuesLoaded(List<GrowthValue> growthValues, boolean isFinish) {
        wrapperControl.complete();
        // On a refresh the old rows are dropped before the new ones are added, so a refresh
        // replaces the list while a later page appends to it.
        if (wrapperControl.isRefresh()) growthValueAdapter.clearItems();
        if (!isFinish) wrapperControl.continueLoad();
        growthValueAdapter.addItems(growthValues);
        wrapperControl.checkLoadingIsFinish(isFinish);
    }
}
