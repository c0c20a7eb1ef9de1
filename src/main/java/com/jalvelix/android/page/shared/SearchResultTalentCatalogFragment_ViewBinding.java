/*
 * Butter Knife binding for the talent fragment: two required views are looked up by id and
 * assigned to its fields, and unbind clears those fields and drops the reference to the fragment.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SearchResultTalentCatalogFragment_ViewBinding implements Unbinder {
  private SearchResultTalentCatalogFragment target;

  @UiThread
  public SearchResultTalentCatalogFragment_ViewBinding(
      SearchResultTalentCatalogFragment target, View source) {
    this.target = target;

    target.mEmptyTips = Utils.findRequiredViewAsType(source, R.id.text_placement_search_no_result, "field 'mEmptyTips'", TextView.class);
    // Throws if the view is missing or is not a RecyclerView; the message names the field.
    target.mTalentList = Utils.findRequiredViewAsType(source, R.id.recycler_search_content_complex, "field 'mTalentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultTalentCatalogFragment target = this.target;
    // Calling unbind a second time fails here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTips = null;
    target.mTalentList = null;
  }
}
