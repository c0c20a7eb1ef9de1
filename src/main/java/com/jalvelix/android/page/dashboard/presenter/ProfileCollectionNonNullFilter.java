/*
 * Single shared predicate, applied in uploadProfile, that passes a ProfileCollection only when
 * ProfilePresenter.isProfileLoaded reports it non-null, so ProfileUploadSubscriber.onData never
 * receives null; the raw Predicate needs the cast.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

final class ProfileCollectionNonNullFilter implements io.reactivex.functions.Predicate {

	private static final ProfileCollectionNonNullFilter instance = new ProfileCollectionNonNullFilter();

	private ProfileCollectionNonNullFilter() {}

	public static io.reactivex.functions.Predicate get() {
		return instance;
	}

	@Override
	public boolean test(Object profile) throws Exception { 
		return ProfilePresenter.isProfileLoaded((ProfileCollection) profile);
	}
}
