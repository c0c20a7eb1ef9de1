/*
 * Declares the search request and the hot-words lookup used by the search page.
 */
package com.jalvelix.android.model.api.service;

import android.support.annotation.Nullable;

import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.search.HotWordsBundle;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every search argument is nullable, and the page arguments are boxed so they can be null too.
 * Retrofit drops a null query value, so search("math", null, 1, 10) requests
 * /code_ip/search?q=math&page=1&pageSize=10 with no type parameter.
 */
public interface SearchApi {
    /** 获取搜索页中的所有内容
     * @param query 检索的关键字
     * @param type  搜索类型
     * @param page 当前页码
     * @param pageSize 页面大小(一次有多少条数据)
     */
    @GET("/code_ip/search")
    Observable<HttpResp<SearchResultBundle>> search(@Query("q") @Nullable String query,
                                           @Query("type") @Nullable String type,
                                           @Query("page") @Nullable Integer page,
                                           @Query("pageSize") @Nullable Integer pageSize);

    /** 获取热门搜索词 */
    @GET("/code_ip/search/hot")
    Observable<HttpResp<HotWordsBundle>> getHotWords();
}
