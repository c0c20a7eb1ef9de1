/*
 * Dagger factory that produces CommentPresenter instances. newInstance pulls a ContentRepository
 * and an activity LifecycleProvider from their providers, calls the constructor, then runs member
 * injection on the result. get delegates to newInstance, so each call builds a new presenter with
 * no caching.
 */
package com.jalvelix.android.page.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.jalvelix.android.model.api.ContentRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class CommentPresenterFactory implements Factory {
  private final MembersInjector<CommentPresenter> membersInjector;
  private final Provider<ContentRepository> commentModelProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public CommentPresenterFactory(MembersInjector<CommentPresenter> membersInjector, Provider<ContentRepository> commentModelProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    // Java assert statements run only when assertions are enabled; otherwise a null provider is
    // stored and fails later inside newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commentModelProvider != null;
    this.commentModelProvider = commentModelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public CommentPresenter newInstance() {
    // Constructor injection happens first and member injection second, so injected members are set
    // on a fully constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new CommentPresenter(commentModelProvider.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<CommentPresenter> create(MembersInjector<CommentPresenter> membersInjector, Provider<ContentRepository> commentModelProvider, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new CommentPresenterFactory(membersInjector, commentModelProvider, lifecycleProvider);
  }
}
