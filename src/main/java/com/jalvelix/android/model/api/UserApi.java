/*
 * Wraps account endpoints (profile and children, courses and favorites, orders and refunds,
 * coupons, membership, tasks and sign-in) as Observables over the injected Retrofit. Most methods
 * fetch a service interface through the base class's getService, wrap the call in applySchedulers
 * and map the response with DataRespHandler to its data type. Methods typed BasicResp, and
 * resetPassword, return the response unmapped. Coupon and membership services are instead created
 * lazily and cached in fields by the private getters at the end. The child and tag methods first
 * turn files and strings into okhttp RequestBody parts.
 */
package com.jalvelix.android.model.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvelix.android.model.api.service.AbRecApi;
import com.jalvelix.android.model.api.service.CouponService;
import com.jalvelix.android.model.api.service.MembershipService;
import com.jalvelix.android.model.api.service.TaskApi;
import com.jalvelix.android.model.api.service.TransactionApi;
import com.jalvelix.android.model.biz.user.FootprintDigest;
import com.jalvelix.android.model.biz.user.ProfileLegalize;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.model.trans.resp.data.QRCodeRoot;
import com.jalvelix.android.model.trans.resp.data.TalentListData;
import com.jalvelix.android.model.trans.resp.data.home.RedeemRecord;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;
import com.jalvelix.android.model.trans.resp.data.user.CouponData;
import com.jalvelix.android.model.trans.resp.data.user.Coupons;
import com.jalvelix.android.model.trans.resp.data.user.FavorsCollection;
import com.jalvelix.android.model.trans.resp.data.user.Growth;
import com.jalvelix.android.model.trans.resp.data.user.Membership;
import com.jalvelix.android.model.trans.resp.data.user.Privilege;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.model.trans.resp.data.user.QuestionsData;
import com.jalvelix.android.model.trans.resp.data.user.CoursesData;
import com.jalvelix.android.model.trans.resp.data.user.ShelvedCourses;
import com.jalvelix.android.model.trans.resp.data.user.TransactionOrder;
import com.jalvelix.android.model.trans.resp.data.user.TransactionOrderList;
import com.jalvelix.android.model.trans.resp.data.user.UserToken;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Description:「用户服务」相关接口处理
 */
public class UserApi extends BaseService {

    /**
     * Null until getCouponService first runs; every coupon method except getRedeemRecord goes
     * through that getter.
     */
    private CouponService couponService;

    /**
     * Null until getMembershipService first runs; all four membership methods read it through that
     * getter.
     */
    private MembershipService membershipService;

    /**
     * Unlike the AppApi and ThematicApi constructors, this one is public, so code outside the
     * package can build the class directly.
     */
    @Inject
    public UserApi(Retrofit retrofit) {
        super(retrofit);
    }

    public Observable<ProfileCollection> getMyInfo() {
        // The user service's type name clashes with this class, so this file always refers to it
        // fully qualified.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getMyInfo()).map(new DataRespHandler<>());
    }

    public Observable<BasicResp> unbindDevice(String pushSource) {
        // Unbinding goes through AbRecApi rather than the user service and returns the raw
        // response.
        return applySchedulers(getService(AbRecApi.class).unbindDevice(pushSource));
    }

    public Observable<QRCodeRoot> getQrCode() {
        return applySchedulers(getService(AbRecApi.class).getQrCode()).map(new DataRespHandler<QRCodeRoot>());
    }

    /**
	 * 获取用户收藏列表
	 */
	public Observable<FavorsCollection> getCollection(int pageOffset, int pageSize) {
		// Favorites are read with the same pageOffset and pageSize pair as the other user-service
		// lists.
		return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getCollection(pageOffset, pageSize)).map(new
                DataRespHandler<>());
	}

    /**
     * offcourse may be null and is passed on as it is; the service decides what null selects.
     */
    public Observable<ShelvedCourses> getShelvedCourses(@Nullable Boolean offcourse, int pageOffset, int pageSize) {
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getShelvedCourses
                (offcourse, pageOffset, pageSize)).map(new DataRespHandler<>());
    }

    public Observable<CoursesData> getUserCourses(int pageOffset, int pageSize) {
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getUserCourses
                (pageOffset, pageSize)).map(new DataRespHandler<>());
    }

    /**
	 * 获取已关注的用户列表
	 */

	public Observable<TalentListData> getFollowedUsers(int pageOffset, int pageSize) {
		return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getFollowedUsers(pageOffset, pageSize)).map(new DataRespHandler<>());
	}

    /**
     * 获取我提的问题
     */
    public Observable<QuestionsData> getQuestions(int pageOffset, int pageSize) {
        // Paging arguments are forwarded untouched here and in the other list methods; no range
        // checks are made.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getQuestions(pageOffset,
                pageSize))
                .map(new DataRespHandler<>());
    }


    /**
     * 更新用户 * 更新用户资料
     */

    public Observable<ProfileCollection> updateUser(RequestBody name, RequestBody email, RequestBody mobile,
                                                    RequestBody job, RequestBody gender, RequestBody birthday,
                                                    RequestBody location, RequestBody avatar, RequestBody qq) {
        // The service receives birthday before gender, the reverse of this method's parameter
        // order; the other parts keep their positions.
        return applySchedulers(
                getService(com.jalvelix.android.model.api.service.UserApi.class).updateUser(name, email, mobile,
                        job, birthday,
                        gender, location, avatar, qq))
                .map(new DataRespHandler<>());
    }

    /**
     * 更新用户资料: the multipart updateUser with avatar, name, gender, address, mail phone and
     * mail name, province, city and district. The mail phone comes before the mail name here,
     * while the endpoint takes the mail name first.
     */
    public Observable<ProfileCollection> updateProfile(RequestBody avatar, RequestBody name, RequestBody gender,
                                                       RequestBody address, RequestBody mailPhone,
                                                       RequestBody mailName, RequestBody province,
                                                       RequestBody city, RequestBody district) {
        return applySchedulers(
                getService(com.jalvelix.android.model.api.service.UserApi.class).updateUser(avatar, name, gender,
                        address, mailName, mailPhone, province, city, district))
                .map(new DataRespHandler<>());
    }

    /**
     * 提交反馈
     */
    public Observable<BasicResp> submitFeedback(String content) {
        // content is sent as given; an empty string is not rejected here.
        return applySchedulers(
                getService(com.jalvelix.android.model.api.service.UserApi.class).submitFeedback(content));
    }

    /**
     * 取消关注用户 * 取消关注
     */

    public Observable<BasicResp> unfollowUser(String idOrName) {
        return applySchedulers(
                getService(com.jalvelix.android.model.api.service.UserApi.class).unfollowUser(idOrName));
    }

    /**
     * 忘记密码
     */

    public Observable<UserToken> forgotPassword(String mobile, String code, String password) {
        // Password and verification-code calls use LoginApi; here the UserToken is mapped out of
        // the response.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.LoginApi.class).forgotPassword(mobile,
                code,
                password)).map(new DataRespHandler<>());
    }

    /**
     * 发送验证码
     */

    public Observable<BasicResp> sendVerificationCode(String mobile) {
        // Sending a code returns only the raw response; nothing is mapped out of it.
        return applySchedulers(
                getService(com.jalvelix.android.model.api.service.LoginApi.class).sendVerificationCode(mobile));
    }

    /**
     * 重置密码
     */
    public Observable<HttpResp<UserToken>> resetPassword(String password, String code) {
        // Unlike forgotPassword, no DataRespHandler is applied, so subscribers get the whole
        // HttpResp, code included, and must unwrap it themselves.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.LoginApi.class).resetPassword
                (password,
                        code));
    }

    /**
     * 单独修改用户信息
     */
    public Observable<ProfileCollection> updateUserFields(@NonNull ProfileLegalize profile) {
        // The fields sent are exactly what profile.map() returns; profile must not be null, since
        // map() is called as soon as this method runs.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).updateUserFields
                (profile.map())).map
                (new DataRespHandler<>());
    }

	/**
	 * 创建宝宝
	 *
	 * @param imgFile  用户图像
	 * @param nickName 昵称
	 * @param gender   性别
	 * @param birthday 生日
	 */

    public Observable<BabyInfo> createChild(@Nullable final File imgFile, @NonNull final String nickName, final int gender,
                                            final long birthday) {
        // A null file gives a null photo part rather than an empty body.
        RequestBody photoFile = imgFile == null ? null : RequestBody.create(MediaType.parse("image/*"), imgFile);
        // TextUtils.isEmpty treats null and an empty string alike, so both give a null name part.
        RequestBody name = TextUtils.isEmpty(nickName) ? null : RequestBody.create(MediaType.parse("text/plain"),
                nickName);
        // Gender is reduced to two values: 1 stays 1, and any other int, such as 0 or 3, is sent
        // as 2.
        RequestBody sex =
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gender == 1 ? 1 : 2));
        // The long is sent as decimal text, for example 1500000000000 becomes the string
        // 1500000000000; no unit conversion happens here.
        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(birthday));
        // The four parts go to createChild in photo, name, gender, birthday order.
        return applySchedulers(
                getService(com.jalvelix.android.model.api.service.UserApi.class).createChild(photoFile, name, sex,
                        date)).map
                (new DataRespHandler<>());
    }

    /**
     * 更新宝宝
     *
     * @param id       宝宝id
     * @param avatar   头像
     * @param nickName 昵称
     * @param gender   性别
     * @param birthday 生日
     */

    public Observable<BasicResp> updateChild(@NonNull String id, @Nullable File avatar, @NonNull String nickName, int gender, long
            birthday) {
        // A missing id fails on the caller's thread before any part or Observable is built.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Child id must be specified.");
        }
        // The parts follow the createChild rules: a null avatar or an empty nickname gives a null
        // part, and any gender but 1 becomes 2.
        RequestBody photoFile = avatar == null ? null : RequestBody.create(MediaType.parse("image/*"), avatar);
        RequestBody name = TextUtils.isEmpty(nickName) ? null : RequestBody.create(MediaType.parse("text/plain"),
                nickName);
        RequestBody sex =
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(gender == 1 ? 1 : 2));
        RequestBody date = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(birthday));

        // Only a BasicResp comes back; the updated child is not mapped out.
        return applySchedulers(
                getService(com.jalvelix.android.model.api.service.UserApi.class).updateChild(id, photoFile, name, sex,
                        date));
    }

    /**
     * 删除宝宝
     *
     * @param childId 宝宝ID
     */

    public Observable<BasicResp> deleteChild(String childId) {
        // childId is not checked here, unlike updateChild's id.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).deleteChild(childId));
    }

    /**
     * 获取用户交易订单列表
     */
    public Observable<TransactionOrderList> getOrders(int page, int size) {
        // Orders and refunds both come from TransactionApi and map to the same
        // TransactionOrderList type.
        return applySchedulers(getService(TransactionApi.class).getOrders(page, size)).map(new DataRespHandler<>());
    }

    public Observable<TransactionOrder> getOrder(String orderId) {
        return applySchedulers(getService(TransactionApi.class).getOrder(orderId)).map(new DataRespHandler<>());
    }

    /**
	 * 获取用户标签列表
	 */
	public Observable<BabyInfo> getUserTags() {
		// The tag response is mapped to BabyInfo, the same data type that createChild emits.
		return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getUserTags()).map(new DataRespHandler<>());
	}

	/**
	 * 更新用户标签
	 */
	public Observable<BasicResp> updateUserTags(String userTags) {
		// userTags is sent verbatim as a JSON body, so it must already be serialized JSON; nothing
		// validates it here.
		RequestBody tags = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), userTags);
		return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).updateUserTags(tags));
	}

    /**
     * 获取用户足迹
     */
    public Observable<FootprintDigest> getFootprints(int page, int size) {
        // map runs before applySchedulers wraps the chain, while most methods map after it;
        // getTaskV2 and three coupon list methods use the same order.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getFootprints(page,
                size).map(new DataRespHandler<FootprintDigest>()));
    }


    public Observable<Coupons> getAllCoupons(int page, int size) {
        // The page and size ints go to the coupon service as they are; getValidCoupons takes
        // string paging instead.
        return applySchedulers(getCouponService().getAllCoupons(page, size).map(new DataRespHandler<>()));
    }

    public Observable<Coupons> getValidCoupons(@Nullable String expired, @Nullable String page, @Nullable String pageSize) {
        // An empty pageSize string is sent as null, while expired and page are passed as given,
        // nulls included.
        return applySchedulers(
                getCouponService().getValidCoupons(expired, page, TextUtils.isEmpty(pageSize) ? null :
                                pageSize)
                                  .map(new DataRespHandler<>())
        );
    }

    public Observable<Coupons> getInvalidCoupons(int page, int size) {
        return applySchedulers(getCouponService().getInvalidCoupons(page, size).map(new DataRespHandler<>()));
    }

    public Observable<CouponData> redeemCoupon(String code) {
        return applySchedulers(getCouponService().redeemCoupon(code)).map(new DataRespHandler<>());
    }

    public Observable<BasicResp> updateCoupon(String userIds, String productIds, String tags) {
        // The three strings go unchanged to the coupon service, and the raw response is returned.
        return applySchedulers(getCouponService().updateCoupon(userIds, productIds, tags));
    }


    /**
     * 获取任务列表
     */
    public Observable<TaskBean> getTaskV2() {
        return applySchedulers(getService(TaskApi.class).getTaskV2().map(new DataRespHandler<>()));
    }

    public Observable<TaskFinish> completeTask(String type, String date) {
        // type and date are forwarded as strings; no date format is imposed here.
        return applySchedulers(getService(TaskApi.class).completeTask(type, date)).map(new DataRespHandler<>());
    }

    public Observable<CheckInBean> getSignInStatus() {
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).getSignInStatus()).map
                (new DataRespHandler<>());
    }

    public Observable<CheckInBean> signInToday() {
        // Both sign-in calls map to CheckInBean, so the status and sign-in results share one
        // shape.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).signInToday()).map
                (new DataRespHandler<>());
    }

    public Observable<RedeemRecord> getRedeemRecord() {
        // Goes through getService(CouponService.class) rather than getCouponService, so it never
        // touches the cached couponService field.
        return applySchedulers(getService(CouponService.class).getRedeemRecord()).map(new DataRespHandler<>());
    }

    public Observable<BasicResp> deleteCourse(String courseId) {
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).deleteCourse(courseId));
    }

    public Observable<BasicResp> deleteCollection(String courseId) {
        // deleteCollection also takes a course id, passed straight to the user service.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class)
                .deleteCollection(courseId));
    }

    public Observable<TransactionOrderList> getRefunds(int page, int size) {
        return applySchedulers(getService(TransactionApi.class).getRefunds(page, size)).map(new DataRespHandler<>());
    }


    public Observable<Membership> getMembership() {
        return applySchedulers(getMembershipService().getMembership()).map(new DataRespHandler<>());
    }

    public Observable<Growth> getGrowthLog(boolean expired, int page, int pageSize) {
        // expired is a boolean here but an optional string in getValidCoupons; each is forwarded
        // in its own type.
        return applySchedulers(getMembershipService().getGrowthLog(expired, page, pageSize)).map(new DataRespHandler<>
                ());
    }

    public Observable<Privilege> getPrivilege(String privilegeId, int page) {
        return applySchedulers(getMembershipService().getPrivilege(privilegeId, page)).map(new DataRespHandler<>());
    }

    public Observable<BasicResp> applyReward() {
        // applyReward sends no arguments and returns the raw response.
        return applySchedulers(getMembershipService().applyReward());
    }

    public Observable<CouponData> redeemGiftBag(String code) {
        // Reuses the typed redeem endpoint with the fixed type GiftBag; plain codes go through
        // redeemCoupon instead.
        return applySchedulers(getCouponService().redeemCouponByType(code, "GiftBag")).map(new DataRespHandler<>());
    }

    private CouponService getCouponService() {
        if (couponService == null) {
            // Built from the base class's retrofit on the first call and returned unchanged
            // afterwards; nothing in this class resets it.
            couponService = retrofit.create(CouponService.class);
        }
        return couponService;
    }

    private MembershipService getMembershipService() {
        if (membershipService == null) {
            // Same lazy pattern as getCouponService, for the membership endpoints.
            membershipService = retrofit.create(MembershipService.class);
        }
        return membershipService;
    }


}
