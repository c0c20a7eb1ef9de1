/*
 * Drives a screen where the user confirms a phone number with a verification code and then sets a
 * new passphrase. Phone-field edits and onResume enable the code button only for a valid number,
 * and only while no countdown is running. Button clicks hand the inputs to the injected
 * VerifyPresenter, and the presenter answers through the VerifyView callbacks (initContentView,
 * onVerificationError, onResetSucceeded, onResetFailed). mCountdownDisposable is the shared state:
 * it is live for the 60-second wait after a code request and blocks the code button from being
 * re-enabled. A successful reset finishes with RESULT_OK, and a back press sets RESULT_CANCELED.
 */
package com.jalvelix.android.page.portal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.portal.presenter.VerifyPresenter;
import com.jalvelix.android.page.portal.login.VerifyView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.text.TextInputExpandedLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class PassphraseSetupActivity extends UserPortalActivity implements
        View.OnFocusChangeListener,
        VerifyView,
        TextInputExpandedLayout.OnAdditionButtonClickListener {

    private static final String TAG = "PassphraseSetupActivity";

    /**
     * Public request code. This activity reports its outcome only through setResult, with
     * RESULT_OK or RESULT_CANCELED.
     */
    public static final int REQUEST_CODE = 0x89;

    /**
     * Intent extra key. A non-empty, valid phone number passed here pre-fills the phone field and
     * locks it.
     */
    public static final String EXTRA_SETUP_CELLPHONE = "extra_setup_cellphone";

    @BindView(R.id.edit_passphrase_phone)
    EditText mPhoneNoEdit;

    @BindView(R.id.edit_passphrase_verification)
    EditText mVerificationEdit;

    @BindView(R.id.btn_passphrase_verification)
    Button mVerificationButton;

    @BindView(R.id.btn_passphrase_setup_confirm)
    Button mConfirmButton;

    @BindView(R.id.container_setup_passphrase_reset)
    View mResetPanel;

    @BindView(R.id.expanded_input_reset_passphrase_password)
    TextInputExpandedLayout mResetPassphraseInput;

    @BindView(R.id.img_login_mascot)
    ImageView mMascotImage;

    @Inject
    VerifyPresenter mPresenter;

    /**
     * Non-null and not disposed exactly while the countdown runs; isCountingDown reads this state.
     */
    private Disposable mCountdownDisposable;

    /**
     * Read from the launch intent in ensureLoggedIn and used once in setupViews.
     */
    private String mSetupCellphone;


    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_passphrase_setup;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupAppBar();
        setMascotView(mMascotImage);
        setupViews();
    }

    /**
     * Injection fills mPresenter here, so this must run before providePresenter, which
     * dereferences it.
     */
    protected UserPortalComponent buildComponent(ActivityComponent activityComponent) {
        UserPortalComponent userPortalComponent = activityComponent.portalComponent();
        userPortalComponent.inject(this);
        return userPortalComponent;
    }

    /**
     * Attaching this activity as the view is what routes the presenter's results to the VerifyView
     * callbacks below.
     */
    protected VerifyPresenter providePresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // The extra is read on every launch, including recreation, so setupViews can lock the
        // phone field.
        mSetupCellphone = getStringExtra(EXTRA_SETUP_CELLPHONE);
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected boolean interceptBackPress() {
        // Lets a caller waiting for a result tell a user back-out apart from a successful reset.
        setResult(RESULT_CANCELED);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the countdown runs, the code button stays disabled.
        if (isCountingDown()) {
            return;
        }
        // Re-checks the current text on return to the screen, since the button's state may no
        // longer match the field.
        final String phoneNo = ViewHelper.getTrimmedText(mPhoneNoEdit);
        ViewHelper.setViewEnabled(mVerificationButton,
                !StringUtils.isEmpty(phoneNo) && ClickUtils.isValidPhoneNumber(phoneNo));
    }

    @Override
    public void initContentView() {
        // Moving focus to the code field also fires onFocusChange, so the mascot plays.
        startCountdown();
        mVerificationEdit.requestFocusFromTouch();
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void onVerificationError(@NonNull String message) {
        resetVerificationButton();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showText(this, message);
        }
    }

    @Override
    public void onResetSucceeded(int type) {
        mConfirmButton.setEnabled(true);
        // Type 1 shows the reset-succeeded message; any other type shows the update-complete
        // message.
        ToastUtils.showResId(this, type == 1 ?
                R.string.prompt_security_password_reset_succeed :
                R.string.prompt_security_password_update_complete);
        finishWithResult(RESULT_OK);
    }

    @Override
    public void onResetFailed(int type, @NonNull String message) {
        // Re-enables confirm, which onWidgetClick disabled when the request was accepted, so the
        // user can retry.
        mConfirmButton.setEnabled(true);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showText(this, message);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus on any of the three inputs plays the mascot; losing focus does nothing.
        if (hasFocus) {
            playMascot(true);
        }
    }

    @Override
    public void onInputAdditionButtonClick(boolean isForward, @NonNull EditText editText) {
        // Forward clears the transformation so the passphrase shows as plain text; otherwise it is
        // masked again.
        editText.setTransformationMethod(isForward ? null : new PasswordTransformationMethod());
    }

    @OnClick({R.id.btn_passphrase_verification, R.id.btn_passphrase_setup_confirm})
    void onWidgetClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        // The phone number is read once and used by both branches.
        final String phoneNo = ViewHelper.getTrimmedText(mPhoneNoEdit);
        switch (view.getId()) {
            case R.id.btn_passphrase_verification:
                // A true return from checkPhone disables the button until a callback arrives:
                // initContentView starts the countdown, or onVerificationError re-enables it. A
                // false return leaves it enabled.
                mVerificationButton.setEnabled(!mPresenter.checkPhone(phoneNo));
                break;
            case R.id.btn_passphrase_setup_confirm:
                final String verificationCode = ViewHelper.getTrimmedText(mVerificationEdit);
                final String passphrase = mResetPassphraseInput.getInputText();
                // Same pattern: accepted requests keep confirm disabled until onResetSucceeded or
                // onResetFailed turns it back on.
                mConfirmButton.setEnabled(!mPresenter.resetPassphrase(phoneNo, verificationCode, passphrase));
                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = R.id.edit_passphrase_phone)
    void onPhoneNoEdit(CharSequence s) {
        // While the countdown runs, the code button stays disabled.
        if (isCountingDown()) {
            return;
        }
        // Empty text disables the button without running the phone-number check.
        ViewHelper.setViewEnabled(mVerificationButton, !StringUtils.isEmpty(s) && ClickUtils.isValidPhoneNumber(s.toString()));
    }

    private boolean isCountingDown() {
        return mCountdownDisposable != null && !mCountdownDisposable.isDisposed();
    }

    private void setupViews() {
        ViewHelper.showIfHidden(mResetPanel);
        mPhoneNoEdit.setOnFocusChangeListener(this);
        mVerificationEdit.setOnFocusChangeListener(this);
        mResetPassphraseInput.setOnInputFocusChangeListener(this);
        mResetPassphraseInput.setOnAdditionButtonClickListener(this);
        // Only a non-empty, valid number is applied. Disabling the field keeps the user from
        // changing the number the caller supplied.
        if (!TextUtils.isEmpty(mSetupCellphone) && ClickUtils.isValidPhoneNumber(mSetupCellphone)) {
            mPhoneNoEdit.setText(mSetupCellphone);
            mPhoneNoEdit.setEnabled(false);
        }
    }

    private void resetVerificationButton() {
        mVerificationButton.setEnabled(true);
        mVerificationButton.setText(R.string.button_obtain_verification);
    }

    // Ticks once a second and shows the seconds left before a new code can be requested.
    private void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2 and so on, starting at once. Elements are mapped to 60,
        // 59, and so on, and delivered on the main thread. bindUntilEvent ends the stream when the
        // activity is destroyed. The assignment makes isCountingDown true immediately.
        mCountdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .map(PassphraseSetupActivity::toRemainingSeconds)
                .subscribe(this::updateCountdown, Throwable::printStackTrace);
    }

    private static Integer toRemainingSeconds(Long elapsed) throws Exception {
        // Example: elapsed 0 gives 60, elapsed 59 gives 1, and elapsed 60 gives 0, which ends the
        // countdown.
        return (int) (60L - elapsed);
    }

    private void updateCountdown(int interval) {
        Log.d("PassphraseSetupActivity", String.format("refreshDevices interval: %d", interval));
        // Values 60 to 1 show the seconds in the button label, so it counts down for about 60
        // seconds.
        if (interval > 0) {
            mVerificationButton.setText(getString(R.string.text_holder_verification_countdown, interval));
        } else {
            // Disposing stops further ticks, and nulling the field makes isCountingDown false, so
            // onPhoneNoEdit and onResume can enable the button again.
            if (mCountdownDisposable != null) {
                if (!mCountdownDisposable.isDisposed()) {
                    mCountdownDisposable.dispose();
                }
                mCountdownDisposable = null;
            }
            resetVerificationButton();
        }
    }

}
