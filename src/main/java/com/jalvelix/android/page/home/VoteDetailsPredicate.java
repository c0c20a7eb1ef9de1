/*
 * Stateless RxJava Predicate kept as a single shared instance. test casts its input to
 * SharingPattern and returns VoteDetailsActivity.isPatternPresent for it, throwing
 * ClassCastException for other types.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class VoteDetailsPredicate implements Predicate {
    private static final VoteDetailsPredicate INSTANCE = new VoteDetailsPredicate();

    private VoteDetailsPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object pattern) throws Exception {
        return VoteDetailsActivity.isPatternPresent((SharingPattern) pattern);
    }
}
