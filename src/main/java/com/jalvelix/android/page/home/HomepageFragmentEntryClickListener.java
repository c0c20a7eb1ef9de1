/*
 * Adapts RecommendDailyDialog's entry callback to HomepageFragment. It captures a fragment and a
 * NoticeBean at creation and passes both, with the clicked action string, to handleEntryClick.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.home.recommended.NoticeBean;
import com.jalvelix.android.widget.dialog.RecommendDailyDialog;

final class HomepageFragmentEntryClickListener implements RecommendDailyDialog.OnEntryListener {
  private final HomepageFragment fragment;

  private final NoticeBean bean;

  private HomepageFragmentEntryClickListener(HomepageFragment fragment, NoticeBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  @Override
  public void onEntryClick(String action) {
    fragment.handleEntryClick(bean, action);
  }

  /**
   * The constructor is private, so instances come only from this factory, one per fragment and
   * bean pair.
   */
  public static RecommendDailyDialog.OnEntryListener create(HomepageFragment fragment, NoticeBean bean) {
    return new HomepageFragmentEntryClickListener(fragment, bean);
  }
}
