/*
 * Declares the talent endpoints. They cover a paged, tag-filtered list of masters, a master's
 * homepage and paged talks, adding a live to the collection and removing an entry from it, and
 * looking up a headline's web address by id. All six are GETs, so every argument travels in the
 * query string.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.talent.TalentPage;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.TalentDetailsBundle;
import com.jalvelix.android.model.trans.resp.data.TalentListData;
import com.jalvelix.android.model.trans.resp.data.home.TopLineWebData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Some Java parameter names differ from the names sent: usersId goes out as userId, and id goes
 * out as _id. addLiveToCollection requests the same path with the same liveId query as
 * UserApi.addLiveToUserCollection. A null tags string in getMasters leaves tags out of the query.
 */
public interface TalentApi {
    /** 演讲添加到收藏夹 */
    @GET("/code_ip/user/addLiveToCollection")
    Observable<BasicResp> addLiveToCollection(@Query("liveId") String liveId);
    /** 从收藏夹中移除 */
    @GET("/code_ip/user/removeFromCollectionById")
    Observable<BasicResp> removeFromCollection(@Query("collectionId") String collectionId);

    /** 获取所有达人列表
     *
     * @param page 开始的页数
     * @param pageSize 每页有多少达人
     * @param tags 通过tags对达人进行搜索
     */
    @GET("/code_ip/getMasters")
    Observable<HttpResp<TalentListData>> getMasters(@Query("page") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("tags") String tags);


    /** 获取达人的演讲列表
     *
     * @param userId 大咖的id
     * @param page 开始页数
     * @param pageSize 每页有多少课程
     */
    @GET("/code_ip/v2/getMasterAbouts")
    Observable<HttpResp<TalentPage>> getMasterAbouts(@Query("userId") String userId,
                                            @Query("page") int page,
                                            @Query("pageSize") int pageSize);




    /** 根据达人id 获取达人详情
     *
     * @param usersId 达人的id
     */
    @GET("/code_ip/v2/getMasterHomepage")
    Observable<HttpResp<TalentDetailsBundle>> getMasterHomepage(@Query("userId") String usersId);

    /**
     * 根据头条id查询头条web地址
     *
     * @param id 头条id
     */
    @GET("/code_ip/touTiaoDetail")
    Observable<HttpResp<TopLineWebData>> getTouTiaoDetail(@Query("_id") String id);

}
