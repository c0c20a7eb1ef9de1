/*
 * Binds and clears the view fields of a ContentCommonVH. The constructor first lets the base
 * ViewHolder binding fill the group-header fields, then looks up the row's own views in source.
 * unbind clears the row fields first and ends by clearing the base fields.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SearchResultDepthContentAdapter$ContentCommonVH_ViewBinding extends SearchResultDepthContentAdapter$ViewHolder_ViewBinding {
  private SearchResultDepthContentAdapter.ContentCommonVH target;

  @UiThread
  public SearchResultDepthContentAdapter$ContentCommonVH_ViewBinding(SearchResultDepthContentAdapter.ContentCommonVH target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is the wrong type, so the
    // layout must contain all four views.
    target.author = Utils.findRequiredViewAsType(source, R.id.text_content_author, "field 'author'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_content_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.container_content_normal, "field 'content'", ViewGroup.class);
    target.itemDivider = Utils.findRequiredView(source, R.id.line_content_divider, "field 'itemDivider'");
  }

  @Override
  public void unbind() {
    SearchResultDepthContentAdapter.ContentCommonVH target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author = null;
    target.title = null;
    target.content = null;
    target.itemDivider = null;

    super.unbind();
  }
}
