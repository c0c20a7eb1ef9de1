/*
 * Robolectric tests of the update path from the about page to the assistant service's download.
 * The first test raises vInt in the backend's upgradeInfo config so AboutAppActivity offers an
 * update. Accepting the offer starts AssistantService with ACTION_DOWNLOAD_UPDATE; the test runs
 * that service itself and checks the one DownloadManager request it queues. The second test checks
 * that the version notes open RulesActivity on the app site's versions page. The third sends an
 * upgrade link with versionCode 92 through UriRouter and checks that the service queues nothing.
 */
package com.jalvelix.android.page.dashboard;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.AppRun;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.UriRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

import me.jalvelix.android.R;

import static com.jalvelix.android.AppRun.startedService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about page finds a newer version, and the assistant service downloads it over Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * No sign-out here, since these tests never sign in.
     */
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newerVersionIsDownloadedByTheAssistantService() throws Exception {
        // The offer asserted below depends on 95 being taken as newer than the running app.
        backend.store().config().getAsJsonObject("upgradeInfo").addProperty("vInt", 95);
        AboutAppActivity about = AppRun.open(new Intent(app, AboutAppActivity.class));
        AppRun.settle(500);
        AppRun.tap(about.findViewById(R.id.ll_update));
        AppRun.settle(1000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the new version is offered", offer instanceof MaterialDialog && offer.isShowing());
        AppRun.tap(((MaterialDialog) offer).getActionButton(DialogAction.POSITIVE));

        // startedService returns the started service intent with this action, or null when none
        // was started.
        Intent download = startedService(AssistantService.ACTION_DOWNLOAD_UPDATE);
        assertNotNull("accepting asks the assistant service to download", download);
        // The service is not run on its own in the test, so it is built with the captured intent
        // and given a start command with flags 0 and start id 1.
        Robolectric.buildService(AssistantService.class, download).create().startCommand(0, 1);
        AppRun.settle(500);

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request enqueued = null;
        // The id DownloadManager gave the request is not known, so ids 0 to 2 are tried and the
        // first one found is kept.
        for (long id = 0; enqueued == null && id < 3; id++) {
            enqueued = downloads.getRequest(id);
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(enqueued);
        assertEquals(Uri.parse(backend.baseUrl() + "/media/app.apk"), request.getUri());
        // The file is expected in a dl folder inside a directory named by the session id.
        File target = new File(new File(AppStats.getInstance().getSessionId(), "dl"), "app.apk");
        assertEquals(Uri.fromFile(target), request.getDestination());
        assertTrue("the download folder is made", target.getParentFile().isDirectory());
        // The download is limited to Wi-Fi.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
    }

    @Test
    public void versionNotesOpenTheVersionsPageOfTheAppSite() throws Exception {
        AboutAppActivity about = AppRun.open(new Intent(app, AboutAppActivity.class));
        AppRun.settle(500);
        AppRun.tap(about, R.id.text_settings_about);
        Intent notes = AppRun.awaitStarted(about, 3000);
        assertEquals(com.jalvelix.android.page.hebdomad.RulesActivity.class.getName(), notes.getComponent().getClassName());
        Uri page = Uri.parse(notes.getStringExtra(com.jalvelix.android.page.hebdomad.RulesActivity.KEY_WEB_URL));
        // clearQuery drops the query, so only the page's address is compared.
        assertEquals("https://appsite.example/pages/versions/index.html", page.buildUpon().clearQuery().toString());
        // The query carries the app's version with dots turned into underscores, so 1.2.3 becomes
        // 1_2_3.
        assertEquals(AppStats.getVersion().replace('.', '_'), page.getQueryParameter("versions"));
    }

    @Test
    public void upgradeLinkForAnOlderVersionDownloadsNothing() throws Exception {
        // a page or a push opens the upgrade route, which goes to the assistant service
        String link = "weilaidao://ip.code/upgradeApp?versionCode=92&apk="
                + Uri.encode(backend.baseUrl() + "/media/app.apk");
        // The returned intent goes unused; building it for this route is what starts the service,
        // as the next assert shows.
        UriRouter.createIntent(app, UriRouter.normalizeUri(link));
        Intent service = startedService(AssistantService.ACTION_DOWNLOAD_UPDATE);
        assertNotNull("the route starts the assistant service", service);
        Robolectric.buildService(AssistantService.class, service).create().startCommand(0, 1);
        AppRun.settle(300);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A link with versionCode 92 must leave the download queue empty.
        assertEquals(0, shadowOf(manager).getRequestCount());
    }
}
