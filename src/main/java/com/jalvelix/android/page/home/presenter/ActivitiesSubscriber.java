/*
 * Handles the result of an activities request. On success it takes the ActiveData list out of the
 * wrapped article data and passes it, with an enable flag, to the presenter's view. On failure it
 * hands the error to ErrorHandler with a retry callback that reinitialises the view's content.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.trans.resp.data.home.ActiveData;
import com.jalvelix.android.model.trans.resp.data.home.ActivitiesData;
import com.jalvelix.android.model.trans.resp.data.home.WrapperArticle;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

import java.util.List;

class ActivitiesSubscriber extends RespSubscriber<ActivitiesData> {

    final ActivitiesPresenter presenter;

    ActivitiesSubscriber(ActivitiesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onData(@NonNull ActivitiesData activitiesData) {
        super.onData(activitiesData);
        WrapperArticle wrapperArticle = activitiesData.getWrapperArticle();
        // With no wrapper, the view is not called at all, not even with an empty list.
        if (wrapperArticle != null) {
            List<ActiveData> activeDatas = wrapperArticle.getActiveData();
            // The flag is true for a null or empty list and for fewer than 10 items. For example,
            // 3 items give true and 12 give false.
            boolean isEnable = CollectionUtils.isNotEmpty(activeDatas) ? activeDatas.size() < 10 : true;
            if (presenter.isViewAttached()) {
                presenter.view.showActiveData(activeDatas, isEnable);
            }
        }
    }

    @Override
    protected void onFailure(@Nullable Throwable throwable, int errorCode, @NonNull String errorMsg) {
        super.onFailure(throwable, errorCode, errorMsg);
        new ErrorHandler(throwable, RetryActivitiesAction.create(this));
    }

    final void retryLoad() {
        presenter.view.initContentView();
    }

}
