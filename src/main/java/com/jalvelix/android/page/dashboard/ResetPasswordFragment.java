/*
 * Connects the password-reset screen to its presenter and tracks the verification-code countdown
 * on the request button. A click on the request button checks the phone number, asks the presenter
 * for a code, disables the button and starts a one-second countdown. A click on the confirm button
 * checks the three trimmed fields before handing them to the presenter. The presenter reports back
 * through resetCountdown, showMessage and onPasswordResetSuccess, and countdownDisposable is the
 * shared handle that lets resetCountdown stop a running countdown.
 */
package com.jalvelix.android.page.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.subcomponent.PasswordResetComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.dashboard.presenter.PasswordResetPresenter;
import com.jalvelix.android.page.dashboard.view.PasswordResetView;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.PhoneUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jalvelix.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordFragment extends BaseFragment implements PasswordResetView {

    @Inject
    PasswordResetPresenter presenter;

    @BindView(R.id.edit_reset_verification)
    EditText editResetVerificationCode;

    @BindView(R.id.edit_reset_new_password)
    EditText editResetNewPassword;

    @BindView(R.id.edit_reset_phone)
    EditText editResetPhone;

    @BindView(R.id.btn_sign_up_verification)
    Button mVerificationButton;

    /**
     * Subscription of the countdown now running. It is null until the first code request, and
     * resetCountdown disposes it to cancel the remaining ticks.
     */
    private Disposable countdownDisposable;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_password_reset;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

    }

    /**
     * Injects this fragment's fields while building the subcomponent. initPresenter dereferences
     * the injected presenter, so it only works after this injection has run.
     */
    protected PasswordResetComponent buildComponent(FragmentComponent builder) {
        PasswordResetComponent component = builder.passwordResetComponent();
        component.inject(this);
        return component;
    }

    @Override
    protected BaseComponent createComponent(FragmentComponent builder) {
        return buildComponent(builder);
    }

    @Override
    public String getPageName() {
        return "重置密码";
    }

    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    /**
     * Attaching this fragment as the view is what lets the presenter's callbacks below reach it.
     */
    protected PasswordResetPresenter initPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * Cancels any running countdown, then passes 0 to showCountdown, which restores the button
     * label and re-enables the button.
     */
    @Override
    public void resetCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        showCountdown(0);
    }

    @Override
    public void onPasswordResetSuccess() {
        ToastUtils.showText(getActivity(), "密码修改成功, 请重新登录!");
        // After a successful reset the hosting activity is closed, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showText(getActivity(), msg);
    }

    /**
     * interval starts at once, and take(61) keeps ticks 0 through 60, which map to 60 down to 0
     * seconds. Tick 60 gives 0, which restores the button. Binding to DESTROY_VIEW stops emissions
     * once the view is gone, so the button is never touched after unbinding.
     */
    private void startCountdown() {
        // 以60秒为起点倒计时
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                // 获取剩余时间
                .map(ResetPasswordFragment::remainingSeconds)
                // 剩余时间大于0时显示倒计时, 否则恢复为获取验证码按钮
                .subscribe(this::showCountdown, throwable -> { });
    }

    /**
     * Turns a tick count into seconds left, for example tick 15 gives 45.
     */
    private static Integer remainingSeconds(Long tick) {
        return (int) (60 - tick);
    }

    /**
     * Only the zero-or-below branch enables the button. Disabling it is left to getVerification
     * before the countdown starts.
     */
    private void showCountdown(int remaining) {
        if (remaining > 0) {
            mVerificationButton.setText(getContext().getString(R.string.text_holder_verification_countdown, remaining));
        } else {
            mVerificationButton.setText(R.string.button_obtain_verification);
            mVerificationButton.setEnabled(true);
        }
    }

    /**
     * Checks run in this order: any field blank, then the phone format, then a minimum password
     * length of 6. Values are trimmed first, so input of only spaces counts as blank.
     */
    @OnClick(R.id.btn_reset_ok)
    void onResetPassword(){
        String mobile = editResetPhone.getText().toString().trim();
        String password = editResetNewPassword.getText().toString().trim();
        String verification = editResetVerificationCode.getText().toString().trim();

        KeyboardUtils.hideSoftInput(getActivity());
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password) || TextUtils.isEmpty(verification)) {
            ToastUtils.showText(getActivity(), "请完善信息!");
        } else if (!PhoneUtils.isMobileNumber(mobile)) {
            ToastUtils.showText(getActivity(), "手机号码格式不正确");
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            // Example: mobile and code are valid and the password is "12345", so the first two
            // checks pass and this length message is shown.
            ToastUtils.showResId(getActivity(), R.string.prompt_security_password_no_match_length);
        } else {
            // Argument order is mobile, verification code, then password.
            presenter.resetPassword(mobile,verification,password);
        }
    }

    /**
     * Only the phone number is checked here. On success the button stays disabled until the
     * countdown reaches 0 or resetCountdown is called, which blocks repeated requests.
     */
    @OnClick(R.id.btn_sign_up_verification)
    void getVerification(){
        String mobile = editResetPhone.getText().toString().trim();
        KeyboardUtils.hideSoftInput(getActivity());
        if (!PhoneUtils.isMobileNumber(mobile)) {
            ToastUtils.showText(getActivity(), "手机号码格式不正确");
        } else {
            presenter.requestVerificationCode(mobile);
            mVerificationButton.setEnabled(false);
            startCountdown();
        }
    }
}
