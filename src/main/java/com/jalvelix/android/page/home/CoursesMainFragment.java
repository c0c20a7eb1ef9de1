/*
 * Shows the course screen: a header made of empty-table, recommended and series views above a
 * paged catalog list, with a floating tab and filter bar that appears only once the list has
 * scrolled far enough. A refresh calls beginRefresh, which asks the injected presenter for
 * recommended courses, the series list and the first catalog page. The presenter answers through
 * the CoursesMainView callbacks, which fill the adapter and switch between the list, an empty
 * prompt and a network-error placement. Tab, filter and sort changes, EventBus events and the
 * view-all button all lead back to a reload. URI query parameters are posted through a main-looper
 * handler before they reach the tab bar.
 */
package com.jalvelix.android.page.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.event.BabyTagsChangedEvent;
import com.jalvelix.android.event.LoginHintPositiveCallbackFactory;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.model.biz.home.course.RecCourses;
import com.jalvelix.android.model.biz.home.course.SerialList;
import com.jalvelix.android.model.trans.req.CoursesFilterCriteria;
import com.jalvelix.android.page.home.adapter.CourseCatalogListAdapter;
import com.jalvelix.android.page.home.presenter.CoursesListPresenter;
import com.jalvelix.android.page.home.view.CourseListEmptyTableHeaderView;
import com.jalvelix.android.page.home.view.CourseListRecommendedHeaderView;
import com.jalvelix.android.page.home.view.CourseListSeriesHeaderView;
import com.jalvelix.android.page.home.view.CourseTabLayoutView;
import com.jalvelix.android.page.home.view2.CoursesMainView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;
import com.jalvelix.android.widget.list.ListFooterView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursesMainFragment extends BaseFragment implements
    CourseCatalogListAdapter.OnCatalogClickListener, HomeRefreshable,
    CoursesMainView,
    CourseListEmptyTableHeaderView.OnTableItemClickListener,
    CourseTabLayoutView.CoursesFilterChangeListener,
    CourseTabLayoutView.CoursesTabSelectListener, CourseTabLayoutView.PopupPanelListener,
    OnContentExposureListener<Catalog>,
    RefreshRecyclerViewListener {

  /**
   * Bundle key under which newInstance stores the requested course tab.
   */
  private static final String TAB_TAG_KEY = "courses_tab_tag";
  /**
   * Message code for FragmentHandler, which acts only on this value.
   */
  private static final int MSG_URI_PARAMS = 585;

  @BindView(R.id.tab_courses) CourseTabLayoutView courseTabLayoutView;

  @BindView(R.id.view_filter_mask) View mFilterMask;
  @BindView(R.id.page_placement) PagePlacementView mPagePlacement;
  @BindView(R.id.btn_view_all) Button mViewAllButton;
  @BindView(R.id.wrapper_control) WrapperControlsView wrapperControlsView;

  /**
   * buildComponent injects this field, and createPresenter dereferences it, so injection must
   * happen before createPresenter runs.
   */
  @Inject CoursesListPresenter presenter;
  CourseCatalogListAdapter adapter;

  private CourseListEmptyTableHeaderView emptyTableHeaderView;
  private CourseListRecommendedHeaderView recommendedHeaderView;
  private CourseListSeriesHeaderView seriesHeaderView;
  /**
   * Set by onFilterCriteriaChanged and consumed once by the next onCatalogsLoaded, which scrolls
   * and clears it.
   */
  private boolean scrollToTopPending;
  /**
   * Created in the constructor rather than with the views, so handleUri can queue parameters
   * before initViews has run.
   */
  private CoursesMainFragment.FragmentHandler fragmentHandler;

  public static CoursesMainFragment newInstance(String courseTab) {
    Bundle args = new Bundle();
    args.putString(TAB_TAG_KEY, courseTab);
    CoursesMainFragment fragment = new CoursesMainFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public CoursesMainFragment() {
    super();
    fragmentHandler = new FragmentHandler(this);
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_main_course;
  }

  @Override
  protected int getLifecycleMode() {
    return 1;
  }

  @Override protected void initViews(View view, Bundle savedInstanceState) {
    // EventBus throws if a subscriber registers twice, so the check guards against initViews
    // running again for a new view.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // initial data
    adapter = new CourseCatalogListAdapter(getActivity());


    // The tab bar starts from the presenter's current criteria, so its filter state matches what
    // the next load will request.
    courseTabLayoutView.setFilterCriteria(presenter.getCriteria());
    courseTabLayoutView.setCoursesTabSelectListener(this);
    courseTabLayoutView.setOnPopupFilterPanelListener(this);
    courseTabLayoutView.setOnCoursesFilterChangeListener(this);

    mPagePlacement.addExtensionButton(mViewAllButton);

    adapter.setFooterView(new ListFooterView(getContext()));
    adapter.setClickListener(this);
    adapter.setCatalogListener(this);
    adapter.setCatalogListener(AboutsClickHandler.create(this));

    wrapperControlsView.setRecyclerViewListener(this);
    wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
    wrapperControlsView.addHeader(createHeaderView());
    wrapperControlsView.setAdapter(adapter);
    wrapperControlsView.resolveWrapperNestScroll();

    // Stays hidden until the scroll listener finds that the header's tab row has reached the
    // floating bar.
    courseTabLayoutView.setVisibility(View.GONE);
    wrapperControlsView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // getLocationInWindow writes x and y into the presenter's two arrays, and index 1 holds
        // the y value. The header row sits at y=300 and the bar at y=120, so 300 > 120 and the bar
        // stays hidden. After a scroll the row sits at y=110, and 110 <= 120 makes the bar
        // visible.
        emptyTableHeaderView.getLocationInWindow(((CoursesListPresenter) getPresenter()).getPageSizes());
        courseTabLayoutView.getLocationInWindow(((CoursesListPresenter) getPresenter()).getPageOffsets());

        if (presenter.getPageSizes()[1] <= presenter.getPageOffsets()[1]) {
          if (courseTabLayoutView.getVisibility() == View.GONE) {
            courseTabLayoutView.setVisibility(View.VISIBLE);
          }
        } else {
          if (courseTabLayoutView.getVisibility() == View.VISIBLE) {
            courseTabLayoutView.setVisibility(View.GONE);
          }
        }
      }
    });

    // Starts the first load once the listeners, adapter and header are in place.
    wrapperControlsView.postRefresh();
  }

  private View createHeaderView() {
    View headerView = View.inflate(getContext(),R.layout.view_course_header_layout,null);
    emptyTableHeaderView = ((CourseListEmptyTableHeaderView) headerView.findViewById(R.id.empty_tab_view));
    recommendedHeaderView = headerView.findViewById(R.id.recommended_view);
    seriesHeaderView = headerView.findViewById(R.id.series_view);

    // The header views start transparent, and onCatalogsLoaded fades them in only when a page
    // returns items.
    seriesHeaderView.setAlpha(0f);
    recommendedHeaderView.setAlpha(0f);
    emptyTableHeaderView.setAlpha(0f);

    emptyTableHeaderView.setCourseEmptyTableListener(this);
    return headerView;
  }

  @Override
  protected FragmentInjector buildComponent(FragmentComponent baseComponent) {
    final FragmentInjector fragmentComponent = baseComponent.fragmentInjector();
    fragmentComponent.inject(this);
    return fragmentComponent;
  }

  @Override
  protected CoursesListPresenter createPresenter() {
    presenter.attachView(this);
    return presenter;
  }

  @Override
  public String getPageName() {
    return "\u8bfe\u7a0b";
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void releasePresenter() {
    super.releasePresenter();
    courseTabLayoutView.setOnPopupFilterPanelListener(null);
    courseTabLayoutView.setCoursesTabSelectListener(null);
  }

  @Override
  public void refreshData() {

  }

  /**
   * A logged-out user gets null bound, so the recommended header is cleared instead of being
   * loaded. The series list and catalog page are requested in either case.
   */
  @Override public void beginRefresh() {
    if (presenter != null) {
      if ( AppStats.getInstance().isLoggedIn() ) {
        presenter.loadRecCourses();
      } else {
        recommendedHeaderView.bindRecCourses((RecCourses) null);
      }

      presenter.loadSerialList();

      presenter.loadCourses(true);
    }

  }

  @Override public void beginLoadMore() {
    if (presenter != null) {
      presenter.loadCourses(false);
    }
  }

  @Override public void onLoadMoreViewRetryLoad() {

  }

  /**
   * The error placement replaces the list only when the adapter has nothing yet, so an error while
   * loading more pages keeps the items already shown.
   */
  @Override public void onNetworkError() {
    wrapperControlsView.complete();
    if (adapter.isEmpty()) {
      wrapperControlsView.getRecyclerView().getHeaderContainer().setVisibility(View.GONE);
      mPagePlacement.promptNetworkError();
    }
  }

  @Override public void onSerialListLoaded(SerialList result) {
    seriesHeaderView.bindSeries(result == null ? null : result.getCourseSerial());
  }

  @Override public void onRecCoursesLoaded(RecCourses result) {
    recommendedHeaderView.bindRecCourses(result);
  }

  /**
   * On a refresh the old items are cleared first, so the new page replaces them. A non-empty page
   * is appended, the headers fade in and the list is shown. An empty page on a refresh shows the
   * empty prompt and the view-all button and hides the list. An empty page while loading more
   * leaves the list as it is. When loadCompleted is set, the footer stops offering more and an
   * event is tracked.
   */
  @Override public void onCatalogsLoaded(@Nullable List<Catalog> data, boolean loadCompleted) {
    wrapperControlsView.complete();
    if (wrapperControlsView.isRefresh()) {
      adapter.clearItems();
    }

    wrapperControlsView.checkDataEmptyStatus(0);

    if (CollectionUtils.isNotEmpty(data)) {
      wrapperControlsView.continueLoad();
      adapter.appendCatalogs(data);
      ViewHelper.animateTogether(emptyTableHeaderView.animate().alpha(1.0f),
          recommendedHeaderView.animate().alpha(1.0f), seriesHeaderView.animate().alpha(1.0f));
      mPagePlacement.hide();
      wrapperControlsView.getRecyclerView().getHeaderContainer().setVisibility(View.VISIBLE);
      ViewHelper.showIfHidden(wrapperControlsView);
    } else {
      if (wrapperControlsView.isRefresh()) {
        mPagePlacement.promptContentEmpty(getString(R.string.text_search_no_result_course));
        ViewHelper.showIfHidden(mViewAllButton);
        ViewHelper.hideWithMode(wrapperControlsView, true);
      }
    }

    adapter.notifyDataSetChanged();
    adapter.setHasMore(!loadCompleted);
    wrapperControlsView.checkLoadingIsFinish(loadCompleted);
    if (loadCompleted) {
      getStatHelper().trackEvent("\u8bfe\u7a0b", "\u89e6\u5e95");
    }

    // Applies the scroll requested by a filter change only after the new data is in the adapter.
    if (scrollToTopPending) {
      scrollToTopPending = false;
      wrapperControlsView.getRecyclerView().scrollToPosition(2);
    }
  }

  /**
   * Every tab selection reloads the list, but only selections made by the user are tracked.
   */
  @Override public void onTabSelected(String key, String text, boolean fromUser) {
    wrapperControlsView.postRefresh();
    if (fromUser) {
      getStatHelper().trackEvent("\u8bfe\u7a0b", "\u8fc7\u6ee4\u8bfe\u7a0b\u5217\u8868", String.format("%s_%s", key, text));
    }
  }

  /**
   * The mask is made invisible rather than gone when the filter panel closes.
   */
  @Override public void onPanelVisibilityChanged(boolean panelVisibility) {
    if (panelVisibility) {
      ViewHelper.showIfHidden(mFilterMask);
    } else {
      ViewHelper.hideInvisible(mFilterMask);
    }
  }

  /**
   * Flags a scroll for the coming load and lets the empty-table header show the new criteria.
   */
  @Override public void onFilterCriteriaChanged(CoursesFilterCriteria filterCriteria,
                                                boolean fromUser) {
    scrollToTopPending = true;
    wrapperControlsView.beforeRefresh();
    emptyTableHeaderView.bindCriteria(filterCriteria);
    if (fromUser) {
      getStatHelper().trackEvent("\u8bfe\u7a0b", "\u7b5b\u9009", filterCriteria.getOptionsAsTag());
    }
  }

  /**
   * An empty text marks a sort choice, whose key is shown on the header. Otherwise the text names
   * a category and is only tracked.
   */
  @Override public void onSortTypeChanged(String key, String text) {
    if (StringUtils.isEmpty(text)) {
      emptyTableHeaderView.setSortText(key);
      getStatHelper().trackEvent("\u8bfe\u7a0b", "\u6392\u5e8f", key);
    } else {
      getStatHelper().trackEvent("\u8bfe\u7a0b", "\u5206\u7c7b", text);
    }
  }

  @Override public void onDismiss() {

  }

  @Override public void onCourseSelected(String type, String name, String productId) {
    presenter.openCourseDetail(productId, type, name);
  }

  @Override
  public void onExposure(Catalog data) {
    if (data != null) {
      presenter.trackEvent("\u8bfe\u7a0b", "\u8bfe\u7a0b\u66dd\u5149", data.getTitle());
    }
  }

  /**
   * A position at or above the first visible item, or below the last one, uses scrollToPosition. A
   * visible position scrolls by its child's top so that it lands at the top. With first=3 and
   * position=5, child index 2 is used.
   */
  private void scrollToItem(int position) {
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) wrapperControlsView.getRecyclerView().getLayoutManager();
    int first = layoutManager.findFirstVisibleItemPosition();
    int last = layoutManager.findLastVisibleItemPosition();

    if (position <= first) {
      wrapperControlsView.getRecyclerView().scrollToPosition(position);
    } else if (position <= last) {
      int top = wrapperControlsView.getRecyclerView().getChildAt(position - first).getTop();
      wrapperControlsView.getRecyclerView().scrollBy(0, top);
    } else {
      wrapperControlsView.getRecyclerView().scrollToPosition(position);
    }
  }


  /**
   * Passes the query parameters of the uri on to the course tabs.
   */
  public void handleUri(Uri uri) {
    // A null URI is ignored. For a repeated query name, getQueryParameter gives only its first
    // value. The map is posted, so the tab bar is updated on the main thread in a later loop turn.
    if (uri != null) {
      Map<String, String> params = new HashMap<>();
      Set<String> keys = uri.getQueryParameterNames();
      for (String key : keys) {
        String value = uri.getQueryParameter(key);
        params.put(key, value);
      }
      fragmentHandler.sendMessage(fragmentHandler.obtainMessage(MSG_URI_PARAMS, params));
    }
  }

  private void applyQueryParams(Map<String, String> params) {
    if (courseTabLayoutView != null) {
      courseTabLayoutView.applyFilterParams(params);
    }
  }

  /**
   * Static, with a weak reference, so queued messages don't keep the fragment alive; a message is
   * dropped if the fragment has been collected.
   */
  private static class FragmentHandler extends Handler {

    private WeakReference<CoursesMainFragment> fragmentRef;

    FragmentHandler(@NonNull CoursesMainFragment fragment) {
      super(Looper.getMainLooper());
      fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      CoursesMainFragment fragment = fragmentRef.get();
      if (fragment != null) {
        switch (msg.what) {
          case MSG_URI_PARAMS:
            // The cast holds because handleUri is the only sender of this code and always posts a
            // Map.
            fragment.applyQueryParams((Map<String, String>) msg.obj);
            break;
        }
      }
    }

  }


  @Subscribe
  public void refreshBabyInfo(LoginHintPositiveCallbackFactory event) {
    wrapperControlsView.postRefresh();
  }


  @Subscribe
  public void onLoginCallback(ProfileEvent event) {
    // This event type resets the stored course update time to 0 before the reload.
    if (event.getEventType() == -1) {
      AppPrefs.getInstance(getActivity()).setCourseUpdateTime(0L);
    }
    wrapperControlsView.postRefresh();
  }

  /**
   * Forced onto the main thread, while the two subscribers above run on whichever thread posts the
   * event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setDiscoverKoalaViewGone(BabyTagsChangedEvent event) {
    wrapperControlsView.postRefresh();
  }

  @OnClick(R.id.btn_view_all) void onClicks(View view) {
    switch (view.getId()) {
      case R.id.btn_view_all:
        resetCoursesTab();
        break;
    }
  }

  /**
   * Clears the presenter's criteria, resyncs the tab bar's filter state, then confirms a selection
   * of zeros so the tab bar reports the change.
   */
  private void resetCoursesTab() {
    presenter.clearCriteria();
    courseTabLayoutView.refreshFilterState();
    courseTabLayoutView.onFilterConfirmed(0, 0, 0, 0);
  }

  @Override
  public void onTableItemClick(int position) {
     // The scroll work is posted to the list wrapper's queue instead of running inside the click
     // callback.
     wrapperControlsView.post(CoursesMainScrollTask.create(this, position));
  }

  /**
   * Scrolls by the header row's last recorded y minus the bar's height, so the row stops just
   * below the floating bar. A y of 500 with a bar height of 100 scrolls 400. The tab bar then
   * handles the tab click itself.
   */
  final void scrollToCourseTab(int position) {
    int offset = ((CoursesListPresenter) getPresenter()).getPageSizes()[1];

    wrapperControlsView.getRecyclerView().smoothScrollBy(0, offset - courseTabLayoutView.getHeight());
    courseTabLayoutView.handleTabClick(position);
  }
}
