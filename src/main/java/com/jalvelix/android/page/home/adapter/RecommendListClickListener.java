/*
 * Click handler that captures a category string and a RecommendSubject together with the adapter.
 * On each click it calls the adapter's onSubjectAction with both values and the clicked view. The
 * private constructor leaves create as the only way to build one.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.RecommendSubject;

final class RecommendListClickListener implements View.OnClickListener {
  private final RecommendListAdapter adapter;
  private final String category;
  private final RecommendSubject subject;

  private RecommendListClickListener(
      RecommendListAdapter adapter, String category, RecommendSubject subject) {
    this.adapter = adapter;
    this.category = category;
    this.subject = subject;
  }

  @Override
  public void onClick(View v) {
    adapter.onSubjectAction(category, subject, v);
  }

  public static View.OnClickListener create(
      RecommendListAdapter adapter, String category, RecommendSubject subject) {
    return new RecommendListClickListener(adapter, category, subject);
  }
}
