/*
 * Login screen that lets the user sign in with a phone number and either an SMS verification code
 * or a password, or through WeChat authorization. Clicks arrive in onWidgetClick, which validates
 * input and hands it to the injected LoginPresenter. The presenter reports back through the
 * ILoginView callbacks onLoginAction, onLoginSucceed and onLoginFailure. The loginMode field
 * decides which form is visible and which field blinkMascot submits, and toggleLoginMode switches
 * it while cross-fading the verification, password and WeChat views with animators built once in
 * onCreate. A 60-second Rx countdown held in countdownSubscription keeps the verification button
 * disabled between code requests.
 */
package com.jalvelix.android.page.portal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.model.biz.user.LoginFields;
import com.jalvelix.android.page.home.RudimentsActivity;
import com.jalvelix.android.page.portal.login.ILoginView;
import com.jalvelix.android.page.portal.presenter.LoginPresenter;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ValidationUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jalvelix.android.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SignInActivity extends UserPortalActivity implements View.OnFocusChangeListener, ILoginView,
        TextInputExpandedLayout.OnAdditionButtonClickListener, UMAuthListener {

    private static final String TAG = "SignInActivity";

    // login form modes
    private static final int MODE_PASSWORD = 0X80;
    private static final int MODE_VERIFICATION = 0X30F;

    public static final int REQUEST_QUESTIONNAIRE = 0X24F;
    public static final int REQUEST_SIGN_IN = 0X250;

    /**
     * Boolean extra set to true in the result when a sign-up leads to the questionnaire screen, so
     * the caller can tell that case apart from a plain login.
     */
    public static final String RESULT_QUESTIONNAIRE_FILLED = "result_fill_in_questionnaire";

    @BindView(R.id.container_login_verification)
    View mVerificationContainer;

    @BindView(R.id.edit_login_verification)
    EditText mVerificationEdit;

    @BindView(R.id.edit_login_phone)
    EditText mPhoneNoEdit;

    @BindView(R.id.expanded_input_login_passphrase)
    TextInputExpandedLayout mPasswordInputContainer;

    @BindView(R.id.btn_login_verification)
    Button mVerificationButton;

    @BindView(R.id.container_login_third_party_wechat)
    View mAccessThirdPartyWechat;

    @BindView(R.id.img_login_mascot)
    ImageView mMascotImage;

    @BindView(R.id.text_login_form_lnk)
    TextView mLoginFormButton;

    @BindView(R.id.btn_login_sign_in)
    Button mLoginButton;

    @BindView(R.id.text_login_reset_password_lnk)
    View mResetPasswordButton;

    @Inject
    LoginPresenter presenter;

    /**
     * Reused for every submission: blinkMascot clears it before refilling the phone number and
     * only the field that belongs to the current mode.
     */
    private LoginFields loginFields;

    /**
     * Non-null and not disposed only while a countdown is running; isCountingDown reads this to
     * keep the verification button disabled.
     */
    private io.reactivex.disposables.Disposable countdownSubscription;

    /**
     * Holds MODE_PASSWORD or MODE_VERIFICATION and is set to MODE_VERIFICATION in onCreate.
     */
    private int loginMode;

    private ObjectAnimator wechatFadeOut;
    private ObjectAnimator wechatFadeIn;

    /**
     * Set from the background install check and false until it completes; wechatFadeIn only makes
     * the WeChat entry visible when this is true, so switching back from password mode does not
     * reveal it on devices without WeChat.
     */
    private boolean wechatAvailable;

    private ObjectAnimator verificationFadeOut;
    private ObjectAnimator verificationFadeIn;

    private ObjectAnimator passwordFadeOut;
    private ObjectAnimator passwordFadeIn;

    /**
     * Kept so that a running transition can be ended before a new one starts and when the activity
     * pauses.
     */
    private AnimatorSet formAnimatorSet;

    @Override
    protected UserPortalComponent createComponent(ActivityComponent component) {
        // Injection fills the presenter field, which createPresenter then attaches and returns, so
        // this must run before createPresenter.
        UserPortalComponent signInComponent = component.portalComponent();
        signInComponent.inject(this);
        return signInComponent;
    }

    @Override
    protected LoginPresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_sign_in;
    }

    /**
     * The argument is ignored; it only lets the method fit the map step of the Observable in
     * onCreate, which runs this install check on the computation scheduler.
     */
    private Boolean isWeChatInstalled(Integer value) throws Exception {
        return UMShareAPI.get(this).isInstall(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
    }

    /**
     * Runs on the main thread after the install check. Only the not-installed case changes the
     * view: the WeChat container is hidden, and the flag keeps later fade-ins from showing it
     * again.
     */
    private void updateWeChatAccess(Boolean enabled) throws Exception {
        wechatAvailable = enabled;
        if (!enabled) {
            ViewHelper.hideGone(mAccessThirdPartyWechat);
        }
    }

    @Override
    protected void onInitData(Bundle states) {
        setupAppBar();
        mPhoneNoEdit.setOnFocusChangeListener(this);
        mVerificationEdit.setOnFocusChangeListener(this);
        mPasswordInputContainer.setOnInputFocusChangeListener(this);
        mPasswordInputContainer.setOnAdditionButtonClickListener(this);
        setMascotView(mMascotImage);

        // Records an analytics event for this page through the presenter, with fixed labels.
        presenter.trackEvent("\u7528\u6237\u767b\u5f55", "\u66dd\u5149");
    }

    protected boolean isBackInterceptEnabled() {
        return true;
    }

    @Override
    protected boolean interceptBackPress() {
        // In password mode a back press returns the form to verification mode and is consumed. In
        // verification mode the press is not consumed, and RESULT_CANCELED is set so the caller
        // receives a cancelled result.
        boolean intercepted = loginMode != MODE_VERIFICATION;
        if (intercepted) {
            toggleLoginMode();
        } else {
            setResult(RESULT_CANCELED);
        }
        return intercepted;
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // Also releases the UMShareAPI instance used for this activity, together with the
        // presenter.
        UMShareAPI.get(this).release();
    }

    @Override
    protected String getPageName() {
        return "\u7528\u6237\u767b\u5f55";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Verification mode is the starting form, which interceptBackPress treats as the state
        // from which back leaves the screen.
        loginMode = MODE_VERIFICATION;
        loginFields = new LoginFields();
        // The animators target the form views and are built once here; toggleLoginMode reuses them
        // on every switch.
        setupAnimators();
        // The WeChat install check runs off the main thread and its result is applied on the main
        // thread; binding to DESTROY stops the chain if the activity is destroyed first.
        Observable.just(0)
                .compose(this.<Integer>bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(this::isWeChatInstalled)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateWeChatAccess);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the countdown runs, the verification button stays disabled.
        if (isCountingDown()) {
            return;
        }
        // The button state is re-derived when the screen returns, by the same rule as
        // onPhoneNoEdit: enabled only for a non-empty, valid phone number.
        String phoneNo = ViewHelper.getTrimmedText(mPhoneNoEdit);
        ViewHelper.setViewEnabled(mVerificationButton,
                !StringUtils.isEmpty(phoneNo) && ValidationUtils.isValidPhoneNo(phoneNo));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ending a transition rather than cancelling it jumps the alpha values to their final
        // state and fires the end listeners. The faded-out parts of the form are therefore gone
        // before the activity leaves the foreground.
        if (formAnimatorSet != null && formAnimatorSet.isStarted()) {
            formAnimatorSet.end();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI receives the result first, so an in-progress WeChat authorization can deliver
        // its callbacks to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginSucceed(int mode) {
        showProgress(false);
        // Only mode 0 finishes here with RESULT_OK; for other modes the activity stays open, and
        // the sign-up path finishes later through openQuestionnaire.
        if (mode == 0) {
            finishWithResult(RESULT_OK);
        }

    }

    @Override
    public void onLoginFailure(int code, @org.jetbrains.annotations.Nullable String reason) {
        showProgress(false);
        // Re-enables the login button that blinkMascot disabled, so the user can retry; the toast
        // is skipped for a null or empty reason.
        getReverseCoverEyesDrawable();
        if (!TextUtils.isEmpty(reason)) {
            ToastUtils.showText(this, reason);
        }
    }

    @Override
    public void initContentView() {
        getReverseCoverEyesDrawable();
    }

    @Override
    public void onLoginAction(String action, boolean isSucceed, String message) {
        // A successful code request starts the 60-second countdown and moves focus to the code
        // field; a failed one re-enables the button that requestVerificationCode disabled. A
        // successful sign-up opens the questionnaire, and other actions and failed sign-ups are
        // ignored.
        switch (action) {
            case "action_verification":
                if (isSucceed) {
                    startCountdown();
                    mVerificationEdit.requestFocus();
                    KeyboardUtils.hideKeyboard(this);
                } else {
                    resetVerificationButton();
                }
                break;
            case "action_sign_up":
                if (isSucceed) {
                    openQuestionnaire();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // A focused phone field plays the mascot with false; any other field using this
            // listener (the verification field or the password input) plays it with true.
            playMascot(v.getId() != R.id.edit_login_phone);
        }
    }

    @Override
    public void onInputAdditionButtonClick(boolean reverseState, @NonNull EditText relatedEdit) {
        // A true reverse state shows the password as plain text by removing the transformation;
        // false masks it again.
        relatedEdit.setTransformationMethod(reverseState ? null : new PasswordTransformationMethod());
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        Log.d(TAG, "UMAuthListener -> onStart: " + platform.name());
        // The progress shown here stays up until the presenter reports the WeChat login result, or
        // until authorization fails or is cancelled.
        showProgress(true);
    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int oauthType, Map<String, String> authInfo) {
        Log.d(TAG, "UMAuthListener -> onComplete: " + platform.name());
        // The auth map goes to the presenter unchanged; progress is dismissed later in
        // onLoginSucceed or onLoginFailure.
        presenter.loginWithWechat(authInfo);
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Throwable throwable) {
        Log.e(TAG, "UMAuthListener -> onError: " + platform.name(), throwable);
        showProgress(false);
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform, int action) {
        Log.d(TAG, "UMAuthListener -> onCancel: " + platform.name());
        showProgress(false);
    }

    private void getReverseCoverEyesDrawable() {
        // Only re-enables the login button; it is called after a failed login and from
        // initContentView.
        ViewHelper.setViewEnabled(mLoginButton, true);
    }

    /**
     * Validates the form and submits it. The phone number must be non-empty and valid, then the
     * field of the current mode must be non-empty; each failure shows its own toast and submits
     * nothing. On submission the login button is disabled until onLoginFailure re-enables it.
     * Example: in password mode with a valid number and an empty password, the empty-password
     * toast appears and the presenter is not called.
     */
    private void blinkMascot() {
        loginFields.clear();
        String phoneNo = ViewHelper.getTrimmedText(mPhoneNoEdit);
        String verification = ViewHelper.getTrimmedText(mVerificationEdit);
        String passphrase = mPasswordInputContainer.getInputText();
        boolean isPhoneNoValidate = !TextUtils.isEmpty(phoneNo) && ValidationUtils.isValidPhoneNo(phoneNo);
        if (isPhoneNoValidate) {
            loginFields.setPhoneNo(phoneNo);
            if (loginMode == MODE_VERIFICATION) {
                if (TextUtils.isEmpty(verification)) {
                    ToastUtils.showResId(this, R.string.prompt_input_invalidate_empty_verification);
                    return;
                }
                loginFields.setVerification(verification);
            } else if (loginMode == MODE_PASSWORD) {
                if (TextUtils.isEmpty(passphrase)) {
                    ToastUtils.showResId(this, R.string.prompt_input_invalidate_empty_password);
                    return;
                }
                loginFields.setPassphrase(passphrase);
            }
            presenter.login(loginFields);
            ViewHelper.setViewEnabled(mLoginButton, false);
        } else {
            ToastUtils.showResId(this, R.string.prompt_input_invalidate_phone_no_regex);
        }
    }

    /**
     * The questionnaire screen is started before this one finishes, and the result carries
     * RESULT_QUESTIONNAIRE_FILLED set to true alongside RESULT_OK.
     */
    private void openQuestionnaire() {
        Intent startIntent = new Intent(this, RudimentsActivity.class);
        startActivity(startIntent);
        Intent finishIntent = new Intent().putExtra(RESULT_QUESTIONNAIRE_FILLED, true);
        finishWithResult(RESULT_OK, finishIntent);
    }

    private void showProgress(boolean isShow) {
        if (isShow) {
            ProgressBarHelper.getInstance(false).show(this, R.string.prompt_security_login_processing);
        } else {
            ProgressBarHelper.getInstance(false).dismiss();
        }
    }

    /**
     * Builds three fade pairs on the alpha property. Fade-outs set their view to gone when they
     * end, and fade-ins make it visible when they start, so a hidden part takes no layout space
     * and a shown one is visible before its alpha rises. The verification and password fade-ins
     * start 100 ms late, so the outgoing field fades before the incoming one appears.
     */
    private void setupAnimators() {
        wechatFadeOut = ObjectAnimator.ofFloat(mAccessThirdPartyWechat, "alpha", 1f, 0f);
        wechatFadeIn = ObjectAnimator.ofFloat(mAccessThirdPartyWechat, "alpha", 0f, 1f);

        wechatFadeOut.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewHelper.hideGone(mAccessThirdPartyWechat);
            }
        });

        wechatFadeIn.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The WeChat entry is shown only when WeChat was found installed; otherwise its
                // alpha still animates but the view stays gone.
                if (wechatAvailable) {
                    ViewHelper.showIfHidden(mAccessThirdPartyWechat);
                }
            }
        });

        verificationFadeOut = ObjectAnimator.ofFloat(mVerificationContainer, "alpha", 1f, 0f);
        verificationFadeIn = ObjectAnimator.ofFloat(mVerificationContainer, "alpha", 0f, 1f);

        verificationFadeOut.setInterpolator(new DecelerateInterpolator());
        verificationFadeIn.setStartDelay(100L);

        verificationFadeOut.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewHelper.hideGone(mVerificationContainer);
            }
        });

        verificationFadeIn.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ViewHelper.showIfHidden(mVerificationContainer);
            }
        });

        passwordFadeOut = ObjectAnimator.ofFloat(mPasswordInputContainer, "alpha", 1f, 0f);
        passwordFadeIn = ObjectAnimator.ofFloat(mPasswordInputContainer, "alpha", 0f, 1f);

        passwordFadeOut.setInterpolator(new DecelerateInterpolator());
        passwordFadeIn.setStartDelay(100L);

        passwordFadeOut.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewHelper.hideGone(mPasswordInputContainer);
            }
        });

        passwordFadeIn.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ViewHelper.showIfHidden(mPasswordInputContainer);
            }
        });
    }

    private void toggleLoginMode() {

        // A transition still in progress is ended so that its listeners apply final visibility
        // before the same animators are reused in the new set.
        if (formAnimatorSet != null && formAnimatorSet.isRunning()) {
            formAnimatorSet.end();
        }

        formAnimatorSet = new AnimatorSet();
        // The set's duration applies to each child, so every fade takes 200 ms, and the 100 ms
        // start delays come on top of that.
        formAnimatorSet.setDuration(200L);

        // A mode of 0 is handled like password mode. Switching to verification hides the
        // reset-password link and fades the code field and WeChat entry in and the password input
        // out; the other branch does the reverse. The link text is set to offer the mode not
        // currently shown.
        if (loginMode == MODE_PASSWORD || loginMode == 0) {
            ViewHelper.hideGone(mResetPasswordButton);
            mLoginFormButton.setText(R.string.button_login_account);
            loginMode = MODE_VERIFICATION;
            formAnimatorSet.playTogether(verificationFadeIn, passwordFadeOut, wechatFadeIn);
            formAnimatorSet.start();
        } else if (loginMode == MODE_VERIFICATION) {
            ViewHelper.showIfHidden(mResetPasswordButton);
            mLoginFormButton.setText(R.string.button_login_verification);
            loginMode = MODE_PASSWORD;
            formAnimatorSet.playTogether(verificationFadeOut, passwordFadeIn, wechatFadeOut);
            formAnimatorSet.start();
        }
    }

    private void resetVerificationButton() {
        ViewHelper.setViewEnabled(mVerificationButton, true);
        mVerificationButton.setText(R.string.button_obtain_verification);
    }

    /**
     * Checks run in order: empty number, then invalid format, each with its own toast. Only a
     * valid number reaches the presenter, and the button is disabled at once so repeated taps
     * cannot send another request before onLoginAction answers.
     */
    private void requestVerificationCode() {
        String phoneNo = ViewHelper.getTrimmedText(mPhoneNoEdit);
        if (StringUtils.isEmpty(phoneNo)) {
            ToastUtils.showResId(this, R.string.prompt_input_invalidate_empty_phone_no);
        } else if (!ValidationUtils.isValidPhoneNo(phoneNo)) {
            ToastUtils.showResId(this, R.string.prompt_input_invalidate_phone_no_regex);
        } else {
            presenter.requestVerificationCode(phoneNo);
            ViewHelper.setViewEnabled(mVerificationButton, false);
        }
    }

    private void startCountdown() {
        // A countdown still running from an earlier request is ended first.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        // The interval emits 0, 1, 2 and so on once per second, starting immediately, so the first
        // value shown is 60. The chain is bound to DESTROY so it stops with the activity, and
        // errors are only printed.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .map(SignInActivity::toCountdownValue)
                .subscribe(this::updateCountdown, Throwable::printStackTrace);
    }

    // seconds left of the 60 second verification countdown
    private static Integer toCountdownValue(Long value) throws Exception {
        // Example: tick 0 gives 60, tick 59 gives 1, and tick 60 gives 0, which ends the countdown
        // in updateCountdown.
        return (int) (60L - value);
    }

    private void updateCountdown(int interval) {
        Log.d(TAG, String.format("refreshDevices interval: %d", interval));
        // Positive values show the seconds left on the button. At 0 the subscription is disposed
        // and cleared, so isCountingDown turns false, and the button is enabled again with its
        // original text.
        if (interval > 0) {
            mVerificationButton.setText(getString(R.string.text_holder_verification_countdown, interval));
        } else {
            if (countdownSubscription != null) {
                countdownSubscription.dispose();
                countdownSubscription = null;
            }
            resetVerificationButton();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showAgreement() {
        // The agreement page is shown in a WebView inside a dialog, over a progress bar centered
        // behind it.
        final WebView agreementView = new WebView(this);
        WebSettings settings = agreementView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView content is switched on only for non-release builds; the
            // setting is process-wide, and clearAgreementView turns it off again.
            WebView.setWebContentsDebuggingEnabled(!AppStats.isRelease);
        }
        // The progress bar is 60 dp square, and the holder is at least three times as wide and
        // twice as high, which gives 180 dp by 120 dp, so the dialog has room before the page
        // loads.
        int progressSize = (int) DisplayUtils.dpToPx(this, 60.0F);
        final FrameLayout layout = new FrameLayout(this);
        layout.setMinimumWidth(progressSize * 3);
        layout.setMinimumHeight(progressSize * 2);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(new MaterialProgressBar(this), new FrameLayout.LayoutParams(progressSize, progressSize, Gravity.CENTER));
        layout.addView(agreementView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new android.support.v7.app.AlertDialog.Builder(this)
                .setView(layout)
                .setOnDismissListener(dialog -> clearAgreementView(agreementView, layout, dialog))
                .show();

        String agreementUrl = getString(R.string.lnk_apply_privacy);
        // The URL from resources gets source=android as a query parameter before it is loaded.
        agreementUrl = UrlUtils.replaceQueryParameter(agreementUrl, "source", "android");
        Log.d(TAG, "showAgreement: " + agreementUrl);
        agreementView.loadUrl(agreementUrl);
    }

    /**
     * Turns off JavaScript, drops both clients and destroys the WebView, then empties the holder
     * so neither view stays attached. On API 19 and later it also turns off WebView debugging for
     * the whole process.
     */
    static void clearAgreementView(WebView agreementView, FrameLayout holderView, DialogInterface dialog) {
        agreementView.getSettings().setJavaScriptEnabled(false);
        agreementView.removeAllViews();
        agreementView.setWebChromeClient(null);
        agreementView.setWebViewClient(null);
        agreementView.destroy();
        holderView.removeAllViews();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    @OnTextChanged(R.id.edit_login_phone)
    void onPhoneNoEdit(CharSequence input) {
        // While the countdown runs, the verification button stays disabled.
        if (isCountingDown()) {
            return;
        }
        // Same rule as onResume: enabled only for a non-empty, valid number. Example: while a
        // number is being typed, a partial number keeps the button disabled, and it is enabled
        // once the text passes the phone check.
        ViewHelper.setViewEnabled(mVerificationButton,
                !StringUtils.isEmpty(input) && ValidationUtils.isValidPhoneNo(input.toString()));
    }

    private boolean isCountingDown() {
        // A null or disposed subscription counts as no running countdown.
        return countdownSubscription != null && !countdownSubscription.isDisposed();
    }

    @OnClick({R.id.btn_login_verification, R.id.text_login_agreement, R.id.text_login_reset_password_lnk,
            R.id.btn_login_sign_in, R.id.text_login_form_lnk, R.id.btn_access_third_party_wechat})
    void onWidgetClick(View target) {
        // The keyboard is hidden for every bound click before the click is dispatched by view id.
        KeyboardUtils.hideKeyboard(this);
        switch (target.getId()) {
            case R.id.btn_login_verification:
                requestVerificationCode();
                break;
            case R.id.btn_login_sign_in:
                blinkMascot();
                break;
            case R.id.text_login_form_lnk:
                toggleLoginMode();
                break;
            case R.id.text_login_agreement:
                showAgreement();
                break;
            case R.id.btn_access_third_party_wechat:
                // Starts WeChat authorization with this activity as the listener; the outcome
                // comes back through onStart, onComplete, onError or onCancel.
                UMShareAPI.get(this).getPlatformInfo(this, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, this);
                presenter.trackEvent("\u7528\u6237\u767b\u5f55", "微信登录");
                break;
            case R.id.text_login_reset_password_lnk:
                // The reset-password link, shown only in password mode, opens the passphrase setup
                // screen without finishing this one.
                Intent resetIntent = new Intent(this, PassphraseSetupActivity.class);
                startActivity(resetIntent);
                break;
            default:
                break;
        }
    }
}
