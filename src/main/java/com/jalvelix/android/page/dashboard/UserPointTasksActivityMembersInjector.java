/*
 * Fills the presenter field of a UserPointTasksActivity from a UserTaskPresenter provider kept by
 * the injector. create builds it, and injectMembers checks the activity for null before asking the
 * provider once.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.presenter.UserTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPointTasksActivityMembersInjector implements MembersInjector<UserPointTasksActivity> {
  private final Provider<UserTaskPresenter> presenterProvider;

  public UserPointTasksActivityMembersInjector(
      Provider<UserTaskPresenter> presenterProvider) {
    // Checked only with Java assertions enabled; a null provider otherwise fails at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserPointTasksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserPointTasksActivity> create(
      Provider<UserTaskPresenter> presenterProvider) {
    return new UserPointTasksActivityMembersInjector(presenterProvider);
  }
}
