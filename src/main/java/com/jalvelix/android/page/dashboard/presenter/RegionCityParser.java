/*
 * Adapts ProfilePresenter.parseCities to an RxJava Function, holding the presenter and the Gson
 * given to create and casting each item to JSONObject; loadAreasFromAssets maps the city JSON
 * through it.
 */
package com.jalvelix.android.page.dashboard.presenter;

import com.google.gson.Gson;

import org.json.JSONObject;

final class RegionCityParser implements io.reactivex.functions.Function {

	private final ProfilePresenter presenter;

	private final Gson gson;

	private RegionCityParser(ProfilePresenter presenter, Gson gson) {
		this.presenter = presenter;
		this.gson = gson;
	}

	public static io.reactivex.functions.Function create(ProfilePresenter presenter, Gson gson) {
		return new RegionCityParser(presenter, gson);

	}

	@Override
	public Object apply(Object json) throws Exception { 
		return presenter.parseCities(gson, (JSONObject) json);
	}
}
