/*
 * Connects HomepageListView's header and row-container fields and wires the show-more view to
 * showMore; unbind undoes both. The show-more view is kept in a field so unbind can remove its
 * click listener.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class HomepageListView_ViewBinding implements Unbinder {
  private HomepageListView target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View showMoreView;

  @UiThread
  public HomepageListView_ViewBinding(HomepageListView target) {
    this(target, target);
  }

  @UiThread
  public HomepageListView_ViewBinding(final HomepageListView target, View source) {
    this.target = target;

    View view;
    target.llListLayout = Utils.findRequiredViewAsType(source, R.id.ll_list_layout, "field 'llListLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The show-more view is required, and its description names the method in the error thrown
    // when it is missing.
    view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'showMore'");
    showMoreView = view;
    // DebouncingOnClickListener suppresses clicks that arrive while an earlier click is still
    // being debounced, and only then calls showMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageListView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llListLayout = null;
    target.tvTitle = null;

    // Removing the listener drops the listener's reference to the target.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
