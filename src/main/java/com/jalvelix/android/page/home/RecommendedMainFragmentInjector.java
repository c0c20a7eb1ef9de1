/*
 * Dagger members injector for RecommendedMainFragment. After rejecting a null fragment, it sets
 * courseAdapter from a CourseAdapter provider and presenter from a RecommendedMainPresenter
 * provider.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.course.adapter.CourseAdapter;
import com.jalvelix.android.page.home.presenter.RecommendedMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedMainFragmentInjector implements MembersInjector<RecommendedMainFragment> {
    private final Provider<CourseAdapter> courseAdapterProvider;
    private final Provider<RecommendedMainPresenter> provider;

    /**
     * Takes the adapter provider first and the presenter provider second, unlike the other
     * injectors here, which take the presenter first; create uses the same order.
     */
    public RecommendedMainFragmentInjector(Provider<CourseAdapter> courseAdapterProvider,
                                           Provider<RecommendedMainPresenter> provider) {
        assert courseAdapterProvider != null;
        this.courseAdapterProvider = courseAdapterProvider;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RecommendedMainFragment> create(Provider<CourseAdapter> courseAdapterProvider,
                                                                  Provider<RecommendedMainPresenter> provider) {
        return new RecommendedMainFragmentInjector(courseAdapterProvider, provider);
    }

    @Override
    public void injectMembers(RecommendedMainFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The adapter is fetched and assigned before the presenter, so a failure in the first
        // get() leaves presenter unset.
        instance.courseAdapter = this.courseAdapterProvider.get();
        instance.presenter = this.provider.get();
    }
}
