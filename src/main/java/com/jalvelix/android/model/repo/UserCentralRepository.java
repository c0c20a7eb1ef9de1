package com.jalvelix.android.model.repo;

import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.model.trans.resp.data.user.Coupons;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The user's own data for the "mine" tab and the coupon pages: profile, children and coupons.
 * Requests go through UserApi. Each request is kept until it ends or release() is called, so a
 * screen that goes away can drop the ones still running.
 */
public class UserCentralRepository {

    private final UserApi userApi;

    private final CompositeDisposable requests = new CompositeDisposable();

    @Inject
    public UserCentralRepository(UserApi userApi) {
        this.userApi = userApi;
    }

    public Observable<ProfileCollection> getUserProfile() {
        return track(userApi.getMyInfo());
    }

    public Observable<BasicResp> removeMyChild(String childId) {
        return track(userApi.deleteChild(childId));
    }

    /**
     * One page of all the user's coupons.
     */
    public Observable<Coupons> getCoupons(int page, int pageSize) {
        return track(userApi.getAllCoupons(page, pageSize));
    }

    /**
     * The coupons that can be used for the target (e.g. a course) and SKU.
     */
    public Observable<Coupons> getAvailableCoupons(String target, String targetValue, String skuId) {
        return track(userApi.getValidCoupons(target, targetValue, skuId));
    }

    /**
     * One page of used and expired coupons.
     */
    public Observable<Coupons> getCouponHistory(int page, int pageSize) {
        return track(userApi.getInvalidCoupons(page, pageSize));
    }

    /**
     * Applies the coupon to the course and SKU.
     */
    public Observable<BasicResp> useCoupon(String couponId, String courseId, String skuId) {
        return track(userApi.updateCoupon(couponId, courseId, skuId));
    }

    /**
     * Cancels the requests still running.
     */
    public void release() {
        requests.clear();
    }

    private <T> Observable<T> track(Observable<T> source) {
        return Observable.defer(() -> {
            final Disposable[] holder = new Disposable[1];
            return source
                    .doOnSubscribe(d -> {
                        holder[0] = d;
                        requests.add(d);
                    })
                    .doFinally(() -> {
                        if (holder[0] != null) {
                            requests.delete(holder[0]);
                        }
                    });
        });
    }
}
