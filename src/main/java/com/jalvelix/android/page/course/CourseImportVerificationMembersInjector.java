/*
 * Injects a VerificationPresenter into the presenter field of a CourseImportVerificationActivity
 * from one Dagger provider. injectMembers rejects a null activity, then draws a value from the
 * provider on each call. injectPresenter makes the same assignment statically, with a provider the
 * caller gives and no null check.
 */
package com.jalvelix.android.page.course;

import dagger.MembersInjector;

import com.jalvelix.android.page.course.presenter.VerificationPresenter;

import javax.inject.Provider;

public final class CourseImportVerificationMembersInjector implements MembersInjector<CourseImportVerificationActivity> {
  private final Provider<VerificationPresenter> presenterProvider;

  public CourseImportVerificationMembersInjector(Provider<VerificationPresenter> presenterProvider) {  
    // Active only when assertions are enabled; otherwise a null provider reaches get() later.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseImportVerificationActivity> create(Provider<VerificationPresenter> presenterProvider) {  
      return new CourseImportVerificationMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseImportVerificationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CourseImportVerificationActivity instance, Provider<VerificationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
