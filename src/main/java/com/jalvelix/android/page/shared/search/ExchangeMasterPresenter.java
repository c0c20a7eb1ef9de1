package com.jalvelix.android.page.shared.search;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.data.user.CouponData;
import com.jalvelix.android.page.shared.viewport.IRedeemView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

@kotlin.Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u001d\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\u0002\u0010\tJ\u000e\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fJ\u000e\u0010\u0010\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fR\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/jalvelix/android/page/shared/presenter/RedeemPresenter;", "Lcom/jalvelix/android/internal/base/BasePresenter;", "Lcom/jalvelix/android/page/shared/viewport/IRedeemView;", "Lcom/jalvelix/android/internal/base/BasePresenter$SimpleState;", "userRepository", "Lcom/jalvelix/android/model/repo/UserCentralRepository;", "provider", "Lcom/trello/rxlifecycle2/LifecycleProvider;", "Lcom/trello/rxlifecycle2/android/ActivityEvent;", "(Lcom/jalvelix/android/model/repo/UserCentralRepository;Lcom/trello/rxlifecycle2/LifecycleProvider;)V", "lifecycleProvider", "repository", "exchangeGift", "", "redeemCode", "", "redeem", "app_RCRelease"})
public final class ExchangeMasterPresenter extends BasePresenter<IRedeemView, BasePresenter.EmptyPresenterLifecycle> {
    private final UserApi userApi;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;

    @Inject
    public ExchangeMasterPresenter(@org.jetbrains.annotations.NotNull UserApi userApi, @org.jetbrains.annotations.NotNull LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(userApi, "userRepository");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "provider");
        this.userApi = userApi;
        this.lifecycleProvider = lifecycleProvider;
    }

    public final void exchangeGift(@org.jetbrains.annotations.NotNull String redeemCode) {
        Intrinsics.checkParameterIsNotNull(redeemCode, "redeemCode");
        com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(this.userApi.redeemGiftBag(redeemCode), this.lifecycleProvider, ActivityEvent.DESTROY).subscribe((Observer)new RespSubscriber<CouponData>() {
            @Override
            protected void onData( @org.jetbrains.annotations.NotNull CouponData resp) {
                Intrinsics.checkParameterIsNotNull(resp, "resp");
                if (ExchangeMasterPresenter.this.view != null) ExchangeMasterPresenter.this.view.passGiftResult(resp.getCoupon());
                ExchangeMasterPresenter.this.trackEvent("\u4f01\u4e1a\u798f\u5229", "\u5151\u6362", "\u6210\u529f");
            }

            @Override
            protected void onFailure( @org.jetbrains.annotations.Nullable Throwable throwable, int code, @org.jetbrains.annotations.NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                super.onFailure(throwable, code, msg);
                ErrorHandler.handle(throwable, msg, (ErrorHandler.ErrorCallback2)new ErrorHandler.ErrorCallback2() {
                    @Override
                    public final void onError(String errorMessage) {
                        if (ExchangeMasterPresenter.this.view != null) ExchangeMasterPresenter.this.view.passGiftResult(null);
                        ExchangeMasterPresenter.this.trackEvent("\u4f01\u4e1a\u798f\u5229", "\u5151\u6362", "\u5931\u8d25");
                    }
                });
            }
        
        });
    }

    public final void redeem(@org.jetbrains.annotations.NotNull final String redeemCode) {
        Intrinsics.checkParameterIsNotNull(redeemCode, "redeemCode");
        com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(this.userApi.redeemCoupon(redeemCode), this.lifecycleProvider, ActivityEvent.DESTROY).subscribe((Observer)new RespSubscriber<CouponData>() {
            @Override
            protected void onData( @org.jetbrains.annotations.NotNull CouponData resp) {
                Intrinsics.checkParameterIsNotNull(resp, "resp");
                if (ExchangeMasterPresenter.this.view != null) ExchangeMasterPresenter.this.view.passRedeemResult(resp.getCoupon());
                ExchangeMasterPresenter.this.trackEvent("\u4f18\u60e0\u5238", "\u5151\u6362\u7801\u5151\u6362", "\u6210\u529f", PageEventHelper.buildParams("No", redeemCode).build());
            }

            @Override
            protected void onFailure( @org.jetbrains.annotations.Nullable Throwable throwable, int code, @org.jetbrains.annotations.NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                super.onFailure(throwable, code, msg);
                ErrorHandler.handle(throwable, msg, (ErrorHandler.ErrorCallback2)new ErrorHandler.ErrorCallback2() {
                    @Override
                    public final void onError(String errorMessage) {
                        ExchangeMasterPresenter.this.trackEvent("\u4f18\u60e0\u5238", "\u5151\u6362\u7801\u5151\u6362", "\u5931\u8d25", PageEventHelper.buildParams("No", redeemCode).build());
                    }
                });
            }
        
        });
    }
}
