/*
 * Paged course list filtered either by a catalog tag or by free payment, driven by
 * CoursesPresenter and shown in a WrapperControlsView. ensureLoggedIn reads the tag and the free
 * flag from the intent. onInitData sets the presenter's criteria, wires the adapter and posts a
 * first refresh. beginRefresh and beginLoadMore ask the presenter for the view's current page;
 * results come back through showCatalogPage, and initContentView handles the case with nothing to
 * show.
 */
package com.jalvelix.android.page.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.base.adapter.LoadMoreFooterView;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.page.home.adapter.CourseCatalogListAdapter;
import com.jalvelix.android.page.home.presenter.CoursesPresenter;
import com.jalvelix.android.page.home.view2.CatalogView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import java.util.List;

import javax.inject.Inject;

/**
 * 分类Tag 功能
 */

public class CatalogDetailsActivity extends BaseActivity<BaseComponent, CoursesPresenter> implements CourseCatalogListAdapter.OnCatalogClickListener,
        CatalogView, RefreshRecyclerViewListener {

    /**
     * Intent extra keys: the tag is used as title, filter and tracking label, and the boolean
     * switches to free-course mode.
     */
    public static final String EXTRA_CATALOG_TAG = "catalog_tag";
    public static final String EXTRA_CATALOG_FREE = "catalog_free";

    @Inject CoursesPresenter presenter;

    CourseCatalogListAdapter adapter;

    @BindView(R.id.wrapper_controls) WrapperControlsView wrapperControlsView;

    private String catalogTag;
    private boolean catalogFree;

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent parent) {
        return buildComponent(parent);
    }

    @Nullable
    @Override
    protected CoursesPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.activity_catalog_details;
    }

    @Override
    protected String getPageName() {
        return "课程列表";
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {

        setupToolbar(true, catalogTag);

        // The two filters exclude each other: free mode clears the tag filter and sets payment to
        // "free", while tag mode sets the tag and clears payment. The title shows catalogTag in
        // both modes.
        getPresenter().getCriteria().setTags(catalogFree ? "" : catalogTag);
        getPresenter().getCriteria().setPayment(catalogFree ? "free" : "");
        adapter = new CourseCatalogListAdapter(this);
        adapter.setClickListener(this);

        wrapperControlsView.setRecyclerViewListener(this);
        wrapperControlsView.setLoadMoreView(new LoadMoreFooterView(this));
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        wrapperControlsView.setAdapter(adapter);
        // Posts a refresh on the list control to start the first page load.
        wrapperControlsView.postRefresh();
        getStatHelper().trackEvent("课程列表", "曝光", catalogTag);

    }

    @Override protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // The filter values are read here because onInitData needs them to set the title and the
        // criteria.
        catalogTag = getStringExtra(EXTRA_CATALOG_TAG);
        catalogFree = getBooleanExtra(EXTRA_CATALOG_FREE);
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Nullable
    protected ActivityInjector buildComponent(ActivityComponent parent) {
        ActivityInjector dialogInjector = parent.activityInjector();
        dialogInjector.inject(this);
        return dialogInjector;
    }

    @Nullable
    public CoursesPresenter getPresenter() {
        // Every call attaches this view again before returning the injected presenter.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void onDismiss() {

    }

    @Override public void onCourseSelected(String courseId, String courseTypeName, String courseLandingUri) {
        UriRouter.createIntent(this, UriRouter.normalizeUri(courseLandingUri));
        // Course clicks are tracked with the catalog tag and a parameter carrying the course type
        // name.
        getStatHelper().trackEvent("课程列表", "点击", catalogTag,
                AnalyticsUtils.buildParams("name", courseTypeName).build());
    }

    @Override public void showCatalogPage(@Nullable List<Catalog> catalogs, boolean updating, boolean error) {
        wrapperControlsView.complete();
        // A refresh clears the old items before the new page is appended; a load-more keeps them.
        if (wrapperControlsView.isRefresh()) {
            adapter.clearItems();
        }
        // The empty-status code is reset to 0 for each page and set to 2 when the page has no
        // catalogs; initContentView uses 1 instead.
        wrapperControlsView.checkDataEmptyStatus(0);
        if (CollectionUtils.isNotEmpty(catalogs)) {
            // continueLoad is called only for a non-empty page; an empty page skips it.
            wrapperControlsView.continueLoad();
            adapter.appendCatalogs(catalogs);
        } else {
            wrapperControlsView.checkDataEmptyStatus(2);
        }
        adapter.notifyDataSetChanged();
        // The presenter's updating flag goes to the control, which decides whether loading has
        // finished.
        wrapperControlsView.checkLoadingIsFinish(updating);
    }

    @Override
    public void initContentView() {
        // Ends any pending refresh or load and sets empty-status code 1.
        wrapperControlsView.complete();
        wrapperControlsView.checkDataEmptyStatus(1);
    }

    @Override
    public void beginRefresh() {
        // true marks a refresh and false a load-more; in both cases the page number comes from the
        // control.
        getPresenter().loadCourses(true, wrapperControlsView.getCurrentPage());
    }

    @Override
    public void beginLoadMore() {
        getPresenter().loadCourses(false, wrapperControlsView.getCurrentPage());
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        //doNothing
    }
}
