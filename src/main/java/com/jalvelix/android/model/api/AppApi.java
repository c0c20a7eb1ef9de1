/*
 * Exposes app-level endpoints (startup reports, splash and share configuration, push source
 * update, prove-alive and legal) as Observables over the injected Retrofit. Each method gets a
 * service interface through the base class's getService and wraps the call with applySchedulers.
 * Calls that carry data are then mapped by DataRespHandler, or by a BaseRespHandler subclass that
 * picks one field out of the unwrapped data, while BasicResp calls are returned unmapped.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.api.service.AbRecApi;
import com.jalvelix.android.model.biz.common.SplashConfig;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.ProveAlive;
import com.jalvelix.android.model.trans.resp.data.config.ShareConfWrapper;
import com.jalvelix.android.model.trans.resp.data.config.SplashConfWrapper;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.rx.mapping.BaseRespHandler;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * Description:「应用服务」相关接口处理
 */
public class AppApi extends BaseService {
	@Inject
	AppApi(Retrofit retrofit) {
		super(retrofit);
	}

    /**
     * 应用启动
     *
     * @return observable
     */
    public Observable<BasicResp> sendStartup() {
        return applySchedulers(getService(AbRecApi.class).sendStartup());
    }

    public Observable<BasicResp> sendStartupWithDevice() {
        // The device extras are read from the AppStats singleton when this method runs, not when
        // the Observable is subscribed.
        return applySchedulers(getService(AbRecApi.class).sendStartupWithDevice(AppStats.getInstance().getDeviceExts()));
    }

    public Observable<SplashConfig> fetchSplashConfig() {
        return applySchedulers(getService(AbRecApi.class).fetchSplashConfig())
                .map(new BaseRespHandler<SplashConfWrapper, SplashConfig>() {
                    @Override
                    public SplashConfig apply(HttpResp<SplashConfWrapper> resp) {
                        // Only the SplashConfig inside the wrapper is emitted.
                        return unwrapData(resp).getSplash();
                    }
                });
    }

	/**
	 * 获取分享配置信息
	 */
	public Observable<JsonObject> fetchShareConfig() {
		return applySchedulers(getService(AbRecApi.class).fetchShareConfig())
				.map(new BaseRespHandler<ShareConfWrapper, JsonObject>() {
					@Override
					public JsonObject apply(HttpResp<ShareConfWrapper> resp) {
						// Emits the wrapper's pattern JsonObject as it is, without parsing it
						// further.
						return unwrapData(resp).getPattern();
					}
				});
	}

    /**
     * 跟新设备 push source
     *
     */
    public Observable<ProfileCollection> fetchProfile(String pushSource) {
        // Posts the push source through the user service's updatePushSource and emits the profile
        // collection from its response.
        return applySchedulers(getService(com.jalvelix.android.model.api.service.UserApi.class).updatePushSource(pushSource)).map(new DataRespHandler<>());
    }

    /**
     * 请求证明活着
     */
    public Observable<ProveAlive> fetchProveAlive() {
        return applySchedulers(getService(AbRecApi.class).fetchProveAlive()).map(new DataRespHandler<>());
    }
    /**
     * Same mapping as fetchProveAlive, against the status endpoint.
     */
    public Observable<ProveAlive> fetchProveAliveStatus() {
        return applySchedulers(getService(AbRecApi.class).fetchProveAliveStatus()).map(new DataRespHandler<>());
    }

    /**
     * 获取法律条文
     * @return observable
     */
    public Observable<BasicResp> sendLegal() {
        return applySchedulers(getService(AbRecApi.class).sendLegal());
    }

}
