/*
 * Stateless shared predicate that passes only asset text which ProfilePresenter.isNotEmpty
 * accepts, so readAsset drops a file that reads as empty.
 */
package com.jalvelix.android.page.dashboard.presenter;

final class NonEmptyStringFilter implements io.reactivex.functions.Predicate {

	private static final NonEmptyStringFilter instance = new NonEmptyStringFilter();

	private NonEmptyStringFilter() {}

	public static io.reactivex.functions.Predicate get() {
		return instance;
	}

	@Override
	public boolean test(Object fileName) throws Exception { 
		return ProfilePresenter.isNotEmpty((String) fileName);
	}
}
