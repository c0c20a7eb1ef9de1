/*
 * Copies the five views of a discourse card from a source view into the matching DiscourseVH
 * fields, and nulls them again on request. The constructor looks up each view by id under source,
 * with a class check for every field except root. ButterKnife raises an error naming the field
 * when a required view is absent. unbind may run only once after construction, because it drops
 * its own target reference first.
 */
package com.jalvelix.android.page.thematic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class ThematicRecommendAdapter$DiscourseVH_ViewBinding implements Unbinder {
  private ThematicRecommendAdapter.DiscourseVH target;

  @UiThread
  public ThematicRecommendAdapter$DiscourseVH_ViewBinding(ThematicRecommendAdapter.DiscourseVH target, View source) {
    this.target = target;

    target.talentDesc = Utils.findRequiredViewAsType(source, R.id.text_thematic_discourse_talent_desc, "field 'talentDesc'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_thematic_discourse_cover_drawee, "field 'cover'", SimpleDraweeView.class);
    // root is declared as a plain View in the holder, so it is looked up without a class check.
    target.root = Utils.findRequiredView(source, R.id.root_thematic_recommend_discourse_item, "field 'root'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_thematic_discourse_avatar_drawee, "field 'avatar'", SimpleDraweeView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.text_thematic_discourse_topic, "field 'topic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThematicRecommendAdapter.DiscourseVH target = this.target;
    // A second unbind finds the target already cleared and fails here rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talentDesc = null;
    target.cover = null;
    target.root = null;
    target.avatar = null;
    target.topic = null;
  }
}
