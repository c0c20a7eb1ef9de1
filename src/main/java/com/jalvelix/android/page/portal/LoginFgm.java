package com.jalvelix.android.page.portal;

import android.app.Activity;

import com.jalvelix.android.di.module.AppComponent;
import com.jalvelix.android.di.componentbuild.ComponentBuilder;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.portal.presenter.LoginPresenter;
import com.jalvelix.android.page.portal.view.LoginFragmentView;

/**
 * LoginFgm is associated with {@link LoginActivity}.
 */

public abstract class LoginFgm extends BaseFragment implements LoginFragmentView {

	/**
	 * Set in onAttach and cleared in onRelease. getLoginPresenter needs it non-null in between.
	 */
	LoginActivity activity;

	@Override
	protected AppComponent buildFragmentComponent(ComponentBuilder builder) {
		return null;
	}

	@Override
	protected BasePresenter createFragmentPresenter() {
		return null;
	}

	@Override
	public BasePresenter getPresenter() {
		return getLoginPresenter();
	}

	@Override
	protected int getPresenterMode() {
		return 2;
	}

	@Override
	public void onAttach(Activity act) {
		// Fail fast if hosted elsewhere, since getLoginPresenter casts the activity's presenter to
		// LoginPresenter.
		if (!(act instanceof LoginActivity)) {
			throw new IllegalStateException("Incorrect parent activity attach: " + act + " must be LoginActivity.");
		}
		this.activity = (LoginActivity) act;
		super.onAttach(act);
	}

	public LoginPresenter getLoginPresenter() {
		return ((LoginPresenter) this.activity.getPresenter());
	}

	@Override
	protected void onRelease() {
		this.activity = null;
		super.onRelease();
	}
}
