/*
 * Looks up MainActivity's rank entrance and dashboard views under a root, stores them in the
 * activity's fields, wires the entrance's click to rankEntrance, and fills taskTitle from a string
 * array resource. unbind may run only once; it clears the view fields and the entrance listener
 * but leaves taskTitle in place.
 */
package com.jalvelix.android.page.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.MainBottomBar;

import me.jalvelix.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The entrance view is held separately so unbind can remove its click listener.
   */
  private View viewKoalaRankEntrance;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout and fails with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.ll_koala_rank_entrance, "field 'llKoalaRankEntrance' and method 'rankEntrance'");
    target.llKoalaRankEntrance = Utils.castView(view, R.id.ll_koala_rank_entrance, "field 'llKoalaRankEntrance'", LinearLayout.class);
    viewKoalaRankEntrance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rankEntrance();
      }
    });
    target.mDashboardContainer = Utils.findRequiredViewAsType(source, R.id.container_main_dashboard, "field 'mDashboardContainer'", FrameLayout.class);
    target.tvKoalaRankEntranceText = Utils.findRequiredViewAsType(source, R.id.tv_koala_rank_entrance, "field 'tvKoalaRankEntranceText'", TextView.class);
    target.ivKoalaRankEntranceTriangle = Utils.findRequiredViewAsType(source, R.id.tv_koala_rank_entrance_triangle, "field 'ivKoalaRankEntranceTriangle'", ImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar, "field 'bottomBar'", MainBottomBar.class);

    // Resources come from the root view's context; the title array is plain data, so unbind does
    // not touch it.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.taskTitle = res.getStringArray(R.array.tasks_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llKoalaRankEntrance = null;
    target.mDashboardContainer = null;
    target.tvKoalaRankEntranceText = null;
    target.ivKoalaRankEntranceTriangle = null;
    target.bottomBar = null;

    viewKoalaRankEntrance.setOnClickListener(null);
    viewKoalaRankEntrance = null;
  }
}
