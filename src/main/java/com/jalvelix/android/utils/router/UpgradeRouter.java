/*
 * Routes a single deep-link path, /upgradeApp, to a service that downloads an app update. A lazily
 * created singleton holds the supported path list. route checks the URI path against that list,
 * builds an explicit service Intent carrying the original URI, merges optional extras and flags,
 * and starts the service before returning the Intent.
 */
package com.jalvelix.android.utils.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.Collections;
import java.util.List;

public class UpgradeRouter implements RouteHandler {

    private static final String PATH_UPGRADE_APP = "/upgradeApp";
    private List<String> upgradePaths;

    /**
     * The holder class loads on the first call, so the single instance is created lazily, and
     * class initialisation runs that creation once even under concurrent calls.
     */
    public static UpgradeRouter getInstance() {
        return UpgradeRouterHolder.INSTANCE;
    }

    private UpgradeRouter() {
        this.upgradePaths = Collections.singletonList(PATH_UPGRADE_APP);
    }

    @Override
    public Intent route(@NonNull Context context, @Nullable Uri uri, @Nullable Integer flags, @Nullable Bundle extras) {
        if (uri == null) {
            return null;
        }

        Intent intent = null;
        String path = uri.getPath();
        if (isSupportedPath(path)) {
            // Only paths that passed isSupportedPath reach this switch. A supported path with no
            // case here would leave intent null, so nothing is started and null is returned.
            switch (path) {
                case PATH_UPGRADE_APP:
                    intent = new Intent(context, AssistantService.class)
                            .setAction(AssistantService.ACTION_DOWNLOAD_UPDATE);
                    intent.setData(uri);
                    break;
            }

            if (intent != null) {
                if (extras != null) {
                    intent.putExtras(extras);
                }
                if (flags != null) {
                    intent.addFlags(flags);
                }
                context.startService(intent);
            }
        }
        // otherwise nothing to do.
        return  intent;
    }

    @Override
    public boolean isSupportedPath(String path) {
        return !StringUtils.isEmpty(path) && upgradePaths.contains(path);
    }

    private static class UpgradeRouterHolder {
        static final UpgradeRouter INSTANCE = new UpgradeRouter();
    }


}
