/*
 * The last step of SharePresenter's pattern-based share. It takes the ShareConfig the chain built
 * and passes it, with the Bundle of extras captured when the consumer was created, to
 * presenter.doShare.
 */
package com.jalvelix.android.page.shared.search;

import android.os.Bundle;

import com.jalvelix.android.utils.share.ShareConfig;

import io.reactivex.functions.Consumer;

final class ShareConfigConsumer implements Consumer {

    private final SharePresenter presenter;
    private final Bundle bundle;

    private ShareConfigConsumer(SharePresenter presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    public static Consumer create(SharePresenter presenter, Bundle bundle) {
        return new ShareConfigConsumer(presenter, bundle);
    }

    private static Consumer newConsumer(SharePresenter presenter, Bundle bundle) {
        return new ShareConfigConsumer(presenter, bundle);
    }

    @Override
    public void accept(Object config) throws Exception {
        // SharePresenter delivers here on the main thread. A value that is not a ShareConfig fails
        // the cast, and the stream reports the error.
        presenter.doShare(bundle, (ShareConfig) config);
    }
}
