/*
 * Rx consumer that writes a fixed live id and label into the SpeechPrefs it receives, by calling
 * ConferencePresenter.storeLiveId.
 */
package com.jalvelix.android.page.speech.presenter;

import com.jalvelix.android.prefs.SpeechPrefs;

final class LabelConsumer implements io.reactivex.functions.Consumer {
  private final String liveId;

  private final String label;

  private LabelConsumer(String liveId, String label) {
    this.liveId = liveId;
    this.label = label;
  }

  /**
   * Captures liveId and label once, so every invocation of the consumer writes the same pair.
   */
  public static io.reactivex.functions.Consumer createInstance(String liveId, String label) {
    return new LabelConsumer(liveId, label);
  }

  private static io.reactivex.functions.Consumer getLambda(String liveId, String label) {
    return new LabelConsumer(liveId, label);
  }

  /**
   * A value that is not a SpeechPrefs throws ClassCastException.
   */
  @Override
  public void accept(Object prefs) {
    ConferencePresenter.storeLiveId(liveId, label, (SpeechPrefs) prefs);
  }
}
