/*
 * Shows a web page in a WebView built in code and placed in the fl_web_root container, with a
 * progress bar that follows the load progress. The URL, title, statistics page name and exposure
 * label come from the intent or saved state; an empty URL makes ensureLoggedIn return false.
 * onInitData sets the toolbar, builds and configures the WebView, loads the URL with source and
 * userId parameters added, and records an exposure event. onDestroy detaches and destroys the
 * WebView, then clears a static WebKit callback by reflection.
 */
package com.jalvelix.android.page.hebdomad;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.webview.DeepLinkHandler;
import com.jalvelix.android.utils.webview.OverrideLoadClient;
import com.jalvelix.android.utils.webview.UrlUtils;

import java.lang.reflect.Field;

import me.jalvelix.android.R;

public class RulesActivity extends BaseActivity {
    public static final String KEY_WEB_URL = "key_web_url";
    public static final String KEY_WEB_TITLE = "key_web_title";
    public static final String EXTRA_PAGE_STATISTICS_TITLE = "extra_page_statistics_title";
    public static final String EXTRA_TRACK_EXPOSURE_LABEL = "extra_track_exposure_label";

    private WebView webView;
    /**
     * Starts empty rather than null. loadUrl replaces it with the rewritten URL, so saved state
     * keeps the parameters already added.
     */
    private String webUrl = "";
    private String webTitle = "";
    private String pageStatisticsTitle;
    private String trackExposureLabel;
    @BindView(R.id.fl_web_root) FrameLayout flRootWeb;
    @BindView(R.id.progress_web_page) ProgressBar progressBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview_card_rules;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // The toolbar is set up only when a title was passed.
        if (!TextUtils.isEmpty(webTitle)) {
            setupToolbar(true, true, webTitle);
        }
        initWebView();
        loadUrl(webUrl);
        // Without an exposure label, the default label passed to orDefault is used.
        getStatHelper().trackEvent(getPageName(), StringUtils.orDefault(trackExposureLabel, "曝光"));
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        // This page uses no injection and no presenter, so both factory hooks return null.
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            webUrl = getStringExtra(KEY_WEB_URL);
            webTitle = getStringExtra(KEY_WEB_TITLE);
            pageStatisticsTitle = getStringExtra(EXTRA_PAGE_STATISTICS_TITLE);
            trackExposureLabel = getStringExtra(EXTRA_TRACK_EXPOSURE_LABEL);
        } else {
            webUrl = savedInstanceState.getString(KEY_WEB_URL);
            webTitle = savedInstanceState.getString(KEY_WEB_TITLE);
            pageStatisticsTitle = savedInstanceState.getString(EXTRA_PAGE_STATISTICS_TITLE);
            trackExposureLabel = savedInstanceState.getString(EXTRA_TRACK_EXPOSURE_LABEL);
        }

        // Does not delegate to the base class. The only requirement for opening the page is a
        // non-empty URL.
        return !TextUtils.isEmpty(webUrl);
    }

    @Override
    protected String getPageName() {
        // A missing statistics title becomes a non-null string for tracking.
        return StringUtils.toNonNullString(pageStatisticsTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_WEB_URL, webUrl);
        outState.putString(KEY_WEB_TITLE, webTitle);
        outState.putString(EXTRA_PAGE_STATISTICS_TITLE, pageStatisticsTitle);
        outState.putString(EXTRA_TRACK_EXPOSURE_LABEL, trackExposureLabel);
    }

    public void loadUrl(String url) {
        // Always sets source=android and adds userId only for a logged-in user. A call before
        // initWebView only stores the rewritten URL without loading it.
        webUrl = UrlUtils.replaceQueryParameter(url, "source", "android");
        if (AppStats.getInstance().isLoggedIn()) webUrl = UrlUtils.replaceQueryParameter(webUrl, "userId", AppStats.getInstance().getLoginUser().userId);
        if (webView != null && !TextUtils.isEmpty(webUrl)) webView.loadUrl(webUrl);
    }

    public void releaseWebView() {
        // Detaches the WebView from its container before destroying it. The clients are cleared
        // first, so no page callbacks reach this activity during teardown.
        if (flRootWeb != null) flRootWeb.removeAllViews();
        if (this.webView != null) {
            WebView webView = this.webView;
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            this.webView = null;
        }
        // Runs even when no WebView existed, so the reflective cleanup happens on every release.
        initContentView();
    }

    // Clears BrowserFrame's static sConfigCallback through reflection; ignored where it does not exist.
    public void initContentView() {
        try {
            Class<?> browserFrame = Class.forName("android.webkit.BrowserFrame");
            Field javaScriptEnabled = browserFrame.getDeclaredField("sConfigCallback");
            if (javaScriptEnabled == null) return;
            javaScriptEnabled.setAccessible(true);
            // The field is static, so set takes a null instance.
            javaScriptEnabled.set(null, null);
        } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Created with the activity context and added to the container here; releaseWebView
        // removes and destroys it.
        this.webView = new WebView(this);
        this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.flRootWeb.addView(this.webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is on only in non-release builds. The API exists
            // from KitKat.
            WebView.setWebContentsDebuggingEnabled(!AppStats.isRelease);
        }

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets media start without a user tap. This setter exists from API 17.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); //设置为可以支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        setWebClients();
    }

    private void setWebClients() {
        // Link loading is delegated to OverrideLoadClient with a deep-link handler for this
        // activity; the override only calls through.
        this.webView.setWebViewClient(new OverrideLoadClient(DeepLinkHandler.create(this)) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        this.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar is shown and updated. At 100 it is hidden.
                if (newProgress < 100) {
                    if (!progressBar.isShown()) progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
