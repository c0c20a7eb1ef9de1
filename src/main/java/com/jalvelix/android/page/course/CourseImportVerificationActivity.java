/*
 * Screen that verifies a phone number by SMS code and then imports courses for the caller,
 * CourseImportActivity. A tap on the code button validates the number locally, disables the button
 * and asks the presenter to send a code. initContentView, a StatusView callback, starts a
 * 60-second countdown that ends by re-enabling the button. The submit button passes the trimmed
 * phone and code to the presenter, and showActionResult then either finishes with RESULT_OK or
 * shows a failure dialog. The countdown subscription is tied to the activity's DESTROY event.
 */
package com.jalvelix.android.page.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.page.course.presenter.VerificationPresenter;
import com.jalvelix.android.page.course.view.StatusView;
import com.jalvelix.android.utils.RegexUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.dialog.SingleButtonDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jalvelix.android.R;

public class CourseImportVerificationActivity extends BaseActivity implements StatusView {

    /**
     * CourseImportActivity uses this request code to start this screen and to recognise its
     * result.
     */
    public static final int REQUEST_CODE_IMPORT = 1002;

    @Inject
    VerificationPresenter presenter;

    @BindView(R.id.edt_import_phone_number)
    EditText edtImportPhoneNumber;

    @BindView(R.id.edt_import_verification_code)
    EditText edtImportVerificationCode;

    @BindView(R.id.btn_get_v_code)
    Button btnGetVCode;

    @BindView(R.id.btn_import_submit)
    Button btnImportSubmit;

    /**
     * Handle to the running countdown, disposed and cleared when the countdown reaches zero.
     */
    private Disposable countdownDisposable;

    @NonNull
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_import_verification;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "课程导入");
    }

    @NonNull
    protected ActivityInjector buildComponent(ActivityComponent activityComponent){
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @NonNull
    protected VerificationPresenter attachPresenter(){
        presenter.attachView(this);
        return presenter;
    }

    @OnClick({ R.id.btn_get_v_code, R.id.btn_import_submit })
    void onClicks(View v){
        switch (v.getId()){
            case R.id.btn_get_v_code : requestVerificationCode(); break;
            // Submit does no local validation: both fields are trimmed and passed on as they are,
            // empty strings included.
            case R.id.btn_import_submit : ((VerificationPresenter) getPresenter()).verifyAndImport(edtImportPhoneNumber.getText().toString().trim(),
                    edtImportVerificationCode.getText().toString().trim()); break;
        }
    }

    private void requestVerificationCode() {
        // Emptiness is checked before the phone pattern, so an empty field shows the empty-number
        // prompt rather than the format one.
        String phoneNumber = ViewHelper.getTrimmedText(edtImportPhoneNumber);
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showResId(this, R.string.prompt_input_invalidate_empty_phone_no);
        } else if (!RegexUtils.isValidPhoneNumber(phoneNumber)) {
            ToastUtils.showResId(this, R.string.prompt_input_invalidate_phone_no_regex);
        } else {
            // Disabled before the request so a second code cannot be requested. In this class,
            // only resetVerifyButton at the end of the countdown enables it again.
            ViewHelper.setViewEnabled(btnGetVCode, false);
            ((VerificationPresenter) getPresenter()).sendVerificationCode(phoneNumber);
        }
    }

    private void startCountdown() {
        // Emits ticks 0, 1, 2 and so on once a second, starting immediately, on the computation
        // scheduler, and delivers them on the main thread. bindUntilEvent ends the stream on
        // DESTROY so no update reaches a destroyed screen, and errors are ignored.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                                        .map(CourseImportVerificationActivity::countdownValue)
                                        .subscribe(this::updateCountdown, throwable -> { });
    }

    /**
     * Maps the tick count to seconds left: tick 0 gives 60, tick 59 gives 1 and tick 60 gives 0.
     */
    static Integer countdownValue(Long count) throws Exception {
        return (int) (60 - count);
    }

    void updateCountdown(int countdown) {
        // Values 60 down to 1 update the label. The 0 value, about 60 seconds in, disposes the
        // subscription and restores the button, so no negative value is ever shown.
        if (countdown > 0) {
            btnGetVCode.setText(getString(R.string.text_holder_verification_countdown, countdown));
        } else {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
            resetVerifyButton();
        }
    }

    private void resetVerifyButton() {
        ViewHelper.setViewEnabled(btnGetVCode, true);
        btnGetVCode.setText(R.string.button_obtain_verification);
    }

    @Override
    public void showActionResult(boolean success, String actionResult) {
        if (success) {
            // RESULT_OK, together with REQUEST_CODE_IMPORT, is what CourseImportActivity's
            // onActivityResult checks for before showing its success dialog.
            finishWithResult(RESULT_OK);
        } else {

            new SingleButtonDialog(this)
                    .setTitle("导入失败")
                    .setContent(actionResult)
                    .show();

        }
    }

    @Override
    public void initContentView() {
        // Starts the resend countdown; the code button was already disabled in
        // requestVerificationCode.
        startCountdown();
    }

}
