/*
 * Connects a RecommendDailyDialog's annotated fields and its onCloseDialog handler to views found
 * under a source view, and undoes that in unbind. The one-argument constructor uses the dialog
 * window's decor view, so the content view must already be set. Each required lookup throws if the
 * view id is absent; the cross and confirm views keep their own references so their click
 * listeners can be detached later. Clicks go through DebouncingOnClickListener, which suppresses
 * rapid repeated clicks.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class RecommendDailyDialog_ViewBinding implements Unbinder {
  private RecommendDailyDialog target;

  private View ivDialogDailyCancelView;
  private View tvDialogDailyActionOkView;

  @UiThread
  public RecommendDailyDialog_ViewBinding(RecommendDailyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendDailyDialog_ViewBinding(final RecommendDailyDialog target, View source) {
    this.target = target;

    View view;
    target.mContentDivider = Utils.findRequiredView(source, R.id.line_dialog_daily_content_divider, "field 'mContentDivider'");
    view = Utils.findRequiredView(source, R.id.iv_dialog_daily_cancel, "field 'ivDialogDailyCancel' and method 'onCloseDialog'");
    target.ivDialogDailyCancel = Utils.castView(view, R.id.iv_dialog_daily_cancel, "field 'ivDialogDailyCancel'", ImageView.class);
    // Kept separately because unbind clears the dialog's field first but still needs the view to
    // remove its listener.
    ivDialogDailyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_daily_action_ok, "field 'tvDialogDailyActionOk' and method 'onCloseDialog'");
    target.tvDialogDailyActionOk = Utils.castView(view, R.id.tv_dialog_daily_action_ok, "field 'tvDialogDailyActionOk'", TextView.class);
    tvDialogDailyActionOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialog(p0);
      }
    });
    target.tvDialogDailyTextContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_daily_text_content, "field 'tvDialogDailyTextContent'", TextView.class);
    target.imgDailySrc = Utils.findRequiredViewAsType(source, R.id.img_daily_src, "field 'imgDailySrc'", SimpleDraweeView.class);
    target.tvDialogDailyTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_daily_text_title, "field 'tvDialogDailyTextTitle'", TextView.class);
    Context context = source.getContext();
    // The colour is resolved once at bind time from the source view's context.
    target.descColor = ContextCompat.getColor(context, R.color.rebate_master_ripple_orange);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDailyDialog target = this.target;
    // A second unbind throws, so it may run at most once per binding; the primitive colour field
    // is left as is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentDivider = null;
    target.ivDialogDailyCancel = null;
    target.tvDialogDailyActionOk = null;
    target.tvDialogDailyTextContent = null;
    target.imgDailySrc = null;
    target.tvDialogDailyTextTitle = null;

    ivDialogDailyCancelView.setOnClickListener(null);
    ivDialogDailyCancelView = null;
    tvDialogDailyActionOkView.setOnClickListener(null);
    tvDialogDailyActionOkView = null;
  }
}
