/*
 * RxJava subscriber that passes each emitted Boolean to reloadGroups on the AppDownloaderManager
 * captured at creation, calling an instance method rather than a static one.
 */
package com.jalvelix.android.page.download.service;

import io.reactivex.functions.Consumer;

final class ManagerFlagConsumer implements Consumer<Boolean> {

    private final AppDownloaderManager manager;

    private ManagerFlagConsumer(AppDownloaderManager manager) {
        this.manager = manager;
    }

    public static Consumer<Boolean> create(AppDownloaderManager manager) {
        return new ManagerFlagConsumer(manager);
    }

    @Override
    public void accept(Boolean deleted) throws Exception {
        this.manager.reloadGroups(deleted);
    }
}
