/*
 * Fills the group-header fields shared by every SearchResultDepthContentAdapter holder from the
 * item view, and clears them again on unbind. These are the more button, the top and content
 * dividers, the group title and the group container. Subclass bindings call this constructor first
 * and this unbind last.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SearchResultDepthContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultDepthContentAdapter.ViewHolder target;

  @UiThread
  public SearchResultDepthContentAdapter$ViewHolder_ViewBinding(SearchResultDepthContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view is not the requested class.
    // Both item layouts used by the adapter must therefore include these group views.
    target.more = Utils.findRequiredViewAsType(source, R.id.btn_content_group_more, "field 'more'", Button.class);
    target.dividerTop = Utils.findRequiredView(source, R.id.line_content_group_divider_top, "field 'dividerTop'");
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.text_content_group_title, "field 'groupTitle'", TextView.class);
    target.groupBox = Utils.findRequiredViewAsType(source, R.id.container_search_content_group, "field 'groupBox'", ViewGroup.class);
    target.divider = Utils.findRequiredView(source, R.id.line_content_group_divider_content, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultDepthContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.dividerTop = null;
    target.groupTitle = null;
    target.groupBox = null;
    target.divider = null;
  }
}
