/*
 * Butter Knife binding for the free-courses view. The constructor finds the gallery pager and the
 * title view by id in the given root and assigns them to the target's fields. unbind clears those
 * fields, and calling it a second time throws.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

import me.jalvelix.android.R;

public class RecommendedFreeCoursesView_ViewBinding implements Unbinder {
  private RecommendedFreeCoursesView target;

  @UiThread
  public RecommendedFreeCoursesView_ViewBinding(RecommendedFreeCoursesView target) {
    // With no separate root given, the view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public RecommendedFreeCoursesView_ViewBinding(RecommendedFreeCoursesView target, View source) {
    this.target = target;

    // A required lookup, so a missing view or one of the wrong type fails here rather than later.
    target.vpDiscoveryGalley = Utils.findRequiredViewAsType(source, R.id.vp_discovery_galley, "field 'vpDiscoveryGalley'", LoopRecyclerViewPager.class);
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.tiv_title_label, "field 'titleImageView'", TitleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedFreeCoursesView target = this.target;
    // The target reference is nulled first, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDiscoveryGalley = null;
    target.titleImageView = null;
  }
}
