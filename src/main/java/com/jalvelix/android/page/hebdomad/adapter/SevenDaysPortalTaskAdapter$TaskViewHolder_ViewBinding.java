/*
 * Wires the six views of a SevenDaysPortalTaskAdapter.TaskViewHolder from its item view and clears
 * them again on unbind; the TaskViewHolder constructor reaches it through ButterKnife.bind. Each
 * lookup is required, so an item layout missing any of these ids fails while the holder is built,
 * with a message naming the field.
 */
package com.jalvelix.android.page.hebdomad.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class SevenDaysPortalTaskAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, null after unbind.
   */
  private SevenDaysPortalTaskAdapter.TaskViewHolder target;

  @UiThread
  public SevenDaysPortalTaskAdapter$TaskViewHolder_ViewBinding(SevenDaysPortalTaskAdapter.TaskViewHolder target,
      View source) {
    this.target = target;

    target.condition = Utils.findRequiredViewAsType(source, R.id.text_newbie_seven_days_task_condition, "field 'condition'", TextView.class);
    target.itemDivider = Utils.findRequiredView(source, R.id.line_newbie_seven_days_task_item, "field 'itemDivider'");
    target.state = Utils.findRequiredViewAsType(source, R.id.img_newbie_seven_days_task_state, "field 'state'", ImageView.class);
    target.gotoButton = Utils.findRequiredViewAsType(source, R.id.btn_newbie_seven_days_task_go, "field 'gotoButton'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_newbie_seven_days_task_title, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.img_newbie_seven_days_task_cover, "field 'cover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenDaysPortalTaskAdapter.TaskViewHolder target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the item views.
    target.condition = null;
    target.itemDivider = null;
    target.state = null;
    target.gotoButton = null;
    target.title = null;
    target.cover = null;
  }
}
