/*
 * Forwards responses whose code is 0 and ends the stream at the first other code, as an RxJava
 * operator applied with Observable.lift. Each apply call wraps one downstream observer, and its
 * done flag makes the first terminal event final, so any later item, error or completion is
 * dropped.
 */
package com.jalvelix.android.internal.filter;

import com.jalvelix.android.model.trans.resp.HttpResp;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Passes a response downstream only when its code is 0; any other code completes the stream.
 */
public class HttpRespFilter<T extends HttpResp> implements ObservableOperator<T, T> {
    /**
     * Wraps each downstream observer. The upstream Disposable is passed on.
     */
    @Override
    public Observer<? super T> apply(final Observer<? super T> observer) throws Exception {

        return new Observer<T>() {

            private Disposable upstream;
            // Set once a terminal path runs; from then on each callback returns without reaching
            // the downstream observer.
            private boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                dispatch(t);
            }

            public void dispatch(T t) {
                if (done) {
                    return;
                }
                // Example: codes 0, 0, 3, 0 emit two responses and then complete; the last
                // response is ignored.
                if (t.getCode() != 0) {
                    done = true;
                    // Disposing before completing cuts off the upstream source, so no more
                    // responses arrive.
                    upstream.dispose();
                    observer.onComplete();
                } else {
                    observer.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (done) {
                    return;
                }
                done = true;
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                observer.onComplete();
            }

        };
    }
}
