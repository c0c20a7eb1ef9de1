/*
 * Binds PrivilegeDetailsActivity's seven view fields from its layout and routes clicks on the
 * receive button to receiveLuckyBag through a debouncing listener. The constructor finds each
 * required view by id and throws if one is missing or has the wrong type. It keeps the button in
 * receiveNowView so unbind can remove its listener later. unbind clears the activity's fields and
 * that listener, and it throws if called a second time.
 */
package com.jalvelix.android.page.membership;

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

public class PrivilegeDetailsActivity_ViewBinding implements Unbinder {
  private PrivilegeDetailsActivity target;

  private View receiveNowView;

  @UiThread
  public PrivilegeDetailsActivity_ViewBinding(PrivilegeDetailsActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivilegeDetailsActivity_ViewBinding(final PrivilegeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrivilegeTimeText = Utils.findRequiredViewAsType(source, R.id.tv_privilege_time_text, "field 'tvPrivilegeTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_receive_now, "field 'btnReceiveNow' and method 'receiveLuckyBag'");
    target.btnReceiveNow = Utils.castView(view, R.id.btn_receive_now, "field 'btnReceiveNow'", Button.class);
    receiveNowView = view;
    // A click that arrives before the previous bound click has been handled is ignored, so a quick
    // double tap calls receiveLuckyBag only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.receiveLuckyBag();
      }
    });
    target.ivPrivilegeImg = Utils.findRequiredViewAsType(source, R.id.iv_privilege_img, "field 'ivPrivilegeImg'", ImageView.class);
    target.tvPrivilegeAboutText = Utils.findRequiredViewAsType(source, R.id.tv_privilege_about_text, "field 'tvPrivilegeAboutText'", TextView.class);
    target.tvPrivilegeDetailsText = Utils.findRequiredViewAsType(source, R.id.tv_privilege_details_text, "field 'tvPrivilegeDetailsText'", TextView.class);
    target.tvPrivilegeObjectText = Utils.findRequiredViewAsType(source, R.id.tv_privilege_object_text, "field 'tvPrivilegeObjectText'", TextView.class);
    target.tvPrivilegeLevel = Utils.findRequiredViewAsType(source, R.id.tv_privilege_level, "field 'tvPrivilegeLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivilegeTimeText = null;
    target.btnReceiveNow = null;
    target.ivPrivilegeImg = null;
    target.tvPrivilegeAboutText = null;
    target.tvPrivilegeDetailsText = null;
    target.tvPrivilegeObjectText = null;
    target.tvPrivilegeLevel = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    receiveNowView.setOnClickListener(null);
    receiveNowView = null;
  }
}
