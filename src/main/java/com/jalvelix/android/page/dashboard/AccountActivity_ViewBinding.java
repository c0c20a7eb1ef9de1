/*
 * Binds AccountActivity to its layout with ButterKnife. The constructor finds the update and
 * logout rows in the source view and routes a click on either to accountItemOnclick through a
 * debouncing listener. unbind detaches both listeners and drops every reference. The row views are
 * kept in fields only so unbind can clear their listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.jalvelix.android.page.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  private View updateView;

  private View logoutView;

  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_account_update, "method 'accountItemOnclick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accountItemOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_logout, "method 'accountItemOnclick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accountItemOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    updateView.setOnClickListener(null);
    updateView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
