/*
 * Declares the Retrofit endpoints for reading, posting, liking and reporting comments, plus live
 * abouts and asking a question. Retrofit turns each method into a cold Observable that performs
 * its HTTP call on subscription. ContentRepository caches one proxy of this interface and adds
 * schedulers and response unwrapping on top.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.talent.TalentPage;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.CommentData;
import com.jalvelix.android.model.trans.resp.data.CommentsData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommentService {

    /**
     * Interface fields are implicitly public static final, so this constant and the four below are
     * plain String values open to any caller.
     */
    String USER = "user";
    String LIVE = "live";
    String COURSE = "course";
    String COMMENT = "comment";
    String LIVE_ITEM = "live_item";

    @GET("/code_ip/getCommentsByAttachedId")
    Observable<HttpResp<CommentsData>> getAttachedComments(@Query("attachedId") String attachedId);

    /**
     * Same endpoint as getAttachedComments, with page and pageSize added as query parameters;
     * being ints, both are always sent.
     */
    @GET("/code_ip/getCommentsByAttachedId")
    Observable<HttpResp<CommentsData>> getAttachedCommentsPage(@Query("attachedId") String attachedId,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize);
    /**
     * Both values are sent form-encoded, and Retrofit leaves a null one out of the body.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/askAQuestion")
    Observable<BasicResp> askQuestion(@Field("attachedId") String attachedId, @Field("questionContent") String questionContent);

    /**
     * Every query parameter comes from the map, so the caller decides which filter and paging keys
     * are sent; a null key or value makes Retrofit throw.
     */
    @GET("/code_ip/getComments")
    Observable<HttpResp<CommentsData>> getComments(@QueryMap Map<String, String> params);

    @GET("/code_ip/getLiveAbouts")
    Observable<HttpResp<TalentPage>> getLiveAbouts(@Query("liveId") String liveId);

    @FormUrlEncoded
    @POST("/code_ip/user/commentByAttachId")
    Observable<HttpResp<CommentData>> commentByAttach(@FieldMap Map<String, String> params);

    /**
     * A GET that carries the comment id as a query parameter and answers with CommentData.
     */
    @GET("/code_ip/user/likeComment")
    Observable<HttpResp<CommentData>> likeComment(@Query("commentId") String commentId);

    @FormUrlEncoded
    @POST("/code_ip/user/makeComment")
    Observable<HttpResp<CommentData>> makeComment(@FieldMap Map<String, String> params);

    /**
     * Declared with the raw HttpResp type, so no payload type is given for the response data.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/prosecuteComment")
    Observable<HttpResp> prosecuteComment(@FieldMap Map<String, String> params);
}
