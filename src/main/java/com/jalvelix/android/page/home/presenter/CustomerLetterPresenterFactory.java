/*
 * Supplies CustomerLetterPresenter instances for Dagger. Each get() asks both providers for their
 * current values, passes them to the constructor, then runs the members injector on the new
 * object, so member injection always happens after construction. The factory holds the providers
 * rather than their results, so each call queries them again.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.LetterService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CustomerLetterPresenterFactory implements Factory<CustomerLetterPresenter> {
  private final MembersInjector<CustomerLetterPresenter> injector;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<LetterService> modelProvider;

  public CustomerLetterPresenterFactory(
      MembersInjector<CustomerLetterPresenter> injector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<LetterService> modelProvider) {
    // These asserts only run when assertions are enabled in the JVM; otherwise a null argument is
    // stored and only fails later, inside get().
    assert injector != null;
    this.injector = injector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerLetterPresenter get() {
    // The presenter is constructed first and then handed to the members injector, which returns
    // that same presenter.
    return MembersInjectors.injectMembers(injector, new CustomerLetterPresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  public static Factory<CustomerLetterPresenter> create(
      MembersInjector<CustomerLetterPresenter> injector,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<LetterService> modelProvider) {
    return new CustomerLetterPresenterFactory(injector, lifecycleProvider, modelProvider);
  }
}
