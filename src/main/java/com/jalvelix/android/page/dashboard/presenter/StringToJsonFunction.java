/*
 * Shared, stateless Function that turns asset text into a JSONObject through
 * ProfilePresenter.parseJson; readAssetJson uses it.
 */
package com.jalvelix.android.page.dashboard.presenter;

final class StringToJsonFunction implements io.reactivex.functions.Function {

	private static final StringToJsonFunction instance = new StringToJsonFunction();

	private StringToJsonFunction() {}

	public static io.reactivex.functions.Function get() {
		return instance;
	}

	@Override
	public Object apply(Object text) throws Exception { 
		return ProfilePresenter.parseJson((String) text);
	}
}
