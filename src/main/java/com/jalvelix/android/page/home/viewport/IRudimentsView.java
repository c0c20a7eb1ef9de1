package com.jalvelix.android.page.home.viewport;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.page.home.view2.BabyInfoView;

/**
 * The baby basics screen as BabyInfoPresenter sees it: the upload result arrives as
 * submitBabyInfo (msg is the error text on failure).
 */
public interface IRudimentsView extends BabyInfoView {

    void submitBabyInfo(boolean success, @Nullable String msg, @Nullable BabyInfo babyInfo);

    void onNetworkError();

    @Override
    default void showBabyInfo(boolean isLoadFinish, String id, BabyInfo babyInfo) {
        submitBabyInfo(isLoadFinish, id, babyInfo);
    }

    @Override
    default void initContentView() {
    }
}
