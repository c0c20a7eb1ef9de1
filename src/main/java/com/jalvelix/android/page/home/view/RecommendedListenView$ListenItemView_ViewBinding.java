/*
 * Binds the one title TextView of RecommendedListenView.ListenItemView from a source view and
 * nulls it on unbind.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public final class RecommendedListenView$ListenItemView_ViewBinding implements Unbinder {
  private RecommendedListenView.ListenItemView target;

  @UiThread
  public RecommendedListenView$ListenItemView_ViewBinding(RecommendedListenView.ListenItemView target) {
    this(target, target);
  }

  /**
   * The id text_listen_daily_title must exist in source and be a TextView, or the lookup throws.
   */
  @UiThread
  public RecommendedListenView$ListenItemView_ViewBinding(RecommendedListenView.ListenItemView target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_listen_daily_title, "field 'nameText'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    RecommendedListenView.ListenItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
  }
}
