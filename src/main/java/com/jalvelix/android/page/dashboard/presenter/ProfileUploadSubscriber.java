/*
 * Handles the result of the profile upload started by ProfilePresenter.uploadProfile: it hides the
 * progress bar, reports success with the returned user to an attached view, and on failure reports
 * false with no user.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.ProgressBarHelper;

import me.jalvelix.android.R;

class ProfileUploadSubscriber extends RespSubscriber<ProfileCollection> {

    final ProfilePresenter presenter;

    ProfileUploadSubscriber(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onFinished() {
        ProgressBarHelper.getInstance(true).dismiss();
    }

    @Override protected void onData(@NonNull ProfileCollection profileCollection) {
        if (presenter.isViewAttached()) {
            presenter.view.bindUserInfo(true, profileCollection.getUser());
        }
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String message) {
        // super.onFailure runs first, then ErrorHandler receives showUploadError as its callback
        // for the message.
        super.onFailure(e, code, message);

        ErrorHandler.handle(e, message, this::showUploadError);
    }

    void showUploadError(String message) {
        if (presenter.isViewAttached()) {
            presenter.view.bindUserInfo(false, null);
        }
        // The default upload error text is shown only when StringUtils.isEmpty reports the message
        // empty; otherwise no toast is shown here.
        if (StringUtils.isEmpty(message)) {
            ToastUtils.showResId(presenter.context, R.string.text_user_upload_error);
        }
    }

}
