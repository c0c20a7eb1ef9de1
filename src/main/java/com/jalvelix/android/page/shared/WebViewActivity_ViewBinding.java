/*
 * Binds the page container, progress bar and address field of a WebViewActivity to views found by
 * id, by default in its window's decor view, and clears those fields again on unbind.
 */
package com.jalvelix.android.page.shared;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each view is required; findRequiredViewAsType fails if the id is missing or has the wrong
    // type, naming the field in the message.
    target.mPageContainer = Utils.findRequiredViewAsType(source, R.id.container_main_content, "field 'mPageContainer'", FrameLayout.class);
    target.mPageProgress = Utils.findRequiredViewAsType(source, R.id.progress_web_page, "field 'mPageProgress'", ProgressBar.class);
    target.mLocationEdit = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'mLocationEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the views after unbind.
    target.mPageContainer = null;
    target.mPageProgress = null;
    target.mLocationEdit = null;
  }
}
