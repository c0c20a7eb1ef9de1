/*
 * Registration screen with phone, verification code and password fields, plus a link that shows
 * the agreement in a dialog. A verification click checks the phone number, disables the button and
 * asks the presenter for a code; the result comes back to onActionResult, which starts a 60-second
 * countdown or resets the button. A register click validates all three fields, disables the button
 * and calls signUp; onRegisterResult or onError enable it again. Focus changes on the inputs drive
 * the mascot image handed to the base class.
 */
package com.jalvelix.android.page.portal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.BuildConfig;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.portal.presenter.LoginPresenter;
import com.jalvelix.android.page.portal.view.PortalView;
import com.jalvelix.android.utils.DensityUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.PhoneUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewUtils;
import com.jalvelix.android.utils.webview.WebUrlBuilder;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import me.jalvelix.android.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人注册页面
 */
public class SignUpActivity extends UserPortalActivity implements View.OnFocusChangeListener, PortalView,
		TextInputExpandedLayout.OnAdditionButtonClickListener {

	/**
	 * Kept so refreshCountdown can dispose the countdown when it reaches zero; null when no
	 * countdown is running.
	 */
	private Disposable countdownSubscription;

	@BindView(R.id.btn_sign_up_verification) Button      mVerificationButton;
	@BindView(R.id.edit_login_verification)  EditText    mVerificationEdit;
	@BindView(R.id.expanded_input_login_passphrase) TextInputExpandedLayout mPasswordInputContainer;
	@BindView(R.id.img_login_mascot)         ImageView   mMascotImage;
	@BindView(R.id.edit_login_phone)         EditText    mPhoneNoEdit;
	@BindView(R.id.btn_login_sign_up)        Button      mRegisterButton;

	/**
	 * Filled by providePresenter; takePresenter then attaches this activity to it.
	 */
	@Inject
	LoginPresenter presenter;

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
		return R.layout.activity_login_sign_up;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setupAppBar();
		mPhoneNoEdit.setOnFocusChangeListener(this);
		mVerificationEdit.setOnFocusChangeListener(this);
		mPasswordInputContainer.setOnInputFocusChangeListener(this);
		mPasswordInputContainer.setOnAdditionButtonClickListener(this);
		// playMascot, called from onFocusChange, works on the view handed over here.
		setMascotView(mMascotImage);
		((LoginPresenter) getPresenter()).trackEvent("用户注册", "曝光");
	}

	protected UserPortalComponent providePresenter(ActivityComponent builder) {
		UserPortalComponent p = builder.portalComponent();
		p.inject(this);
		return p;
	}

	/**
	 * providePresenter must have injected the field first, or attachView is called on null.
	 */
	protected LoginPresenter takePresenter() {
		LoginPresenter p = this.presenter;
		p.attachView(this);
		return p;
	}

	@Override
	protected String getPageName() {
		return "用户注册";
	}

	@Override
	protected boolean onNavBack() {
		// The result is marked cancelled before leaving, so a caller waiting on it sees no
		// registration.
		setResult(RESULT_CANCELED);
		return false;
	}

	@Override
	public void onRegisterResult(int registerResult) {
		// The button is enabled on every result; only 1 closes the screen with RESULT_OK, and any
		// other value keeps it open for another try.
		enableRegisterButton();
		if (registerResult == 1) {
			finishWithResult(RESULT_OK);
		}
	}

	@Override
	public void onError(int reason, String message) {
		// An empty message only enables the button again.
		enableRegisterButton();
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showText(this, message);
		}
	}

	@Override
	public void onLoadingHidden() { }

	@Override
	public void initContentView() { }

	@Override
	public void onActionResult(String action, boolean success, String data) {
		// action handler
		if (TextUtils.equals("action_verification", action)) {
			// Only the verification action is handled here; other actions are ignored.
			if (success) {
				startCountdown();
			} else {
				resetVerificationButton();
			}
		}
	}

	@Override
	public void onFocusChange(View view, boolean focus) {
		// Losing focus does nothing; the flag is true only when the focused view's id is
		// edit_login_passphrase.
		if (focus) {
			playMascot(view.getId() == R.id.edit_login_passphrase);
		}
	}

	@Override
	public void onInputAdditionButtonClick(boolean selected, EditText target) {
		// 对输入的密码进行 可见 处理
		target.setTransformationMethod(selected ? null : new PasswordTransformationMethod());
	}

	private void enableRegisterButton() {
		mRegisterButton.setEnabled(true);
	}

	private void resetVerificationButton() {
		mVerificationButton.setEnabled(true);
		mVerificationButton.setText(R.string.button_obtain_verification);
	}

	private void startCountdown() {
		// interval fires right away and then every second with 0, 1, 2 and so on, on the main
		// thread, until the activity is destroyed; errors are swallowed. The verification button
		// stays disabled until resetVerificationButton runs.
		countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
				.map(SignUpActivity::toCountdownSeconds)
				.subscribe(this::refreshCountdown, throwable -> { });
	}

	private static Integer toCountdownSeconds(Long second) {
		// Example: tick 0 gives 60, tick 59 gives 1 and tick 60 gives 0, which ends the countdown.
		return (int) (60 - second);
	}

	private void refreshCountdown(int interval) {
		Log.d("SignUpActivity", String.format("refresh interval: %d", interval));
		// At zero or below, the subscription is disposed before the button is enabled and its
		// label restored.
		if (interval <= 0) {
			if (countdownSubscription != null) {
				countdownSubscription.dispose();
				countdownSubscription = null;
			}
			resetVerificationButton();
		} else {
			// The remaining seconds are formatted into the button label.
			mVerificationButton.setText(getString(R.string.text_holder_verification_countdown, interval));
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void showAgreement() {
		// Shows the agreement page in a dialog; the web view is created here and destroyed when
		// the dialog closes.
		WebView webView = new WebView(this);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setDisplayZoomControls(false);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// Remote debugging is on only in debug builds, and releaseWebView switches it off again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

		// Example: 60 dp for the spinner gives the wrapper a minimum size of 180 by 120 dp.
		int progressBarDim = (int) DensityUtils.dpToPx(60f, this);

		FrameLayout wrapper = new FrameLayout(this);
		wrapper.setMinimumWidth(progressBarDim * 3);
		wrapper.setMinimumHeight(progressBarDim * 2);
		wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		MaterialProgressBar progressBar = new MaterialProgressBar(this);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(progressBarDim, progressBarDim, Gravity.CENTER);

		// The progress bar is added first, so the web view is drawn above it.
		wrapper.addView(progressBar, lp);
		wrapper.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setView(wrapper);
		// The dismiss listener is set before show, so every way of closing the dialog releases the
		// web view.
		builder.setOnDismissListener(dialog -> releaseWebView(webView, wrapper, dialog)).show();
		// The link resource gets a source=android query before loading.
		String url = WebUrlBuilder.appendQuery(getString(R.string.lnk_apply_privacy), "source", "android");
		Log.d("SignUpActivity", "showAgreement: " + url);
		webView.loadUrl(url);
	}

	/**
	 * 释放 webview
	 */
	static void releaseWebView(WebView webView, FrameLayout wrapper, DialogInterface dialog) {
		webView.getSettings().setJavaScriptEnabled(false);
		webView.removeAllViews();
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.destroy();
		wrapper.removeAllViews();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			WebView.setWebContentsDebuggingEnabled(false);
	}

	/**
	 * An empty number and a number that fails the pattern show different messages; either returns
	 * false.
	 */
	private boolean checkPhoneNo(String phoneNo) {
		if (TextUtils.isEmpty(phoneNo)) {
			ToastUtils.showResId(this, R.string.prompt_input_invalidate_empty_phone_no);
			return false;
		}
		if (!PhoneUtils.isPhoneNo(phoneNo)) {
			ToastUtils.showResId(this, R.string.prompt_input_invalidate_phone_no_regex);
			return false;
		}
		return true;
	}

	/**
	 * Checks run in order and stop at the first failure, so only one message shows. The password
	 * must be 6 to 16 characters inclusive: 5 fails, 16 passes, 17 fails.
	 */
	private boolean validateRegisterInput(String phoneNo, String verification, String password) {
		if (TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(verification)) {
			ToastUtils.showResId(this, R.string.prompt_input_invalidate_empty_verification);
			return false;
		}
		if (!PhoneUtils.isPhoneNo(phoneNo)) {
			ToastUtils.showResId(this, R.string.prompt_input_invalidate_phone_no_regex);
			return false;
		}
		if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 16) {
			ToastUtils.showResId(this, R.string.prompt_input_invalidate_password_limit);
			return false;
		}
		return true;
	}

	@OnClick({R.id.btn_login_sign_up, R.id.btn_sign_up_verification, R.id.text_login_sign_up_agreement})
	void onWidgetClick(View widget) {
		// The keyboard is hidden for every click, the agreement link included.
		KeyboardUtils.hideSoftInput(this);
		switch (widget.getId()) {
			case R.id.btn_sign_up_verification:
				String phoneNo = mPhoneNoEdit.getText().toString().trim();
				if (!checkPhoneNo(phoneNo)) return;
				// Enabled again only through onActionResult: at once on failure, or when the
				// countdown ends on success.
				mVerificationButton.setEnabled(false);
				((LoginPresenter) getPresenter()).requestVerificationCode(phoneNo);
				break;
			case R.id.text_login_sign_up_agreement:
				showAgreement();
				break;
			case R.id.btn_login_sign_up:
				phoneNo = ViewUtils.getText(mPhoneNoEdit);
				String verification = ViewUtils.getText(mVerificationEdit);
				String password = mPasswordInputContainer.getInputText();
				if (validateRegisterInput(phoneNo, verification, password)) {
					// onRegisterResult or onError enable it again.
					mRegisterButton.setEnabled(false);
					((LoginPresenter) getPresenter()).signUp(phoneNo, password, verification);
				}
				break;
		}
	}

}
