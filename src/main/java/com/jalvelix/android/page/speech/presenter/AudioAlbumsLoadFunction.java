/*
 * RxJava Function that maps each Integer through RoundTablePresenter.pickColor. It passes the same
 * captured Random on every call, so successive values draw from one random sequence. The presenter
 * and the Random are fixed by create, and a non-Integer input throws ClassCastException.
 */
package com.jalvelix.android.page.speech.presenter;

import io.reactivex.functions.Function;

import java.util.Random;

final class AudioAlbumsLoadFunction implements Function {
  private final RoundTablePresenter presenter;

  private final Random random;

  private AudioAlbumsLoadFunction(RoundTablePresenter presenter, Random random) {
    this.presenter = presenter;
    this.random = random;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return presenter.pickColor(random, (Integer) value);
  }

  public static Function create(RoundTablePresenter presenter, Random random) {
    return new AudioAlbumsLoadFunction(presenter, random);
  }

  private static Function newInstance(RoundTablePresenter presenter, Random random) {
    return new AudioAlbumsLoadFunction(presenter, random);
  }
}
