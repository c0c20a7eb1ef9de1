/*
 * Binding helper for RankUserHeaderView: finds the avatar, label, progress, name, root layout and
 * button views in the source and stores them in the target's fields. It also routes clicks on the
 * button to the view's intent method. unbind clears every field and removes the click listener.
 */
package com.jalvelix.android.page.rank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class RankUserHeaderView_ViewBinding implements Unbinder {
  private RankUserHeaderView target;

  /**
   * Kept so unbind can still detach the click listener from the button after the target's field
   * has been set to null.
   */
  private View rankButtonView;

  @UiThread
  public RankUserHeaderView_ViewBinding(RankUserHeaderView target) {
    this(target, target);
  }

  @UiThread
  public RankUserHeaderView_ViewBinding(final RankUserHeaderView target, View source) {
    this.target = target;

    View view;
    target.imgRankUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_rank_user_avatar, "field 'imgRankUserAvatar'", SimpleDraweeView.class);
    target.tvRankUserChampionLabel = Utils.findRequiredViewAsType(source, R.id.tv_rank_user_champion_label, "field 'tvRankUserChampionLabel'", TextView.class);
    target.tvRankUserProgress = Utils.findRequiredViewAsType(source, R.id.tv_rank_user_progress, "field 'tvRankUserProgress'", TextView.class);
    target.tvRankUserName = Utils.findRequiredViewAsType(source, R.id.tv_rank_user_name, "field 'tvRankUserName'", TextView.class);
    target.rlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_layout, "field 'rlRootLayout'", RelativeLayout.class);
    // The button is looked up as a plain View first, so the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_rank_button_text, "field 'tvRankButtonText' and method 'intent'");
    target.tvRankButtonText = Utils.castView(view, R.id.tv_rank_button_text, "field 'tvRankButtonText'", TextView.class);
    rankButtonView = view;
    // ButterKnife's debouncing listener disables clicks after one and re-enables them in a posted
    // task, so a click that arrives before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.intent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankUserHeaderView target = this.target;
    // Calling unbind twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRankUserAvatar = null;
    target.tvRankUserChampionLabel = null;
    target.tvRankUserProgress = null;
    target.tvRankUserName = null;
    target.rlRootLayout = null;
    target.tvRankButtonText = null;

    rankButtonView.setOnClickListener(null);
    rankButtonView = null;
  }
}
