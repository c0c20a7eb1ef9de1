/*
 * Connects a PayHintDialog to its layout. It fills tvContentText, tvOk and tvTitle from their IDs
 * and makes a click on tv_ok call the dialog's ok method. unbind clears the three fields and the
 * listener and may run only once.
 */
package com.jalvelix.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class PayHintDialog_ViewBinding implements Unbinder {
  private PayHintDialog target;

  private View okView;

  @UiThread
  public PayHintDialog_ViewBinding(PayHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHintDialog_ViewBinding(final PayHintDialog target, View source) {
    this.target = target;

    View view;
    target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'ok'");
    // tv_ok is looked up once and serves both as the tvOk field, checked here to be a TextView,
    // and as the click source.
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ok();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHintDialog target = this.target;
    // A repeated unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentText = null;
    target.tvOk = null;
    target.tvTitle = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
