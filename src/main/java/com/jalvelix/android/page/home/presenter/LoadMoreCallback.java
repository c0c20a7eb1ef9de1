/*
 * Receives each page of CoursesListPresenter's catalog search and keeps the presenter's paging
 * state in ListState. A non-empty page advances the page counter and goes to the CoursesListView.
 * onFinished clears the loading flag that loadCourses sets, and onFailure gives an ErrorHandler a
 * LoadMoreCallbackAdapter whose onError calls hideLoading.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.model.trans.resp.data.Courses;
import com.jalvelix.android.page.home.view2.CoursesListView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

class LoadMoreCallback extends RespSubscriber<Courses> {

    final CoursesListPresenter presenter;

    LoadMoreCallback(CoursesListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onData(@NonNull Courses courses) {

        List<Catalog> catalogs = courses.getCatalogs();

        if (CollectionUtils.isNotEmpty(catalogs)) {
            // Only a page of exactly 10, the size loadCourses requests, suggests more pages; 7
            // catalogs pass true as the last-page flag.
            boolean fullPage = catalogs.size() == 10;

            ((CoursesListPresenter.ListState) presenter.lifecycle).page += 1;

            ((CoursesListView) presenter.view).showCatalogPage(catalogs, !fullPage);
        } else {
            ((CoursesListView) presenter.view).showCatalogPage(null, true);
        }
    }


    @Override
    protected void onFailure(Throwable e, int errCode, @NonNull String errMsg) {
        super.onFailure(e, errCode, errMsg);
        new ErrorHandler(e, LoadMoreCallbackAdapter.create(this));
    }

    @Override
    protected void onFinished() {
        ((CoursesListPresenter.ListState) presenter.lifecycle).loading = false;
    }

    final void hideLoading() {
        ((CoursesListView) presenter.view).initContentView();
    }
}
