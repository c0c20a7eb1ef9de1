/*
 * Dagger factory that creates a SevenDaysPresenter from a lifecycle provider and a TaskService
 * provider, then runs member injection on the new instance before returning it.
 */
package com.jalvelix.android.page.hebdomad.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.TaskService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class SevenDaysPresenterFactory implements Factory<SevenDaysPresenter> {
  private final MembersInjector<SevenDaysPresenter> membersInjector;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<TaskService> modelProvider;

  public SevenDaysPresenterFactory(MembersInjector<SevenDaysPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<TaskService> modelProvider) {  
    // These checks run only when assertions are enabled; otherwise null providers are stored as
    // they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SevenDaysPresenter get() {  
    // Both providers are queried on every call and a new presenter is built each time; the
    // arguments follow the constructor's order, with the lifecycle first and the model second.
    return MembersInjectors.injectMembers(membersInjector, new SevenDaysPresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  public static Factory<SevenDaysPresenter> create(MembersInjector<SevenDaysPresenter> membersInjector, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider, Provider<TaskService> modelProvider) {    return new SevenDaysPresenterFactory(membersInjector, lifecycleProvider, modelProvider);
  }
}
