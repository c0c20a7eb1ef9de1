/*
 * Binds DownloadSettingsActivity's Wi-Fi switch by finding the required id under a source view and
 * casting it to SwitchCompat. unbind nulls the field and throws if called a second time.
 */
package com.jalvelix.android.page.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class DownloadSettingsActivity_ViewBinding implements Unbinder {
  private DownloadSettingsActivity target;

  @UiThread
  public DownloadSettingsActivity_ViewBinding(DownloadSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadSettingsActivity_ViewBinding(DownloadSettingsActivity target, View source) {
    this.target = target;

    // The lookup throws if swc_wifi is missing or is not a SwitchCompat.
    target.switchWifi = Utils.findRequiredViewAsType(source, R.id.swc_wifi, "field 'switchWifi'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadSettingsActivity target = this.target;
    // A null target marks the binding as cleared, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchWifi = null;
  }
}
