/*
 * Shared base for the API service classes. It holds the Retrofit instance that subclasses turn
 * into interface proxies, and the scheduler policy their request chains pass through.
 */
package com.jalvelix.android.model.api;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

abstract class BaseService {

    protected Retrofit retrofit;
    private Map<Class, Object> serviceCache;
    private MockRetrofit mockRetrofit;

    BaseService(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public void release() {

    }

    /**
     * Subscribing and disposing happen on the io scheduler, so the request never runs on the main
     * thread. Operators chained after this call, such as the handler maps in subclasses, run on
     * the Android main thread along with the subscriber.
     */
    @SuppressWarnings({"WeakerAccess", "unchecked"})
    protected <RESP> Observable<RESP> applySchedulers(Observable<RESP> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Built on the first call from the shared Retrofit with default network behavior, then reused
     * on later calls.
     */
    protected MockRetrofit getMockRetrofit() {

        if (null == this.mockRetrofit) {
            NetworkBehavior networkBehavior = NetworkBehavior.create();
            this.mockRetrofit = new MockRetrofit.Builder(retrofit)
                    .networkBehavior(networkBehavior)
                    .build();
        }

        return mockRetrofit;
    }

    /**
     * Caches one proxy per interface class. An entry that is missing, or that is not an instance
     * of the requested class, is replaced by a new proxy. Only the creation of the map is done
     * under the lock.
     */
    @SuppressWarnings("unchecked")
    <T> T getService(Class<T> serviceClass) {
        if (null == serviceCache) {
            synchronized (this) {
                if (null == serviceCache) {
                    serviceCache = new HashMap<>();
                }
            }
        }

        Object service = serviceCache.get(serviceClass);
        if (null == service || !serviceClass.isInstance(service)) {
            service = retrofit.create(serviceClass);
            serviceCache.put(serviceClass, service);
        }
        return (T) service;
    }
}
