/*
 * Binds ModifyPasswordFragment's three password fields to their EditText views by id, with type
 * checks, and routes clicks on the confirm button to confirmModify through a debouncing listener.
 * unbind nulls the fields, detaches the button listener and drops the target. The button view is
 * held in a field only so its listener can be removed, and a second unbind throws
 * IllegalStateException.
 */
package com.jalvelix.android.page.dashboard;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class ModifyPasswordFragment_ViewBinding<T extends ModifyPasswordFragment> implements Unbinder {
  protected T target;

  private View confirmView;

  public ModifyPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editModifyNew = Utils.findRequiredViewAsType(source, R.id.edit_modify_new, "field 'editModifyNew'", EditText.class);
    target.editModifyOdl = Utils.findRequiredViewAsType(source, R.id.edit_modify_odl, "field 'editModifyOdl'", EditText.class);
    target.editModifyConfigNew = Utils.findRequiredViewAsType(source, R.id.edit_modify_confirm_new, "field 'editModifyConfigNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_modify, "method 'confirmModify'");
    confirmView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmModify();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editModifyNew = null;
    target.editModifyOdl = null;
    target.editModifyConfigNew = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
