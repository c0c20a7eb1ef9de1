/*
 * Dagger members injector for CourseVideoPlayerActivity. injectMembers throws on a null activity,
 * then writes dlnaController's value into dlnaPresenter and presenter's value into presenter.
 * injectDlnaController and injectPresenter set one of those fields each, without the null check.
 * Because the fields are assigned directly, they must be visible to this class.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.page.course.presenter.DlnaVideoPresenter;
import com.jalvelix.android.page.dlna.DlnaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseVideoPlayerActivityInjector
        implements MembersInjector<CourseVideoPlayerActivity> {
  private final Provider<DlnaPresenter> dlnaController;
  private final Provider<DlnaVideoPresenter> presenter;

  public CourseVideoPlayerActivityInjector(
      Provider<DlnaPresenter> dlnaController,
      Provider<DlnaVideoPresenter> presenter) {  
    // assert is skipped unless assertions are enabled, in which case a null provider is only
    // noticed at get().
    assert dlnaController != null;
    this.dlnaController = dlnaController;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<CourseVideoPlayerActivity> create(
      Provider<DlnaPresenter> dlnaController,
      Provider<DlnaVideoPresenter> presenter) {  
      return new CourseVideoPlayerActivityInjector(dlnaController, presenter);
  }

  @Override
  public void injectMembers(CourseVideoPlayerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dlnaPresenter = dlnaController.get();  
    instance.presenter = presenter.get();  
  }

  /**
   * Writes the provider's value into dlnaPresenter; a null instance throws NullPointerException at
   * the assignment.
   */
  public static void injectDlnaController(CourseVideoPlayerActivity instance,
      Provider<DlnaPresenter> dlnaController) {
    instance.dlnaPresenter = dlnaController.get();
  }

  public static void injectPresenter(CourseVideoPlayerActivity instance,
      Provider<DlnaVideoPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
