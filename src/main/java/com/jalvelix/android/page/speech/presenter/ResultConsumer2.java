package com.jalvelix.android.page.speech.presenter;

/**
 * Casts each received value to Disposable and hands it to the presenter's bindSubscription; any
 * other type throws ClassCastException.
 */
final class ResultConsumer2 implements io.reactivex.functions.Consumer {
  private final ConferencePresenter presenter;

  private ResultConsumer2(ConferencePresenter presenter) {
    this.presenter = presenter;
  }

  public static io.reactivex.functions.Consumer createInstance(ConferencePresenter presenter) {
    return new ResultConsumer2(presenter);
  }

  private static io.reactivex.functions.Consumer getLambda(ConferencePresenter presenter) {
    return new ResultConsumer2(presenter);
  }

  @Override
  public void accept(Object disposable) {
    presenter.bindSubscription((io.reactivex.disposables.Disposable) disposable);
  }
}
