/*
 * Fills the presenter and payment-channel adapter fields of a ConfirmOrderActivity from two Dagger
 * providers. A caller builds it through create or the constructor, then calls injectMembers on
 * each activity. The static inject methods set one field at a time and need no injector instance.
 */
package com.jalvelix.android.page.course;

import dagger.MembersInjector;

import com.jalvelix.android.page.course.adapter.PayChannelAdapter;
import com.jalvelix.android.page.course.presenter.ConfirmOrderPresenter;

import javax.inject.Provider;

public final class ConfirmOrderActivityMembersInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<ConfirmOrderPresenter> presenterProvider;

  private final Provider<PayChannelAdapter> adapterProvider;

  public ConfirmOrderActivityMembersInjector(Provider<ConfirmOrderPresenter> presenterProvider, Provider<PayChannelAdapter> adapterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(Provider<ConfirmOrderPresenter> presenterProvider, Provider<PayChannelAdapter> adapterProvider) {  
      return new ConfirmOrderActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {  
    // A null activity is rejected up front with an explicit NullPointerException message, rather
    // than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderPresenter = presenterProvider.get();
    instance.payWayAdapter = adapterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails on the assignment
   * itself.
   */
  public static void injectPresenter(ConfirmOrderActivity instance,
      Provider<ConfirmOrderPresenter> presenterProvider) {
    instance.orderPresenter = presenterProvider.get();
  }

  public static void injectAdapter(ConfirmOrderActivity instance,
      Provider<PayChannelAdapter> adapterProvider) {
    instance.payWayAdapter = adapterProvider.get();
  }
}
