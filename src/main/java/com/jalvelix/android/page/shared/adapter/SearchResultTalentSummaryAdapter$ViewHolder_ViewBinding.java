/*
 * Looks up the title, avatar and name views of a SearchResultTalentSummaryAdapter holder in the
 * item view. On unbind it nulls those fields again.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class SearchResultTalentSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultTalentSummaryAdapter.ViewHolder target;

  @UiThread
  public SearchResultTalentSummaryAdapter$ViewHolder_ViewBinding(SearchResultTalentSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the layout must provide
    // all three views.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_talent_title, "field 'title'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_talent_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_talent_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultTalentSummaryAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.avatar = null;
    target.name = null;
  }
}
