/*
 * Stateless Rx predicate, shared as one instance. It keeps only non-null SharingPattern values,
 * returning false for null.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class SharingPatternPredicate implements Predicate<SharingPattern> {

    private static final SharingPatternPredicate INSTANCE = new SharingPatternPredicate();

    @Override
    public boolean test(SharingPattern sharingPattern) throws Exception {
        return sharingPattern != null;
    }

    public static Predicate<SharingPattern> getInstance() {
        return INSTANCE;
    }

    private SharingPatternPredicate() {}
}
