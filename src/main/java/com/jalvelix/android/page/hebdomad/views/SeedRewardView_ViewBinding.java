/*
 * Fills and later clears the annotated view fields of a SeedRewardView. The constructor looks up
 * each id under the source view and assigns the result straight into the target's package-visible
 * fields. unbind sets those fields back to null and can succeed only once.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class SeedRewardView_ViewBinding implements Unbinder {
  private SeedRewardView target;

  @UiThread
  public SeedRewardView_ViewBinding(SeedRewardView target) {
    // The single-argument form searches the target's own children.
    this(target, target);
  }

  @UiThread
  public SeedRewardView_ViewBinding(SeedRewardView target, View source) {
    this.target = target;

    // A required lookup fails at once if an id is missing from the inflated layout, so item_seed
    // must contain all six ids with the expected view types.
    target.mTopLine = Utils.findRequiredView(source, R.id.view_line, "field 'mTopLine'");
    target.mSeedRewardImage = Utils.findRequiredViewAsType(source, R.id.sdv_seed_img, "field 'mSeedRewardImage'", SimpleDraweeView.class);
    target.mSeedRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_seed_title, "field 'mSeedRewardTitle'", TextView.class);
    target.mSeedRewardPrice = Utils.findRequiredViewAsType(source, R.id.tv_seed_price, "field 'mSeedRewardPrice'", TextView.class);
    target.mSeedRewardObtain = Utils.findRequiredViewAsType(source, R.id.tv_seed_obtain, "field 'mSeedRewardObtain'", TextView.class);
    target.mSeedRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_seed_count, "field 'mSeedRewardCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedRewardView target = this.target;
    // A second unbind throws instead of doing nothing, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLine = null;
    target.mSeedRewardImage = null;
    target.mSeedRewardTitle = null;
    target.mSeedRewardPrice = null;
    target.mSeedRewardObtain = null;
    target.mSeedRewardCount = null;
  }
}
