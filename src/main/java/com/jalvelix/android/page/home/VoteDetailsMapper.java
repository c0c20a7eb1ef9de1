/*
 * Stateless RxJava Function shared as one instance: apply casts its input to AppPrefs and returns
 * VoteDetailsActivity.fetchSharingPattern of it. Any other input type throws ClassCastException.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.prefs.AppPrefs;

import io.reactivex.functions.Function;

final class VoteDetailsMapper implements Function {
    private static final VoteDetailsMapper INSTANCE = new VoteDetailsMapper();

    private VoteDetailsMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object prefs) throws Exception {
        return VoteDetailsActivity.fetchSharingPattern((AppPrefs) prefs);
    }
}
