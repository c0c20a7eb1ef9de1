/*
 * Binds the eight view fields of a TaskStatusHeadIndicator to children of a source view by id. It
 * also routes clicks on the history button to the indicator's onTimeBacktracking. unbind reverses
 * this: it nulls the fields, detaches the click listener and drops its own references. unbind may
 * be called only once.
 */
package com.jalvelix.android.widget.task.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class TaskStatusHeadIndicator_ViewBinding implements Unbinder {
  private TaskStatusHeadIndicator target;

  /**
   * Holds on to the clickable view, so unbind can remove its listener after the target's field has
   * already been nulled.
   */
  private View view2131756840;

  @UiThread
  public TaskStatusHeadIndicator_ViewBinding(TaskStatusHeadIndicator target) {
    this(target, target);
  }

  @UiThread
  public TaskStatusHeadIndicator_ViewBinding(final TaskStatusHeadIndicator target, View source) {
    this.target = target;

    target.mCurrentDayIndicator = Utils.findRequiredViewAsType(source, R.id.text_newbie_seven_days_sort, "field 'mCurrentDayIndicator'", TextView.class);
    View view;
    // The button is looked up once and used both for the field and for the click handler. The
    // description names both uses, so an error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.img_newbie_seven_days_time_shuttle, "field 'mShuttleHistoryButton' and method 'onTimeBacktracking'");
    target.mShuttleHistoryButton = Utils.castView(view, R.id.img_newbie_seven_days_time_shuttle, "field 'mShuttleHistoryButton'", ImageView.class);
    view2131756840 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, and
    // onTimeBacktracking then applies its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeBacktracking();
      }
    });
    target.mCompletionProgress = Utils.findRequiredViewAsType(source, R.id.progress_newbie_seven_days_stat, "field 'mCompletionProgress'", ProgressBar.class);
    target.mTaskCompletionStat = Utils.findRequiredViewAsType(source, R.id.text_newbie_seven_days_stat, "field 'mTaskCompletionStat'", TextView.class);
    // These two target fields are typed as plain View, so the lookup returns them without a type
    // cast.
    target.mGuideTips = Utils.findRequiredView(source, R.id.text_newbie_seven_days_prompt_guide, "field 'mGuideTips'");
    target.mDividerLine = Utils.findRequiredView(source, R.id.line_newbie_seven_days_stat, "field 'mDividerLine'");
    target.mProgressStatePanel = Utils.findRequiredViewAsType(source, R.id.container_newbie_seven_days_stat_box, "field 'mProgressStatePanel'", ViewGroup.class);
    target.mProverbText = Utils.findRequiredViewAsType(source, R.id.text_newbie_seven_days_sentence, "field 'mProverbText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskStatusHeadIndicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentDayIndicator = null;
    target.mShuttleHistoryButton = null;
    target.mCompletionProgress = null;
    target.mTaskCompletionStat = null;
    target.mGuideTips = null;
    target.mDividerLine = null;
    target.mProgressStatePanel = null;
    target.mProverbText = null;

    // Clearing the listener drops the anonymous class's captured reference to the final target
    // parameter.
    view2131756840.setOnClickListener(null);
    view2131756840 = null;
  }
}
