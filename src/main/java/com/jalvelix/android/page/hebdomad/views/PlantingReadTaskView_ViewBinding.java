/*
 * Links PlantingReadTaskView's list field to its RecyclerView and routes clicks on the
 * tv_seed_task_all view to checkSeedAllTask through a debouncing listener. unbind undoes both and
 * throws on a second call.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class PlantingReadTaskView_ViewBinding implements Unbinder {
  private PlantingReadTaskView target;

  /**
   * Holds the clicked view so unbind can remove its listener; no field of the target keeps this
   * view.
   */
  private View seedTaskAllView;

  @UiThread
  public PlantingReadTaskView_ViewBinding(PlantingReadTaskView target) {
    this(target, target);
  }

  @UiThread
  public PlantingReadTaskView_ViewBinding(final PlantingReadTaskView target, View source) {
    this.target = target;

    target.ryReadTaskContent = Utils.findRequiredViewAsType(source, R.id.ry_read_task_content, "field 'ryReadTaskContent'", RecyclerView.class);
    View view;
    // This view is looked up only for its click; findRequiredView throws with the quoted
    // description if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_seed_task_all, "method 'checkSeedAllTask'");
    seedTaskAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkSeedAllTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingReadTaskView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryReadTaskContent = null;

    seedTaskAllView.setOnClickListener(null);
    seedTaskAllView = null;
  }
}
