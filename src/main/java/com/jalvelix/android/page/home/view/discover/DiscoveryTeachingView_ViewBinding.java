/*
 * Links DiscoveryTeachingView to its layout. The constructor finds the looping gallery pager and
 * the title image view by id, checks their types and stores them in the target, and unbind sets
 * both fields back to null. A missing or mistyped view makes the lookup fail with the quoted field
 * name.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

import me.jalvelix.android.R;

public class DiscoveryTeachingView_ViewBinding implements Unbinder {
  private DiscoveryTeachingView target;

  @UiThread
  public DiscoveryTeachingView_ViewBinding(DiscoveryTeachingView target) {
    this(target, target);
  }

  @UiThread
  public DiscoveryTeachingView_ViewBinding(DiscoveryTeachingView target, View source) {
    this.target = target;

    target.vpDiscoveryGalley = Utils.findRequiredViewAsType(source, R.id.vp_discovery_galley, "field 'vpDiscoveryGalley'", LoopRecyclerViewPager.class);
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.titleImageView, "field 'titleImageView'", TitleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryTeachingView target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDiscoveryGalley = null;
    target.titleImageView = null;
  }
}
