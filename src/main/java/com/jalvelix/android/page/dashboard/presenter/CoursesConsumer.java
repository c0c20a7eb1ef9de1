/*
 * RxJava Consumer that casts each received value to a List and hands it to
 * ProfilePresenter.applyAreas; it keeps only the presenter it was created with.
 */
package com.jalvelix.android.page.dashboard.presenter;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CoursesConsumer implements Consumer {
    private final ProfilePresenter presenter;

    private CoursesConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ProfilePresenter presenter) {
        return new CoursesConsumer(presenter);
    }

    private static Consumer of(ProfilePresenter presenter) {
        return new CoursesConsumer(presenter);
    }

    @Override
    public void accept(Object areas) throws Exception {
        this.presenter.applyAreas((List) areas);
    }
}
