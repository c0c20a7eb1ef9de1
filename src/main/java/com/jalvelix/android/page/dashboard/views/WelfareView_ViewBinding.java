/*
 * Copies the views that WelfareView declares with @BindView into its fields, found by resource id
 * under a source view, and clears them again on unbind. ButterKnife.bind in WelfareView builds
 * this binding. The target reference is its only state and shows whether the bindings are still
 * live.
 */
package com.jalvelix.android.page.dashboard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class WelfareView_ViewBinding implements Unbinder {
  private WelfareView target;

  @UiThread
  public WelfareView_ViewBinding(WelfareView target) {
    // With no separate source, the target itself is searched, which matches how WelfareView binds
    // after inflating into itself.
    this(target, target);
  }

  @UiThread
  public WelfareView_ViewBinding(WelfareView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not of the stated
    // type. The quoted field name appears in that error message.
    target.tvTaskZoneGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_goods_title, "field 'tvTaskZoneGoodsTitle'", TextView.class);
    target.tvTaskZoneGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_goods_price, "field 'tvTaskZoneGoodsPrice'", TextView.class);
    target.mCountResidualText = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_goods_count, "field 'mCountResidualText'", TextView.class);
    target.sdvTaskZoneBannerPic = Utils.findRequiredViewAsType(source, R.id.sdv_task_zone_banner_pic, "field 'sdvTaskZoneBannerPic'", SimpleDraweeView.class);
    target.flTaskZoneGoodsWebDetails = Utils.findRequiredViewAsType(source, R.id.fl_task_zone_goods_web_details, "field 'flTaskZoneGoodsWebDetails'", FrameLayout.class);
    target.mCouponStub = Utils.findRequiredViewAsType(source, R.id.stub_cover_coupon, "field 'mCouponStub'", ViewStub.class);
    target.tvTaskZoneGoodsOdlPrice = Utils.findRequiredViewAsType(source, R.id.tv_task_zone_goods_odl_price, "field 'tvTaskZoneGoodsOdlPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareView target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskZoneGoodsTitle = null;
    target.tvTaskZoneGoodsPrice = null;
    target.mCountResidualText = null;
    target.sdvTaskZoneBannerPic = null;
    target.flTaskZoneGoodsWebDetails = null;
    target.mCouponStub = null;
    target.tvTaskZoneGoodsOdlPrice = null;
  }
}
