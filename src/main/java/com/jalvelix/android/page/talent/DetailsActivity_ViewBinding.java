/*
 * Looks up the talent details views under a source view and stores them in the activity's fields.
 * Clicks on the followed label and on the follow button are both routed to followTalent. Those two
 * clickable views are kept here so that unbind can take their listeners off. unbind also clears
 * every bound field and the target, and it may run only once.
 */
package com.jalvelix.android.page.talent;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import me.jalvelix.android.R;

/**
 * View bindings of the talent DetailsActivity, found by ButterKnife.bind(target) through its
 * (target, View) constructor.
 */
public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View viewtvfollowed;
  private View viewbtnfollow;

  /**
   * The constructor ButterKnife.bind(target) looks up: the source is the activity's decor view.
   */
  public DetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the field name is put in the message.
    target.mTalentCover = Utils.findRequiredViewAsType(source, R.id.img_resource_cover, "field 'mTalentCover'", SimpleDraweeView.class);
    target.mTalentDesc = Utils.findRequiredViewAsType(source, R.id.tv_description_overview, "field 'mTalentDesc'", TextView.class);
    target.mTalentDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_more, "field 'mTalentDescription'", TextView.class);
    target.mLetterButton = Utils.findRequiredViewAsType(source, R.id.imb_letter, "field 'mLetterButton'", ImageButton.class);
    target.mFollowButton = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mFollowButton'", Button.class);
    target.mFollowedIndicator = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'mFollowedIndicator'", TextView.class);
    target.mStoryList = Utils.findRequiredViewAsType(source, R.id.lv_story_contents, "field 'mStoryList'", RecyclerView.class);
    target.cdStoryLayout = Utils.findRequiredViewAsType(source, R.id.cv_story_list_layout, "field 'cdStoryLayout'", CardView.class);
    // tv_followed is looked up a second time for its click listener. It and btn_follow both call
    // followTalent with the tapped view, so that view is how the method tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_followed, "method 'followTalent'");
    viewtvfollowed = view;
    // DebouncingOnClickListener ignores a further click that comes in before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followTalent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'followTalent'");
    viewbtnfollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followTalent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTalentCover = null;
    target.mTalentDesc = null;
    target.mTalentDescription = null;
    target.mLetterButton = null;
    target.mFollowButton = null;
    target.mFollowedIndicator = null;
    target.mStoryList = null;
    target.cdStoryLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewtvfollowed.setOnClickListener(null);
    viewtvfollowed = null;

    viewbtnfollow.setOnClickListener(null);
    viewbtnfollow = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
