/*
 * Sign-in page with phone and password fields, a WeChat button and a forgotten-password link. A
 * sign-in click checks the fields, disables the button and calls the presenter; LoginActivity
 * later forwards the outcome to onActionResult, which enables the button again and shows any
 * error. The WeChat button starts WXEntryActivity, and the auth code comes back as a
 * WechatAuthEvent on the event bus, which bindEventBusOn switches on. A global layout listener
 * keeps the WeChat button as tall as the sign-in button.
 */
package com.jalvelix.android.page.portal;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.bus.event.WechatAuthEvent;
import com.jalvelix.android.page.dashboard.UpdatePassWordActivity;
import com.jalvelix.android.utils.DensityUtils;
import com.jalvelix.android.utils.KeyboardUtils;

import me.jalvelix.android.R;
import me.jalvelix.android.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 个人登陆页面
 */
public class SignInFragment extends LoginFgm {

	public static final String CLASS_NAME = SignInFragment.class.getName();

	@BindView(R.id.edit_login_passphrase) EditText mPasswordInput;
	@BindView(R.id.btn_access_thirdparty_wechat) View mLoginWechatButton;
	@BindView(R.id.btn_login_sign_in) Button mLoginButton;
	@BindView(R.id.edit_login_phone) EditText mPhoneNoInput;
	@BindView(R.id.tv_miss_password) TextView mForgetPasswordLnk;

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_login_sign_in;
	}

	@Override
	protected void initView(View contentView, Bundle savedInstanceState) {
		// A positive navigation bar height lifts the link above the bar; at zero the margin is
		// left alone.
		int inset = DensityUtils.getNavigationBarHeight(getContext());
		if (inset > 0) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mForgetPasswordLnk.getLayoutParams();
			lp.bottomMargin += inset;
		}
		// Runs on every layout pass of the content view.
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::syncWechatButtonHeight);
	}

	/**
	 * 保持 微信登录按钮 高度与登录按钮高度一致
	 */
	final void syncWechatButtonHeight() {
		// Only a changed height asks for another layout; otherwise each layout pass would ask for
		// the next one, without end.
		if (mLoginWechatButton.getLayoutParams().height != mLoginButton.getHeight()) {
			mLoginWechatButton.getLayoutParams().height = mLoginButton.getHeight();
			mLoginWechatButton.requestLayout();
		}
	}

	@Override
	public String getPageTitle() {
		return "用户登录_登录";
	}

	@Override
	protected boolean bindEventBusOn() {
		return true;
	}

	@Override
	public void onActionResult(String action, boolean success, String data) {
		// 无论是否登录成功都需要 允许用户继续点击登录按钮
		mLoginButton.setEnabled(true);
		// 如果登录失败时需要显示告警
		if (!success) {
			// An empty message shows no snackbar; the button is still enabled again.
			if (!TextUtils.isEmpty(data))
				Snackbar.make(mLoginButton, data, Snackbar.LENGTH_LONG).show();
		}
	}

	private void openPasswordReset() {
		Intent forgetPwd = new Intent("me.jalvelix.android.action.ACCOUNT_PASSWORD_RESET");
		forgetPwd.setClass(getContext(), UpdatePassWordActivity.class);
		startActivity(forgetPwd);
	}

	@Subscribe
	public void receiveWechatAuthResult(WechatAuthEvent event) {
		// Arrives through the event bus after the WeChat flow started in onClicked.
		getLoginPresenter().signInWithWechat(event.getAuthCode());
	}

	@OnClick({R.id.btn_login_sign_in, R.id.btn_access_thirdparty_wechat, R.id.tv_miss_password})
	void onClicked(View clicked) {
		switch (clicked.getId()) {
			case R.id.btn_login_sign_in:
				// Both values are trimmed, so a field holding only spaces counts as empty.
				String phoneNo = mPhoneNoInput.getText().toString().trim();
				String password = mPasswordInput.getText().toString().trim();
				KeyboardUtils.hideSoftInput(getActivity());
				// If either field is empty, nothing is sent and the button stays enabled; the
				// keyboard is hidden either way.
				if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(password)) {
					// Stays disabled until onActionResult runs, which blocks repeat sign-in
					// requests.
					mLoginButton.setEnabled(false);
					getLoginPresenter().signIn(phoneNo, password);
				}
				break;
			case R.id.btn_access_thirdparty_wechat:
				Intent wechatRequest = new Intent("me.jalvelix.android.action.WECHAT_ENTRY_OAUTH");
				wechatRequest.setClass(getContext(), WXEntryActivity.class);
				wechatRequest.putExtra("extra_request_from", "jalvelix_request_internal");
				startActivity(wechatRequest);
				break;
			case R.id.tv_miss_password:
				openPasswordReset();
				break;
		}
	}

}
