/*
 * Sends a password change request and reacts to the server's answer. A response code of zero
 * refreshes the attached view, and any other code shows a toast. Both paths record the same
 * analytics event. The request is bound to the fragment's view lifecycle, and stream errors go to
 * StackTraceConsumer, which prints them.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.page.dashboard.contract.Refreshable;
import com.jalvelix.android.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

public class ChangePasswordPresenter extends BasePresenter<Refreshable, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private UserApi apiService;

    @Inject
    ChangePasswordPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider,
                            UserApi apiService) {
        this.lifecycleProvider = lifecycleProvider;
        this.apiService = apiService;
    }

    public void changePassword(String oldPassword, String newPassword) {
        // Binding to DESTROY_VIEW ends the stream once the fragment's view is torn down, so the
        // response handler is not reached after that point.
        apiService.resetPassword(oldPassword, newPassword)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ChangePasswordConsumer.create(this), StackTraceConsumer.getInstance());
    }


    void handleChangePasswordResponse(HttpResp response) throws Exception {
        if (response.getCode() == 0) {
            if (isViewAttached()) {
                view.refresh();
            }
        } else {
            // TextUtils.isEmpty covers both null and an empty string, so the toast falls back to
            // the fixed message instead of showing blank text.
            String errMsg = TextUtils.isEmpty(response.getErrMsg()) ? "好像出错了~" : response.getErrMsg();
            ToastUtils.showText(context, errMsg);
        }
        // Tracked after either branch, so failed attempts are recorded as well as successful ones.
        trackEvent("修改密码", "修改密码");
    }

}
