/*
 * Lets a courses screen implement only the four on-methods: each CoursesListView callback is a
 * default that passes its arguments through unchanged.
 */
package com.jalvelix.android.page.home.view2;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.biz.home.course.Catalog;
import com.jalvelix.android.model.biz.home.course.RecCourses;
import com.jalvelix.android.model.biz.home.course.SerialList;

import java.util.List;

/**
 * The courses tab as CoursesListPresenter sees it: the presenter's callbacks arrive as
 * onCatalogsLoaded, onRecCoursesLoaded, onSerialListLoaded and, after a failed load,
 * onNetworkError.
 */
public interface CoursesMainView extends CoursesListView {

    void onNetworkError();

    void onCatalogsLoaded(@Nullable List<Catalog> data, boolean loadCompleted);

    void onRecCoursesLoaded(@Nullable RecCourses result);

    void onSerialListLoaded(@Nullable SerialList result);

    /**
     * Here initContentView is read as a failed load, so an implementer that overrides it to build
     * content stops onNetworkError from being called.
     */
    @Override
    default void initContentView() {
        onNetworkError();
    }

    /**
     * isLoadFinish reaches onCatalogsLoaded as loadCompleted, still true when no further page
     * follows.
     */
    @Override
    default void showCatalogPage(@Nullable List<Catalog> catalogs, boolean isLoadFinish) {
        onCatalogsLoaded(catalogs, isLoadFinish);
    }

    @Override
    default void showRecCourses(@Nullable RecCourses recCourses) {
        onRecCoursesLoaded(recCourses);
    }

    @Override
    default void showSerialList(@Nullable SerialList serialList) {
        onSerialListLoaded(serialList);
    }
}
