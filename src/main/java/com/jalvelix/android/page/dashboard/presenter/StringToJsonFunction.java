package com.jalvelix.android.page.dashboard.presenter;

/**
 * Stateless shared converter from asset text to JSONObject; it yields null for malformed text.
 */
final class StringToJsonFunction implements d.a.f.h {

	private static final StringToJsonFunction instance = new StringToJsonFunction();

	private StringToJsonFunction() {}

	public static d.a.f.h get() {
		return instance;
	}

	@Override
	public Object a(Object o) throws Exception { 
		return ProfilePresenter.parseJson((String) o);
	}
}
