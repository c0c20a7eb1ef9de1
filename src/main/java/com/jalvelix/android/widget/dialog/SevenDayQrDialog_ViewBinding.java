/*
 * Binds SevenDayQrDialog's QR image, content text and contact text from its layout and wires the
 * confirm view to dismissClick. The dialog has no field for the confirm view, so only this binding
 * holds it, which lets unbind remove its listener. Binding runs on the UI thread, and unbind may
 * run only once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class SevenDayQrDialog_ViewBinding implements Unbinder {
  private SevenDayQrDialog target;

  private View view2131755775;

  @UiThread
  public SevenDayQrDialog_ViewBinding(SevenDayQrDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SevenDayQrDialog_ViewBinding(final SevenDayQrDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description if the id is missing or has the wrong type, so layout
    // changes surface when the binding is created.
    target.sdvQrImage = Utils.findRequiredViewAsType(source, R.id.sdv_qr_image, "field 'sdvQrImage'", SimpleDraweeView.class);
    target.tvSeedTaskQrContent = Utils.findRequiredViewAsType(source, R.id.tv_seed_task_qr_content, "field 'tvSeedTaskQrContent'", TextView.class);
    target.qrWechatText = Utils.findRequiredViewAsType(source, R.id.text_seed_task_qr_wechat, "field 'qrWechatText'", TextView.class);
    // The description names only the method because this view is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_seed_task_qr_ok, "method 'dismissClick'");
    view2131755775 = view;
    // Debounced, so a quick double tap does not call the reward listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenDayQrDialog target = this.target;
    // Fails on a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvQrImage = null;
    target.tvSeedTaskQrContent = null;
    target.qrWechatText = null;

    // Detaching the listener drops the anonymous class's reference to the dialog.
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
  }
}
