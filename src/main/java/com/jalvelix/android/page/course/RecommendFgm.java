/*
 * A detail-screen pager page with no content or data loading; its scroll target is its root view.
 */
package com.jalvelix.android.page.course;

public class RecommendFgm extends LazyPagerFgm {
    @Override public android.view.View getScrollView() {
        return getView();
    }

    @Override public void fetchData() {

    }

    protected void onPageHidden() {

    }

    @Override protected void recycle() {

    }
}
