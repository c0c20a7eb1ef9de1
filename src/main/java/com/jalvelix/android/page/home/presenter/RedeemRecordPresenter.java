/*
 * Presenter that loads the user's redeem record from UserApi and shows it on a RedeemView. The
 * request is bound to the activity lifecycle until DESTROY, and the result reaches the view only
 * while it is attached.
 */
package com.jalvelix.android.page.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.home.RedeemRecord;
import com.jalvelix.android.page.home.view2.RedeemView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class RedeemRecordPresenter
    extends BasePresenter<RedeemView, BasePresenter.PresenterLifecycle> {

  /**
   * Source of the record; a null value makes loadRedeemRecord a no-op.
   */
  private UserApi redeemModel;
  private LifecycleProvider<ActivityEvent> lifecycleProvider;

  @Inject
  public RedeemRecordPresenter(
      UserApi redeemModel, LifecycleProvider<ActivityEvent> lifecycleProvider) {
    this.redeemModel = redeemModel;
    this.lifecycleProvider = lifecycleProvider;
  }

  public void loadRedeemRecord() {
    // Without a repository no request is made and the view gets no callback.
    if (redeemModel != null) {
      redeemModel
          .getRedeemRecord()
          .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(
              new RespSubscriber<RedeemRecord>() {
                @Override
                protected void onData(@NonNull RedeemRecord redeemRecord) {
                  // Base handling runs before the view is updated.
                  super.onData(redeemRecord);
                  if (isViewAttached()) {
                    view.showRedeemRecord(redeemRecord);
                  }
                }

                // Failure is only delegated to base handling, so the view gets no failure callback
                // here.
                @Override
                protected void onFailure(@Nullable Throwable e, int code, @NonNull String message) {
                  super.onFailure(e, code, message);
                }
              });
    }
  }
}
