/*
 * Adapts ProfilePresenter.applyAreas to an RxJava Consumer, so a stream of province lists can be
 * subscribed to with it directly.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.biz.shared.RegionProvince;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Hands the merged province tree to the presenter (ProfilePresenter.applyAreas).
 */
final class RegionsConsumer implements Consumer<List<RegionProvince>> {

    private final ProfilePresenter presenter;

    /**
     * The constructor is private, so create is the only way to obtain one; each consumer holds a
     * strong reference to its presenter.
     */
    private RegionsConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<List<RegionProvince>> create(ProfilePresenter presenter) {
        return new RegionsConsumer(presenter);
    }

    @Override
    public void accept(List<RegionProvince> areas) throws Exception {
        presenter.applyAreas(areas);
    }
}
