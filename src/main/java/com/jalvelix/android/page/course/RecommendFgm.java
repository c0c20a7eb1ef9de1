package com.jalvelix.android.page.course;

/**
 * All three LazyPagerFgm hooks are left empty for this page.
 */
public class RecommendFgm extends LazyPagerFgm {
    @Override public void lazyLoad() {

    }

    @Override protected void onPageHidden() {

    }

    @Override protected void releaseWebView() {

    }
}
