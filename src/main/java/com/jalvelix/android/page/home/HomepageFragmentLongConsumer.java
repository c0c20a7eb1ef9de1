/*
 * RxJava Consumer that hands each emitted value, cast to Long, to onSeedTimeout on the
 * HomepageFragment given to create.
 */
package com.jalvelix.android.page.home;

import io.reactivex.functions.Consumer;

final class HomepageFragmentLongConsumer implements Consumer {
  private final HomepageFragment fragment;

  private HomepageFragmentLongConsumer(HomepageFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A value that is not a Long throws ClassCastException here.
   */
  @Override
  public void accept(Object tick) throws Exception {
    fragment.onSeedTimeout((Long) tick);
  }

  public static Consumer create(HomepageFragment fragment) {
    return new HomepageFragmentLongConsumer(fragment);
  }
}
