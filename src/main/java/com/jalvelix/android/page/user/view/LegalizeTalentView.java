package com.jalvelix.android.page.user.view;

/**
 * What ProfileLegalizePresenter reports to the talent application form.
 */
public interface LegalizeTalentView {

    /**
     * A form field failed the local check. field is the field's code, error the text to show.
     */
    void showFieldError(int field, String error);

    /**
     * success: the application was accepted for review; otherwise msg says why not (may be empty).
     */
    void showSubmitResult(boolean success, String msg);
}
