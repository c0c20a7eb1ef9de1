/*
 * Binds the sermon container and play button of RecommendedListenView on top of the panel bindings
 * its superclass makes, and releases both on unbind.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RecommendedListenView_ViewBinding extends RecommendedContentPanel_ViewBinding {
  private RecommendedListenView target;

  @UiThread
  public RecommendedListenView_ViewBinding(RecommendedListenView target) {
    this(target, target);
  }

  @UiThread
  public RecommendedListenView_ViewBinding(RecommendedListenView target, View source) {
    // The superclass binds the shared panel views before these two are looked up.
    super(target, source);

    this.target = target;

    target.mSermonsContainer = Utils.findRequiredViewAsType(source, R.id.container_recommended_sermon_items, "field 'mSermonsContainer'", LinearLayout.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.btn_recommended_content_opt_float, "field 'mPlayButton'", ImageButton.class);
  }

  /**
   * Own fields are cleared before super.unbind; a repeated call throws once target is null.
   */
  @Override
  public void unbind() {
    RecommendedListenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSermonsContainer = null;
    target.mPlayButton = null;

    super.unbind();
  }
}
