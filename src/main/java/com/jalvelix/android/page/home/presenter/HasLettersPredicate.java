/*
 * A stateless RxJava filter that delegates to LetterListPresenter.hasLetters, which rejects only
 * null payloads, so a payload with an empty letter list still passes.
 */
package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.model.trans.resp.data.letter.LetterData;

import io.reactivex.functions.Predicate;

final class HasLettersPredicate implements Predicate<LetterData> {
  /**
   * One shared instance is enough because the predicate holds no fields.
   */
  private static final HasLettersPredicate INSTANCE = new HasLettersPredicate();

  private HasLettersPredicate() {}

  @Override
  public boolean test(LetterData data) {
    return LetterListPresenter.hasLetters(data);
  }

  public static Predicate<LetterData> instance() {
    return INSTANCE;
  }
}
