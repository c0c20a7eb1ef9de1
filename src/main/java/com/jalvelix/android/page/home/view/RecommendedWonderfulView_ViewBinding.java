/*
 * Binds the cover, title and summary views of RecommendedWonderfulView after the panel superclass
 * has bound its own, and nulls them before handing unbinding back to the superclass.
 */
package com.jalvelix.android.page.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class RecommendedWonderfulView_ViewBinding extends RecommendedContentPanel_ViewBinding {
  private RecommendedWonderfulView target;

  @UiThread
  public RecommendedWonderfulView_ViewBinding(RecommendedWonderfulView target) {
    this(target, target);
  }

  @UiThread
  public RecommendedWonderfulView_ViewBinding(RecommendedWonderfulView target, View source) {
    super(target, source);

    this.target = target;

    // The summary area is looked up as a plain View, so any view type is accepted for that id; the
    // other two must match their declared types.
    target.mSummaryContainer = Utils.findRequiredView(source, R.id.container_recommended_content_summary, "field 'mSummaryContainer'");
    target.mCover = Utils.findRequiredViewAsType(source, R.id.img_recommended_content_cover_drawee, "field 'mCover'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_recommended_content_title, "field 'mTitle'", TextView.class);
  }

  /**
   * Throws IllegalStateException if called again after target was cleared.
   */
  @Override
  public void unbind() {
    RecommendedWonderfulView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummaryContainer = null;
    target.mCover = null;
    target.mTitle = null;

    super.unbind();
  }
}
