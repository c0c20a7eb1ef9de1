/*
 * Connects KoalaClimbTreeView's guide view, branch image, koala image and text fields to views in
 * its layout. unbind nulls them again and may run only once.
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

public class KoalaClimbTreeView_ViewBinding implements Unbinder {
  private KoalaClimbTreeView target;

  @UiThread
  public KoalaClimbTreeView_ViewBinding(KoalaClimbTreeView target) {
    // Searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public KoalaClimbTreeView_ViewBinding(KoalaClimbTreeView target, View source) {
    this.target = target;

    // guideView is taken as a plain View with no type check. The other three lookups also check
    // the class and throw IllegalStateException when the id is missing or the type does not match.
    target.guideView = Utils.findRequiredView(source, R.id.view_guide, "field 'guideView'");
    target.ivTreeBranch = Utils.findRequiredViewAsType(source, R.id.ivTreeBranch, "field 'ivTreeBranch'", ImageView.class);
    target.ivKoala = Utils.findRequiredViewAsType(source, R.id.iv_koala, "field 'ivKoala'", ImageView.class);
    target.tvKoalaText = Utils.findRequiredViewAsType(source, R.id.tv_koala_text, "field 'tvKoalaText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoalaClimbTreeView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideView = null;
    target.ivTreeBranch = null;
    target.ivKoala = null;
    target.tvKoalaText = null;
  }
}
