package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

/**
 * Stateless shared predicate used by loadProfile; it passes only non-null profile collections.
 */
final class ProfileCollectionFilter implements d.a.f.r {

	private static final ProfileCollectionFilter instance = new ProfileCollectionFilter();

	private ProfileCollectionFilter() {}

	public static d.a.f.r get() {
		return instance;
	}

	@Override
	public boolean test(Object o) throws Exception { 
		return ProfilePresenter.isProfileValid((ProfileCollection) o);
	}
}
