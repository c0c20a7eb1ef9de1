/*
 * Binds TitleImageView's subtitle, divider line and label image by id from a source view and nulls
 * them on unbind.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class TitleImageView_ViewBinding implements Unbinder {
  private TitleImageView target;

  @UiThread
  public TitleImageView_ViewBinding(TitleImageView target) {
    this(target, target);
  }

  @UiThread
  public TitleImageView_ViewBinding(TitleImageView target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // The line is fetched as a plain View, so only its presence is checked, not its type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
  }

  /**
   * Clears target first, so calling unbind twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TitleImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.viewLine = null;
    target.ivLabel = null;
  }
}
