/*
 * RxJava Function that passes each string from the province asset to
 * ProfilePresenter.parseProvinces with the Gson captured by create, yielding the list of
 * provinces.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.google.gson.Gson;

final class RegionProvinceParser implements io.reactivex.functions.Function {

	private final ProfilePresenter presenter;

	private final Gson gson;

	private RegionProvinceParser(ProfilePresenter presenter, Gson gson) {
		this.presenter = presenter;
		this.gson = gson;
	}

	public static io.reactivex.functions.Function create(ProfilePresenter presenter, Gson gson) {
		return new RegionProvinceParser(presenter, gson);

	}

	@Override
	public Object apply(Object source) throws Exception { 
		return presenter.parseProvinces(gson, (String) source);
	}
}
