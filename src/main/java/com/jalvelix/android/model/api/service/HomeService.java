/*
 * Declares the Retrofit endpoints for the home and discovery screens: homepage and recommendation
 * pages under several versioned paths, discovery articles, activities and updates, votes, surveys,
 * sermon audio, notices and upgrade info. Older variants remain and are marked @Deprecated. Every
 * method returns a cold Observable of an HttpResp that wraps the typed payload for its part of the
 * screen.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.home.HomepageBean;
import com.jalvelix.android.model.biz.home.VersionUpdateBean;
import com.jalvelix.android.model.biz.home.recommended.Notice;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.LiveListData;
import com.jalvelix.android.model.trans.resp.data.AudioData;
import com.jalvelix.android.model.trans.resp.data.InvestigationData;
import com.jalvelix.android.model.trans.resp.data.RecommendData;
import com.jalvelix.android.model.trans.resp.data.home.ActivitiesData;
import com.jalvelix.android.model.trans.resp.data.home.DiscoverData;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryData;
import com.jalvelix.android.model.trans.resp.data.home.DiscoveryHostData;
import com.jalvelix.android.model.trans.resp.data.home.HomepageData;
import com.jalvelix.android.model.trans.resp.data.home.RecommendedContent;
import com.jalvelix.android.model.trans.resp.data.home.RecommendedContentV3;
import com.jalvelix.android.model.trans.resp.data.home.Update;
import com.jalvelix.android.model.trans.resp.data.home.VoteResponse;
import com.jalvelix.android.model.trans.resp.data.home.Votes;
import com.jalvelix.android.model.trans.resp.data.home.WrapperArticle;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeService {

    @GET("/code_ip/upgradeInfo")
    Observable<HttpResp<VersionUpdateBean>> getUpgradeInfo();

    @GET("/code_ip/v3/recommendPage")
    Observable<HttpResp<RecommendedContentV3>> getRecommendPageV3(@Query("versionCode") int versionCode);

    @GET("/code_ip/v4/discover/articles")
    Observable<HttpResp<WrapperArticle>> getDiscoverArticles(@Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * history is sent as true or false in the query string, next to the paging values.
     */
    @GET("/code_ip/vote")
    Observable<HttpResp<Votes>> getVotes(@Query("page") int page, @Query("pageSize") int pageSize, @Query("history") boolean history);

    /**
     * audience is a free string query value, and Retrofit leaves it out of the URL when it is
     * null.
     */
    @GET("/code_ip/getSermonList")
    Observable<HttpResp<AudioData>> getSermonList(@Query("audience") String audience,
                                         @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * voteId fills the path and must be non-null; the lorCode argument is posted as the LOR form
     * field.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/vote/{voteId}")
    Observable<HttpResp<VoteResponse>> submitVote(@Path("voteId") String voteId, @Field("LOR") String lorCode);

    /**
     * The survey answers arrive as a form field map, and a null key or value in it makes Retrofit
     * throw.
     */
    @FormUrlEncoded
    @POST("/code_ip/survey")
    Observable<HttpResp<InvestigationData>> submitSurvey(@FieldMap Map<String, String> params);

    /**
     * This homepage call is not deprecated and targets the v7 path; needMsg is sent as true or
     * false.
     */
    @GET("/code_ip/v7/recommendPage")
    Observable<HttpResp<HomepageBean>> getHomepage(@Query("needMsg") boolean needMsg);

    @GET("/code_ip/getNotice")
    Observable<HttpResp<Notice>> getNotice();

    @GET("/code_ip/v4/discover/activities")
    Observable<HttpResp<ActivitiesData>> getDiscoverActivities(@Query("page") int page,
                                                      @Query("pageSize") int pageSize);

    /**
     * Deprecated v6 homepage variant; it takes no parameters and returns HomepageData rather than
     * HomepageBean.
     */
    @GET("/code_ip/v6/recommendPage")
    @Deprecated
    Observable<HttpResp<HomepageData>> getHomepageV6();

    @GET("/code_ip/discover/updates")
    Observable<HttpResp<Update>> getDiscoverUpdates(@Query("page") int page, @Query("pageSize") int pageSize);

    @Deprecated
    @GET("/code_ip/discover")
    Observable<HttpResp<DiscoverData>> getDiscover();

    @Deprecated
    @GET("/code_ip/liveList")
    Observable<HttpResp<LiveListData>> getLiveList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Discovery data is split across the v4 host, discover, articles and activities endpoints,
     * each fetched by its own call.
     */
    @GET("/code_ip/v4/discover")
    Observable<HttpResp<DiscoveryHostData>> getDiscoverHost();

    @Deprecated
    @GET("/code_ip/getSubjectList")
    Observable<HttpResp<RecommendData>> getSubjectList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/code_ip/v4/discover/discover")
    Observable<HttpResp<DiscoveryData>> getDiscoverDiscover();

    /**
     * The unversioned and v2 recommendPage endpoints are deprecated; of the recommendPage paths,
     * only v3 and v7 are not deprecated.
     */
    @GET("/code_ip/recommendPage")
    @Deprecated
    Observable<HttpResp<RecommendData>> getRecommendPage(@Query("page") int page,
                                      @Query("pageSize") int pageSize);

    @GET("/code_ip/v2/recommendPage")
    @Deprecated
    Observable<HttpResp<RecommendedContent>> getRecommendPageV2();
}
