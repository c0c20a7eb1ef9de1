/*
 * Sends an old and a new password through UserApi and tells the password form when the server
 * accepts the change. The request is bound to the fragment lifecycle and ends when its view is
 * destroyed (DESTROY_VIEW). A reply with code 0 calls the view, any other code shows a toast, and
 * transport failures go to ErrorHandler. An analytics event is logged for every reply that
 * arrives, whatever its code.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.user.UserToken;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.page.dashboard.view.ModifyPasswordView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

/**
 * Sends a password change (old and new password) and reports success to the form.
 */
public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView, BasePresenter.PresenterLifecycle> {

    private LifecycleProvider<FragmentEvent> lifecycleProvider;
    private UserApi apiService;

    @Inject
    ModifyPasswordPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, UserApi apiService) {
        this.lifecycleProvider = lifecycleProvider;
        this.apiService = apiService;
    }

    /**
     * The passwords are not checked here; they go to the API exactly as given.
     */
    public void modifyPassword(String oldPassword, String newPassword) {
        // resetPassword posts the old password with the new one and emits the whole HttpResp.
        apiService.resetPassword(oldPassword, newPassword)
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RespSubscriber<HttpResp<UserToken>>() {
                    @Override
                    protected void onData(@NonNull HttpResp<UserToken> response) {
                        // Code 0 counts as success; any other code toasts the server message, or
                        // a fixed fallback when that message is empty.
                        if (response.getCode() == 0) {
                            // The view can detach before the reply arrives, so it is checked
                            // before each call.
                            if (isViewAttached()) {
                                view.onPasswordModified();
                            }
                        } else if (context != null) {
                            String errMsg = TextUtils.isEmpty(response.getErrMsg()) ? "好像出错了~" : response.getErrMsg();
                            ToastUtils.showText(context, errMsg);
                        }
                        // This runs after both outcomes, so the event also counts changes the
                        // server rejected.
                        trackEvent("修改密码", "修改密码");
                    }

                    @Override
                    protected void onFailure(@Nullable Throwable err, int errCode, @NonNull String errMsg) {
                        super.onFailure(err, errCode, errMsg);
                        // With a null callback, handling is left to ErrorHandler alone, and the
                        // view gets no failure callback.
                        ErrorHandler.handle(err, errMsg, (ErrorHandler.ErrorCallback) null);
                    }
                });
    }
}
