/*
 * Opens WebViewActivity through a "webview" deep link carrying an encoded page address, then
 * inspects the WebView through its Robolectric shadow. The first test checks the user and platform
 * parameters on the loaded URL. It then drives the JavaScript bridge by reflection with JSON
 * strings, as page script would, and reads the sharing stage's extras from the started activity.
 * The second test stores foreground statistics and checks the exact script the bridge evaluates
 * back into the page.
 */
package com.jalvelix.android.page.shared;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalvelix.android.AppRun;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.webview.bridge.NativeJsBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import me.jalvelix.android.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened by its route loads for the signed-in user and shares through its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Rule
    public final AppRun.Backend backend = new AppRun.Backend("u1");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webPageLoadsForTheUserAndSharesThroughTheBridge() throws Exception {
        // a page of the app's own site, which gets the user and the platform in its address
        String page = "https://appsite.example/pages/welfare.html";
        WebViewActivity web = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/webview?url=" + Uri.encode(page)))));
        AppRun.settle(300);
        WebView view = webView(web);
        // The loaded URL is parsed so its query parameters can be read by name.
        Uri loaded = Uri.parse(shadowOf(view).getLastLoadedUrl());
        // The page address is kept as a prefix, with source and userId appended after it.
        assertTrue(loaded.toString(), loaded.toString().startsWith(page));
        assertEquals("android", loaded.getQueryParameter("source"));
        assertEquals("u1", loaded.getQueryParameter("userId"));

        // the page's script hands the app what to share, then asks to share on WeChat
        Object bridge = shadowOf(view).getJavascriptInterface(NativeJsBridge.JS_INTERFACE_NAME);
        assertNotNull("the page reaches the app through its bridge", bridge);
        // The argument is JSON with title, desc, link and imgUrl; the title and link become the
        // ShareConfig fields asserted below.
        call(bridge, "getShareMessage", "{\"title\":\"Free week\",\"desc\":\"A week of courses\","
                + "\"link\":\"" + page + "\",\"imgUrl\":\"" + backend.baseUrl() + "/media/welfare.png\"}");
        // The channels array reaches the stage unchanged as EXTRA_SHARE_CHANNELS.
        call(bridge, "shareWithChannel", "{\"channels\":[\"wechat\"]}");
        AppRun.settle(200);

        Intent stage = shadowOf(app).getNextStartedActivity();
        assertNotNull("the bridge opens the sharing stage", stage);
        assertEquals(SharingStageActivity.class.getName(), stage.getComponent().getClassName());
        ShareConfig config = stage.getParcelableExtra(SharingStageActivity.EXTRA_SHARING_CONFIG);
        assertEquals("Free week", config.shareTitle);
        assertEquals(page, config.shareTargetUrl);
        assertArrayEquals(new String[]{"wechat"}, stage.getStringArrayExtra(SharingStageActivity.EXTRA_SHARE_CHANNELS));
    }

    @Test
    public void webPageAskingTheActiveTimeGetsTodaysTotal() throws Exception {
        // the app was in front for ten minutes earlier today
        com.jalvelix.android.prefs.AppPrefs.getInstance(app).saveForegroundStatistics(600_000L, 600L);
        String page = "https://appsite.example/pages/welfare.html";
        WebViewActivity web = AppRun.open(AppRun.resolve(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weilaidao://ip.code/webview?url=" + Uri.encode(page)))));
        AppRun.settle(300);
        WebView view = webView(web);

        Object bridge = shadowOf(view).getJavascriptInterface(NativeJsBridge.JS_INTERFACE_NAME);
        // The bridge method takes no argument; its answer comes back as a script evaluated in the
        // page, which the settle gives time to arrive.
        bridge.getClass().getMethod("getKoalaAppActiveTime").invoke(bridge);
        AppRun.settle(500);
        // Only the latest evaluated script is kept, so this exact match also shows that nothing
        // else was evaluated after it.
        assertEquals("getKoalaAppActiveTimeForAndroid(0, 600)", shadowOf(view).getLastEvaluatedJavascript());
    }

    /**
     * getMethod finds only a public method taking one String, so a wrong name or signature throws
     * NoSuchMethodException.
     */
    private static void call(Object bridge, String method, String argument) throws Exception {
        Method m = bridge.getClass().getMethod(method, String.class);
        m.invoke(bridge, argument);
    }

    /**
     * Returns the first direct child of the content container that is a WebView; nested views are
     * not searched, and none found throws an AssertionError.
     */
    private static WebView webView(WebViewActivity activity) {
        ViewGroup container = activity.findViewById(R.id.container_main_content);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WebView) {
                return (WebView) container.getChildAt(i);
            }
        }
        throw new AssertionError("no web view on the page");
    }
}
