/*
 * Loads coupon lists for a coupon screen, applies a coupon, and pushes the results to the attached
 * ICouponShowcaseView. Three loaders share one page counter and one loading flag: one for the
 * user's paged coupons, one for coupons available for a target, value and SKU, and one for the
 * paged coupon history. Because of that flag, only one list request runs at a time, and a call
 * made while another is loading is ignored. Each request is bound to the activity lifecycle until
 * DESTROY, and every view call first checks that a view is attached. Each loader's onFinished
 * tells the view to finish loading and clears the flag.
 */
package com.jalvelix.android.page.payment.presenter;

import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.model.repo.UserCentralRepository;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.Coupons;
import com.jalvelix.android.page.payment.viewport.ICouponShowcaseView;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public final class CouponShowcasePresenter extends BasePresenter<ICouponShowcaseView, BasePresenter.SimpleState> {
    /**
     * Index of the next page for loadCoupons and loadCouponHistory, shared by both. It starts at
     * 0, is advanced only after a non-empty page arrives, and is reset to 0 when loadCoupons or
     * loadCouponsAvailable is called with reload.
     */
    private int page;
    /**
     * Set before a list request and cleared only in that request's onFinished; while it is true,
     * every loader call returns without doing anything.
     */
    private boolean loading;
    private UserCentralRepository repository;
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    
    public final UserCentralRepository getRepository$app_RCRelease() {
        return repository;
    }
    
    public final void setRepository$app_RCRelease(UserCentralRepository repository) {
        this.repository = repository;
    }
    
    public final void setLifecycleProvider$app_RCRelease(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }
    
    public final LifecycleProvider<ActivityEvent> getLifecycleProvider$app_RCRelease() {
        return lifecycleProvider;
    }
    
    /**
     * Fetches one page of the user's coupons starting at the current page; reload restarts from
     * page 0 and is passed through unchanged to bindCoupons.
     */
    public final void loadCoupons(final boolean reload) {
        if (!loading) {
            loading = true;
            if (reload) {
                page = 0;
            }
            // pages of 12 coupons; a full page means more may follow
            com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(repository.getCoupons(page, 12), lifecycleProvider, ActivityEvent.DESTROY)
                    .subscribe(new RespSubscriber<Coupons>() {
                @Override
                protected void onData(Coupons resp) {
                    // An empty page shows the empty prompt whether or not it is the first page,
                    // and page is not advanced.
                    if (CollectionUtilsKt.empty(resp.getCoupons())) {
                        ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                        if (showcaseView != null) {
                            showcaseView.showEmptyPrompt("");
                        }
                    } else {
                        // Advancing only here means a later call asks for the following page.
                        page++;
                        List<Coupon> coupons = resp.getCoupons();
                        // Example: after reload the request uses page 0; 12 results set page to 1
                        // and hasMore to true, while 5 results set page to 1 and hasMore to false.
                        boolean hasMore = coupons.size() >= 12;
                        ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                        if (showcaseView != null) {
                            showcaseView.bindCoupons(resp.getCoupons(), hasMore, reload);
                        }
                    }
                }

                @Override
                protected void onFailure(Throwable error, final int code, String msg) {
                    // The base handling runs first, then ErrorHandler; the view hears about the
                    // failure only through onNetworkError when code is 0, plus the finishLoad from
                    // onFinished.
                    super.onFailure(error, code, msg);
                    ErrorHandler.handle(error, msg, new ErrorHandler.ErrorCallback2() {
                        @Override
                        public void onError(String message) {
                            // The message handed to this callback is not used; only a code of 0
                            // reaches the view.
                            if (code == 0) {
                                ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                                if (showcaseView != null) {
                                    showcaseView.onNetworkError();
                                }
                            }
                        }
                    });
                }

                @Override
                protected void onFinished() {
                    ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                    if (showcaseView != null) {
                        showcaseView.finishLoad();
                    }
                    // Clearing the flag here is what re-enables loading; until this runs, every
                    // loader call is ignored.
                    loading = false;
                }
            });
        }
    }
    
    /**
     * Fetches coupons usable for the given target, value and SKU in one request that takes no
     * page. Results therefore always go to bindCoupons with hasMore false, and page is never
     * advanced here, though reload still resets the shared counter to 0.
     */
    public final void loadCouponsAvailable(final boolean reload, String target, String value, String skuId) {
        if (!loading) {
            loading = true;
            if (reload) {
                page = 0;
            }
            com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(repository.getAvailableCoupons(target, value, skuId), lifecycleProvider,
                    ActivityEvent.DESTROY)
                    .subscribe(new RespSubscriber<Coupons>() {
                @Override
                protected void onData(Coupons resp) {
                    if (CollectionUtilsKt.empty(resp.getCoupons())) {
                        ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                        if (showcaseView != null) {
                            showcaseView.showEmptyPrompt("");
                        }
                    } else {
                        ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                        if (showcaseView != null) {
                            List<Coupon> coupons = resp.getCoupons();
                            showcaseView.bindCoupons(coupons, false, reload);
                        }
                    }
                }

                @Override
                protected void onFailure(Throwable error, final int code, String msg) {
                    super.onFailure(error, code, msg);
                    ErrorHandler.handle(error, msg, new ErrorHandler.ErrorCallback2() {
                        @Override
                        public void onError(String message) {
                            if (code == 0) {
                                ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                                if (showcaseView != null) {
                                    showcaseView.onNetworkError();
                                }
                            }
                        }
                    });
                }

                @Override
                protected void onFinished() {
                    ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                    if (showcaseView != null) {
                        showcaseView.finishLoad();
                    }
                    loading = false;
                }
            });
        }
    }
    
    /**
     * Fetches the next page of coupon history at the shared page counter. It has no reload
     * argument, never resets page itself and always passes false as reload to bindCoupons, so it
     * continues from wherever earlier loads left the counter.
     */
    public final void loadCouponHistory() {
        if (!loading) {
            loading = true;
            com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(repository.getCouponHistory(page, 12), lifecycleProvider,
                    ActivityEvent.DESTROY)
                    .subscribe(new RespSubscriber<Coupons>() {
                @Override
                protected void onData(Coupons resp) {
                    // A non-empty page advances page and is bound with hasMore taken from its
                    // size; an empty page beyond page 0 gets no view call here beyond finishLoad.
                    if (!CollectionUtilsKt.empty(resp.getCoupons())) {
                        page++;
                        List<Coupon> coupons = resp.getCoupons();
                        boolean hasMore = coupons.size() >= 12;
                        ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                        if (showcaseView != null) {
                            showcaseView.bindCoupons(resp.getCoupons(), hasMore, false);
                        }
                    } else if (page == 0) {
                        // nothing on the first page: the history is empty
                        ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                        if (showcaseView != null) {
                            showcaseView.showEmptyPrompt("");
                        }
                    }
                }

                @Override
                protected void onFailure(Throwable error, final int code, String msg) {
                    super.onFailure(error, code, msg);
                    ErrorHandler.handle(error, msg, new ErrorHandler.ErrorCallback2() {
                        @Override
                        public void onError(String message) {
                            if (code == 0) {
                                ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                                if (showcaseView != null) {
                                    showcaseView.onNetworkError();
                                }
                            }
                        }
                    });
                }

                @Override
                protected void onFinished() {
                    ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                    if (showcaseView != null) {
                        showcaseView.finishLoad();
                    }
                    loading = false;
                }
            });
        }
    }
    
    /**
     * Applies a coupon to a course and SKU and reports the outcome through refreshCurr: true with
     * the response's errMsg on data, false with an error message on failure. It neither checks nor
     * sets the loading flag, so it can run alongside a list load, and repeated calls each send a
     * request.
     */
    public final void useCoupon(String couponId, String courseId, String skuId) {
        com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(repository.useCoupon(couponId, courseId, skuId), lifecycleProvider,
                ActivityEvent.DESTROY)
                .subscribe(new RespSubscriber<BasicResp>() {
            @Override
            protected void onData(BasicResp resp) {
                super.onData(resp);
                ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                if (showcaseView != null) {
                    String errMsg = resp.getErrMsg();
                    showcaseView.refreshCurr(true, errMsg);
                }
            }

            @Override
            protected void onFailure(Throwable error, int code, String msg) {
                super.onFailure(error, code, msg);
                // Example: if getErrorMessage returns an empty string, refreshCurr gets the msg
                // from onFailure unchanged.
                String handledMsg = ErrorHandler.getErrorMessage(error);
                ICouponShowcaseView showcaseView = CouponShowcasePresenter.this.view;
                if (showcaseView != null) {
                    // prefer the handled message over the raw one
                    if (!TextUtils.isEmpty(handledMsg)) {
                        msg = handledMsg;
                    }
                    showcaseView.refreshCurr(false, msg);
                }
            }
        });
    }
    
    /**
     * Injected constructor; the repository and lifecycle provider can be replaced afterwards
     * through the setters above, and each later request reads the current fields.
     */
    @Inject
    public CouponShowcasePresenter(UserCentralRepository repo, LifecycleProvider<ActivityEvent> provider) {
        super();
        repository = repo;
        lifecycleProvider = provider;
    }
}
