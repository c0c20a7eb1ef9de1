package com.jalvelix.android.page.user.view;

/**
 * What KidInfoPresenter reports to the kid editor: whether the kid was saved.
 */
public interface KidInfoEditView {

    void showSubmitResult(boolean success);
}
