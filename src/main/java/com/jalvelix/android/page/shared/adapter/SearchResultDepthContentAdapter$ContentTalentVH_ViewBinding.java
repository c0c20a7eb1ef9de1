/*
 * Binds the avatar, name, title and divider views of a ContentTalentVH, on top of the group-header
 * views its base binding fills. On unbind it nulls the talent fields before delegating to the base
 * unbind.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class SearchResultDepthContentAdapter$ContentTalentVH_ViewBinding extends SearchResultDepthContentAdapter$ViewHolder_ViewBinding {
  private SearchResultDepthContentAdapter.ContentTalentVH target;

  @UiThread
  public SearchResultDepthContentAdapter$ContentTalentVH_ViewBinding(SearchResultDepthContentAdapter.ContentTalentVH target,
      View source) {
    super(target, source);
    this.target = target;

    // A missing id or a view of the wrong class makes these lookups throw, so the talent layout
    // needs every one of these views.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_talent_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_talent_name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_talent_title, "field 'title'", TextView.class);
    target.itemDivider = Utils.findRequiredView(source, R.id.line_content_divider, "field 'itemDivider'");
  }

  @Override
  public void unbind() {
    SearchResultDepthContentAdapter.ContentTalentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.title = null;
    target.itemDivider = null;

    super.unbind();
  }
}
