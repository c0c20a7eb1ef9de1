package com.jalvelix.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.Locale;

/**
 * WebView of the app's H5 pages: JavaScript and DOM storage on, and a user agent that tells the
 * page about the app (see {@link #assembleUserAgent()}).
 */
public class CommonWebView extends WebView {

    /**
     * The user agent of the system WebView, before the app's part is added.
     */
    private final String systemUserAgent;

    public CommonWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        systemUserAgent = StringUtils.toNonNullString(settings.getUserAgentString());
        assembleUserAgent();
    }

    /**
     * Sets the user agent to the system's followed by a JSON object with the platform, the app
     * version, whether a user is signed in, the WebView's Chrome version and the user id, e.g.
     * {"platform":"Android","appVersion":"3.3.2","isLogined":true,"sysVersion":"61.0", "userId":"u1"}.
     * Call again after the user signs in or out.
     */
    public void assembleUserAgent() {
        AppStats stats = AppStats.getInstance();
        String appInfo = String.format(Locale.US,
                "{\"platform\":\"%s\",\"appVersion\":\"%s\",\"isLogined\":%s,\"sysVersion\":\"%s\", \"userId\":\"%s\"}",
                "Android", AppStats.getVersion(), stats.isLoggedIn(), chromeVersion(),
                StringUtils.toNonNullString(stats.getUserState().userId));
        getSettings().setUserAgentString(systemUserAgent + " " + appInfo);
    }

    /**
     * The version after "Chrome/" in the system user agent, "" when there is none.
     */
    private String chromeVersion() {
        for (String part : systemUserAgent.split(" ")) {
            if (part.startsWith("Chrome/") || part.startsWith("chrome/")) {
                return part.substring(part.indexOf('/') + 1);
            }
        }
        return "";
    }

    /**
     * Runs script in the page (see {@link ViewHelper#evaluateScript}).
     */
    public void evaluateJavascriptCompat(String script, @Nullable ValueCallback<String> callback) {
        ViewHelper.evaluateScript(this, script, callback);
    }
}
