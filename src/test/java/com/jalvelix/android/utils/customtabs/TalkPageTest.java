/*
 * Opens WebviewActivity with a /masterpiece URI whose query carries the page URL and picture URL,
 * then checks that the web view loads that page with a source parameter added. The test feeds a
 * title through the web chrome client, taps share and checks the ShareConfig passed to
 * SharingStageActivity. Its title and target URL differ from the page's own. Opening that stage
 * shows the share board, and picking WeChat on this phone shows the not-installed toast and
 * finishes the stage.
 */
package com.jalvelix.android.utils.customtabs;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.app.dialog.ShareBoardDialog;
import com.jalvelix.android.page.shared.SharingStageActivity;
import com.jalvelix.android.utils.share.ShareConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jalvelix.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older talk page: opened by its manifest entry with the page and its picture in the query of
 * its data, it loads the page and shares it through the sharing stage, on a phone without the
 * share apps.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkPageTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1").signOutAfter();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void talkPageLoadsAndSharesThroughTheSharingStage() throws Exception {
        // The sharing patterns are loaded before the page opens, so they are in place when share
        // is tapped.
        AppRun.loadSharingPatterns("masterPiece");
        String page = backend.baseUrl() + "/pages/mp1.html";
        // appendQueryParameter encodes the nested URLs, so their slashes and colons stay inside
        // single parameter values.
        Uri data = Uri.parse("weilaidao://ip.code/masterpiece").buildUpon()
                .appendQueryParameter("url", page)
                .appendQueryParameter("thumbnails_uri", backend.baseUrl() + "/media/mp1.png")
                .build();
        WebviewActivity talk = AppRun.open(new Intent(app, WebviewActivity.class).setData(data));
        AppRun.settle(300);
        WebView view = talk.findViewById(R.id.text_talk);
        // The page loads the url parameter with source=android appended as its query.
        assertEquals(page + "?source=android", shadowOf(view).getLastLoadedUrl());

        // the page tells its title, then the user taps share
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "The best of Dr. Chen");
        // Share is tapped only after a title has reached the page through its chrome client,
        // because Robolectric's WebView never calls that callback by itself.
        shadowOf(talk).clickMenuItem(R.id.action_share);
        Intent next = AppRun.awaitStarted(talk, 3000);
        assertNotNull("share opens the sharing stage", next);
        assertEquals(SharingStageActivity.class.getName(), next.getComponent().getClassName());
        ShareConfig config = next.getParcelableExtra(SharingStageActivity.EXTRA_SHARING_CONFIG);
        // The config's title and target URL are not the page's title or address, so a share that
        // copies the page fails these asserts.
        assertEquals("A talk worth hearing", config.shareTitle);
        assertEquals(backend.baseUrl() + "/share/talk", config.shareTargetUrl);

        SharingStageActivity stage = AppRun.open(next);
        AppRun.settle(200);
        Dialog board = ShadowDialog.getLatestDialog();
        // The board must be a ShareBoardDialog that is already showing once the stage has settled
        // 200 ms.
        assertTrue("the share board is shown", board instanceof ShareBoardDialog && board.isShowing());
        AppRun.tap(board.findViewById(R.id.view_share_media_wechat));
        AppRun.settle(300);
        assertEquals(app.getString(R.string.prompt_wechat_no_install), ShadowToast.getTextOfLatestToast());
        // After the not-installed toast, the stage must be finishing rather than staying open.
        assertTrue(stage.isFinishing());
    }
}
