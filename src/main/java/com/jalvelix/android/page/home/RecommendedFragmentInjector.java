/*
 * Dagger members injector for RecommendedFragment that fills three fields from three providers:
 * the RecommendPresenter, the ImageBannerAdapter and the RecommendCoursesAdapter. create builds
 * the injector, and injectMembers sets all three fields on a non-null fragment. Each static inject
 * helper sets just one field from a provider the caller supplies.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.ImageBannerAdapter;
import com.jalvelix.android.page.home.adapter.RecommendCoursesAdapter;
import com.jalvelix.android.page.home.presenter.RecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedFragmentInjector implements MembersInjector<RecommendedFragment> {
    /**
     * Supplies the value for recommendPresenter; the other two providers feed bannerAdapter and
     * coursesAdapter.
     */
    private final Provider<RecommendPresenter> provider;
    private final Provider<ImageBannerAdapter> imageBannerAdapterProvider;
    private final Provider<RecommendCoursesAdapter> coursesAdapterProvider;

    public RecommendedFragmentInjector(Provider<RecommendPresenter> provider,
                                       Provider<ImageBannerAdapter> imageBannerAdapterProvider,
                                       Provider<RecommendCoursesAdapter> coursesAdapterProvider) {
        // Each assert checks one provider, but only when assertions are enabled; otherwise nulls
        // are stored and show up as a NullPointerException on the first injection.
        assert provider != null;
        this.provider = provider;
        assert imageBannerAdapterProvider != null;
        this.imageBannerAdapterProvider = imageBannerAdapterProvider;
        assert coursesAdapterProvider != null;
        this.coursesAdapterProvider = coursesAdapterProvider;
    }

    public static MembersInjector<RecommendedFragment> create(Provider<RecommendPresenter> provider,
                                                              Provider<ImageBannerAdapter> imageBannerAdapterProvider,
                                                              Provider<RecommendCoursesAdapter> coursesAdapterProvider) {
        return new RecommendedFragmentInjector(provider, imageBannerAdapterProvider, coursesAdapterProvider);
    }

    @Override
    public void injectMembers(RecommendedFragment instance) {
        // A null target is rejected before any provider is called, so no get() runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in a fixed order: presenter, then banner adapter, then courses adapter.
        // If one provider's get() throws, the fields after it keep their previous values.
        instance.recommendPresenter = this.provider.get();
        instance.bannerAdapter = this.imageBannerAdapterProvider.get();
        instance.coursesAdapter = this.coursesAdapterProvider.get();
    }

    public static void injectProvider(RecommendedFragment instance, Provider<RecommendPresenter> proxy) {
        instance.recommendPresenter = proxy.get();
    }

    public static void injectImageBannerAdapter(RecommendedFragment instance, Provider<ImageBannerAdapter> proxy) {
        instance.bannerAdapter = proxy.get();
    }

    public static void injectCoursesAdapter(RecommendedFragment instance, Provider<RecommendCoursesAdapter> proxy) {
        instance.coursesAdapter = proxy.get();
    }
}
