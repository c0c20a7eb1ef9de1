/*
 * Binds a CourseSuspensionView's banner image, video player and banner play button by ID, and
 * sends debounced taps on the button to onBannerBtnPlayClick. unbind clears the three fields and
 * that listener, and throws if called a second time.
 */
package com.jalvelix.android.page.course.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class CourseSuspensionView_ViewBinding<T extends CourseSuspensionView> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewBannerPlay;

  public CourseSuspensionView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its ID is missing from source, so the inflated layout must provide all
    // three.
    target.imgCourseBanner = Utils.findRequiredViewAsType(source, R.id.img_course_banner, "field 'imgCourseBanner'", SimpleDraweeView.class);
    target.normalVideoView = Utils.findRequiredViewAsType(source, R.id.gsy_video, "field 'normalVideoView'", CourseGsyVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_course_banner_play, "field 'ivCourseBannerPlay' and method 'onBannerBtnPlayClick'");
    target.ivCourseBannerPlay = Utils.castView(view, R.id.iv_course_banner_play, "field 'ivCourseBannerPlay'", ImageView.class);
    viewBannerPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerBtnPlayClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCourseBanner = null;
    target.normalVideoView = null;
    target.ivCourseBannerPlay = null;

    // Removing the listener stops the button from holding target through the listener's closure.
    viewBannerPlay.setOnClickListener(null);
    viewBannerPlay = null;

    this.target = null;
  }
}
