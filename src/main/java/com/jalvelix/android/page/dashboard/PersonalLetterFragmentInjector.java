/*
 * Supplies a PersonalLetterFragment with a LetterListPresenter and a LetterListAdapter drawn from
 * two Providers, acting as its Dagger MembersInjector; unlike the other injectors here it offers
 * no static per-field helpers.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.home.adapter.LetterListAdapter;
import com.jalvelix.android.page.home.presenter.LetterListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalLetterFragmentInjector implements MembersInjector<PersonalLetterFragment> {
  private final Provider<LetterListPresenter> presenterProvider;

  private final Provider<LetterListAdapter> adapterProvider;

  public PersonalLetterFragmentInjector(Provider<LetterListPresenter> presenterProvider, Provider<LetterListAdapter> adapterProvider) {  
    // These asserts fire only when Java assertions are enabled, which they are not by default.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PersonalLetterFragment> create(Provider<LetterListPresenter> presenterProvider, Provider<LetterListAdapter> adapterProvider) {  
      return new PersonalLetterFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PersonalLetterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, presenter before adapter, and each get() may return a new
    // object depending on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
