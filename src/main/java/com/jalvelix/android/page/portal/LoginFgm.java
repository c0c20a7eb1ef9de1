/*
 * Base for the pages inside LoginActivity: it rejects any other host activity, keeps that host
 * from onAttach until recycle, and serves the host's LoginPresenter instead of building a
 * component or presenter of its own.
 */
package com.jalvelix.android.page.portal;

import android.app.Activity;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.portal.presenter.LoginPresenter;
import com.jalvelix.android.page.portal.view.LoginFragmentView;

/**
 * LoginFgm is associated with {@link LoginActivity}.
 */

public abstract class LoginFgm extends BaseFragment implements LoginFragmentView {

	LoginActivity activity;

	@Override
	protected BaseComponent buildComponent(FragmentComponent builder) {
		return null;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	public LoginPresenter getPresenter() {
		return getLoginPresenter();
	}

	@Override
	protected int getLifecycleMode() {
		return 2;
	}

	@Override
	public void onAttach(Activity act) {
		// The check runs before super.onAttach, so a wrong host fails before any base setup.
		if (!(act instanceof LoginActivity)) {
			throw new IllegalStateException("Incorrect parent activity attach: " + act + " must be LoginActivity.");
		}
		this.activity = (LoginActivity) act;
		super.onAttach(act);
	}

	public LoginPresenter getLoginPresenter() {
		// Valid only between onAttach and recycle, while activity is set.
		return ((LoginPresenter) this.activity.getPresenter());
	}

	@Override
	protected void recycle() {
		this.activity = null;
		super.recycle();
	}
}
