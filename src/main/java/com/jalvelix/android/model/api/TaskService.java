/*
 * Wraps tree, seed, task and newbie-reward requests as Rx streams over a TreeApi proxy, plus a
 * profile request over a UserApi proxy. Both proxies are built on first use. Every method passes
 * the Retrofit call through applySchedulers. All but submitTask unwrap the payload with
 * DataRespHandler. submitTask also sends the device extras from AppStats and returns the raw
 * BasicResp.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.api.service.TreeApi;
import com.jalvelix.android.model.api.service.UserApi;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.hebdomad.AllTaskData;
import com.jalvelix.android.model.trans.resp.data.hebdomad.SeedData;
import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeData;
import com.jalvelix.android.model.trans.resp.data.task.TaskBean;
import com.jalvelix.android.model.trans.resp.data.task.newbie.RedeemData;
import com.jalvelix.android.model.trans.resp.data.task.newbie.SevenDaysData;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

public class TaskService extends BaseService {

    /**
     * Both proxies stay null until their getter first builds them, and the cached ones are used
     * after that.
     */
    private TreeApi taskApi;
    private UserApi userApi;

    @Inject
    TaskService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * seedType goes to the getRewards endpoint, and the payload is read as a TaskBean.
     */
    public io.reactivex.Observable<TaskBean> getTask(String seedType) {
        return applySchedulers(getTaskApi().getRewards(seedType)).map(new DataRespHandler<TaskBean>());
    }

    /**
     * tid and toyId are sent to putSeed together with the device extras. There is no unwrap step,
     * so the caller checks the BasicResp.
     */
    public io.reactivex.Observable<BasicResp> submitTask(String tid, String toyId) {
        return applySchedulers(getTaskApi().putSeed(tid, toyId, AppStats.getInstance().getDeviceExts()));
    }

    /**
     * Fetched through irrigateTree and read as TreeData.
     */
    public io.reactivex.Observable<TreeData> getHebdomadTree() {
        return applySchedulers(getTaskApi().irrigateTree()).map(new DataRespHandler<TreeData>());
    }

    /**
     * The getMyLittleTree reply is read as SevenDaysData, the same type that getSevenDaysProgress
     * emits from getSevenDaysData.
     */
    public io.reactivex.Observable<SevenDaysData> getSevenDays() {
        return applySchedulers(getTaskApi().getMyLittleTree()).map(new DataRespHandler<SevenDaysData>());
    }

    /**
     * Uses UserApi.getMyInfo, which TransactionService also calls for its profile lookup.
     */
    public io.reactivex.Observable<ProfileCollection> getProfile() {
        return applySchedulers(getUserApi().getMyInfo()).map(new DataRespHandler<ProfileCollection>());
    }

    public io.reactivex.Observable<SeedData> getSeedData() {
        return applySchedulers(getTaskApi().getTreeSeeds()).map(new DataRespHandler<SeedData>());
    }
    public io.reactivex.Observable<AllTaskData> getAllTasks() {
        return applySchedulers(getTaskApi().getAllTreeTasks()).map(new DataRespHandler<AllTaskData>());
    }

    public io.reactivex.Observable<SevenDaysData> getSevenDaysProgress() {
        return applySchedulers(getTaskApi().getSevenDaysData()).map(new DataRespHandler<SevenDaysData>());
    }

    /**
     * Calls getRedeemData with no arguments and emits the RedeemData payload.
     */
    public io.reactivex.Observable<RedeemData> redeemNewbieReward() {
        return applySchedulers(getTaskApi().getRedeemData()).map(new DataRespHandler<RedeemData>());
    }

    /**
     * Lazily creates the TreeApi proxy; getUserApi below follows the same pattern for UserApi.
     */
    private TreeApi getTaskApi() {
        if (taskApi == null)
            taskApi = retrofit.create(TreeApi.class);
        return taskApi;
    }

    private UserApi getUserApi() {
        if (userApi == null)
            userApi = retrofit.create(UserApi.class);
        return userApi;
    }
}
