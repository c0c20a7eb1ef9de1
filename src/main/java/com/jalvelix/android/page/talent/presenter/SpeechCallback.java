/*
 * Receives the live speech and copies its topic, collected flag and object into the presenter,
 * whose getters and isCollectChanged read them later. Success hides the loading state. Failure
 * tells the attached view that the speech failed to load, and in release builds routes the error
 * through ErrorHandler.handle so a toast appears.
 */
package com.jalvelix.android.page.talent.presenter;

import android.support.annotation.NonNull;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.trans.resp.data.speech.SpeechLiveData;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;

class SpeechCallback extends RespSubscriber<SpeechLiveData> {
    final TalentPagePresenter presenter;

    SpeechCallback(TalentPagePresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override
    protected void onData(@NonNull SpeechLiveData speechLiveData) {
        SpeechLive live = speechLiveData.getSpeech();
        // A response without a speech leaves every presenter field unchanged and does not hide the
        // loading state.
        if (live != null) {
            presenter.topic = live.getTopic();
            presenter.collected = live.isCollected();
            // Fixes the baseline that isCollectChanged compares against; later collect or
            // uncollect calls change only collected.
            presenter.initialCollected = presenter.collected;
            presenter.speech = live;
            if (presenter.isViewAttached()) {
                presenter.view.hideLoading();
            }
        }
    }

    @Override
    protected void onFailure(Throwable e, int code, @NonNull String msg) {
        super.onFailure(e, code, msg);
        // Both toast paths use the presenter context, so with a null context neither the view call
        // nor the toast runs.
        if (presenter.context != null) {
            if (presenter.isViewAttached()) {
                presenter.view.onSpeechError();
            }
            if (AppStats.isRelease) {
                // showToast is passed as the message handler, and a fallback toasting the server
                // message msg.
                ErrorHandler.handle(e, this::showToast, () -> showErrorToast(msg));
            }
        }
    }

    private void showErrorToast(@NonNull String msg) {
        ToastUtils.showText(presenter.context, msg);
    }

    final void showToast(String msg) {
        ToastUtils.showText(presenter.context, msg);
    }
}
