package com.jalvelix.android.utils.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import java.util.List;

/**
 * Keeps a connection to the Custom Tabs service of the device's browser while a screen is
 * started, so that pages can be pre-loaded in the session before they are opened, and tells
 * its {@link TabsView} when the connection comes and goes.
 */
public class TabsHelper {

    @Nullable
    private CustomTabsClient client;
    @Nullable
    private CustomTabsSession session;
    @Nullable
    private CustomTabsServiceConnection connection;
    @Nullable
    private TabsView view;

    /**
     * Opens uri in a Custom Tab of the browser that offers them, or through fallback when none
     * does.
     */
    public static void launch(Activity activity, CustomTabsIntent tabsIntent, Uri uri,
                              @Nullable ConnectionCallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        tabsIntent.intent.setPackage(packageName);
        tabsIntent.launchUrl(activity, uri);
    }

    /**
     * The view told of connection changes; null to stop telling.
     */
    public void setView(@Nullable TabsView view) {
        this.view = view;
    }

    /**
     * Connects to the service; does nothing when connected already or when no browser offers
     * Custom Tabs.
     */
    public void bind(Activity activity) {
        if (client != null || connection != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient newClient) {
                client = newClient;
                client.warmup(0L);
                if (view != null) {
                    view.enableOpenButton();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
                session = null;
                if (view != null) {
                    view.disableOpenButton();
                }
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    /**
     * Drops the connection; does nothing when there is none.
     */
    public void unbind(Context context) {
        if (connection == null) {
            return;
        }
        context.unbindService(connection);
        connection = null;
        client = null;
        session = null;
    }

    /**
     * The session of the connection, created on first use; null while not connected.
     */
    @Nullable
    public CustomTabsSession getSession() {
        if (client == null) {
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    /**
     * Tells the browser that uri is likely to be opened next, so it can start loading it.
     * False when not connected.
     */
    public boolean mayLaunchUrl(Uri uri, @Nullable Bundle extras, @Nullable List<Bundle> otherLikelyBundles) {
        CustomTabsSession current = getSession();
        return current != null && current.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }
}
