/*
 * Declares a single Retrofit GET that reads one page of masterpieces, sending page and pageSize as
 * query parameters and returning the result wrapped in HttpResp<DiscourseListData>.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.expound.DiscourseListData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MasterpieceService {

    @GET("/code_ip/getMasterPieces")
    Observable<HttpResp<DiscourseListData>> getMasterpieces(@Query("page") int page,
                                                   @Query("pageSize") int pageSize);
}
