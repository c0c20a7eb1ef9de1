/*
 * Binds MembershipDetailsActivity's view fields from its layout and connects four text views to
 * the activity's shared onClicks handler. The constructor finds each required view by id, casts it
 * to the field's type and assigns it. It also reads the progress width dimension, in pixels, into
 * progressTotalWidth. The four clickable views are kept in this class's own fields so that unbind
 * can detach their listeners. unbind nulls every view field on the activity and removes those
 * listeners, and it works only once.
 */
package com.jalvelix.android.page.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class MembershipDetailsActivity_ViewBinding implements Unbinder {
  private MembershipDetailsActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can still reach
   * them after it has nulled the activity's references.
   */
  private View pointsView;

  private View growthValueView;

  private View fastUpgradeView;

  private View couponCountView;

  @UiThread
  public MembershipDetailsActivity_ViewBinding(MembershipDetailsActivity target) {
    // Searches from the window's decor view, so the layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipDetailsActivity_ViewBinding(final MembershipDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the click method so the error says what was expected.
    view = Utils.findRequiredView(source, R.id.tv_points, "field 'tvPoints' and method 'onClicks'");
    target.tvPoints = Utils.castView(view, R.id.tv_points, "field 'tvPoints'", TextView.class);
    pointsView = view;
    // Debouncing listeners ignore a click that arrives before the previous bound click has been
    // handled, so a quick double tap calls onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views share onClicks, which receives the clicked view to tell them
        // apart.
        target.onClicks(clickedView);
      }
    });
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", SimpleDraweeView.class);
    target.progressUserGrowth = Utils.findRequiredViewAsType(source, R.id.progress_user_growth, "field 'progressUserGrowth'", ProgressBar.class);
    target.llUserProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_progress_layout, "field 'llUserProgressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount' and method 'onClicks'");
    target.tvCouponCount = Utils.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    couponCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.ivBgMask = Utils.findRequiredViewAsType(source, R.id.iv_bg_mask, "field 'ivBgMask'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fast_upgrade, "field 'tvFastUpgrade' and method 'onClicks'");
    target.tvFastUpgrade = Utils.castView(view, R.id.tv_fast_upgrade, "field 'tvFastUpgrade'", TextView.class);
    fastUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.tvUserGrowthPre = Utils.findRequiredViewAsType(source, R.id.tv_user_growth_pre, "field 'tvUserGrowthPre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_growth_value, "field 'tvGrowthValue' and method 'onClicks'");
    target.tvGrowthValue = Utils.castView(view, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    growthValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.wrapperControl = Utils.findRequiredViewAsType(source, R.id.wrapper_control, "field 'wrapperControl'", WrapperControlsView.class);
    // This is not a view: the membership progress width is read once from dimension resources as a
    // whole pixel size.
    target.progressTotalWidth = source.getContext().getResources().getDimensionPixelSize(R.dimen.membership_progress_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipDetailsActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserLevel = null;
    target.tvPoints = null;
    target.imgUserAvatar = null;
    target.progressUserGrowth = null;
    target.llUserProgressLayout = null;
    target.tvCouponCount = null;
    target.ivBgMask = null;
    target.tvFastUpgrade = null;
    target.tvUserGrowthPre = null;
    target.tvGrowthValue = null;
    target.wrapperControl = null;

    // Listeners are removed through the remembered views, since the matching activity fields were
    // nulled just above.
    pointsView.setOnClickListener(null);
    pointsView = null;
    couponCountView.setOnClickListener(null);
    couponCountView = null;
    fastUpgradeView.setOnClickListener(null);
    fastUpgradeView = null;
    growthValueView.setOnClickListener(null);
    growthValueView = null;
  }
}
