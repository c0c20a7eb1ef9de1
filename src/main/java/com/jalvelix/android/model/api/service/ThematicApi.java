/*
 * Declares three paged lists filtered by an age tag: featured items, round tables and
 * masterpieces, each parsed into its own data type.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.thematic.DiscourseCatalogData;
import com.jalvelix.android.model.trans.resp.data.thematic.FeaturedData;
import com.jalvelix.android.model.trans.resp.data.thematic.RoundTablesData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 方法的命名规则
 *
 * getFeatured：获取精选的对应数据
 * getRoundTables：圆桌数据
 * getMasterPieces：大作品
  */

public interface ThematicApi {

    /**
     * 获取精选列表
     */
    @GET("/code_ip/recommendByTags")
    Observable<HttpResp<FeaturedData>> getFeatured(@Query("tags") String ageTag, @Query("page") int index, @Query("pageSize") int pageSize);

    /**
     * All three calls share the same query shape: the Java parameter ageTag is sent as tags and
     * index is sent as page. For example, ("3-6", 1, 10) requests ?tags=3-6&page=1&pageSize=10.
     */
    @GET("/code_ip/getRoundTablesByTags")
    Observable<HttpResp<RoundTablesData>> getRoundTables(@Query("tags") String ageTag, @Query("page") int index, @Query("pageSize") int pageSize);

    @GET("/code_ip/getMasterPiecesByTags")
    Observable<HttpResp<DiscourseCatalogData>> getMasterPieces(@Query("tags") String ageTag, @Query("page") int index, @Query("pageSize") int pageSize);
}
