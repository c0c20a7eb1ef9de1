/*
 * Binds the article row holder's four view fields by looking up each required view in the row by
 * id, and clears them again on unbind.
 */
package com.jalvelix.android.page.shared.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class DailyArticlesListAdapter$ExpoundVH_ViewBinding implements Unbinder {
  private DailyArticlesListAdapter.ExpoundVH target;

  @UiThread
  public DailyArticlesListAdapter$ExpoundVH_ViewBinding(DailyArticlesListAdapter.ExpoundVH target,
      View source) {
    this.target = target;

    // The lookups fail with an error naming the field if an id is absent or the view has the wrong
    // type, so the row layout must contain all four views.
    target.root = Utils.findRequiredView(source, R.id.root_expound_article_item, "field 'root'");
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_expound_article_cover_drawee, "field 'cover'", SimpleDraweeView.class);
    target.talentDesc = Utils.findRequiredViewAsType(source, R.id.text_expound_article_talent_desc, "field 'talentDesc'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.text_expound_article_topic, "field 'topic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyArticlesListAdapter.ExpoundVH target = this.target;
    // unbind works once; a second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.cover = null;
    target.talentDesc = null;
    target.topic = null;
  }
}
