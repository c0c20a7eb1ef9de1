package com.jalvelix.android.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

/**
 * Finds ShareView's five child views by id, stores them in its fields, and sends each one's click
 * to selectShareMedia; unbind undoes both. Each lookup is required, so a missing id fails in the
 * constructor with a message that names the field and the method. The private view fields keep
 * their own references because unbind nulls the target's fields before it removes the click
 * listeners.
 */
public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  private View wechatMomentsView;

  private View weiboView;

  private View closeView;

  private View qqView;

  private View wechatView;

  @UiThread
  public ShareView_ViewBinding(ShareView target) {
    // Uses the ShareView itself as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public ShareView_ViewBinding(final ShareView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_share_media_wechat_moments, "field 'mWechatMomentsEntry' and method 'selectShareMedia'");
    target.mWechatMomentsEntry = view;
    wechatMomentsView = view;
    // The debouncing listener ignores a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_media_weibo, "field 'mWeiboEntry' and method 'selectShareMedia'");
    target.mWeiboEntry = view;
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'selectShareMedia'");
    // Only this view is cast, because ivClose is typed ImageView while the other fields are plain
    // View.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_media_qq, "field 'mQqEntry' and method 'selectShareMedia'");
    target.mQqEntry = view;
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_media_wechat, "field 'mWechatEntry' and method 'selectShareMedia'");
    target.mWechatEntry = view;
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShareMedia(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    // A second unbind throws instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released before any field is touched.
    this.target = null;

    target.mWechatMomentsEntry = null;
    target.mWeiboEntry = null;
    target.ivClose = null;
    target.mQqEntry = null;
    target.mWechatEntry = null;

    // Listeners are removed through the saved views, since the target's fields were nulled above.
    wechatMomentsView.setOnClickListener(null);
    wechatMomentsView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
