/*
 * Links DiscoverySubjectsView to its layout: the constructor looks up the title image view and the
 * topic recycler view by id and assigns them to the target's fields, and unbind clears them. A
 * lookup that finds no view, or a view of the wrong type, fails, and the quoted field name
 * identifies which binding broke.
 */
package com.jalvelix.android.page.home.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.page.home.view.TitleImageView;

import me.jalvelix.android.R;

public class DiscoverySubjectsView_ViewBinding implements Unbinder {
  private DiscoverySubjectsView target;

  @UiThread
  public DiscoverySubjectsView_ViewBinding(DiscoverySubjectsView target) {
    this(target, target);
  }

  @UiThread
  public DiscoverySubjectsView_ViewBinding(DiscoverySubjectsView target, View source) {
    this.target = target;

    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.titleImageView, "field 'titleImageView'", TitleImageView.class);
    target.mTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_discover_topic, "field 'mTopicRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverySubjectsView target = this.target;
    // A second unbind call throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImageView = null;
    target.mTopicRecyclerView = null;
  }
}
