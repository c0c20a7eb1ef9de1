/*
 * Connects HomeCalendarView's three label fields to views in its layout and later disconnects
 * them. The constructor fills the fields, and unbind clears them and may be called only once.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class HomeCalendarView_ViewBinding implements Unbinder {
  private HomeCalendarView target;

  @UiThread
  public HomeCalendarView_ViewBinding(HomeCalendarView target) {
    // Uses the target view itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public HomeCalendarView_ViewBinding(HomeCalendarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted field text names the field in that error.
    target.tvRecommendCalenderWeek = Utils.findRequiredViewAsType(source, R.id.tv_recommend_calender_week, "field 'tvRecommendCalenderWeek'", TextView.class);
    target.tvRecommendCalenderDay = Utils.findRequiredViewAsType(source, R.id.tv_recommend_calender_day, "field 'tvRecommendCalenderDay'", TextView.class);
    target.tvRecommendCalenderMonth = Utils.findRequiredViewAsType(source, R.id.tv_recommend_calender_month, "field 'tvRecommendCalenderMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCalendarView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendCalenderWeek = null;
    target.tvRecommendCalenderDay = null;
    target.tvRecommendCalenderMonth = null;
  }
}
