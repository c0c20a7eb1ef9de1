/*
 * Binds ScheduleTransferDialog's six annotated view fields from its layout and sends taps on the
 * no and yes buttons to onClickButton. Binding must happen on the UI thread once the layout is
 * inflated; the constructor without a root uses the dialog window's decor view. The two stored
 * view fields exist so unbind can remove the click listeners, and unbind may run only once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class ScheduleTransferDialog_ViewBinding implements Unbinder {
  private ScheduleTransferDialog target;

  private View view2131756663;

  private View view2131756664;

  @UiThread
  public ScheduleTransferDialog_ViewBinding(ScheduleTransferDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleTransferDialog_ViewBinding(final ScheduleTransferDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is absent or has the wrong
    // type, so layout changes surface at bind time.
    target.tvTransferText = Utils.findRequiredViewAsType(source, R.id.tv_transfer_text, "field 'tvTransferText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_no, "field 'tvTransferNo' and method 'onClickButton'");
    target.tvTransferNo = Utils.castView(view, R.id.tv_transfer_no, "field 'tvTransferNo'", TextView.class);
    view2131756663 = view;
    // Both buttons share onClickButton, which tells them apart by view id, and the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.llTransferBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_transfer_btn_layout, "field 'llTransferBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_yes, "field 'tvTransferYes' and method 'onClickButton'");
    target.tvTransferYes = Utils.castView(view, R.id.tv_transfer_yes, "field 'tvTransferYes'", TextView.class);
    view2131756664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.imgTransferGif = Utils.findRequiredViewAsType(source, R.id.img_transfer_gif, "field 'imgTransferGif'", SimpleDraweeView.class);
    target.ivTransferBg = Utils.findRequiredViewAsType(source, R.id.iv_transfer_bg, "field 'ivTransferBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTransferDialog target = this.target;
    // Guards against a double release; afterwards target is null and the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransferText = null;
    target.tvTransferNo = null;
    target.llTransferBtnLayout = null;
    target.tvTransferYes = null;
    target.imgTransferGif = null;
    target.ivTransferBg = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    view2131756663.setOnClickListener(null);
    view2131756663 = null;
    view2131756664.setOnClickListener(null);
    view2131756664 = null;
  }
}
