/*
 * Hosts the sign-in and sign-up pages in a tabbed pager and closes once the presenter reports a
 * finished login. createComponent injects the presenter first, then createPresenter attaches this
 * activity as its view and hands it to the base class, so later code reaches it through
 * getPresenter. Presenter results arrive in onActionResult, which forwards them to page 0 or page
 * 1 and, on a successful sign-in or sign-up, ends through finishLogin.
 */
package com.jalvelix.android.page.portal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import javax.inject.Inject;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.home.InvestigationActivity;
import com.jalvelix.android.page.portal.adapter.LoginPageAdapter;
import com.jalvelix.android.page.portal.presenter.LoginPresenter;
import com.jalvelix.android.page.portal.view.PortalView;
import com.jalvelix.android.utils.DensityUtils;

import me.jalvelix.android.R;

/**
 * 允许用户 进行 登录 / 注册 操作
 */

public class LoginActivity extends BaseActivity implements PortalView {

	@BindView(R.id.pager_portal_login) ViewPager      mPagePager;
	@BindView(R.id.tabs_login)         TabLayout      mPageTabs;

	@Inject
	LoginPresenter presenter;
	/**
	 * Page 0 is sign-in and page 1 is sign-up, and onActionResult depends on that order; recycle
	 * sets this to null.
	 */
	private LoginPageAdapter pagerAdapter;

	@Override
	protected BaseComponent createComponent(ActivityComponent builder) {
		return providePresenter(builder);
	}

	@Override
	protected BasePresenter createPresenter() {
		return takePresenter();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_login;
	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {
		pagerAdapter = new LoginPageAdapter(getSupportFragmentManager(), this);
		pagerAdapter.setPages(new LoginPageAdapter.PageItem[]{new LoginPageAdapter.PageItem(getString(R.string.label_login_sign_in), SignInFragment.CLASS_NAME),
				new LoginPageAdapter.PageItem(getString(R.string.label_login_sign_up), SignUpFragment.TAG)});
		mPagePager.setAdapter(pagerAdapter);
		mPageTabs.setupWithViewPager(mPagePager);

		// Translucent bars let content draw under the status bar, so the pager and tabs are each
		// pushed down by its height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			DensityUtils.setupTranslucentBars(LoginActivity.this);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			int statusBarHeight = DensityUtils.getStatusBarHeight(this);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mPagePager.getLayoutParams();
			lp.topMargin = statusBarHeight;
			lp = (ViewGroup.MarginLayoutParams) mPageTabs.getLayoutParams();
			lp.topMargin = statusBarHeight;
		}
		// The page slides up from the bottom on entry. prepareFinishAnimation plays the reverse slide on
		// exit.
		setEnterExitAnim(R.anim.slide_in_bottom, R.anim.keep_non_anim);
		((LoginPresenter) getPresenter()).trackEvent("登录注册", "曝光");
	}

	/**
	 * Needs providePresenter to have filled the field first, or p is null and attachView throws;
	 * clearing the field leaves the base class as the only holder.
	 */
	protected LoginPresenter takePresenter() {
		LoginPresenter p = this.presenter;
		p.attachView(this);
		this.presenter = null;
		return p;
	}

	protected UserPortalComponent providePresenter(ActivityComponent builder) {
		UserPortalComponent p = builder.portalComponent();
		p.inject(this);
		return p;
	}

	@Override
	protected void recycle() {
		// The adapter's references are dropped before the base class runs its own cleanup.
		if (pagerAdapter != null) {
			pagerAdapter.clearReferences();
			pagerAdapter = null;
		}
		super.recycle();
	}

	@Override
	protected void prepareFinishAnimation() {
		super.prepareFinishAnimation();
		setFinishAnim(R.anim.keep_non_anim, R.anim.slide_out_bottom);
	}

	/**
	 * Of the view callbacks here, only onActionResult does anything; these are left empty.
	 */
	@Override
	public void initContentView() {
	}

	@Override
	public void onRegisterResult(int registerResult) {
	}

	@Override
	public void onLoadingHidden() {
	}

	@Override
	public void onActionResult(String action, boolean success, String data) {
		// action handler
		switch (action) {
			// Example: a successful action_sign_up reaches page 1 and then finishLogin(true); a
			// successful action_verification reaches page 1 only, because no login has happened
			// yet; any unknown action goes to page 0.
			case "action_sign_up":
			case "action_verification":
				pagerAdapter.getFragment(1).onActionResult(action, success, data);
				break;
			case "action_sign_in":
			default:
				pagerAdapter.getFragment(0).onActionResult(action, success, data);
				break;
		}

		if (success && !TextUtils.equals("action_verification", action)) {
			finishLogin(TextUtils.equals("action_sign_up", action));
		}

	}

	@Override
	public void onError(int reason, String message) { }

	void finishLogin(boolean needFillInBaseInfo) {
		((LoginPresenter) getPresenter()).onLoginFinished();
		// Sign-up passes true, so the questionnaire screen opens and the result carries
		// result_fill_in_questionnaire for the caller.
		if (needFillInBaseInfo) {
			startActivity(new Intent(this, InvestigationActivity.class));
			finishWithResult(RESULT_OK, new Intent().putExtra("result_fill_in_questionnaire", true));
		} else {
			finishWithResult(RESULT_OK);
		}
	}

}
