/*
 * Binds the six EmphasisDescribeView children (avatar, two labels, two descriptions and the name
 * text) into the view's fields and clears them on unbind. Each lookup is required and
 * type-checked, so a missing id or a wrong view type fails at bind time with the field name in the
 * message. The second constructor lets the views be found under a separate source root. Calling
 * unbind twice throws IllegalStateException, because the first call nulls target.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class EmphasisDescribeView_ViewBinding implements Unbinder {
  private EmphasisDescribeView target;

  @UiThread
  public EmphasisDescribeView_ViewBinding(EmphasisDescribeView target) {
    this(target, target);
  }

  @UiThread
  public EmphasisDescribeView_ViewBinding(EmphasisDescribeView target, View source) {
    this.target = target;

    // imgBabyAvatar must be a SimpleDraweeView, since EmphasisDescribeView calls getHierarchy on
    // it.
    target.imgBabyAvatar = Utils.findRequiredViewAsType(source, R.id.img_baby_avatar, "field 'imgBabyAvatar'", SimpleDraweeView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvDescribeTraining = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribeTraining'", TextView.class);
    target.tvDescribeGrow = Utils.findRequiredViewAsType(source, R.id.tv_describe_grow, "field 'tvDescribeGrow'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmphasisDescribeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields exist here, so clearing them is the whole of unbinding.
    target.imgBabyAvatar = null;
    target.tvLabel2 = null;
    target.tvDescribeTraining = null;
    target.tvDescribeGrow = null;
    target.tvLabel = null;
    target.tvBabyName = null;
  }
}
