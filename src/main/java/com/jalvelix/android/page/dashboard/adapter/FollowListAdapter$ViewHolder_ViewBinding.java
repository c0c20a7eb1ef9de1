/*
 * Binds the unfollow button, banner cover and description text of the talent card holder by id,
 * and nulls them on unbind.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class FollowListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowListAdapter.ViewHolder target;

  @UiThread
  public FollowListAdapter$ViewHolder_ViewBinding(FollowListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.unfollow = Utils.findRequiredView(source, R.id.iv_talent_intro_card_unfollow, "field 'unfollow'");
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_talent_intro_card_cover, "field 'cover'", SimpleDraweeView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.text_talent_intro_card_desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unfollow = null;
    target.cover = null;
    target.desc = null;
  }
}
