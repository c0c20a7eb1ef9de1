/*
 * Connects the guide activity's layout views to its annotated fields and routes play-button clicks
 * to onClicked. The single-argument constructor searches from the window's decor view. Each lookup
 * is required, so a missing or mistyped view throws with the field name in the message. unbind
 * clears the fields and the click listener, and it may be called once only.
 */
package com.jalvelix.android.page.speech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scrollablelayout.ScrollableLayout;

import me.jalvelix.android.R;

public class RoundTableGuideActivity_ViewBinding implements Unbinder {
  private RoundTableGuideActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View playBtnView;

  @UiThread
  public RoundTableGuideActivity_ViewBinding(RoundTableGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoundTableGuideActivity_ViewBinding(final RoundTableGuideActivity target, View source) {
    this.target = target;

    View view;
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.img_guide_banner, "field 'bannerImageView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_guide_play, "field 'playBtn' and method 'onClicked'");
    target.playBtn = Utils.castView(view, R.id.imgBtn_guide_play, "field 'playBtn'", ImageButton.class);
    playBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one conference page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
    target.tvGuideEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_guide_empty_comment, "field 'tvGuideEmptyComment'", TextView.class);
    target.nestedScrollContainer = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestedScrollContainer'", ScrollableLayout.class);
    target.topCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_guide, "field 'topCommentRecyclerView'", IRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundTableGuideActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
    target.playBtn = null;
    target.tvGuideEmptyComment = null;
    target.nestedScrollContainer = null;
    target.topCommentRecyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
  }
}
