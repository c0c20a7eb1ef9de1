/*
 * Builds VerificationPresenter for Dagger: each get takes a CourseService, an AccountService and a
 * LifecycleProvider from their providers, constructs a new presenter with them and runs the
 * members injector on it. create wraps the four dependencies in a new factory.
 */
package com.jalvelix.android.page.course.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.AccountService;
import com.jalvelix.android.model.api.CourseService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final MembersInjector<VerificationPresenter> membersInjector;
  private final Provider<CourseService> courseService;
  private final Provider<AccountService> verificationService;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public VerificationPresenter_Factory(
      MembersInjector<VerificationPresenter> membersInjector,
      Provider<CourseService> courseService,
      Provider<AccountService> verificationService,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and fails
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert courseService != null;
    this.courseService = courseService;
    assert verificationService != null;
    this.verificationService = verificationService;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public VerificationPresenter get() {  
    // The argument order must match VerificationPresenter's constructor: course service, then
    // account service, then lifecycle provider. MembersInjectors.injectMembers returns the same
    // injected instance, new on every call.
    return MembersInjectors.injectMembers(membersInjector, new VerificationPresenter(courseService.get(), verificationService.get(), lifecycleProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and the three providers in a new factory.
   */
  public static Factory<VerificationPresenter> create(MembersInjector<VerificationPresenter> membersInjector, Provider<CourseService> courseService, Provider<AccountService> verificationService, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {  
    return new VerificationPresenter_Factory(membersInjector, courseService, verificationService, lifecycleProvider);
  }
}
