package com.jalvelix.android.page.user.contract;

import android.support.annotation.NonNull;

/**
 * The talent application form as ProfileLegalizePresenter sees it: field errors arrive as
 * showErrorMessage, the submit result as showApplyResult.
 */
public interface LegalizeTalentView extends com.jalvelix.android.page.user.view.LegalizeTalentView {

    void showApplyResult(boolean success, @NonNull String msg);

    void showErrorMessage(int errCode, @NonNull String errMsg);

    @Override
    default void showFieldError(int field, String error) {
        showErrorMessage(field, error != null ? error : "");
    }

    @Override
    default void showSubmitResult(boolean success, String msg) {
        showApplyResult(success, msg != null ? msg : "");
    }
}
