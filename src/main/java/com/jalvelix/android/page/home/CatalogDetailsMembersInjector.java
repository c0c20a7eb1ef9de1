/*
 * Fills the presenter field of a CatalogDetailsActivity with a CoursesPresenter taken from a
 * Provider, following Dagger's MembersInjector contract. The instance method rejects a null
 * activity before assigning. The static injectPresenter assigns without that check. Both paths
 * call get() on the provider at the moment of injection, so the presenter comes from whatever the
 * provider returns at that time.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.presenter.CoursesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogDetailsMembersInjector implements MembersInjector<CatalogDetailsActivity> {
    public CatalogDetailsMembersInjector(Provider<CoursesPresenter> presenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CatalogDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    private final Provider<CoursesPresenter> presenterProvider;

    public static MembersInjector<CatalogDetailsActivity> create(Provider<CoursesPresenter> presenterProvider) {
        return new CatalogDetailsMembersInjector(presenterProvider);
    }

    public static void injectPresenter(CatalogDetailsActivity instance, Provider<CoursesPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
