/*
 * Shared stateless RxJava filter that passes an AndroidUpnpService only when it is non-null, via
 * DlnaServiceConnection.isNonNull; other argument types throw ClassCastException.
 */
package com.jalvelix.android.page.course.presenter;

import io.reactivex.functions.Predicate;


import org.fourthline.cling.android.service.AndroidUpnpService;

final class NonNullServicePredicate implements Predicate {
    private static final NonNullServicePredicate instance = new NonNullServicePredicate();

    private NonNullServicePredicate() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object arg) throws Exception {
        return DlnaServiceConnection.isNonNull((AndroidUpnpService) arg);
    }
}
