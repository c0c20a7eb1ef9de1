/*
 * Butter Knife binding for the lecture view. The constructor finds the pager, the page indicator
 * and the title view by id and assigns them to the target's fields. unbind clears all three fields
 * and throws if the bindings were already cleared.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.widget.SimpleIndicatorView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import me.jalvelix.android.R;

public class RecommendedLectureView_ViewBinding implements Unbinder {
  private RecommendedLectureView target;

  @UiThread
  public RecommendedLectureView_ViewBinding(RecommendedLectureView target) {
    // Searches the view itself when no separate root is given.
    this(target, target);
  }

  @UiThread
  public RecommendedLectureView_ViewBinding(RecommendedLectureView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong type fails while binding.
    target.recyclerViewPager = Utils.findRequiredViewAsType(source, R.id.rv_lecture_recommend, "field 'recyclerViewPager'", RecyclerViewPager.class);
    target.simpleIndicatorView = Utils.findRequiredViewAsType(source, R.id.siv_lectures, "field 'simpleIndicatorView'", SimpleIndicatorView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tiv_title_label, "field 'tvLabel'", TitleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedLectureView target = this.target;
    // The target is nulled just below, so a second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPager = null;
    target.simpleIndicatorView = null;
    target.tvLabel = null;
  }
}
