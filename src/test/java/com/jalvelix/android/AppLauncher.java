package com.jalvelix.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * The start command (README): `mvn test -Dtest=AppLauncher [-Dlink=weilaidao://ip.code/...]`.
 * Starts the app from its launcher intent as a phone would, with the backend stand-in on this
 * machine, goes on past the splash (and the first-run guide), or delivers the given link as the
 * app's own deep-link intent; then writes the window to target/screen.png and its visible texts
 * to standard output.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity screen = AppRun.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            String link = System.getProperty("link", "");
            if (!link.isEmpty()) {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(view, 0);
                if (targets.isEmpty()) {
                    throw new IllegalArgumentException("No screen of the app opens " + link);
                }
                view.setClassName(app, targets.get(0).activityInfo.name);
                screen = AppRun.open(view);
            } else {
                Intent next;
                while ((next = AppRun.awaitStarted(screen, 15000)) != null) {
                    screen = AppRun.open(next);
                    if (screen.findViewById(me.jalvelix.android.R.id.btn_guide_portal_anonymous) != null) {
                        AppRun.tap(screen.findViewById(me.jalvelix.android.R.id.btn_guide_portal_anonymous));
                    } else {
                        break;
                    }
                }
            }
            AppRun.settle(1500);
            AppRun.savePng(screen, "target/screen.png");
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + screen.getClass().getName() + " (target/screen.png)");
            for (String text : texts) {
                System.out.println("  " + text);
            }
        } finally {
            backend.stop();
        }
    }
}
