/*
 * Presents course catalogs for an activity, searching with filter criteria kept in the
 * CoursesState built by createLifecycle. loadCourses hands each page to CoursesCallback, which
 * reports to a CatalogView. loadCatalogs and loadMoreCatalogs report to a CoursesView, replacing
 * the shown catalogs or appending to them. All three searches are bound to the activity's DESTROY
 * event, and callers supply the page number, since this class keeps no page counter.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.model.trans.resp.data.Courses;
import com.jalvelix.android.model.trans.req.CoursesFilterCriteria;
import com.jalvelix.android.page.home.view.CoursesView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoursesPresenter extends BasePresenter {

    private CourseService model;

    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Override
    public PresenterLifecycle createLifecycle() {
        // The casts to CoursesState in this class depend on the lifecycle being built here, with
        // fresh empty criteria.
        return newState();
    }

    @Inject
    public CoursesPresenter(CourseService model, LifecycleProvider<ActivityEvent> provider) {
        this.model = model;
        this.lifecycleProvider = provider;
    }

    public CoursesState newState() {
        CoursesState state = new CoursesState();
        state.criteria = new CoursesFilterCriteria();
        return state;
    }

    @Override
    public void detachView() {
        // Releases the service before the base class detaches the view.
        if (null != model) {
            model.release();
        }
        super.detachView();
    }

    public CoursesFilterCriteria getCriteria() {
        return ((CoursesState) lifecycle).criteria;
    }

    /**
     * The page size of 10 must match CoursesCallback's last-page test, or full and partial pages
     * would be mislabelled; refresh only travels through CoursesCallback to showCatalogPage.
     */
    public void loadCourses(final boolean refresh, int page) {
        // page size is 10
        model.searchCourses(((CoursesState) lifecycle).criteria, page, 10)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CoursesCallback(this, refresh));

    }

    /**
     * The first page of catalogs for a CoursesView (the older courses tab); it replaces the
     * catalogs shown.
     */
    public void loadCatalogs(int page, int pageSize) {
        model.searchCourses(((CoursesState) lifecycle).criteria, page, pageSize)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<Courses>() {
                    @Override
                    protected void onData(@NonNull Courses courses) {
                        if (isViewAttached()) {
                            ((CoursesView) view).showCatalogs(catalogsOf(courses));
                        }
                    }

                    @Override
                    protected void onFinished() {
                        // The refresh indicator is cleared in the finishing step and not in
                        // onData, which ties it to the request ending rather than to data
                        // arriving.
                        if (isViewAttached()) {
                            ((CoursesView) view).hideRefresh();
                        }
                    }
                });
    }

    /**
     * A further page of catalogs for a CoursesView; a failed page is reported as an error.
     */
    public void loadMoreCatalogs(int page, int pageSize) {
        model.searchCourses(((CoursesState) lifecycle).criteria, page, pageSize)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<Courses>() {
                    @Override
                    protected void onData(@NonNull Courses courses) {
                        if (isViewAttached()) {
                            ((CoursesView) view).appendCatalogs(catalogsOf(courses), false);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int errCode, @NonNull String errMsg) {
                        // The base failure handling runs first; then the view gets an empty list
                        // with true, where a successful page passes false.
                        super.onFailure(e, errCode, errMsg);
                        if (isViewAttached()) {
                            ((CoursesView) view).appendCatalogs(new ArrayList<Catalog>(), true);
                        }
                    }
                });
    }

    private static List<Catalog> catalogsOf(Courses courses) {
        // A null catalog list becomes a new empty list, so the view calls in loadCatalogs and
        // loadMoreCatalogs never receive null.
        return courses.getCatalogs() != null ? courses.getCatalogs() : new ArrayList<Catalog>();
    }

    /**
     * Per-lifecycle state: only the filter criteria, which every search in this class reads.
     */
    static final class CoursesState extends EmptyPresenterLifecycle {
        CoursesFilterCriteria criteria;
    }


}
