/*
 * Drives the sign-up page. It checks the phone number, verification code and password the user
 * enters, passes code and sign-up requests to the presenter, and reacts to their results in
 * onActionResult. A successful code request starts a countdown that ticks once a second on the
 * code button. The button is re-enabled when the countdown reaches zero or the request fails.
 * Tapping the agreement text opens a dialog with a WebView that loads the agreement page and is
 * torn down when the dialog closes. All three clickable views share one click handler that
 * switches on the view id.
 */
package com.jalvelix.android.page.portal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalvelix.android.config.BuildConfig;
import com.jalvelix.android.utils.DensityUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.PhoneUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.webview.WebUrlBuilder;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import me.jalvelix.android.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SignUpFragment extends LoginFgm {

	public static final String TAG = SignUpFragment.class.getName();

	@BindView(R.id.btn_sign_up_verification)
	Button mVerificationButton;

	@BindView(R.id.text_login_sign_up_agreement)
	TextView mAgreementLink;

	@BindView(R.id.edit_login_verification)
	EditText mVerificationInput;

	@BindView(R.id.btn_login_sign_up)
	Button mRegisterButton;

	@BindView(R.id.edit_login_phone)
	EditText mPhoneNoInput;

	@BindView(R.id.edit_login_passphrase)
	EditText mPasswordEdit;

	/**
	 * Holds the running countdown subscription, or null when no countdown runs. updateCountdown
	 * disposes it and sets it back to null when the count reaches zero.
	 */
	private Disposable countdownSubscription;

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_login_sign_up;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		String agreement = getString(R.string.text_login_sign_up_agreement);
		// The span runs from the opening quote up to the closing quote, but not including it,
		// because setSpan's end index is exclusive. This colors the quoted title white.
		int leftIndex = agreement.indexOf("“");
		int rightIndex = agreement.lastIndexOf("”");
		SpannableString spannableString = new SpannableString(agreement);
		spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), leftIndex, rightIndex
				, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		mAgreementLink.setText(spannableString);
	}

	@Override
	public String getPageName() {
		return "用户登录_注册";
	}

	@Override
	public void onActionResult(String actionType, boolean success, String message) {
		// Re-enabled for every action type, including code results, because sign-up disables it
		// while its request is pending.
		mRegisterButton.setEnabled(true);

		switch (actionType) {
			case "action_verification":
				if (success) {
					startCountdown();
				} else {
					// Passing 0 takes the reset branch, so a failed request leaves the code button
					// clickable and showing its normal label.
					updateCountdown(0);
				}
				break;
			case "action_sign_up":
				// A failed sign-up with an empty message shows nothing.
				if (!success && !TextUtils.isEmpty(message)) {
					Snackbar.make(mAgreementLink, message, Snackbar.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Emits at once and then every second. Tick n becomes 60 - n, so the button shows 60, 59 and
	 * so on. At tick 60 the value is 0, which disposes the subscription. Binding to DESTROY_VIEW
	 * ends the stream if the view goes away first. Updates are observed on the main thread because
	 * they change the button.
	 */
	private void startCountdown() {
		// 60s countdown
		countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
		                                  .subscribeOn(Schedulers.io())
		                                  .observeOn(AndroidSchedulers.mainThread())
		                                  .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
		                                  .map(new Function<Long, Integer>() {
			                                  @Override
			                                  public Integer apply(Long interval) {
				                                  return toCountdownValue(interval);
			                                  }
		                                  })
		                                  .subscribe(new Consumer<Integer>() {
			                                  @Override
			                                  public void accept(Integer countdown) {
				                                  updateCountdown(countdown);
			                                  }
		                                  }, new Consumer<Throwable>() {
			                                  @Override
			                                  public void accept(Throwable throwable) {
				                                  throwable.printStackTrace();
			                                  }
		                                  });
	}

	/**
	 * Tick 0 gives 60 and tick 45 gives 15. The cast narrows the long to an int.
	 */
	private static Integer toCountdownValue(Long interval) {
		return (int) (60 - interval);
	}

	/**
	 * A positive value is formatted into the button's countdown label. Zero or less stops any
	 * running countdown and restores the button's label and enabled state.
	 */
	private void updateCountdown(int refreshInterval) {
		Logger.d("refresh interval: %d", refreshInterval);

		if (refreshInterval > 0) {
			mVerificationButton.setText(
					getContext().getString(R.string.text_holder_verification_countdown
							, refreshInterval));
		} else {
			if (countdownSubscription != null) {
				countdownSubscription.dispose();
				countdownSubscription = null;
			}
			mVerificationButton.setText(R.string.button_obtain_verification);
			mVerificationButton.setEnabled(true);
		}
	}

	@OnClick({R.id.btn_sign_up_verification, R.id.text_login_sign_up_agreement
			, R.id.btn_login_sign_up})
	void prepareVerification(View v) {
		switch (v.getId()) {
			case R.id.btn_sign_up_verification:
				KeyboardUtils.hideSoftInput(getActivity());

				if (!PhoneUtils.isMobileNo(mPhoneNoInput.getText().toString().trim())) {
					ToastUtils.showText(getActivity(), "手机号码格式不正确");
					return;
				}
				// The button is disabled only after the number passes the format check, so bad
				// input leaves it clickable. It stays disabled until onActionResult reports the
				// result of the code request.
				mVerificationButton.setEnabled(false);
				String phoneNo = mPhoneNoInput.getText().toString().trim();
				if (!TextUtils.isEmpty(phoneNo)) {
					getPresenter().requestVerificationCode(phoneNo);
				}
				break;
			case R.id.text_login_sign_up_agreement:
				showAgreement();
				break;
			case R.id.btn_login_sign_up:
				// Checks run in this order: phone and code present, then phone format, then a
				// password of at least 6 characters after trimming, so "abc12" is rejected. The
				// first failing check shows a toast and stops.
				String phone = mPhoneNoInput.getText().toString().trim();
				String verification = mVerificationInput.getText().toString().trim();
				String password = mPasswordEdit.getText().toString().trim();

				KeyboardUtils.hideSoftInput(getActivity());
				if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verification)) {
					ToastUtils.showText(getActivity(), "手机号码或者验证码不能为空");
					return;
				}
				if (!PhoneUtils.isMobileNo(phone)) {
					ToastUtils.showText(getActivity(), "手机号码格式不正确");
					return;
				}
				if (TextUtils.isEmpty(password) || password.length() < 6) {
					ToastUtils.showText(getActivity(), "密码不能少于6位");
					return;
				}

				// Stays disabled until onActionResult re-enables it, so a second sign-up cannot be
				// sent while one is pending.
				mRegisterButton.setEnabled(false);
				getPresenter().signUp(phone, password, verification);
				break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void showAgreement() {
		Context context = getContext();
		final WebView webView = new WebView(context);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setDisplayZoomControls(false);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Remote debugging of WebView content follows the build's debug flag. This setting
			// applies to the whole process, so clearAgreementView switches it back off.
			WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
		}

		// Converts 60dp to pixels. The progress bar is a square of this size, and the wrapper is
		// at least twice as tall, 120dp.
		int size = (int) DensityUtils.dp2px(60, context);

		final FrameLayout wrapper = new FrameLayout(context);
		wrapper.setMinimumHeight(size * 2);
		wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
				, ViewGroup.LayoutParams.WRAP_CONTENT));

		MaterialProgressBar progressBar = new MaterialProgressBar(context);
		FrameLayout.LayoutParams progressLayout = new FrameLayout.LayoutParams(size, size
				, Gravity.CENTER);
		// The progress bar is added before the WebView, so the WebView draws over it once its
		// content fills the wrapper.
		wrapper.addView(progressBar, progressLayout);

		wrapper.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
				, ViewGroup.LayoutParams.WRAP_CONTENT));

		new AlertDialog.Builder(context)
				.setView(wrapper)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Cleanup is tied to dismissal, so the WebView is destroyed however the
						// dialog closes.
						clearAgreementView(webView, wrapper, dialog);
					}
				}).show();

		// The agreement URL gets source=android appended. Loading starts only after the dialog is
		// already showing.
		String agreementLink = WebUrlBuilder.appendQueryParameter(getString(R.string.lnk_apply_privacy)
				, "source", "android");
		Log.d("SignUpFragment", "showAgreement: " + agreementLink);
		webView.loadUrl(agreementLink);
	}

	/**
	 * Static, with every view passed in, so the dismiss listener needs no fragment state.
	 * JavaScript and both clients are switched off before destroy, and the wrapper is emptied so
	 * nothing keeps the destroyed WebView attached.
	 */
	static void clearAgreementView(WebView webView, FrameLayout wrapper, DialogInterface dialog) {
		webView.getSettings().setJavaScriptEnabled(false);
		webView.removeAllViews();
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.destroy();
		wrapper.removeAllViews();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(false);
		}
	}

}
