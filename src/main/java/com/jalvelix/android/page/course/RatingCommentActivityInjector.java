/*
 * Dagger members injector for RatingCommentActivity. injectMembers throws on a null activity, then
 * assigns its presenter field from the RatingPresenter provider. injectPresenter does the same for
 * an instance the caller supplies, with no null check. The field is set directly from this class,
 * so it must not be private.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.presenter.RatingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingCommentActivityInjector
        implements MembersInjector<RatingCommentActivity> {
  private final Provider<RatingPresenter> presenter;

  public RatingCommentActivityInjector(
      Provider<RatingPresenter> presenter) {  
    // assert only checks when assertions are enabled; otherwise a null provider is kept and fails
    // at get().
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<RatingCommentActivity> create(
      Provider<RatingPresenter> presenter) {  
      return new RatingCommentActivityInjector(presenter);
  }

  @Override
  public void injectMembers(RatingCommentActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenter.get();  
  }

  public static void injectPresenter(RatingCommentActivity instance,
      Provider<RatingPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
