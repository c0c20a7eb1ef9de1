/*
 * Stateless Rx predicate, shared as one instance. It passes a SharingPattern downstream only when
 * it is non-null and drops null ones.
 */
package com.jalvelix.android.page.course;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Predicate;

final class SharingPatternFilter implements Predicate<SharingPattern> {

    private static final SharingPatternFilter INSTANCE = new SharingPatternFilter();

    @Override
    public boolean test(SharingPattern sharingPattern) throws Exception {
        return sharingPattern != null;
    }

    public static Predicate<SharingPattern> getInstance() {
        return INSTANCE;
    }

    private SharingPatternFilter() {}
}
