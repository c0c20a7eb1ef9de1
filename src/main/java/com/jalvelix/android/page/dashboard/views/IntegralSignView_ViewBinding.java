/*
 * Connects an IntegralSignView to its layout. The constructor looks up eleven views inside source
 * by id, checks each against its expected type and stores it in the matching field on the view.
 * unbind nulls every one of those fields and drops the target. Any missing view or type mismatch
 * makes the constructor throw, and a second unbind throws as well.
 */
package com.jalvelix.android.page.dashboard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.CountAnimationTextView;
import com.jalvelix.android.widget.IntegralCircleProgress;
import com.jalvelix.android.widget.RippleBackgroundLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class IntegralSignView_ViewBinding implements Unbinder {
  private IntegralSignView target;

  @UiThread
  public IntegralSignView_ViewBinding(IntegralSignView target) {
    // The view inflates its own layout, so it is passed as both the target and the root to search.
    this(target, target);
  }

  @UiThread
  public IntegralSignView_ViewBinding(IntegralSignView target, View source) {
    // The target is kept so unbind can reach the same object later and clear its fields.
    this.target = target;

    // Each lookup names the field in its description string, so a failure message points at the
    // field that could not be bound.
    target.rippleBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.rp_sign_layout, "field 'rippleBackgroundLayout'", RippleBackgroundLayout.class);
    target.imgTaskUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgTaskUserAvatar'", SimpleDraweeView.class);
    target.tvTaskUserName = Utils.findRequiredViewAsType(source, R.id.tv_task_user_name, "field 'tvTaskUserName'", TextView.class);
    target.tvSignText = Utils.findRequiredViewAsType(source, R.id.tv_sign_text, "field 'tvSignText'", TextView.class);
    target.tvTaskUserPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_user_points, "field 'tvTaskUserPoints'", TextView.class);
    target.ivSignBg = Utils.findRequiredViewAsType(source, R.id.iv_sign_bg, "field 'ivSignBg'", ImageView.class);
    target.tvSignDayCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_count, "field 'tvSignDayCount'", TextView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_added_integral, "field 'circleProgressBar'", IntegralCircleProgress.class);
    target.countAnimationTextView = Utils.findRequiredViewAsType(source, R.id.count_added_integral, "field 'countAnimationTextView'", CountAnimationTextView.class);
    target.ivPointBg = Utils.findRequiredViewAsType(source, R.id.iv_point_bg, "field 'ivPointBg'", ImageView.class);
    target.tvSignPoints = Utils.findRequiredViewAsType(source, R.id.tv_sign_points, "field 'tvSignPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSignView target = this.target;
    // A null target marks bindings that were already cleared, so a second call fails loudly
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the bound views be released even if the IntegralSignView object
    // stays referenced.
    target.rippleBackgroundLayout = null;
    target.imgTaskUserAvatar = null;
    target.tvTaskUserName = null;
    target.tvSignText = null;
    target.tvTaskUserPoints = null;
    target.ivSignBg = null;
    target.tvSignDayCount = null;
    target.circleProgressBar = null;
    target.countAnimationTextView = null;
    target.ivPointBg = null;
    target.tvSignPoints = null;
  }
}
