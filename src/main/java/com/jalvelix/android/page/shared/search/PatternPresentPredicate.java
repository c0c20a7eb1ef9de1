/*
 * A stateless RxJava filter that lets a SharingPattern through only when
 * SharePresenter.isPatternPresent accepts it, so the share chain stops on a missing pattern. One
 * shared instance is reused.
 */
package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class PatternPresentPredicate implements Predicate {

    private static final PatternPresentPredicate instance = new PatternPresentPredicate();

    private PatternPresentPredicate() {
    }

    public static Predicate instance() {
        return instance;
    }

    @Override
    public boolean test(Object pattern) throws Exception {
        // Anything that is not a SharingPattern fails the cast, and the stream reports the
        // resulting exception as an error.
        return SharePresenter.isPatternPresent((SharingPattern) pattern);
    }
}
