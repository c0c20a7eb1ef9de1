/*
 * Dagger members injector for SubjectsActivity. After rejecting a null activity, it assigns the
 * activity's adapter field from the SubjectsAdapter provider passed to the constructor or to
 * create.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.page.home.adapter.SubjectsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectsActivityInjector implements MembersInjector<SubjectsActivity> {
    private final Provider<SubjectsAdapter> provider;

    public SubjectsActivityInjector(Provider<SubjectsAdapter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SubjectsActivity> create(Provider<SubjectsAdapter> provider) {
        return new SubjectsActivityInjector(provider);
    }

    @Override
    public void injectMembers(SubjectsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is assigned directly, so it must stay visible from this package.
        instance.adapter = this.provider.get();
    }
}
