/*
 * Binds panel_kid_info_edit to KidInfoEditActivity.mKidEditPanel when the binding is created, and
 * clears it on unbind.
 */
package com.jalvelix.android.page.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.InvestigationBabyView;

import me.jalvelix.android.R;

public class KidInfoEditActivity_ViewBinding implements Unbinder {
  private KidInfoEditActivity activity;

  @UiThread
  public KidInfoEditActivity_ViewBinding(KidInfoEditActivity activity) {
    // Uses the window's decor view as the root for the view lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public KidInfoEditActivity_ViewBinding(KidInfoEditActivity activity, View source) {
    this.activity = activity;

    activity.mKidEditPanel = Utils.findRequiredViewAsType(source, R.id.panel_kid_info_edit, "field 'mKidEditPanel'", InvestigationBabyView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    KidInfoEditActivity activity = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mKidEditPanel = null;
  }
}
