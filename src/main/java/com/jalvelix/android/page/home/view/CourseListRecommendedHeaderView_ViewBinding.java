/*
 * Wires CourseListRecommendedHeaderView to its layout. Each annotated field is looked up by id and
 * cast. Five views (age, avatar, add-child row, name and the details container) get debouncing
 * click listeners that call the view's onClick. The details container has no field in the target
 * and is referenced only here, so its listener can be removed later. unbind clears the eight view
 * fields and detaches the five listeners, and it may run only once.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseListRecommendedHeaderView_ViewBinding implements Unbinder {
  private CourseListRecommendedHeaderView target;

  /**
   * These hold the clickable views only so unbind can detach their listeners.
   */
  private View viewChildAge;
  private View viewChildAvatar;
  private View viewChildInfoAdd;
  private View viewChildName;
  private View viewDetails;

  @UiThread
  public CourseListRecommendedHeaderView_ViewBinding(CourseListRecommendedHeaderView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public CourseListRecommendedHeaderView_ViewBinding(final CourseListRecommendedHeaderView target, View source) {
    this.target = target;

    View view;
    // The tag line, add-title, grid and child-panel lookups get no listener here. The tag line's
    // click handler is set by buildTagsText in the view instead.
    target.tvCourseChildTag = Utils.findRequiredViewAsType(source, R.id.tv_course_child_tag, "field 'tvCourseChildTag'", TextView.class);
    target.tvCourseAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_child_add, "field 'tvCourseAddTitle'", TextView.class);
    target.ryCourseChildRecommended = Utils.findRequiredViewAsType(source, R.id.ry_course_child_recommended, "field 'ryCourseChildRecommended'", RecyclerView.class);
    // findRequiredView fails when the id is missing from the layout, so each of these ids must
    // stay in it with a compatible view type.
    view = Utils.findRequiredView(source, R.id.tv_course_child_age, "field 'tvCourseChildAge' and method 'onClick'");
    target.tvCourseChildAge = Utils.castView(view, R.id.tv_course_child_age, "field 'tvCourseChildAge'", TextView.class);
    viewChildAge = view;
    // Debouncing drops a second tap that comes too quickly, so one quick double tap starts one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_course_child_avatar, "field 'imgCourseChildAvatar' and method 'onClick'");
    target.imgCourseChildAvatar = Utils.castView(view, R.id.img_course_child_avatar, "field 'imgCourseChildAvatar'", SimpleDraweeView.class);
    viewChildAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_child_info_add, "field 'rlChildInfoAdd' and method 'onClick'");
    target.rlChildInfoAdd = Utils.castView(view, R.id.rl_child_info_add, "field 'rlChildInfoAdd'", RelativeLayout.class);
    viewChildInfoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlChildInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_child_info_layout, "field 'rlChildInfoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_course_child_name, "field 'tvCourseChildName' and method 'onClick'");
    target.tvCourseChildName = Utils.castView(view, R.id.tv_course_child_name, "field 'tvCourseChildName'", TextView.class);
    viewChildName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_details is only wired for clicks; no field in the target holds it.
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onClick'");
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListRecommendedHeaderView target = this.target;
    // Guards against a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the header's view fields are null, so bindRecCourses or initView must not run on
    // it again.
    target.tvCourseChildTag = null;
    target.tvCourseAddTitle = null;
    target.ryCourseChildRecommended = null;
    target.tvCourseChildAge = null;
    target.imgCourseChildAvatar = null;
    target.rlChildInfoAdd = null;
    target.rlChildInfoLayout = null;
    target.tvCourseChildName = null;

    // Removing the listeners breaks the link from these views back to the target through the
    // anonymous classes.
    viewChildAge.setOnClickListener(null);
    viewChildAge = null;
    viewChildAvatar.setOnClickListener(null);
    viewChildAvatar = null;
    viewChildInfoAdd.setOnClickListener(null);
    viewChildInfoAdd = null;
    viewChildName.setOnClickListener(null);
    viewChildName = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
  }
}
