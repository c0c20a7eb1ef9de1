/*
 * Dagger factory that, despite its name, produces ArticlesPresenter instances. newInstance takes a
 * fragment LifecycleProvider and a HomeService from their providers, constructs the presenter,
 * then applies member injection. get delegates to newInstance, so each call returns a new
 * presenter.
 */
package com.jalvelix.android.page.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory {
  private final MembersInjector<ArticlesPresenter> membersInjector;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
  private final Provider<HomeService> modelProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public HomePresenterFactory(MembersInjector<ArticlesPresenter> membersInjector, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider, Provider<HomeService> modelProvider) {
    // Asserts only check when assertions are enabled; a null provider otherwise surfaces at
    // newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public ArticlesPresenter newInstance() {
    // ArticlesPresenter takes the lifecycle first and the service second, the reverse of the other
    // presenters here.
    return MembersInjectors.injectMembers(membersInjector, new ArticlesPresenter(lifecycleProvider.get(), modelProvider.get()));
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static Factory<ArticlesPresenter> create(MembersInjector<ArticlesPresenter> membersInjector, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider, Provider<HomeService> modelProvider) {
    return new HomePresenterFactory(membersInjector, lifecycleProvider, modelProvider);
  }
}
