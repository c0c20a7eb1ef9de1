/*
 * Presents a fragment's course list: recommended courses, serial lists and a paged catalog search
 * whose filter criteria and page counter live in the ListState built by createLifecycle. Each
 * request is bound to the fragment's DESTROY_VIEW event, and the recommended and serial results
 * reach the view as a CoursesListView only while it is attached. Paging is shared with
 * LoadMoreCallback, which advances the page after a non-empty result and clears the loading flag
 * when the request finishes. loadCourses refuses to start while that flag is set.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.home.course.RecCourses;
import com.jalvelix.android.model.biz.home.course.SerialList;
import com.jalvelix.android.model.trans.req.CoursesFilterCriteria;
import com.jalvelix.android.page.home.view2.CoursesListView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

public class CoursesListPresenter extends BasePresenter {

    private CourseService model;

    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    /**
     * Each array is created on the first call to its getter; this class never reads or writes
     * their entries.
     */
    private int[] pageSizes, pageOffsets;

    @Override
    public PresenterLifecycle createLifecycle() {
        // Every cast to ListState in this class and in LoadMoreCallback relies on the lifecycle
        // being the object built here.
        return newState();
    }

    @Inject
    CoursesListPresenter(CourseService service, LifecycleProvider<FragmentEvent> provider) {
        this.model = service;
        this.lifecycleProvider = provider;
    }

    public ListState newState() {
        // A new state starts with empty criteria, page 0 and loading false.
        ListState state = new ListState();
        state.criteria = new CoursesFilterCriteria();
        return state;
    }

    @Override
    public void detachView() {
        // Releases the course service before the base class detaches the view; the null check
        // covers a presenter that holds no service.
        if (null != model) {
            model.release();
        }
        super.detachView();
    }

    public void loadRecCourses() {
        if (null != model) {
            model.getRecCourses()
                    .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new RespSubscriber<RecCourses>() {
                        @Override
                        protected void onData(@NonNull RecCourses recCourses) {
                            if (isViewAttached()) {
                                ((CoursesListView) view).showRecCourses(recCourses);
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable e, int errCode, @NonNull String errMsg) {
                            // A failure is passed on as null, so the view hears about both
                            // outcomes.
                            if (isViewAttached()) {
                                ((CoursesListView) view).showRecCourses(null);
                            }
                        }
                    });
        }
    }

    public void loadSerialList() {
        if (null != model) {
            model.getSerialCourses()
                    .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new RespSubscriber<SerialList>() {
                        @Override
                        protected void onData(@NonNull SerialList serialList) {
                            if (isViewAttached()) {
                                ((CoursesListView) view).showSerialList(serialList);
                            }
                        }

                        @Override
                        protected void onFailure(@Nullable Throwable e, int errCode, @NonNull String errMsg) {
                            // As with recommended courses, a failure reaches the view as null.
                            if (isViewAttached()) {
                                ((CoursesListView) view).showSerialList(null);
                            }
                        }
                    });
        }
    }

    public void loadCourses(boolean refresh) {
        // While a search is in flight, a second call, refresh or not, is dropped and not queued;
        // LoadMoreCallback.onFinished clears the flag.
        if (((ListState) lifecycle).loading) return;
        if (null != model) {
            ((ListState) lifecycle).loading = true;
            // A refresh restarts at page 0. The page is advanced only by LoadMoreCallback after a
            // non-empty result, so calling again after an empty or failed response requests the
            // same page.
            if (refresh) {
                ((ListState) lifecycle).page = 0;
            }
            // page size is 10
            model.searchCourses(((ListState) lifecycle).criteria, ((ListState) lifecycle).page, 10)
                    .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new LoadMoreCallback(this));
        }
    }

    /**
     * Empties the shared criteria in place; the next loadCourses still uses the current page
     * unless it is called with refresh.
     */
    public void clearCriteria() {
        ((ListState) lifecycle).criteria.clear();
    }

    public void openCourseDetail(String uri, String id, String module) {
        // Without a context, nothing is tracked and nothing is routed.
        if (null == context) return;
        // Records an analytics event tagged with the module and the course id before the URI is
        // routed.
        trackEvent("课程", "查看课程详情", module
                , AnalyticsUtils.PageEventHelper.buildParams("id", id).build());
        UriRouter.createIntent(context, UriRouter.normalizeUri(uri));
    }

    public CoursesFilterCriteria getCriteria() {
        return ((ListState) lifecycle).criteria;
    }

    /**
     * Each getter allocates a zeroed two-element array once and then returns that same array, so
     * its callers share and may change its entries.
     */
    public int[] getPageSizes() {
        if (null == pageSizes) {
            pageSizes = new int[2];
        }
        return pageSizes;
    }

    public int[] getPageOffsets() {
        if (null == pageOffsets) {
            pageOffsets = new int[2];
        }
        return pageOffsets;
    }

    /**
     * Per-lifecycle state: the filter criteria, the index of the next page to request and whether
     * a search is in flight.
     */
    static final class ListState extends EmptyPresenterLifecycle {
        CoursesFilterCriteria criteria;
        int page = 0;
        boolean loading = false;
    }

}
