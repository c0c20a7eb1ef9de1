/*
 * A mapping step in SharePresenter's share chain. It turns a loaded SharingPattern into a
 * ShareConfig by calling back into the presenter, which fills the pattern from its current state.
 */
package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.model.biz.common.SharingPattern;

import io.reactivex.functions.Function;

final class ShareConfigMapper implements Function {

    private final SharePresenter presenter;

    private ShareConfigMapper(SharePresenter presenter) {
        this.presenter = presenter;
    }

    public static Function create(SharePresenter presenter) {
        return new ShareConfigMapper(presenter);
    }

    private static Function createMapper(SharePresenter presenter) {
        return new ShareConfigMapper(presenter);
    }

    @Override
    public Object apply(Object pattern) throws Exception {
        // Reads the presenter's state at the time the item arrives, not when the mapper was
        // created.
        return presenter.buildShareConfig((SharingPattern) pattern);
    }
}
