/*
 * ButterKnife binding for TalentWebCommentsView: the constructor finds the discuss layout, label
 * root and show-more text under a source view, stores the first two in the target's fields and
 * routes clicks on the third to postComment. unbind reverses all of this and may be called only
 * once.
 */
package com.jalvelix.android.page.talent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.widget.DiscussLayout;

import me.jalvelix.android.R;

public class TalentWebCommentsView_ViewBinding implements Unbinder {
  private TalentWebCommentsView target;

  private View showMoreView;

  @UiThread
  public TalentWebCommentsView_ViewBinding(TalentWebCommentsView target) {
    // Uses the target itself as the source, so the bound views must be its own descendants.
    this(target, target);
  }

  @UiThread
  public TalentWebCommentsView_ViewBinding(final TalentWebCommentsView target, View source) {
    this.target = target;

    View view;
    target.discussLayout = Utils.findRequiredViewAsType(source, R.id.discuss_layout, "field 'discussLayout'", DiscussLayout.class);
    target.llLabelRoot = Utils.findRequiredViewAsType(source, R.id.ll_label_root, "field 'llLabelRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_show_more, "method 'postComment'");
    showMoreView = view;
    // DebouncingOnClickListener ignores clicks repeated in quick succession, so a fast double tap
    // reaches postComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.postComment(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentWebCommentsView target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discussLayout = null;
    target.llLabelRoot = null;

    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
