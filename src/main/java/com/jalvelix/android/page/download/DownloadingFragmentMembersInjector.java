/*
 * Sets the presenter field of a DownloadingFragment from a Dagger provider of
 * DownloadManagePresenter. injectMembers rejects a null fragment and otherwise pulls a new value
 * on each call. The static injectPresenter does the same without the null check.
 */
package com.jalvelix.android.page.download;

import com.jalvelix.android.page.download.presenter.DownloadManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadingFragmentMembersInjector implements MembersInjector<DownloadingFragment> {
    private final Provider<DownloadManagePresenter> presenterProvider;

    public DownloadingFragmentMembersInjector(Provider<DownloadManagePresenter> presenterProvider) {
        // Only checked when assertions are enabled. Otherwise a null provider shows up at the
        // first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DownloadingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<DownloadingFragment> create(Provider<DownloadManagePresenter> presenterProvider) {
        return new DownloadingFragmentMembersInjector(presenterProvider);
    }

    public static void injectPresenter(DownloadingFragment instance, Provider<DownloadManagePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
