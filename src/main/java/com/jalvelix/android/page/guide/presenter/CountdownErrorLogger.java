/*
 * Prints the stack trace of any error from the splash countdown stream; one shared INSTANCE is
 * used, and the countdown stops after the error.
 */
package com.jalvelix.android.page.guide.presenter;

import io.reactivex.functions.Consumer;

/**
 * 闪屏倒计时执行过程中出错时的回调
 */

final class CountdownErrorLogger<T> implements Consumer<Throwable> {

    final static CountdownErrorLogger INSTANCE = new CountdownErrorLogger();

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
