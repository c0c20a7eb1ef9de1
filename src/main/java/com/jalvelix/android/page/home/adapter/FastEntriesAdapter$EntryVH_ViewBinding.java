/*
 * Binds the label field of a fast entry holder to its TextView by id, failing in the constructor
 * if the view is missing or is not a TextView. unbind nulls the field and drops the holder, and a
 * second call throws because the target is already gone.
 */
package com.jalvelix.android.page.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class FastEntriesAdapter$EntryVH_ViewBinding implements Unbinder {
  private FastEntriesAdapter.EntryVH target;

  @UiThread
  public FastEntriesAdapter$EntryVH_ViewBinding(FastEntriesAdapter.EntryVH target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.text_fast_entry_label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastEntriesAdapter.EntryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
