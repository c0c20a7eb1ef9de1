package com.jalvelix.android.page.course;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scrollablelayout.ScrollableLayout;
import me.jalvelix.android.R;

/**
 * View bindings of the course DetailsActivity, made by DetailsActivity_ViewBinder.
 */
public class ActivityUnbinder<T extends DetailsActivity> implements Unbinder {
  protected T target;

  private View viewsdvdetailslectureravatar;
  private View viewbtndetailspurchase;

  public ActivityUnbinder(final T target, Finder finder, Object source) {
    this(target, rootOf(source));
  }

  private ActivityUnbinder(final T target, View source) {
    this.target = target;

    View view;
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", ScrollableLayout.class);
    target.mDetailsTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout_details_content, "field 'mDetailsTabs'", TabLayout.class);
    target.mDetailsPager = Utils.findRequiredViewAsType(source, R.id.vp_details_content, "field 'mDetailsPager'", ViewPager.class);
    target.mBannerCard = Utils.findRequiredViewAsType(source, R.id.cv_details_banner, "field 'mBannerCard'", CardView.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_details_cover, "field 'mBannerImage'", DraweeView.class);
    target.mPlayControlBtn = Utils.findRequiredViewAsType(source, R.id.ib_player_control, "field 'mPlayControlBtn'", ImageButton.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_course_title, "field 'mCourseTitle'", TextView.class);
    target.mLecturerAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_details_lecturer_avatar, "field 'mLecturerAvatar'", SimpleDraweeView.class);
    target.mLecturerName = Utils.findRequiredViewAsType(source, R.id.tv_details_lecturer_name, "field 'mLecturerName'", TextView.class);
    target.mLecturerTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_lecturer_title, "field 'mLecturerTitle'", TextView.class);
    target.mParticipantsCount = Utils.findRequiredViewAsType(source, R.id.tv_details_course_participants, "field 'mParticipantsCount'", TextView.class);
    target.mPurchaseButton = Utils.findRequiredViewAsType(source, R.id.btn_details_purchase, "field 'mPurchaseButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.sdv_details_lecturer_avatar, "method 'handleClicked'");
    viewsdvdetailslectureravatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_details_purchase, "method 'handleClicked'");
    viewbtndetailspurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
  }

  /**
   * Activities are bound from their window's decor view, fragments and views from the view itself.
   */
  private static View rootOf(Object source) {
    if (source instanceof Activity) {
      return ((Activity) source).getWindow().getDecorView();
    }
    return (View) source;
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollLayout = null;
    target.mDetailsTabs = null;
    target.mDetailsPager = null;
    target.mBannerCard = null;
    target.mBannerImage = null;
    target.mPlayControlBtn = null;
    target.mCourseTitle = null;
    target.mLecturerAvatar = null;
    target.mLecturerName = null;
    target.mLecturerTitle = null;
    target.mParticipantsCount = null;
    target.mPurchaseButton = null;

    viewsdvdetailslectureravatar.setOnClickListener(null);
    viewsdvdetailslectureravatar = null;

    viewbtndetailspurchase.setOnClickListener(null);
    viewbtndetailspurchase = null;

    this.target = null;
  }
}
