/*
 * RxJava map step, one per DlnaServiceConnection, that passes each AndroidUpnpService to the
 * connection's applyHostConfig. That call updates the DLNA host settings and returns the same
 * service for the next step.
 */
package com.jalvelix.android.page.course.presenter;

import io.reactivex.functions.Function;


import org.fourthline.cling.android.service.AndroidUpnpService;

final class HostConfigMapper implements Function {
    private final DlnaServiceConnection connection;

    private HostConfigMapper(DlnaServiceConnection connection) {
        this.connection = connection;
    }

    public static Function create(DlnaServiceConnection connection) {
        return new HostConfigMapper(connection);
    }

    private static Function createDirect(DlnaServiceConnection connection) {
        return new HostConfigMapper(connection);
    }

    @Override
    public Object apply(Object arg) throws Exception {
        return connection.applyHostConfig((AndroidUpnpService)arg);
    }
}
