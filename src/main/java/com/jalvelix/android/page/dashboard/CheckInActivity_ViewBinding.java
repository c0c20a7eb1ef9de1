/*
 * Binds CheckInActivity's views, its two click handlers, three dimensions and two strings from the
 * activity's decor view or a given root view, and clears the views and listeners again in unbind.
 */
package com.jalvelix.android.page.dashboard;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.page.dashboard.views.CheckInStartButton;
import com.jalvelix.android.widget.EmptyView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View nextMaskView;
  private View checkInButtonView;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Uses the window's decor view as root, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has a different type, and the
    // message names the field.
    target.tvCheckInPoints = Utils.findRequiredViewAsType(source, R.id.tv_check_in_point, "field 'tvCheckInPoints'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.rl_check_in_layout, "field 'linearLayout'", LinearLayout.class);
    target.tvCheckInReward = Utils.findRequiredViewAsType(source, R.id.tv_check_in_reward, "field 'tvCheckInReward'", TextView.class);
    target.llSignTextLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_text_layout, "field 'llSignTextLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_next_mask_view, "field 'ivNextMaskView' and method 'onClick'");
    target.ivNextMaskView = Utils.castView(view, R.id.iv_next_mask_view, "field 'ivNextMaskView'", ImageView.class);
    nextMaskView = view;
    // Both clickable views route through DebouncingOnClickListener to the single onClick, which
    // switches on the view id; the debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheckInDays = Utils.findRequiredViewAsType(source, R.id.tv_check_in_days, "field 'tvCheckInDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_in_button, "field 'checkInStartButton' and method 'onClick'");
    target.checkInStartButton = Utils.castView(view, R.id.check_in_button, "field 'checkInStartButton'", CheckInStartButton.class);
    checkInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheckInGetPoints = Utils.findRequiredViewAsType(source, R.id.tv_check_in_get_points, "field 'tvCheckInGetPoints'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'progressWheel'", ProgressWheel.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_check_in_progress, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.tvCheckInRewardLevel = Utils.findRequiredViewAsType(source, R.id.tv_check_in_reward_level, "field 'tvCheckInRewardLevel'", TextView.class);

    // Dimensions and strings are read once at bind time; checkInFinishStr gets its resource value
    // here before showCheckInResult may overwrite it.
    Resources res = source.getContext().getResources();
    target.defaultMarginTop = res.getDimensionPixelSize(R.dimen.check_in_default_margin_top);
    target.navMargin = res.getDimensionPixelSize(R.dimen.check_in_nav_margin);
    target.navMargin5 = res.getDimensionPixelSize(R.dimen.check_in_nav_margin_5);
    target.checkInStr = res.getString(R.string.text_check_in);
    target.checkInFinishStr = res.getString(R.string.text_check_in_finish);
  }

  /**
   * A second call throws because target is already null. View and listener references are
   * released, but the dimension and string fields stay on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckInPoints = null;
    target.linearLayout = null;
    target.tvCheckInReward = null;
    target.llSignTextLayout = null;
    target.ivNextMaskView = null;
    target.tvCheckInDays = null;
    target.checkInStartButton = null;
    target.tvCheckInGetPoints = null;
    target.progressWheel = null;
    target.viewPager = null;
    target.emptyView = null;
    target.tvCheckInRewardLevel = null;

    nextMaskView.setOnClickListener(null);
    nextMaskView = null;
    checkInButtonView.setOnClickListener(null);
    checkInButtonView = null;
  }
}
