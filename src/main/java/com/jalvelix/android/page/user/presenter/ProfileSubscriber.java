/*
 * Handles the reply to a profile submission: success records a tracking event and tells the view
 * whether the returned user has type 2. Failures go through ErrorHandler with a ProfileErrorAction
 * that later calls showError.
 */
package com.jalvelix.android.page.user.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class ProfileSubscriber extends RespSubscriber<ProfileCollection> {

    final ProfileLegalizePresenter presenter;

    ProfileSubscriber(ProfileLegalizePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull ProfileCollection profile) {
        UserInfoBean user = profile.getUser();
        // A reply without a user maps to -1, so the view gets false instead of a null dereference.
        int userType = null == user ? -1 : user.getUserType();
        presenter.trackEvent("达人认证", "提交申请", "提交成功");
        if (presenter.isViewAttached()) {
            presenter.view.showSubmitResult(userType == 2, "");
        }
    }

    @Override
    protected void onFailure(Throwable throwable, int code, @NonNull String message) {
        super.onFailure(throwable, code, message);
        // Unlike KidInfoSubscriber, the handler runs even with no view attached; showError makes
        // the attachment check instead.
        ErrorHandler.handle(throwable, message, ProfileErrorAction.of(this, code, message));
    }

    final void showError(int code, @NonNull String message) {
        if (presenter.isViewAttached()) {
            message = code == 0 ? "" : message;
            presenter.view.showSubmitResult(false, message);
        }
    }

}
