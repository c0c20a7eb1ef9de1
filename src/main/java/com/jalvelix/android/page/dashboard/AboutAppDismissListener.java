/*
 * Turns a dialog's dismiss event into a call to AboutAppActivity.releaseWebView. The call passes
 * the WebView and FrameLayout captured when the listener was built, together with the dialog that
 * was dismissed. The private constructor leaves the static factories as the only way to make one.
 */
package com.jalvelix.android.page.dashboard;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

final class AboutAppDismissListener implements DialogInterface.OnDismissListener {
  private final WebView view;

  private final FrameLayout layout;

  private AboutAppDismissListener(WebView view, FrameLayout layout) {
    this.view = view;
    this.layout = layout;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // The same view and layout go out on every dismissal, so a second dismissal hands the same
    // objects over again.
    AboutAppActivity.releaseWebView(view, layout, dialog);
  }

  public static DialogInterface.OnDismissListener create(WebView view, FrameLayout layout) {
    return new AboutAppDismissListener(view, layout);
  }

  private static DialogInterface.OnDismissListener newInstance(WebView view, FrameLayout layout) {
    return new AboutAppDismissListener(view, layout);
  }
}
