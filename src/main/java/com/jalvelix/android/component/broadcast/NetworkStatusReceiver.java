/*
 * Keeps the session's network-available flag in step with connectivity broadcasts. A caller
 * registers the shared instance from getInstance with the filter from createIntentFilter.
 * onReceive then passes each matching broadcast to handleConnectivityChange, which reads the
 * network info carried by the intent and writes the result to AppSession.
 */
package com.jalvelix.android.component.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.net.ConnectivityManagerCompat;
import android.text.TextUtils;

import com.jalvelix.android.session.AppSession;

public class NetworkStatusReceiver extends BroadcastReceiver {

    private static NetworkStatusReceiver instance;

    /**
     * Lazily creates one shared receiver, so the same object can be passed to both the register
     * and the unregister calls.
     */
    public static NetworkStatusReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkStatusReceiver();
        }
        return instance;
    }

    private void handleConnectivityChange(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ConnectivityManagerCompat.getNetworkInfoFromBroadcast(cm, intent);
        // A missing or unavailable network marks the session offline. An available network sets it
        // online only when its type name contains MOBILE or WIFI; any other type leaves the flag
        // as it was.
        if (info == null || !info.isAvailable()) {
            AppSession.getInstance().setNetworkAvailable(false);
        } else {
            String typeName = info.getTypeName();
            if (typeName.contains("MOBILE") || typeName.contains("WIFI")) {
                AppSession.getInstance().setNetworkAvailable(true);
            }
        }
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            handleConnectivityChange(context, intent);
        }
    }

}
