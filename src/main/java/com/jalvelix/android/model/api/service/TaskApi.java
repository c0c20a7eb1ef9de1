/*
 * Declares the task and reward endpoints: fetching tasks, the daily sign-in, completing a named
 * task, paged rewards, redeeming a reward and fetching one reward by id.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.task.RewardBean;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.task.TaskFinish;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * signIn and completeTask are POSTs with no fields or body, so Retrofit sends an empty request
 * body. completeTask fills both path segments, so ("read", "t1") posts to
 * /code_ip/user/task/acpTask/read/content/t1. getRewards reuses TaskBean as its payload type,
 * while redeemReward and getRewardById both parse a RewardBean.
 */
public interface TaskApi {
    /**
     * Get tasks.
     */
    @Deprecated
    @GET("/code_ip/user/task/")
    Observable<HttpResp<TaskBean>> getTasks();

    /**
     * Sign in today.
     */
    @POST("/code_ip/user/task/signIn")
    Observable<HttpResp<TaskBean>> signIn();
    /**
     * Complete a long-term task.
     *
     * @param taskName name
     * @param taskId uid
     */
    @POST("/code_ip/user/task/acpTask/{taskName}/content/{taskId}")
    Observable<HttpResp<TaskFinish>> completeTask(@Path("taskName") String taskName,
                                         @Path("taskId") String taskId);

    /**
     * Get length-term tasks
     */
    @GET("/code_ip/user/task/v2/")
    Observable<HttpResp<TaskBean>> getTaskV2();

    /**
     * Get rewards list by pagination
     */
    @GET("/code_ip/user/getRewards")
    Observable<HttpResp<TaskBean>> getRewards(@Query("page") int page,
                                     @Query("pageSize") int pageSize);
    /**
     * Redeem award with its ID
     */
    @FormUrlEncoded
    @POST("/code_ip/user/redeemReward")
    Observable<HttpResp<RewardBean>> redeemReward(@Field("rewardId") String rewardId);

    /**
     * Get reward by id
     */
    @GET("/code_ip/user/getRewardById")
    Observable<HttpResp<RewardBean>> getRewardById(@Query("rewardId") String rewardId);
}
