/*
 * Fills an ExchangeRecordActivity's record adapter and presenter fields from two providers.
 * injectMembers throws NullPointerException for a null activity and assigns the adapter first;
 * injectAdapter and injectPresenter assign one field each without that check.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.RecordAdapter;
import com.jalvelix.android.page.home.presenter.RedeemRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeRecordActivityMembersInjector implements MembersInjector<ExchangeRecordActivity> {
  private final Provider<RecordAdapter> adapterProvider;

  private final Provider<RedeemRecordPresenter> presenterProvider;

  public ExchangeRecordActivityMembersInjector(Provider<RecordAdapter> adapterProvider, Provider<RedeemRecordPresenter> presenterProvider) {  
    // The asserts run only when assertions are enabled; without them a null provider is accepted
    // and fails later, inside injection, with NullPointerException.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExchangeRecordActivity> create(Provider<RecordAdapter> adapterProvider, Provider<RedeemRecordPresenter> presenterProvider) {  
      return new ExchangeRecordActivityMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExchangeRecordActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.adapter = adapterProvider.get();
    // Each injection calls get again, so whether activities share a presenter depends on the
    // provider's binding; if the adapter provider throws, this line is never reached.
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ExchangeRecordActivity instance, Provider<RecordAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(ExchangeRecordActivity instance, Provider<RedeemRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
