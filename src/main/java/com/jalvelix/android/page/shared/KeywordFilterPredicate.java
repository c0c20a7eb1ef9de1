/*
 * RxJava Predicate that casts each keyword to String and passes it to
 * HostSelectionInterceptor.setHost. It keeps the item exactly when setHost returns true, so the
 * filtering and the host change happen in one step.
 */
package com.jalvelix.android.page.shared;

import com.jalvelix.android.utils.http.HostSelectionInterceptor;

import io.reactivex.functions.Predicate;

final class KeywordFilterPredicate implements Predicate {
  private final HostSelectionInterceptor interceptor;

  private KeywordFilterPredicate(HostSelectionInterceptor interceptor) {
    this.interceptor = interceptor;
  }

  public static Predicate create(HostSelectionInterceptor interceptor) {
    return new KeywordFilterPredicate(interceptor);
  }

  @Override
  public boolean test(Object keyword) {
    return interceptor.setHost((String) keyword);
  }
}
