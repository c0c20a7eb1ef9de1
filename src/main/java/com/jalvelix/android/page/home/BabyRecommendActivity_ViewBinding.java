/*
 * Butter Knife view binding for BabyRecommendActivity. It finds six required views by id, failing
 * on a missing view or wrong type, and wires clicks on tv_selected_tag to goSelectedTag. The
 * clickable view is also kept in its own field, so unbind can remove its listener after clearing
 * the activity's fields. A second unbind throws.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class BabyRecommendActivity_ViewBinding implements Unbinder {
  private BabyRecommendActivity target;

  /**
   * Holds the view whose click listener unbind must remove, because the activity's field for it is
   * nulled first.
   */
  private View viewSelectedTag;

  @UiThread
  public BabyRecommendActivity_ViewBinding(BabyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyRecommendActivity_ViewBinding(final BabyRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.imgCourseChildAvatar = Utils.findRequiredViewAsType(source, R.id.img_course_child_avatar, "field 'imgCourseChildAvatar'", SimpleDraweeView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_selected_tag, "field 'tvSelectedTag' and method 'goSelectedTag'");
    // castView checks that the view already found is a TextView before assigning the field.
    target.tvSelectedTag = Utils.castView(view, R.id.tv_selected_tag, "field 'tvSelectedTag'", TextView.class);
    viewSelectedTag = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSelectedTag();
      }
    });
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center, "field 'centerLayout'", LinearLayout.class);
    target.tvCourseChildAge = Utils.findRequiredViewAsType(source, R.id.tv_course_child_age, "field 'tvCourseChildAge'", TextView.class);
    target.tvCourseChildName = Utils.findRequiredViewAsType(source, R.id.tv_course_child_name, "field 'tvCourseChildName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCourseChildAvatar = null;
    target.tvDesc = null;
    target.tvSelectedTag = null;
    target.centerLayout = null;
    target.tvCourseChildAge = null;
    target.tvCourseChildName = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewSelectedTag.setOnClickListener(null);
    viewSelectedTag = null;
  }
}
