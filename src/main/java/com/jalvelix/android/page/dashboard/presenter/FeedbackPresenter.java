/*
 * Handles the feedback screen. It submits non-empty feedback text, loads a configuration that
 * carries a QR code for the view, and opens an in-app entry activity for an official account id.
 * Only the configuration request is bound to a lifecycle, which the caller supplies.
 * submitFeedback is subscribed without any lifecycle binding. Successful submissions and account
 * opens report analytics events through trackEvent.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.QRCodeRoot;
import com.jalvelix.android.page.dashboard.contract.FeedbackView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import me.jalvelix.android.wxapi.WXEntryActivity;

public class FeedbackPresenter extends BasePresenter<FeedbackView, BasePresenter.PresenterLifecycle> {

    private UserApi apiService;

    @Inject
    FeedbackPresenter(UserApi apiService) {
        this.apiService = apiService;
    }

    public void sendFeedback(String feedback) {
        // Null or empty text sends nothing and gives the view no response.
        if (!TextUtils.isEmpty(feedback)) {
            apiService.submitFeedback(feedback).subscribe(new RespSubscriber<BasicResp>() {
                @Override
                protected void onData(@NonNull BasicResp data) {
                    super.onData(data);
                    // Here the view is checked for null directly rather than through
                    // isViewAttached. The success event is tracked whether or not a view is
                    // present.
                    if (null != view) {
                        view.initContentView();
                    }
                    trackEvent("反馈", "成功发送反馈");
                }

                @Override
                protected void onFailure(Throwable err, int errCode, @NonNull String errMsg) {
                    super.onFailure(err, errCode, errMsg);
                    // Failures are handed to ErrorHandler with no callback, after the base
                    // handling.
                    ErrorHandler.handle(err, errMsg, (ErrorHandler.ErrorCallback) null);
                }
            });
        }
    }

    public void loadFeedbackConfig(LifecycleProvider<ActivityEvent> provider) {
        // The request uses the caller's activity lifecycle and ends when that activity is
        // destroyed.
        apiService.getQrCode()
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<QRCodeRoot>() {
                    @Override
                    protected void onData(@NonNull QRCodeRoot data) {
                        // A response without a feedback config leaves the view untouched.
                        if (isViewAttached() && data.getFeedbackConfig() != null) {
                            view.showQRCode(data.getFeedbackConfig());
                        }
                    }
                });
    }

    public void openOfficialAccount(String id) {
        // Needs both a context to start the activity from and a non-empty account id. Without
        // either, nothing happens and no event is tracked.
        if (context != null && !TextUtils.isEmpty(id)) {
            trackEvent("反馈", "查看微信公众号");
            Intent intent = new Intent("me.jalvelix.android.action.WECHAT_ENTRY_JUMP");
            // setClass makes the intent explicit, so it targets WXEntryActivity whatever the
            // action string says.
            intent.setClass(context, WXEntryActivity.class);
            intent.putExtra("extra_request_from", "jalvelix_request_internal");
            intent.putExtra("JUMP_BIZ_USER_NAME", id);
            intent.putExtra("JUMP_BIZ_EXT_MSG", "");
            int openWxEntryType = 0;
            intent.putExtra("JUMP_BIZ_OPTION_TYPE", openWxEntryType);
            context.startActivity(intent);
        }
    }
}
