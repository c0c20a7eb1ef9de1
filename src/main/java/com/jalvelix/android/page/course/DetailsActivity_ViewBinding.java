/*
 * Butter Knife binding for the course DetailsActivity. The constructor finds the scrollable
 * layout, tabs, pager, banner, player control, course title, lecturer and participant views and
 * the purchase button. It routes taps on the avatar and the purchase button to the single method
 * handleClicked. unbind nulls all twelve fields, detaches both listeners and may run only once.
 * Construction must follow setContentView, because every lookup throws when its id is missing.
 */
package com.jalvelix.android.page.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scrollablelayout.ScrollableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Binds the course DetailsActivity: its views, and taps on the lecturer avatar and the purchase
 * button to handleClicked.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View viewLecturerAvatar;

  private View viewPurchaseButton;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Searches the whole window, so the activity's content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names the field, so a missing id reports which field could not be bound.
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", ScrollableLayout.class);
    target.mDetailsTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout_details_content, "field 'mDetailsTabs'", TabLayout.class);
    target.mDetailsPager = Utils.findRequiredViewAsType(source, R.id.vp_details_content, "field 'mDetailsPager'", ViewPager.class);
    target.mBannerCard = Utils.findRequiredViewAsType(source, R.id.cv_details_banner, "field 'mBannerCard'", CardView.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_details_cover, "field 'mBannerImage'", DraweeView.class);
    target.mPlayControlBtn = Utils.findRequiredViewAsType(source, R.id.ib_player_control, "field 'mPlayControlBtn'", ImageButton.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_course_title, "field 'mCourseTitle'", TextView.class);
    // For a view that is both a field and a click target, the raw View is found first so the
    // listener can go on it, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.sdv_details_lecturer_avatar, "field 'mLecturerAvatar' and method 'handleClicked'");
    // castView throws IllegalStateException if this id belongs to something other than a
    // SimpleDraweeView.
    target.mLecturerAvatar = Utils.castView(view, R.id.sdv_details_lecturer_avatar, "field 'mLecturerAvatar'", SimpleDraweeView.class);
    viewLecturerAvatar = view;
    // Debouncing ignores further taps until the current click is handled, so a double tap on the
    // avatar does not call handleClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through; it is all handleClicked receives to tell the avatar
        // from the purchase button.
        target.handleClicked(p0);
      }
    });
    target.mLecturerName = Utils.findRequiredViewAsType(source, R.id.tv_details_lecturer_name, "field 'mLecturerName'", TextView.class);
    target.mLecturerTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_lecturer_title, "field 'mLecturerTitle'", TextView.class);
    target.mParticipantsCount = Utils.findRequiredViewAsType(source, R.id.tv_details_course_participants, "field 'mParticipantsCount'", TextView.class);
    // Same pattern as the avatar: the purchase button is both a field and a source of
    // handleClicked calls.
    view = Utils.findRequiredView(source, R.id.btn_details_purchase, "field 'mPurchaseButton' and method 'handleClicked'");
    target.mPurchaseButton = Utils.castView(view, R.id.btn_details_purchase, "field 'mPurchaseButton'", Button.class);
    viewPurchaseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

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

    // The saved views are needed here because the target's own fields were already nulled above;
    // detaching drops the anonymous listeners, which capture the activity.
    viewLecturerAvatar.setOnClickListener(null);
    viewLecturerAvatar = null;
    viewPurchaseButton.setOnClickListener(null);
    viewPurchaseButton = null;
  }
}
