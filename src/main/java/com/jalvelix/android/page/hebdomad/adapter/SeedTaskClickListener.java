/*
 * Click listener bound to one SeedTaskAdapter and one task, attached to each inflated task view in
 * fillTaskHistory. Because onTaskClick is private, onClick goes through the static
 * dispatchTaskClick, which applies the fast-click filter and notifies the adapter's listener if
 * one is set.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.view.View;

import com.jalvelix.android.model.trans.resp.data.RecommendContent;


final class SeedTaskClickListener implements View.OnClickListener {
  private final SeedTaskAdapter adapter;
  private final RecommendContent content;

  private SeedTaskClickListener(SeedTaskAdapter adapter, RecommendContent content) {
    this.adapter = adapter;
    this.content = content;
  }

  @Override
  public void onClick(android.view.View view) {
    SeedTaskAdapter.dispatchTaskClick(adapter, content, view);
  }

  public static android.view.View.OnClickListener create(SeedTaskAdapter adapter, RecommendContent content) {
    return new com.jalvelix.android.page.hebdomad.adapter.SeedTaskClickListener(adapter, content);
  }

  private static android.view.View.OnClickListener lambdaFactory$(SeedTaskAdapter adapter, RecommendContent content) {
    return new com.jalvelix.android.page.hebdomad.adapter.SeedTaskClickListener(adapter, content);
  }
}
