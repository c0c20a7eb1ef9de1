/*
 * Declares the Retrofit endpoints behind course features: course lists and details, curriculum and
 * sub-course progress, course status sync, evaluations, question sets, recommendations and share
 * lotteries. Each method maps to one HTTP call and returns either a typed HttpResp payload or a
 * bare BasicResp. Brace segments in the paths are filled from @Path arguments, and Retrofit throws
 * if one of these is null.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.home.course.PageBundle;
import com.jalvelix.android.model.biz.home.course.RecCourses;
import com.jalvelix.android.model.biz.home.course.SerialList;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CourseDetails;
import com.jalvelix.android.model.trans.resp.data.Courses;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenuBean;
import com.jalvelix.android.model.trans.resp.data.course.CourseItemData;
import com.jalvelix.android.model.trans.resp.data.course.CourseQuestionsDetail;
import com.jalvelix.android.model.trans.resp.data.course.CourseRecommendedData;
import com.jalvelix.android.model.trans.resp.data.course.CourseShareLottery;
import com.jalvelix.android.model.trans.resp.data.course.CourseSyncImport;
import com.jalvelix.android.model.trans.resp.data.course.CourseUpdateBean;
import com.jalvelix.android.model.trans.resp.data.course.ParticipantData;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseData;
import com.jalvelix.android.model.trans.resp.data.course.SubCourseId;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CourseApi {

    @GET("/code_ip/getARandomCourse")
    Observable<HttpResp<CourseItemData>> getRandomCourse();

    /**
     * Deprecated paged listing; getCourses, which takes a filter map, is the other paged course
     * query here.
     */
    @GET("/code_ip/getCoursePage")
    @Deprecated
    Observable<HttpResp<PageBundle>> getCoursePage(@Query("page") int page,
                                          @Query("pageSize") int pageSize);

    /**
     * The Java parameter is named now, but its value is sent as the lastVisitAt query parameter,
     * written as a decimal long.
     */
    @GET("/code_ip/updatedCourses")
    Observable<HttpResp<CourseUpdateBean>> getUpdatedCourses(@Query("lastVisitAt") long now);

    @GET("/code_ip/course/{courseId}")
    Observable<HttpResp<CourseDetails>> getCourseDetails(@Path("courseId") String courseId);

    /**
     * This PATCH has no body arguments, so Retrofit sends an empty request body and the two path
     * ids carry the whole request.
     */
    @PATCH("/code_ip/user/course/{courseId}/curriculum/{itemId}")
    Observable<BasicResp> updateCurriculumItem(@Path("courseId") String courseId, @Path("itemId") String itemId);

    /**
     * Both ids fill the path, and status is form-encoded as its decimal string.
     */
    @FormUrlEncoded
    @PATCH("/code_ip/user/subCourse/{subCourseId}/content/{contentId}")
    Observable<HttpResp<SubCourseData>> updateSubCourseStatus(@Path("subCourseId") String subCourseId,
                                                     @Path("contentId") String contentId,
                                                     @Field("status") int status);

    /**
     * Posts phoneNumber, vCode and wxUnionId as form fields to courseSyncStatus. The same path
     * also serves getCourseSyncStatus as a GET and postCourseSyncStatus as a POST with no fields.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/courseSyncStatus")
    Observable<BasicResp> syncCourseStatus(@Field("phoneNumber") String phoneNum,
                                  @Field("vCode") String vCode,
                                  @Field("wxUnionId") String wxUnionId);

    /**
     * worthyOrNot goes in the query string as true or false rather than in the PATCH body.
     */
    @PATCH("/code_ip/user/course/{courseId}/evaluate")
    Observable<BasicResp> evaluateCourse(@Path("courseId") String courseId,
                                @Query("worthyOrNot") boolean worthyOrNot);

    /**
     * The filter map and the explicit page and pageSize are all appended to the query string, so a
     * page key in the map as well would be sent twice; a null map key or value makes Retrofit
     * throw.
     */
    @GET("/code_ip/v2/getCourses")
    Observable<HttpResp<Courses>> getCourses(@QueryMap Map<String, String> params,
                                    @Query("page") int page,
                                    @Query("pageSize") int pageSize);

    @GET("/code_ip/user/courseSyncStatus")
    Observable<HttpResp<CourseSyncImport>> getCourseSyncStatus();

    @FormUrlEncoded
    @POST("/code_ip/user/participateInCourse")
    Observable<HttpResp<ParticipantData>> participateCourse(@Field("courseId") String courseId);

    /**
     * Same path as syncCourseStatus but with no form fields, so this POST goes out with an empty
     * body.
     */
    @POST("/code_ip/user/courseSyncStatus")
    Observable<BasicResp> postCourseSyncStatus();

    @GET("/code_ip/qSet")
    Observable<HttpResp<CourseQuestionsDetail>> getQuestionSet(@Query("qSetId") String qSetId);

    @GET("/code_ip/user/recCourses")
    Observable<HttpResp<RecCourses>> getRecommendedCourses();

    /**
     * The whole result travels as one qSet form field string whose format the caller decides.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/qSetResult")
    Observable<BasicResp> submitQuestionResult(@Field("qSet") String qSet);

    @GET("/code_ip/courseSeries")
    Observable<HttpResp<SerialList>> getCourseSeries();

    @GET("/code_ip/user/subCourse/{subCourseId}")
    Observable<HttpResp<SubCourseData>> getSubCourse(@Path("subCourseId") String subCourseId);

    @GET("/code_ip/user/course/{courseId}/subCourses")
    Observable<HttpResp<SubCourseId>> getSubCourseIds(@Path("courseId") String courseId);

    /**
     * A bodyless POST to a per-course path, separate from participateCourse, which sends courseId
     * as a form field and returns ParticipantData rather than BasicResp.
     */
    @POST("/code_ip/user/course/{courseId}/participate")
    Observable<BasicResp> joinCourse(@Path("courseId") String courseId);

    @GET("/code_ip/user/course/{courseId}/regCollectStatus")
    Observable<HttpResp<CourseBottomMenuBean>> getCourseMenuStatus(@Path("courseId") String courseId);

    @GET("/code_ip/course/{courseId}/relatedCourses")
    Observable<HttpResp<CourseRecommendedData>> getRelatedCourses(@Path("courseId") String courseId);

    /**
     * The parameter is named courseId, but its value goes out as the contentId query parameter.
     */
    @GET("/code_ip/user/task/shareLottery")
    Observable<HttpResp<CourseShareLottery>> getShareLottery(@Query("contentId") String courseId);
}
