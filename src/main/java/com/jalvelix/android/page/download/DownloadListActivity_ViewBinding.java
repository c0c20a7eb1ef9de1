/*
 * Binds DownloadListActivity's views by finding each required id under a source view and casting
 * it to the field's type. Both the selected-info header and the action button send clicks to the
 * activity's onDownload(View), which switches on the view id. The two clicked views are kept here
 * so that unbind can remove their listeners. A second unbind call throws.
 */
package com.jalvelix.android.page.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.WrapperControlsView;

import me.jalvelix.android.R;

public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  private View tvDownloadView;
  private View tvDownloadSelectedInfoView;

  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadListActivity_ViewBinding(final DownloadListActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_download is reported against both the field and the onDownload method.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onDownload'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    // Debouncing drops a click that arrives before the previous one is handled, which keeps a
    // double tap from running two downloads or two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownload(v);
      }
    });
    // viewLine is bound as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download_selected_info, "field 'tvDownloadSelectedInfo' and method 'onDownload'");
    target.tvDownloadSelectedInfo = Utils.castView(view, R.id.tv_download_selected_info, "field 'tvDownloadSelectedInfo'", TextView.class);
    tvDownloadSelectedInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownload(v);
      }
    });
    target.wrapperControls = Utils.findRequiredViewAsType(source, R.id.wrapper_controls, "field 'wrapperControls'", WrapperControlsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListActivity target = this.target;
    // A null target marks the binding as already cleared, so a repeated unbind fails instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownload = null;
    target.viewLine = null;
    target.llBottomButton = null;
    target.tvDownloadSelectedInfo = null;
    target.wrapperControls = null;

    // Listeners are detached through the views held here, because the activity's fields were
    // nulled just above.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvDownloadSelectedInfoView.setOnClickListener(null);
    tvDownloadSelectedInfoView = null;
  }
}
