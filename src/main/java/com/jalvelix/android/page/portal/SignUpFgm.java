/*
 * Registration screen: it collects phone, password and verification code, checks them locally and
 * passes requests to the presenter from the LoginFgm base. One click handler serves the
 * verification button, the register button and the agreement text, switching on the clicked view's
 * id. onActionResult treats the verification action separately. Success starts an RxJava countdown
 * that is stored in countdownSubscription and tied to the fragment's DESTROY_VIEW event. Failure
 * resets the button through updateCountdown(0), which also disposes any running countdown and
 * clears the field.
 */
package com.jalvelix.android.page.portal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jalvelix.android.R;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.PhoneUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpFgm extends LoginFgm {

    public static final String TAG = SignUpFgm.class.getName();

    @BindView(R.id.edit_phone)
    EditText mPhoneNoInput;
    @BindView(R.id.edit_password)
    EditText mPasswdInput;
    @BindView(R.id.edit_verification)
    EditText mVerificationInput;
    @BindView(R.id.button_verification)
    Button mVerificationButton;
    @BindView(R.id.button_register)
    Button mRegisterButton;
    @BindView(R.id.text_agreement)
    TextView mAgreementLink;

    /**
     * This holds the running countdown, or null when none is running. startCountdown sets it, and
     * updateCountdown disposes and clears it once the remaining count is not positive.
     */
    private Disposable countdownSubscription;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgm_sign_up, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String agreement = getString(R.string.agreement);
        // The agreement string must contain both quote marks, because setSpan rejects an index of
        // -1. The span end is exclusive: for "Agree to “Terms”", start is 9 and end is 15, so
        // "“Terms" turns white and the closing quote keeps the default color.
        int operatorStart = agreement.indexOf("“");
        int operateEnd = agreement.lastIndexOf("”");
        SpannableString spanString = new SpannableString(agreement);
        ForegroundColorSpan linkStyle = new ForegroundColorSpan(Color.WHITE);
        int flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        spanString.setSpan(linkStyle, operatorStart, operateEnd, flags);
        mAgreementLink.setText(spanString);
    }

    public void onLoginStarted() {

    }

    @OnClick({R.id.button_verification, R.id.button_register, R.id.text_agreement})
    void prepareVerification(View view) {
        String phoneNo;
        switch (view.getId()) {
            case R.id.button_verification:
                KeyboardUtils.hide(getActivity());
                // An empty or malformed phone number only shows a short Snackbar and leaves the
                // verification button enabled.
                if (TextUtils.isEmpty(mPhoneNoInput.getText().toString().trim())) {
                    String info = "手机号码或者验证码不能为空";
                    Snackbar.make(mPhoneNoInput, info, Snackbar.LENGTH_SHORT).show();
                } else if (!PhoneUtils.isValid(mPhoneNoInput.getText().toString().trim())) {
                    Snackbar.make(mPhoneNoInput, "手机号码格式不正确", Snackbar.LENGTH_SHORT).show();
                } else {
                    // The button stays disabled until the verification result arrives. Then either
                    // the countdown starts or updateCountdown(0) re-enables it.
                    mVerificationButton.setEnabled(false);
                    phoneNo = mPhoneNoInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(phoneNo)) {
                        getPresenter().requestVerificationCode(phoneNo);
                    }
                }
                break;
            case R.id.button_register:
                String password;
                String verificationCode;
                phoneNo = mPhoneNoInput.getText().toString().trim();
                verificationCode = mVerificationInput.getText().toString().trim();
                password = mPasswdInput.getText().toString().trim();
                KeyboardUtils.hide(getActivity());
                // The checks run in order (empty phone or code, then phone format, then password
                // length) and only the first failure is shown. For example, the five-character
                // password "abc12" is stopped by the third check.
                if (TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(verificationCode)) {
                    String info = "手机号码或者验证码不能为空";
                    Snackbar.make(mPhoneNoInput, info, Snackbar.LENGTH_SHORT).show();
                } else if (!PhoneUtils.isValid(phoneNo)) {
                    Snackbar.make(mPhoneNoInput, "手机号码格式不正确", Snackbar.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    Snackbar.make(mPhoneNoInput, "密码不能少于6位", Snackbar.LENGTH_SHORT).show();
                } else {
                    mRegisterButton.setEnabled(false);
                    getPresenter().register(phoneNo, password, verificationCode);
                }
                break;
            case R.id.text_agreement:
                showPrivacyPolicy();
                break;
        }
    }

    @Override
    public void onActionResult(String action, boolean succeed, String message) {
        // Only the verification action drives the countdown. For any other action, only a failure
        // with a non-empty message is shown.
        if (TextUtils.equals("action_verification", action)) {
            if (succeed) {
                startCountdown();
            } else {
                updateCountdown(0);
            }
        } else {
            if (!succeed && !TextUtils.isEmpty(message)) {
                Snackbar.make(mAgreementLink, message, Snackbar.LENGTH_SHORT).show();
            }
        }
        // This runs after every result, including verification results, so the register button is
        // always usable again.
        mRegisterButton.setEnabled(true);
    }

    /**
     * The argument is the number of seconds left. A positive value only relabels the button with
     * the countdown string. Zero or less stops the countdown stream, restores the original label
     * and re-enables the button.
     */
    void updateCountdown(int interval) {
        com.orhanobut.logger.Logger.d("refresh interval: %d", interval);
        if (interval > 0) {
            mVerificationButton.setText(getContext().getString(R.string.btn_verification_countdown, interval));
            return;
        }
        // The field is null when a failed verification request resets the button before any
        // countdown started.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        mVerificationButton.setText(R.string.btn_verification);
        mVerificationButton.setEnabled(true);
    }

    /**
     * This turns an Observable.interval tick into seconds left: tick 0 gives 60, tick 59 gives 1,
     * and tick 60 gives 0.
     */
    static Integer toRemainingSeconds(Long interval) {
        final long INTERVAL_COUNT_DOWN = 60;
        return (int) (INTERVAL_COUNT_DOWN - interval);
    }

    private void startCountdown() {
        // interval(0, 1, SECONDS) emits 0 at once and then one tick per second on the io
        // scheduler. Values are observed on the main thread so the button can be changed.
        // rxlifecycle ends the stream when the fragment's view is destroyed.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(RemainingSecondsMapper.create())
                .subscribe(CountdownUpdater.create(this), CountdownErrorHandler.create());
    }

    private void showPrivacyPolicy() {
        // Each tap builds a new WebView with zoom turned off and shows it as the content of a new
        // AlertDialog.
        WebView webContent = new WebView(getContext());
        webContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webContent.getSettings().setSupportZoom(false);
        webContent.loadUrl("http://www.portal.example/privacy.html");
        new AlertDialog.Builder(getContext()).setView(webContent).create().show();
    }
}
