/*
 * Binds CoursesMainFragment's view fields from a root view and sends clicks on the view-all button
 * to onClicks. unbind later nulls those fields and detaches the listener.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.CourseTabLayoutView;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class CoursesMainFragment_ViewBinding implements Unbinder {
  private CoursesMainFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewAllButton;

  @UiThread
  public CoursesMainFragment_ViewBinding(final CoursesMainFragment target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws if the id is missing from the layout, naming the field
    // in the message.
    target.courseTabLayoutView = Utils.findRequiredViewAsType(source, R.id.tab_courses, "field 'courseTabLayoutView'", CourseTabLayoutView.class);
    target.mFilterMask = Utils.findRequiredView(source, R.id.view_filter_mask, "field 'mFilterMask'");
    target.mPagePlacement = Utils.findRequiredViewAsType(source, R.id.page_placement, "field 'mPagePlacement'", PagePlacementView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_all, "field 'mViewAllButton' and method 'onClicks'");
    target.mViewAllButton = Utils.castView(view, R.id.btn_view_all, "field 'mViewAllButton'", Button.class);
    viewAllButton = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.wrapperControlsView = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControlsView'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesMainFragment target = this.target;
    // Unbinding is one-shot: a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTabLayoutView = null;
    target.mFilterMask = null;
    target.mPagePlacement = null;
    target.mViewAllButton = null;
    target.wrapperControlsView = null;

    viewAllButton.setOnClickListener(null);
    viewAllButton = null;
  }
}
