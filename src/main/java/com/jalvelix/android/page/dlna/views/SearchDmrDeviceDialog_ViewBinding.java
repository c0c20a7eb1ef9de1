/*
 * Binds a SearchDmrDeviceDialog's views by finding each required id under a source view, casting
 * it to the field's type and storing it on the dialog. Clicks on the close and refresh views both
 * go to the dialog's single onClicks method, which tells them apart by the view passed in. Those
 * two views are also kept here so that unbind can detach their listeners. unbind may run only
 * once, because a second call throws.
 */
package com.jalvelix.android.page.dlna.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class SearchDmrDeviceDialog_ViewBinding implements Unbinder {
  private SearchDmrDeviceDialog target;

  private View tvCloseView;
  private View tvRefreshView;

  @UiThread
  public SearchDmrDeviceDialog_ViewBinding(SearchDmrDeviceDialog target) {
    // The dialog window's decor view is the lookup root, so the dialog's content must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDmrDeviceDialog_ViewBinding(final SearchDmrDeviceDialog target, View source) {
    this.target = target;

    View view;
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'progressWheel'", ProgressWheel.class);
    // The error text names both the field and the method, so a missing tv_close is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClicks'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a double tap does not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClicks'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    target.ryDevices = Utils.findRequiredViewAsType(source, R.id.ry_devices, "field 'ryDevices'", RecyclerView.class);
    target.flDmrListLayout = Utils.findRequiredViewAsType(source, R.id.fl_dmr_list_layout, "field 'flDmrListLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDmrDeviceDialog target = this.target;
    // A null target marks the binding as cleared. Nulling it before clearing the fields makes any
    // later call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.tvClose = null;
    target.tvTitle = null;
    target.tvRefresh = null;
    target.tvContentText = null;
    target.ryDevices = null;
    target.flDmrListLayout = null;

    // Listeners are removed through the views held here, because the dialog's own fields are
    // already null at this point.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
