/*
 * Prints the stack trace of an error raised while checkUpGuideConfig reads prefs; the guide is not
 * shown and home is not opened.
 */
package com.jalvelix.android.page.guide.presenter;

import io.reactivex.functions.Consumer;

/**
 * 检测导航页配置出错时的处理者
 */

final class SplashLoadErrorLogger<T> implements Consumer<Throwable> {
    final static SplashLoadErrorLogger INSTANCE = new SplashLoadErrorLogger();

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
