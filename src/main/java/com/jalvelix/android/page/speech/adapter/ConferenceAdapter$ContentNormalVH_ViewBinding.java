/*
 * Connects the comment views and the praise and comment buttons of a normal content row to its
 * holder, and releases them on unbind. The parent binding fills the shared content and card views
 * first. Construction runs from the base binding down, and unbinding runs from this class up.
 */
package com.jalvelix.android.page.speech.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ConferenceAdapter$ContentNormalVH_ViewBinding extends ConferenceAdapter$ContentVH_ViewBinding {
  private ConferenceAdapter.ContentNormalVH target;

  @UiThread
  public ConferenceAdapter$ContentNormalVH_ViewBinding(ConferenceAdapter.ContentNormalVH target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout without one of these ids makes ButterKnife throw,
    // naming the quoted field in the message.
    target.commentsTriangle = Utils.findRequiredViewAsType(source, R.id.img_conference_item_comments_triangle, "field 'commentsTriangle'", ImageView.class);
    target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_conference_item_comments, "field 'commentsRecycler'", RecyclerView.class);
    target.praiseBtn = Utils.findRequiredViewAsType(source, R.id.btn_conference_item_praise, "field 'praiseBtn'", TextView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.btn_conference_item_comments, "field 'commentBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.ContentNormalVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsTriangle = null;
    target.commentsRecycler = null;
    target.praiseBtn = null;
    target.commentBtn = null;

    // This class clears its own fields first and then delegates, so the shared fields are cleared
    // by the parent bindings that set them.
    super.unbind();
  }
}
