/*
 * Final RxJava consumer, one per DlnaServiceConnection, that hands each host-configured
 * AndroidUpnpService to the connection's onServiceReady. That call looks up the local
 * ContentDirectory service, registers the registry listener and starts a device search.
 */
package com.jalvelix.android.page.course.presenter;

import io.reactivex.functions.Consumer;


import org.fourthline.cling.android.service.AndroidUpnpService;

final class ServiceReadyConsumer implements Consumer {
    private final DlnaServiceConnection connection;

    private ServiceReadyConsumer(DlnaServiceConnection connection) {
        this.connection = connection;
    }

    public static Consumer create(DlnaServiceConnection connection) {
        return new ServiceReadyConsumer(connection);
    }

    private static Consumer createDirect(DlnaServiceConnection connection) {
        return new ServiceReadyConsumer(connection);
    }

    @Override
    public void accept(Object arg) throws Exception {
        connection.onServiceReady((AndroidUpnpService) arg);
    }
}
