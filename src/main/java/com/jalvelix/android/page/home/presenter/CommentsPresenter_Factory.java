/*
 * Supplies CommentsPresenter instances for injection by combining three providers on each get. A
 * course service and an activity lifecycle provider go to the constructor, then the members
 * injector fills the new presenter's injected fields.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates a new CommentsPresenter on every get call.
 */
public final class CommentsPresenter_Factory implements Factory<CommentsPresenter> {
  /**
   * Runs field and method injection on each presenter after it is constructed.
   */
  private final MembersInjector<CommentsPresenter> membersInjector;
  private final Provider<CourseService> repositoryProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public CommentsPresenter_Factory(MembersInjector<CommentsPresenter> membersInjector, Provider<CourseService> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // These asserts only run when the JVM is started with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public CommentsPresenter get() {
    // Both providers are asked on every call, and member injection runs only after the constructor
    // returns, so the constructor cannot rely on any field-injected member.
    return MembersInjectors.injectMembers(membersInjector, new CommentsPresenter(repositoryProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, so the same asserts apply.
   */
  public static Factory<CommentsPresenter> create(MembersInjector<CommentsPresenter> membersInjector, Provider<CourseService> repositoryProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
      return new CommentsPresenter_Factory(membersInjector, repositoryProvider, lifecycleProvider);
  }
}
