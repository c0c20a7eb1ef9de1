/*
 * Binds the keyword row holder's text and divider fields by id and clears them on unbind.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SearchKeywordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchKeywordAdapter.ViewHolder target;

  @UiThread
  public SearchKeywordAdapter$ViewHolder_ViewBinding(SearchKeywordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or, for content, the
    // view is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.text_content_search_keyword, "field 'content'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.line_content_search_data_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeywordAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.divider = null;
  }
}
