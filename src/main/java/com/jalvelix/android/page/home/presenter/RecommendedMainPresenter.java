package com.jalvelix.android.page.home.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

/**
 * Presenter of RecommendedMainFragment. The graph hands it the fragment's lifecycle and the home
 * service; the fragment's only content is its course adapter, so it loads nothing itself.
 */
public class RecommendedMainPresenter extends BasePresenter<Object, BasePresenter.PresenterLifecycle> {
    final LifecycleProvider<FragmentEvent> lifecycleProvider;
    final HomeService homeService;

    @Inject
    public RecommendedMainPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, HomeService homeService) {
        this.lifecycleProvider = lifecycleProvider;
        this.homeService = homeService;
    }
}
