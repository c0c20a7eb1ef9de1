/*
 * Presenter for the refund page, with two network calls. Each call is bound to the activity's
 * lifecycle until DESTROY and reports back only while a view is attached. submitRefund shows a
 * progress bar, then calls onResult with a fixed success message or an error text. loadRefundRules
 * passes loaded rules to showRefundRules, and failures go only to the base subscriber.
 */
package com.jalvelix.android.page.order.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.TransactionService;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.RefundRules;
import com.jalvelix.android.page.order.refund.RefundRulesView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * 退款申请．
 */

public class RefundApplyPresenter extends BasePresenter<RefundRulesView, BasePresenter.PresenterLifecycle> {

    private TransactionService refundRepository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    RefundApplyPresenter(TransactionService repository, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.refundRepository = repository;
        this.lifecycleProvider = lifecycleProvider;
    }

    //提交退款申请
    public void submitRefund(String transactionId, String reason) {
        // With no service the call returns silently, and no progress bar or result is shown.
        if (refundRepository == null) return;
        // The progress bar is dismissed in onFinished, which runs after the response is handled,
        // so it does not stay on screen.
        ProgressBarHelper.getInstance(false).show(context);
        refundRepository.submitBasicRequest(transactionId, reason)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {
                    @Override
                    protected void onData(@NonNull BasicResp data) {
                        if (isViewAttached())
                            view.onResult(true, "您的退款申请已提交。\n审核通过后会在1-5个\n工作日内原路退回。");
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable e, int httpCode, @NonNull String reason) {
                        super.onFailure(e, httpCode, reason);
                        if (!isViewAttached()) return;
                        // A message from ErrorHandler is preferred; when it is empty, the server's
                        // reason text is shown instead.
                        String errorMsg = ErrorHandler.getErrorMessage(e);
                        view.onResult(false, !TextUtils.isEmpty(errorMsg) ? errorMsg : reason);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        ProgressBarHelper.getInstance(false).dismiss();
                    }
                });
    }

    //退款规则
    public void loadRefundRules() {
        if (refundRepository == null) return;
        // Failures are only passed to the base subscriber, so the rule views keep whatever text
        // the layout gave them.
        refundRepository.getRefundRules().compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<RefundRules>() {
                    @Override
                    protected void onData(@NonNull RefundRules data) {
                        super.onData(data);
                        if (!isViewAttached()) return;
                        view.showRefundRules(data);
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable e, int httpCode, @NonNull String reason) {
                        super.onFailure(e, httpCode, reason);
                    }
                });
    }
}
