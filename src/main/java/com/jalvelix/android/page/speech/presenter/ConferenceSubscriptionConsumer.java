package com.jalvelix.android.page.speech.presenter;

/**
 * Casts each received value to Disposable and hands it to the presenter's bindSubscription; any
 * other type throws ClassCastException.
 */
final class ConferenceSubscriptionConsumer implements io.reactivex.functions.Consumer {
  private final ConferencePresenter presenter;

  private ConferenceSubscriptionConsumer(ConferencePresenter presenter) {
    this.presenter = presenter;
  }

  public static io.reactivex.functions.Consumer createInstance(ConferencePresenter presenter) {
    return new ConferenceSubscriptionConsumer(presenter);
  }

  private static io.reactivex.functions.Consumer getLambda(ConferencePresenter presenter) {
    return new ConferenceSubscriptionConsumer(presenter);
  }

  @Override
  public void accept(Object disposable) {
    presenter.bindSubscription((io.reactivex.disposables.Disposable) disposable);
  }
}
