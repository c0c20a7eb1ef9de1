/*
 * Dagger members injector for TrainingEmphasisActivity. After rejecting a null activity,
 * injectMembers assigns presenter from a BabyTagPresenter provider and trainingEmphasisAdapter
 * from a TrainingAdapter provider.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.TrainingAdapter;
import com.jalvelix.android.page.home.presenter.BabyTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingEmphasisActivityInjector implements MembersInjector<TrainingEmphasisActivity> {
    private final Provider<BabyTagPresenter> provider;
    private final Provider<TrainingAdapter> adapterProvider;

    /**
     * Takes the presenter provider first and the adapter provider second, the same order create
     * uses; both are assert-checked only when assertions are enabled.
     */
    public TrainingEmphasisActivityInjector(Provider<BabyTagPresenter> provider, Provider<TrainingAdapter> adapterProvider1) {
        assert provider != null;
        this.provider = provider;
        assert adapterProvider1 != null;
        this.adapterProvider = adapterProvider1;
    }

    public static MembersInjector<TrainingEmphasisActivity> create(Provider<BabyTagPresenter> provider, Provider<TrainingAdapter> adapterProvider) {
        return new TrainingEmphasisActivityInjector(provider, adapterProvider);
    }

    @Override
    public void injectMembers(TrainingEmphasisActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is assigned first; if its get() throws, the adapter is left unset.
        instance.presenter = this.provider.get();
        instance.trainingEmphasisAdapter = this.adapterProvider.get();
    }
}
