/*
 * The first mapping step of SharePresenter's share chain. It turns an AppPrefs instance into the
 * stored sharing pattern, which may be null, through SharePresenter.fetchSharingPattern. One
 * stateless instance is shared.
 */
package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.prefs.AppPrefs;

import io.reactivex.functions.Function;

final class SharingPatternFetcher implements Function {

    private static final SharingPatternFetcher instance = new SharingPatternFetcher();

    private SharingPatternFetcher() {
    }

    public static Function instance() {
        return instance;
    }

    @Override
    public Object apply(Object prefs) throws Exception {
        // SharePresenter subscribes on the io scheduler, so this preference read runs there.
        return SharePresenter.fetchSharingPattern((AppPrefs) prefs);
    }
}
