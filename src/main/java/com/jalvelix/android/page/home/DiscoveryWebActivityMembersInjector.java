/*
 * Sets a DiscoveryWebActivity's presenter to a CommentPresenter from the provider, either via
 * injectMembers, which rejects a null activity, or via the static injectPresenter, which does not.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryWebActivityMembersInjector implements MembersInjector<DiscoveryWebActivity> {
  private final Provider<CommentPresenter> presenterProvider;

  public DiscoveryWebActivityMembersInjector(Provider<CommentPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails with
    // NullPointerException on injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscoveryWebActivity> create(Provider<CommentPresenter> presenterProvider) {  
      return new DiscoveryWebActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryWebActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DiscoveryWebActivity instance, Provider<CommentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
