/*
 * Builds live-speech presenters using the constructor, passing in the speech service and a
 * fragment lifecycle provider, then runs the members injector on the new instance. get asks both
 * providers afresh each time, so every call yields a new presenter, and any sharing of the service
 * or lifecycle comes from how those providers are scoped.
 */
package com.jalvelix.android.page.speech.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.api.SpeechService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

public final class SpeechLivePresenter_Factory implements Factory<SpeechLivePresenter> {
  private final MembersInjector<SpeechLivePresenter> membersInjector;
  private final Provider<SpeechService> modelProvider;
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public SpeechLivePresenter_Factory(
      MembersInjector<SpeechLivePresenter> membersInjector,
      Provider<SpeechService> modelProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {  
    // The asserts guard against null only when JVM assertions are enabled; otherwise a null
    // provider only shows up as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public SpeechLivePresenter get() {  
    // Members are injected after construction, so fields set by the injector are not yet available
    // inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new SpeechLivePresenter(modelProvider.get(), lifecycleProvider.get()));
  }

  public static Factory<SpeechLivePresenter> create(
      MembersInjector<SpeechLivePresenter> membersInjector,
      Provider<SpeechService> modelProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {  
    return new SpeechLivePresenter_Factory(membersInjector, modelProvider, lifecycleProvider);
  }
}
