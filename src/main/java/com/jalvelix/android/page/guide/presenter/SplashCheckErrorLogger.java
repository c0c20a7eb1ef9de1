/*
 * Prints the stack trace of an error raised while checkConfig reads prefs; the splash view then
 * gets no showSplash call and no countdown starts.
 */
package com.jalvelix.android.page.guide.presenter;

import io.reactivex.functions.Consumer;

/**
 * 检测闪屏错误时的记录器
 */

final class SplashCheckErrorLogger<T> implements Consumer<Throwable> {

    final static SplashCheckErrorLogger INSTANCE = new SplashCheckErrorLogger();

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
