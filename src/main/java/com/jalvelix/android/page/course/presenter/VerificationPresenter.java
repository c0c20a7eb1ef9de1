/*
 * Imports courses by phone number and verification code, and requests that code. verifyAndImport
 * checks the inputs in order, phone format first and then that neither field is empty, and only
 * then shows a progress bar and sends the request, reporting the result to StatusView.
 * sendVerificationCode asks AccountService for a code and, on success, has the view set up its
 * content. All requests end with the activity's DESTROY event.
 */
package com.jalvelix.android.page.course.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.AccountService;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.page.course.view.StatusView;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class VerificationPresenter extends BasePresenter<StatusView, BasePresenter.PresenterLifecycle> {

    /**
     * Either service may be null; the method that needs it then sends nothing.
     */
    private CourseService courseService;
    private AccountService verificationService;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    public VerificationPresenter(CourseService courseService, AccountService verificationService,
                                 LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.courseService = courseService;
        this.verificationService = verificationService;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 验证信息并导入课程
     */
    public void verifyAndImport(String mobile, String verificationCode) {
        // An invalid phone number is reported before an empty code, so a bad number with an empty
        // code shows only the phone prompt.
        if (!ClickUtils.isPhoneNumber(mobile)) {
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_phone_no_regex);
        } else if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(verificationCode)) {
            // With a null courseService nothing is sent and no message is shown.
            if (courseService != null) {
                ProgressBarHelper.getInstance(true).show(context);
                // Sends mobile and code with an empty activation code, the counterpart of
                // CourseImportPresenter.importByCode.
                courseService.sendCourseFeedback(mobile, verificationCode, "")
                        .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new RespSubscriber<BasicResp>() {
                            @Override
                            protected void onData(@NonNull BasicResp basicResp) {
                                super.onData(basicResp);
                                if (isViewAttached()) {
                                    view.showActionResult(true, "导入成功");
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, int code, @NonNull String msg) {
                                super.onFailure(e, code, msg);
                                if (isViewAttached()) {
                                    String errorMsg = ErrorHandler.getErrorMessage(e);
                                    // Shows the error handler's text for the throwable when it has
                                    // any, else the received msg.
                                    view.showActionResult(false, !TextUtils.isEmpty(errorMsg) ? errorMsg : msg);
                                }
                            }

                            @Override
                            protected void onFinished() {
                                super.onFinished();
                                // The progress bar shown before the request is dismissed here, in
                                // the subscriber's finishing hook, rather than in onData or
                                // onFailure.
                                ProgressBarHelper.getInstance(true).dismiss();
                            }
                        });
            }
        } else {
            // Reached when the phone number passes the check but it or the code is empty.
            ToastUtils.showResId(context, R.string.prompt_input_invalidate_empty_verification);
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(final String mobile) {
        if (verificationService != null) {
            // Only success reaches the view; failures get RespSubscriber's default handling.
            verificationService.requestVerificationCode(mobile)
                    .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<BasicResp>() {
                        boolean sent = false;

                        @Override
                        public void onData(@NonNull BasicResp resp) {
                            sent = true;
                            if (isViewAttached()) {
                                // The view sets up its content only after the code request has
                                // succeeded.
                                view.initContentView();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int code, @NonNull String msg) {
                            super.onFailure(e, code, msg);
                        }
                    });
        }
    }
}
