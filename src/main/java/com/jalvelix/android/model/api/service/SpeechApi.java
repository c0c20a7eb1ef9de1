/*
 * Declares the speech endpoints: album lists and album contents, single or random lives, live
 * batches, and per-item tags and likes. Reads are GETs with ids in the path or query string.
 * Creating a tag and liking an item or a tag are form-encoded POSTs under /user/. getLiveBatch and
 * getConferenceBundle request the same URL with the same liveId query. They differ only in the
 * type the response is parsed into, SpeechBundle or ConferenceBundle.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.SpeechBundle;
import com.jalvelix.android.model.trans.resp.data.speech.AlbumContentData;
import com.jalvelix.android.model.trans.resp.data.speech.AlbumsData;
import com.jalvelix.android.model.trans.resp.data.speech.ConferenceBundle;
import com.jalvelix.android.model.trans.resp.data.speech.ConferenceItemTagsData;
import com.jalvelix.android.model.trans.resp.data.speech.SpeechLiveData;
import com.jalvelix.android.model.trans.resp.data.speech.TagCreateData;
import com.jalvelix.android.model.trans.resp.data.speech.UtteranceData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * likeLiveMaster is a GET, so both liveId and masterId travel in the query string and no form body
 * is sent. getAlbums passes its ageRanges string unchanged as the audience parameter, so any list
 * encoding is the caller's job; a null value omits audience entirely. The tag calls are all keyed
 * by liveItemId, and likeLiveItemTag adds the tagId as a second form field.
 */
public interface SpeechApi {

    /**
     * 获取演讲专辑
     *
     */
    @GET("/code_ip/album/{id}")
    Observable<HttpResp<AlbumContentData>> getAlbumContent(@Path("id") String albumId);

    /**
     * 获取一个随机演讲
     */
    @GET("/code_ip/getARandomLive")
    Observable<HttpResp<UtteranceData>> getRandomLive();

    /**
     * 获取演讲专辑
     */
    @GET("/code_ip/album")
    Observable<HttpResp<AlbumsData>> getAlbums(@Query("audience") String ageRanges,
                                      @Query("page") int page,
                                      @Query("pageSize") int pageSize);

    /**
     * 获取演讲
     */
    @GET("/code_ip/v2/getLiveById")
    Observable<HttpResp<SpeechLiveData>> getLiveById(@Query("liveId") String speechId);

    /**
     * 点赞演讲为喜欢
     */
    @GET("/code_ip/likeLiveMaster")
    Observable<BasicResp> likeLiveMaster(@Query("liveId") String liveId, @Query("masterId") String masterId);

    /**
     * 获取Speech批次
     */
    @GET("/code_ip/getLiveBatchById")
    Observable<HttpResp<SpeechBundle>> getLiveBatch(@Query("liveId") String speechId);

    /**
     * Create tag for Speech Item (演讲)
     */
    @FormUrlEncoded
    @POST("/code_ip/user/createLiveItemTag")
    Observable<HttpResp<TagCreateData>> createLiveItemTag(@Field("liveItemId") String liveItemId,
                                                 @Field("tagName") String tagName);

    /**
     * Get item tags for Speech Item (演讲)
     */
    @GET("/code_ip/getLiveItemTags")
    Observable<HttpResp<ConferenceItemTagsData>> getLiveItemTags(@Query("liveItemId") String liveItemId);

    /**
     * Set like for Speech Item (演讲)
     */
    @FormUrlEncoded
    @POST("/code_ip/user/likeLiveItem")
    Observable<BasicResp> likeLiveItem(@Field("liveItemId") String liveItemId);

    /**
     * Set like for Speech tag item
     */
    @FormUrlEncoded
    @POST("/code_ip/user/likeLiveItemTag")
    Observable<BasicResp> likeLiveItemTag(@Field("liveItemId") String liveItemId,
                                 @Field("tagId") String tagId);

    /**
     * Get a conference speech bundle
     */
    @GET("/code_ip/getLiveBatchById")
    Observable<HttpResp<ConferenceBundle>> getConferenceBundle(@Query("liveId") String speechId);

}
