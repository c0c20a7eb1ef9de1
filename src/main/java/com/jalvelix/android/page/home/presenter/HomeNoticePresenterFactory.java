/*
 * Dagger factory that produces HomeNoticePresenter instances. newInstance takes a HomeService and
 * a fragment LifecycleProvider from their providers, constructs the presenter, then applies member
 * injection to it. get simply calls newInstance, so every request yields a separate presenter.
 */
package com.jalvelix.android.page.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

public final class HomeNoticePresenterFactory implements Factory {
  private final MembersInjector<HomeNoticePresenter> membersInjector;
  private final Provider<HomeService> modelProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public HomeNoticePresenterFactory(MembersInjector<HomeNoticePresenter> membersInjector, Provider<HomeService> modelProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These asserts only check when assertions are enabled; a null provider otherwise surfaces at
    // newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public HomeNoticePresenter newInstance() {
    // Member injection runs after the constructor has received both provider values.
    return MembersInjectors.injectMembers(membersInjector, new HomeNoticePresenter(modelProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static Factory<HomeNoticePresenter> create(MembersInjector<HomeNoticePresenter> membersInjector, Provider<HomeService> modelProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new HomeNoticePresenterFactory(membersInjector, modelProvider, lifecycleProvider);
  }
}
