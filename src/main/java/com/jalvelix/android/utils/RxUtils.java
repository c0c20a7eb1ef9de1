package com.jalvelix.android.utils;

public class RxUtils {

    /**
     * Keep the three chained calls in this order; each wraps the previous result.
     */
    public static <RESP> d.a.k_2<RESP> applySchedulers(d.a.k_2<RESP> upstream) {
        return upstream.c(d.a.n.a_2.b())
                .f(d.a.n.a_2.b())
                .a(d.a.a.b.a_2.a());
    }
}
