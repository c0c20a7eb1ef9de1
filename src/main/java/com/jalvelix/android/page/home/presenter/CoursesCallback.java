/*
 * Receives a page of course-search results for CoursesPresenter and passes its catalogs to the
 * presenter's view as a CatalogView. onData marks the page as last by comparing its size with 10,
 * the page size that CoursesPresenter.loadCourses requests. The refresh flag it was built with is
 * passed through unchanged. onFailure hands an ErrorHandler a CoursesCallbackAdapter, whose
 * onError calls hideLoading.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.model.trans.resp.data.Courses;
import com.jalvelix.android.page.home.view2.CatalogView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

class CoursesCallback extends RespSubscriber<Courses> {

    final CoursesPresenter presenter;
    final boolean refresh;

    CoursesCallback(CoursesPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected void onData(@NonNull Courses courses) {
        List<Catalog> catalogs = courses.getCatalogs();

        // An empty or null list counts as the last page; otherwise 9 catalogs give true and 10
        // give false.
        boolean isLastPage = true;
        if (CollectionUtils.isNotEmpty(catalogs)) {
            isLastPage = catalogs.size() < 10;
        }

        // The view is updated only while attached, because the response can arrive after the view
        // has gone.
        if (presenter.isViewAttached()) {
            ((CatalogView) presenter.view).showCatalogPage(catalogs, isLastPage, refresh);
        }
    }

    @Override
    protected void onFailure(Throwable e, int errCode, @NonNull String errMsg) {
        super.onFailure(e, errCode, errMsg);
        new ErrorHandler(e, CoursesCallbackAdapter.create(this));
    }

    final void hideLoading() {
        ((CatalogView) presenter.view).initContentView();
    }
}
