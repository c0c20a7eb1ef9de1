/*
 * Declares the Retrofit endpoints for barrage messages of a show: a GET reads the list for a
 * showId, and a form POST sends a new barrage. The leading slashes make Retrofit resolve these
 * paths from the root of the base URL's host.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.common.Barrage;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BarrageService {

    @GET("/code_ip/getDanmakuByShowId")
    Observable<HttpResp<List<Barrage>>> getBarrages(@Query("showId") String showId);

    @FormUrlEncoded
    @POST("/code_ip/launchDanmakuToShow")
    Observable<BasicResp> launchBarrage(@FieldMap Map<String, String> params);

}
