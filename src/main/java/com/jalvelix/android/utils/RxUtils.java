/*
 * Subscribes and unsubscribes on the io scheduler and delivers results on Android's main thread.
 */
package com.jalvelix.android.utils;

public class RxUtils {

    public static <RESP> io.reactivex.Flowable<RESP> applySchedulers(io.reactivex.Flowable<RESP> upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
