/*
 * Sets the presenter, course adapter and DlnaPresenter fields of a CourseDetailActivity from three
 * Dagger providers. injectMembers fills all three in the order presenter, adapter, dlnaManager,
 * drawing one value from each provider per call. The static inject methods each assign a single
 * field from a provider the caller supplies, and they skip the null check.
 */
package com.jalvelix.android.page.course;

import dagger.MembersInjector;

import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.course.presenter.CourseDetailPresenter;
import com.jalvelix.android.page.dlna.DlnaPresenter;

import javax.inject.Provider;

public final class CourseDetailActivityMembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<CourseDetailPresenter> presenterProvider;

  private final Provider<CourseAdapter> adapterProvider;

  private final Provider<DlnaPresenter> dlnaProvider;

  public CourseDetailActivityMembersInjector(Provider<CourseDetailPresenter> presenterProvider, Provider<CourseAdapter> adapterProvider, Provider<DlnaPresenter> dlnaProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert dlnaProvider != null;
    this.dlnaProvider = dlnaProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(Provider<CourseDetailPresenter> presenterProvider, Provider<CourseAdapter> adapterProvider, Provider<DlnaPresenter> dlnaProvider) {  
      return new CourseDetailActivityMembersInjector(presenterProvider, adapterProvider, dlnaProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes one get() on every provider, so whether activities share instances depends
    // on how each provider is scoped, not on this class.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.dlnaManager = dlnaProvider.get();
  }

  public static void injectPresenter(CourseDetailActivity instance, Provider<CourseDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(CourseDetailActivity instance, Provider<CourseAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectDlnaManager(CourseDetailActivity instance, Provider<DlnaPresenter> dlnaProvider) {
    instance.dlnaManager = dlnaProvider.get();
  }
}
