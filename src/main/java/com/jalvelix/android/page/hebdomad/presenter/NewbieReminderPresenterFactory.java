/*
 * Dagger factory that builds a NewbieReminderPresenter with a lifecycle taken from its provider,
 * then runs member injection on the new instance before returning it.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class NewbieReminderPresenterFactory implements Factory<NewbieReminderPresenter> {
  private final MembersInjector<NewbieReminderPresenter> membersInjector;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public NewbieReminderPresenterFactory(MembersInjector<NewbieReminderPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public NewbieReminderPresenter get() {  
    // Each call asks the provider again and builds a new presenter, so nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new NewbieReminderPresenter(lifecycleProvider.get()));
  }

  public static Factory<NewbieReminderPresenter> create(MembersInjector<NewbieReminderPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {    return new NewbieReminderPresenterFactory(membersInjector, lifecycleProvider);
  }
}
