/*
 * Adapts the HeaderFooterAdapter load-more callback to the CoursesMainFragment given at creation.
 * Each onLoadMore call goes straight to that fragment's beginLoadMore, and no other work is done
 * here.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;

final class CoursesMainLoadMoreListener implements HeaderFooterAdapter.LoadMoreListener {

  private final CoursesMainFragment fragment;

  private CoursesMainLoadMoreListener(CoursesMainFragment fragment) {
    this.fragment = fragment;
  }

  public static HeaderFooterAdapter.LoadMoreListener create(CoursesMainFragment fragment) {
    return new CoursesMainLoadMoreListener(fragment);
  }

  @Override
  public void onLoadMore() {
    fragment.beginLoadMore();
  }
}
