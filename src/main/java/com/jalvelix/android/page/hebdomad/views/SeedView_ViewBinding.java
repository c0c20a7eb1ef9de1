/*
 * Binds a SeedView. It assigns the RecyclerView field and gives each of the four tab views a
 * debouncing click listener that calls onSeedItemClicks with the tapped view. It also fills the
 * colour and drawable fields from resources. The tab views are kept here so unbind can detach
 * their listeners as well as clear the target's field.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SeedView_ViewBinding implements Unbinder {
  private SeedView target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View bookView;
  private View legoView;
  private View naturalView;
  private View eqView;

  @UiThread
  public SeedView_ViewBinding(SeedView target) {
    this(target, target);
  }

  @UiThread
  public SeedView_ViewBinding(final SeedView target, View source) {
    this.target = target;

    target.rySeedContent = Utils.findRequiredViewAsType(source, R.id.ry_seed_content, "field 'rySeedContent'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_seed_book, "method 'onSeedItemClicks'");
    bookView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a fast
    // double tap selects once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeedItemClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seed_lego, "method 'onSeedItemClicks'");
    legoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeedItemClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seed_natural, "method 'onSeedItemClicks'");
    naturalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeedItemClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seed_eq, "method 'onSeedItemClicks'");
    eqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeedItemClicks(p0);
      }
    });

    // Resource values are read once here through the source view's context. Later resource changes
    // do not reach these fields.
    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.dialog_daily_content);
    target.selectColor = ContextCompat.getColor(context, R.color.background_blue_saturated);
    target.seedIndexDrawable = ContextCompat.getDrawable(context, R.drawable.icon_seed_index);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call. The colour and drawable fields are left as they are; only the view
    // field and the tab listeners are cleared.
    SeedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rySeedContent = null;

    bookView.setOnClickListener(null);
    bookView = null;
    legoView.setOnClickListener(null);
    legoView = null;
    naturalView.setOnClickListener(null);
    naturalView = null;
    eqView.setOnClickListener(null);
    eqView = null;
  }
}
