/*
 * Binds the skip button and splash image of SplashActivity to its fields and routes taps on both
 * to clickSplash; unbind() undoes all of it. The views are also kept in fields of their own,
 * because unbind() clears the activity's references first and still needs them to remove the
 * listeners.
 */
package com.jalvelix.android.page.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewSkipButton;

  private View viewSplashDrawee;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_splash_skip, "field 'mSkipButton' and method 'clickSplash'");
    target.mSkipButton = Utils.castView(view, R.id.btn_splash_skip, "field 'mSkipButton'", Button.class);
    viewSkipButton = view;
    // The debouncing listener drops a tap that arrives right after another, on top of the
    // fast-click check inside clickSplash.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSplash(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_splash_drawee, "field 'mSplashDrawee' and method 'clickSplash'");
    target.mSplashDrawee = Utils.castView(view, R.id.img_splash_drawee, "field 'mSplashDrawee'", SimpleDraweeView.class);
    viewSplashDrawee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSplash(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipButton = null;
    target.mSplashDrawee = null;

    viewSkipButton.setOnClickListener(null);
    viewSkipButton = null;
    viewSplashDrawee.setOnClickListener(null);
    viewSplashDrawee = null;
  }
}
