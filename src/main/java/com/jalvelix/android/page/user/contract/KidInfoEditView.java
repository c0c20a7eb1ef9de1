package com.jalvelix.android.page.user.contract;

/**
 * The kid editor screen as KidInfoPresenter sees it: the save result arrives as onKidSaved.
 */
public interface KidInfoEditView extends com.jalvelix.android.page.user.view.KidInfoEditView {

    void onKidSaved(boolean saved);

    @Override
    default void showSubmitResult(boolean success) {
        onKidSaved(success);
    }
}
