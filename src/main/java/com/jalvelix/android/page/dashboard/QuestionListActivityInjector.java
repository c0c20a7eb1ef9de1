/*
 * Populates a QuestionListActivity with a QuestionListAdapter and a QuestionPresenter from two
 * Providers. injectMembers sets both at once, while the static injectAdapter and injectPresenter
 * each set one field for callers that hold only that provider.
 */
package com.jalvelix.android.page.dashboard;

import com.jalvelix.android.page.dashboard.adapter.QuestionListAdapter;
import com.jalvelix.android.page.dashboard.presenter.QuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionListActivityInjector implements MembersInjector<QuestionListActivity> {
  private final Provider<QuestionListAdapter> adapterProvider;

  private final Provider<QuestionPresenter> presenterProvider;

  public QuestionListActivityInjector(Provider<QuestionListAdapter> adapterProvider, Provider<QuestionPresenter> presenterProvider) {  
    // Assertions are skipped unless enabled at run time, so a null provider can get past the
    // constructor.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionListActivity> create(Provider<QuestionListAdapter> adapterProvider, Provider<QuestionPresenter> presenterProvider) {  
      return new QuestionListActivityInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QuestionListActivity instance) {  
    // A null activity is rejected before any provider is consulted, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.questionAdapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers perform no null check on the instance.
   */
  public static void injectAdapter(QuestionListActivity instance, Provider<QuestionListAdapter> adapterProvider) {  
    instance.questionAdapter = adapterProvider.get();
  }

  public static void injectPresenter(QuestionListActivity instance, Provider<QuestionPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
