/*
 * Declares the endpoints of the tree feature: seven-day data, tagged rewards, planting a seed,
 * watering, accepting and listing tree tasks, the seed catalog, the displayed tree and redeem
 * data. Reads are GETs, as is irrigateTree. putSeed and acceptTreeTask are form-encoded POSTs.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.biz.shared.DeviceExts;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.DisplayTree;
import com.jalvelix.android.model.trans.resp.data.hebdomad.AllTaskData;
import com.jalvelix.android.model.trans.resp.data.hebdomad.SeedData;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeData;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeTaskFinished;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.task.newbie.RedeemData;
import com.jalvelix.android.model.trans.resp.data.task.newbie.SevenDaysData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * putSeed sends the DeviceExts under the form field deviceId, alongside seed and AUID. Retrofit's
 * string converter turns it into text, by default with its toString(). A null seed or AUID is left
 * out of the form.
 */
public interface TreeApi {
    /**
     * 获取溯源树的每日任务
     */
    @GET("/code_ip/user/v2/myLittleTree")
    Observable<HttpResp<SevenDaysData>> getMyLittleTree();

    /**
     * 获取奖励
     */
    @GET("/code_ip/rewards")
    Observable<HttpResp<TaskBean>> getRewards(@Query("tags") String tags);
    /**
     * 种下种子
     */
    @FormUrlEncoded
    @POST("/code_ip/user/v2/putTheSeed")
    Observable<BasicResp> putSeed(@Field("seed") String seed, @Field("AUID") String auid, @Field("deviceId") DeviceExts exts);
    /**
     * 浇水
     */
    @GET("/code_ip/user/irrigate")
    Observable<HttpResp<TreeData>> irrigateTree();
    /**
     * 完成溯源树的任务
     */
    @FormUrlEncoded
    @POST("/code_ip/user/v2/acpTreeTask")
    Observable<HttpResp<TreeTaskFinished>> acceptTreeTask(@Field("taskId") String taskId);

    /**
     * 获取种子
     */
    @GET("/code_ip/treeSeeds")
    Observable<HttpResp<SeedData>> getTreeSeeds();

    /**
     * The tree to show is chosen by the AUID query parameter; a null AUID is left out of the URL.
     */
    @GET("/code_ip/v3/displayTree")
    Observable<HttpResp<DisplayTree>> getDisplayTree(@Query("AUID") String auid);

    @GET("/code_ip/user/allMyTreeTasks")
    Observable<HttpResp<AllTaskData>> getAllTreeTasks();

    /**
     * Makes exactly the same GET as getMyLittleTree and parses the response into the same
     * SevenDaysData type, so the two calls are interchangeable.
     */
    @GET("/code_ip/user/v2/myLittleTree")
    public Observable<HttpResp<SevenDaysData>> getSevenDaysData();

    @GET("/code_ip/user/redeem")
    Observable<HttpResp<RedeemData>> getRedeemData();

}
