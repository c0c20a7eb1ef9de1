/*
 * Dagger members injector that fills BabyRecommendActivity's presenter field from a
 * BabyTagPresenter provider. injectMembers does this for a given activity, and the static
 * injectProvider makes the same assignment with a provider the caller passes in.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.BabyTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyRecommendActivityInjector implements MembersInjector<BabyRecommendActivity> {
    private final Provider<BabyTagPresenter> presenterProvider;

    public BabyRecommendActivityInjector(Provider<BabyTagPresenter> provider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later on the get() call in injectMembers.
        assert provider != null;
        this.presenterProvider = provider;
    }

    public static MembersInjector<BabyRecommendActivity> create(Provider<BabyTagPresenter> provider) {
        return new BabyRecommendActivityInjector(provider);
    }

    @Override
    public void injectMembers(BabyRecommendActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    public static void injectProvider(BabyRecommendActivity instance, Provider<BabyTagPresenter> proxy) {
        instance.presenter = proxy.get();
    }
}
