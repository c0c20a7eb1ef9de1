package com.jalvelix.android.page.course.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Fills CourseAlphaAppbar's six bound views from a source view, and nulls them again in unbind.
 */
public class CourseAlphaAppbar_ViewBinding implements Unbinder {
  private CourseAlphaAppbar target;

  @UiThread
  public CourseAlphaAppbar_ViewBinding(CourseAlphaAppbar target) {
    // The app bar inflates into itself, so it is also the lookup source.
    this(target, target);
  }

  @UiThread
  public CourseAlphaAppbar_ViewBinding(CourseAlphaAppbar target, View source) {
    this.target = target;

    target.ivDownloadBlack = Utils.findRequiredViewAsType(source, R.id.iv_download_black, "field 'ivDownloadBlack'", ImageView.class);
    // fl_app_bar must be a RelativeLayout in the layout, or binding throws.
    target.rlAppbarLayout = Utils.findRequiredViewAsType(source, R.id.fl_app_bar, "field 'rlAppbarLayout'", RelativeLayout.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvNavTitle'", TextView.class);
    target.ivNavBackDefault = Utils.findRequiredViewAsType(source, R.id.iv_course_detail_nav_back, "field 'ivNavBackDefault'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.ivNavBackTarget = Utils.findRequiredViewAsType(source, R.id.iv_course_detail_nav_back_black, "field 'ivNavBackTarget'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAlphaAppbar target = this.target;
    // After this check the fields are nulled, so any later call to the app bar's setters would hit
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDownloadBlack = null;
    target.rlAppbarLayout = null;
    target.tvNavTitle = null;
    target.ivNavBackDefault = null;
    target.ivDownload = null;
    target.ivNavBackTarget = null;
  }
}
