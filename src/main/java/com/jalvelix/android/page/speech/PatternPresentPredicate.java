/*
 * Stateless RxJava predicate, shared as a single instance, that casts each item to SharingPattern.
 * It keeps the item only when SpeechActivity.hasSharingPattern accepts it, which is when the
 * pattern is non-null.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.model.biz.common.SharingPattern;


final class PatternPresentPredicate implements io.reactivex.functions.Predicate {
    private static final PatternPresentPredicate INSTANCE = new PatternPresentPredicate();

    private PatternPresentPredicate() {
    }

    @Override
    public boolean test(Object object) throws Exception {
        return SpeechActivity.hasSharingPattern((SharingPattern) object);
    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }
}
