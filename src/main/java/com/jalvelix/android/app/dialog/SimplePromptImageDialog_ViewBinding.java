/*
 * Binds SimplePromptImageDialog's text, image and button fields to views in the dialog's layout.
 * Both buttons send their clicks to the dialog's onClicks method. unbind() clears the fields and
 * removes the click listeners it set.
 */
package com.jalvelix.android.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SimplePromptImageDialog_ViewBinding implements Unbinder {
  private SimplePromptImageDialog target;

  /**
   * The button views are kept so that unbind() can remove their click listeners.
   */
  private View negativeButtonView;

  private View positiveButtonView;

  @UiThread
  public SimplePromptImageDialog_ViewBinding(SimplePromptImageDialog target) {
    // Searches the window's decor view, so the dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePromptImageDialog_ViewBinding(final SimplePromptImageDialog target, View source) {
    this.target = target;

    View view;
    target.mPopSimpleContent = Utils.findRequiredViewAsType(source, R.id.text_pop_simple_content, "field 'mPopSimpleContent'", TextView.class);
    // One lookup serves both the mNegativeButton field and the onClicks binding.
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'mNegativeButton' and method 'onClicks'");
    target.mNegativeButton = Utils.castView(view, R.id.btn_negative, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, so a fast double tap calls onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onClicks can switch on its id.
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'mPositiveButton' and method 'onClicks'");
    target.mPositiveButton = Utils.castView(view, R.id.btn_positive, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    target.mPopSimpleImage = Utils.findRequiredViewAsType(source, R.id.img_pop_simple_image, "field 'mPopSimpleImage'", ImageView.class);
    target.mPopSimpleTitle = Utils.findRequiredViewAsType(source, R.id.text_pop_simple_title, "field 'mPopSimpleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePromptImageDialog target = this.target;
    // A second unbind() throws an exception because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopSimpleContent = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mPopSimpleImage = null;
    target.mPopSimpleTitle = null;

    // The anonymous listeners hold the dialog, so removing them stops the button views from
    // keeping it reachable.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
