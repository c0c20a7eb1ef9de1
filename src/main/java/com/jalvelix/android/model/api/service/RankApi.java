/*
 * Declares three paged leaderboard GETs, each parsed into an HttpResp of Rank.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.rank.Rank;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankApi {

    @GET("/code_ip/rank/tourTotalMileage")
    Observable<HttpResp<Rank>> getTourTotalMileageRank(@Query("page") int page,
                                              @Query("pageSize") int pageSize);

    /**
     * Only this board takes a period filter, and it is sent verbatim. A null period is dropped
     * from the query string rather than sent empty.
     */
    @GET("/code_ip/rank/learningTime")
    Observable<HttpResp<Rank>> getLearningTimeRank(@Query("period") String period,
                                          @Query("page") int page,
                                          @Query("pageSize") int pageSize);

    @GET("/code_ip/rank/taskSignInCombo")
    Observable<HttpResp<Rank>> getTaskSignInComboRank(@Query("page") int page,
                                             @Query("pageSize") int pageSize);
}
