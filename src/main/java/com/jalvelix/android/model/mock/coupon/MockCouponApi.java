/*
 * Serves CouponService calls from six coupons created in the constructor instead of from a server.
 * Each answering call builds an HttpResp around a Coupons or CouponData object and hands it to the
 * BehaviorDelegate. The delegate's returningResponse wraps that object in an Observable shaped
 * like the real service call.
 */
package com.jalvelix.android.model.mock.coupon;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.api.service.CouponService;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.home.RedeemRecord;
import com.jalvelix.android.model.trans.resp.data.transaction.OrderCoupons;
import com.jalvelix.android.model.trans.resp.data.user.CouponData;
import com.jalvelix.android.model.trans.resp.data.user.Coupons;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.Query;
import retrofit2.mock.BehaviorDelegate;

/**
 * Mock coupon service backed by an in-memory list of coupons.
 */
public class MockCouponApi implements CouponService {

    /**
     * Retrofit mock delegate. Every response goes through it, so its configured network behavior
     * applies to each call alike.
     */
    private final BehaviorDelegate<CouponService> delegate;
    private List<Coupon> coupons;
    public MockCouponApi(BehaviorDelegate<CouponService> delegate) {
        this.delegate = delegate;

        // Seeds the list in a fixed order, so index 2 holds coupon0003, which redeemCoupon
        // returns.
        coupons = new ArrayList<>();

        addCoupon("coupon0001", "CashCoupon", 50, "限购买课程使用\n" +
                "单次满200元可用\n" +
                "可与其它优惠活动叠加", false, false);

        addCoupon("coupon0002", "DiscountCoupon", 7, "限购买课程，周边商品使用\n" +
                "不可与其它优惠活动叠加", false, false);

        addCoupon("coupon0003", "ExperienceCoupon", 0, "限购买课程，周边商品使用\n" +
                "不可与其它优惠活动叠加", false, false);

        addCoupon("coupon0004", "CashCoupon", 100, "限购买课程，周边商品使用\n" +
                "不可与其它优惠活动叠加", true, false);

        addCoupon("coupon0005", "DiscountCoupon", 7.5f, "限购买课程，周边商品使用\n" +
                "不可与其它优惠活动叠加", true, true);

        addCoupon("coupon0006", "ExperienceCoupon", 0, "限购买课程，周边商品使用\n" +
                "不可与其它优惠活动叠加", false, true);
    }

    @Override
    public Observable<HttpResp<Coupons>> getAllCoupons(@Query("page") int page, @Query("pageSize") int pageSize) {

        HttpResp<Coupons> mockResp = new HttpResp<>();
        Coupons mockCoupons = new Coupons();

        mockResp.setData(mockCoupons);

        // Only a page below 1 gets the coupon list. Page 1 or higher returns a Coupons whose list
        // this method never sets, and pageSize is only passed on to the delegate.
        if(page < 1){
            mockCoupons.setCoupons(coupons);
        }

        return delegate.returningResponse(mockResp).getAllCoupons(page, pageSize);

    }

    @Override
    public Observable<HttpResp<Coupons>> getValidCoupons(@Query("target") @Nullable String target, @Query("targetValue") @Nullable String targetValue, @Query("SKUID") @Nullable String SKUID) {

        HttpResp<Coupons> mockResp = new HttpResp<>();
        Coupons mockCoupons = new Coupons();

        mockResp.setData(mockCoupons);

        mockCoupons.setCoupons(new ArrayList<>());

        // Keeps coupons whose available() is true. target, targetValue and SKUID do not affect
        // which coupons are chosen.
        for(Coupon coupon : coupons){
            if(coupon.available()){
                mockCoupons.getCoupons().add(coupon);
            }
        }

        return delegate.returningResponse(mockResp).getValidCoupons(target, targetValue, SKUID);
    }

    @Override
    public Observable<HttpResp<Coupons>> getInvalidCoupons(int page, int pageSize) {

        HttpResp<Coupons> mockResp = new HttpResp<>();
        Coupons mockCoupons = new Coupons();

        mockResp.setData(mockCoupons);

        // Same page rule as getAllCoupons, but it keeps only coupons whose available() is false.
        if(page < 1){
            mockCoupons.setCoupons(new ArrayList<>());

            for(Coupon coupon : coupons){
                if(!coupon.available()){
                    mockCoupons.getCoupons().add(coupon);
                }
            }
        }

        return delegate.returningResponse(mockResp).getInvalidCoupons(page, pageSize);
    }

    @Override
    public Observable<HttpResp<OrderCoupons>> getValidCouponsCount(@Query("target") String target, @Query("targetValue") String targetValue, @Query("SKUID") @Nullable String SKUID) {
        return null;
    }

    @Override
    public Observable<BasicResp> updateCoupon(String couponId, String status, String sku) {
        return null;
    }

    @Override
    public Observable<HttpResp<RedeemRecord>> getRedeemRecord() {
        return null;
    }

    @Override
    public Observable<HttpResp<CouponData>> redeemCouponByType(String couponType,
                                                      String redeemCode) {
        return null;
    }

    @Override
    public Observable<HttpResp<CouponData>> redeemCoupon(@Field("redeemCode") String redeemCode) {

        HttpResp<CouponData> mockResp = new HttpResp<>();
        CouponData mockCoupon = new CouponData();

        mockResp.setData(mockCoupon);

        // Whatever redeemCode is given, the answer carries the third seeded coupon, coupon0003.
        mockCoupon.setCoupon(coupons.get(2));

        return delegate.returningResponse(mockResp).redeemCoupon(redeemCode);
    }

    /**
     * Status is 1 for used and 0 otherwise. A used coupon also gets a use time 84600 ms before the
     * current time.
     */
    private void addCoupon(String id, String type, float worth, String desc,
                           boolean isUsed, boolean isExpired){
        Coupon coupon = new Coupon();

        coupon.setId(id);
        coupon.setType(type);
        coupon.setWorth(worth);
        coupon.setDesc(desc);

        coupon.setStatus(isUsed?1:0);
        if(isUsed){
            coupon.setDateUsed(System.currentTimeMillis() - 846 * 100);
        }

        // The sign factor sets the expiry 84600 ms after the current time, or 84600 ms before it
        // when isExpired is true. So coupon0005 and coupon0006 already lie in the past when the
        // constructor runs.
        coupon.setExpiresEnd(System.currentTimeMillis() + (isExpired ? -1 : 1) * 846 * 100);

        coupons.add(coupon);
    }

}
