/*
 * Butter Knife binding for DlnaVideoPanelView. The constructor finds each annotated view in the
 * source view, stores it in the panel's fields, and attaches a debouncing click listener to the
 * play button that calls onClicks. unbind reverses this by nulling those fields and removing the
 * click listener, and it may succeed only once. The panel's view fields are null until this
 * constructor has run.
 */
package com.jalvelix.android.page.dlna.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class DlnaVideoPanelView_ViewBinding implements Unbinder {
  private DlnaVideoPanelView target;

  private View clickView;

  @UiThread
  public DlnaVideoPanelView_ViewBinding(DlnaVideoPanelView target) {
    // Searches the panel's own view tree for the bound views.
    this(target, target);
  }

  @UiThread
  public DlnaVideoPanelView_ViewBinding(final DlnaVideoPanelView target, View source) {
    this.target = target;

    target.seekProgressBar = Utils.findRequiredViewAsType(source, R.id.seek_dlna_progress, "field 'seekProgressBar'", SeekBar.class);
    target.tvDmcTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_dmc_time_total, "field 'tvDmcTimeTotal'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'progressWheel'", ProgressWheel.class);
    target.tvDlnaDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_dlna_device_title, "field 'tvDlnaDeviceTitle'", TextView.class);
    // The play button is looked up as a plain View so that one reference serves both the typed
    // field and clickView, which unbind needs to detach the listener.
    View view = Utils.findRequiredView(source, R.id.iv_dmc_play, "field 'ivDmcPlay' and method 'onClicks'");
    target.ivDmcPlay = Utils.castView(view, R.id.iv_dmc_play, "field 'ivDmcPlay'", ImageView.class);
    clickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a burst of taps yields a single
    // onClicks call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.tvDmcTimeProgress = Utils.findRequiredViewAsType(source, R.id.tv_dmc_time_progress, "field 'tvDmcTimeProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DlnaVideoPanelView target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekProgressBar = null;
    target.tvDmcTimeTotal = null;
    target.progressWheel = null;
    target.tvDlnaDeviceTitle = null;
    target.ivDmcPlay = null;
    target.tvDmcTimeProgress = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
