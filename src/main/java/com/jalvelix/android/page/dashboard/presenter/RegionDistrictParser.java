/*
 * Wraps ProfilePresenter.parseDistricts as an RxJava Function bound to one presenter and Gson;
 * loadAreasFromAssets uses it to turn the district JSON object into a map of district lists,
 * casting each item to JSONObject.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.google.gson.Gson;

import org.json.JSONObject;

final class RegionDistrictParser implements io.reactivex.functions.Function {

	private final ProfilePresenter presenter;

	private final Gson gson;

	private RegionDistrictParser(ProfilePresenter presenter, Gson gson) {
		this.presenter = presenter;
		this.gson = gson;
	}

	public static io.reactivex.functions.Function create(ProfilePresenter presenter, Gson gson) {
		return new RegionDistrictParser(presenter, gson);

	}

	@Override
	public Object apply(Object json) throws Exception { 
		return presenter.parseDistricts(gson, (JSONObject) json);
	}
}
