/*
 * Click listener that keeps one adapter and one RecommendContent and forwards each click, with the
 * clicked view, to the adapter's onItemClick. Its private constructor leaves create as the way in,
 * and RecommendContentAdapter.bindContent calls create on each bind of a non-null item, so a row's
 * listener always matches its current item.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.RecommendContent;


final class RecommendContentClickListener implements View.OnClickListener {
  private final RecommendContentAdapter adapter;
  private final com.jalvelix.android.model.trans.resp.data.RecommendContent content;

  private RecommendContentClickListener(RecommendContentAdapter adapter, com.jalvelix.android.model.trans.resp.data.RecommendContent content) {
    this.adapter = adapter;
    this.content = content;
  }

  @Override
  public void onClick(android.view.View view) {
    adapter.onItemClick(content, view);
  }

  public static android.view.View.OnClickListener create(RecommendContentAdapter adapter, com.jalvelix.android.model.trans.resp.data.RecommendContent content) {
    return new com.jalvelix.android.page.hebdomad.adapter.RecommendContentClickListener(adapter, content);
  }

  private static android.view.View.OnClickListener lambdaFactory$(RecommendContentAdapter adapter, com.jalvelix.android.model.trans.resp.data.RecommendContent content) {
    return new com.jalvelix.android.page.hebdomad.adapter.RecommendContentClickListener(adapter, content);
  }
}
