/*
 * Declares the current user's account endpoints: profile, children, collections, shelved courses,
 * follows, feedback, questions, footprints and daily sign-in. Most writes use POST, PATCH or
 * DELETE with the id in the path or the form. Several methods share one URL and differ only in
 * encoding or response type. Three variants post to updateUser. getShelvedCourses and
 * getUserCourses both read /user/course, and getShelvedCourses with a null isFree sends exactly
 * the request getUserCourses makes.
 */
package com.jalvelix.android.model.api.service;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.biz.user.FootprintDigest;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.model.trans.resp.data.TalentListData;
import com.jalvelix.android.model.trans.resp.data.task.CheckInBean;
import com.jalvelix.android.model.trans.resp.data.user.FavorsCollection;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.model.trans.resp.data.user.QuestionsData;
import com.jalvelix.android.model.trans.resp.data.user.CoursesData;
import com.jalvelix.android.model.trans.resp.data.user.ShelvedCourses;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * A POST with no body parameters, for which Retrofit sends an empty body. getSignInStatus
     * returns the same CheckInBean type from the matching signInStatus path.
     */
    @POST("/code_ip/user/task/v2/signIn/")
    Observable<HttpResp<CheckInBean>> signInToday();

    /**
     * Update user
     */
    @Multipart
    @POST("/code_ip/user/updateUser")
    Observable<HttpResp<ProfileCollection>> updateUser(
            @Part("avatar\"; filename=\"avatar.png\" ") RequestBody avatar,
            @Part("name") RequestBody name, @Part("gender") RequestBody gender, @Part("address") RequestBody address,
            @Part("mailName") RequestBody mailName, @Part("mailPhone") RequestBody mailPhone,
            @Part("province") RequestBody province, @Part("city") RequestBody city, @Part("district") RequestBody district);

    /**
     * Posts to the same endpoint as the multipart updateUser, but form-encoded from an arbitrary
     * map, so only the keys present are sent. A null value in the map makes Retrofit throw
     * IllegalArgumentException while building the request, so leave an entry out rather than
     * mapping it to null.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/updateUser")
    Observable<HttpResp<ProfileCollection>> updateUserFields(@FieldMap Map<String, String> fields);

    /**
     * A one-field form post to the same updateUser endpoint. A null pushSource is omitted, which
     * leaves a form body with no fields.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/updateUser")
    Observable<HttpResp<ProfileCollection>> updatePushSource(@Field("pushSource") String pushSource);

    /**
     * Parses into ProfileCollection, the same payload type that all three updateUser variants
     * return.
     */
    @GET("/code_ip/user/getMyInfo")
    Observable<HttpResp<ProfileCollection>> getMyInfo();

    /**
     * Get collection
     */
    @GET("/code_ip/user/collection")
    Observable<HttpResp<FavorsCollection>> getCollection(@Query("page") int page,
                                                @Query("pageSize") int pageSize);

    /**
     * Get baby info of user
     */
    @GET("/code_ip/user/userTags")
    Observable<HttpResp<BabyInfo>> getUserTags();

    /**
     * Update user tags
     */
    @PATCH("/code_ip/user/userTags")
    Observable<BasicResp> updateUserTags(@Body RequestBody body);

    /**
     * Add a child for user
     */
    @Multipart
    @POST("/code_ip/user/child")
    Observable<HttpResp<BabyInfo>> createChild(@Part("avatar\"; filename=\"avatar.png\"") RequestBody avatar, @Part("name") RequestBody name,
                                      @Part("gender") RequestBody gender, @Part("birthday") RequestBody birthday);

    /**
     * Remove a child of user
     */
    @DELETE("/code_ip/user/child/{id}")
    Observable<BasicResp> deleteChild(@Path("id") String id);

    /**
     * Update baby info.
     */
    @Multipart
    @PATCH("/code_ip/user/child/{id}")
    Observable<BasicResp> updateChild(@Path("id") String childId,
                             @Part("avatar\"; filename=\"avatar.png\"") RequestBody avatar,
                             @Part("name") RequestBody name,
                             @Part("gender") RequestBody gender,
                             @Part("birthday") RequestBody birthday);

    /**
     * Collect a course
     */
    @POST("/code_ip/user/course/{courseId}/collect")
    Observable<BasicResp> collectCourse(@Path("courseId") String courseId);

    /**
     * Delete a collection
     */
    @DELETE("/code_ip/user/collection/{collectionId}")
    Observable<BasicResp> deleteCollection(@Path("collectionId") String collectionId);

    /**
     * Get courses which had been bought by user.
     *
     * @param isFree is free or not
     */
    @GET("/code_ip/user/course")
    Observable<HttpResp<ShelvedCourses>> getShelvedCourses(@Query("free") @Nullable Boolean isFree,
                                                  @Query("page") int page,
                                                  @Query("pageSize") int pageSize);

    /**
     * The same courses as getShelvedCourses, read as CourseItem rows.
     */
    @GET("/code_ip/user/course")
    Observable<HttpResp<CoursesData>> getUserCourses(@Query("page") int page,
                                                  @Query("pageSize") int pageSize);

    /**
     * Delete a shelved course
     */
    @DELETE("/code_ip/user/course/{courseId}")
    Observable<BasicResp> deleteCourse(@Path("courseId") String courseId);

    /**
     * Follow a user with master
     *
     * @param followId id of user/master which should be collected/followed
     */
    @FormUrlEncoded
    @POST("/code_ip/user/followUser")
    Observable<BasicResp> followUser(@Field("followId") String followId);

    /**
     * Cancel follow a user with master
     *
     * @param followId id of user/master which should be canceled/unfollowed
     */
    @FormUrlEncoded
    @POST("/code_ip/user/unFollowUser")
    Observable<BasicResp> unfollowUser(@Field("followId") String followId);

    /**
     * Send feedback text
     */
    @FormUrlEncoded
    @POST("/code_ip/user/feedback")
    Observable<BasicResp> submitFeedback(@Field("content") String content);

    /**
     * Get masters which had been followed by current user.
     */
    @GET("/code_ip/user/getFollowedUsers")
    Observable<HttpResp<TalentListData>> getFollowedUsers(@Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    /**
     * Add speech to user's collection
     */
    @GET("/code_ip/user/addLiveToCollection")
    Observable<BasicResp> addLiveToUserCollection(@Query("liveId") String liveId);

    /**
     * Get user's questions for all courses
     */
    @GET("/code_ip/user/getMyQuestions")
    Observable<HttpResp<QuestionsData>> getQuestions(@Query("page") int page,
                                            @Query("pageSize") int pageSize);

    /**
     * Get 足迹
     */
    @GET("/code_ip/user/footprint")
    Observable<HttpResp<FootprintDigest>> getFootprints(@Query("page") int page,
                                               @Query("pageSize") int pageSize);

    /**
     * 获取今日签到状态
     */
    @GET("/code_ip/user/task/v2/signInStatus/")
    Observable<HttpResp<CheckInBean>> getSignInStatus();
}
