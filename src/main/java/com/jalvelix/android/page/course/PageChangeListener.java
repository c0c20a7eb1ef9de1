package com.jalvelix.android.page.course;

import android.support.v4.view.ViewPager;

import com.scrollablelayout.ScrollableHelper;

import java.util.List;

/**
 * Page listener of the course details pager: the scrollable header follows the list of the page
 * that is shown.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  private final DetailsActivity activity;

  PageChangeListener(DetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    if (activity.contentAdapter == null || activity.scrollLayout == null) {
      return;
    }
    List<?> fragments = activity.contentAdapter.getFragments();
    // Pages not created yet have no scrollable view to follow.
    if (fragments != null && position >= 0 && position < fragments.size()) {
      activity.scrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
    }
  }
}
