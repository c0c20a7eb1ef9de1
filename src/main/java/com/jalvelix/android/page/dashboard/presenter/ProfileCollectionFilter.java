/*
 * Singleton RxJava predicate used by loadProfile to let a ProfileCollection through only when
 * ProfilePresenter.isProfileValid finds it non-null; the raw Predicate type makes the cast in test
 * necessary.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

final class ProfileCollectionFilter implements io.reactivex.functions.Predicate {

	private static final ProfileCollectionFilter instance = new ProfileCollectionFilter();

	private ProfileCollectionFilter() {}

	public static io.reactivex.functions.Predicate get() {
		return instance;
	}

	@Override
	public boolean test(Object profile) throws Exception { 
		return ProfilePresenter.isProfileValid((ProfileCollection) profile);
	}
}
