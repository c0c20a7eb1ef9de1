/*
 * Shows a web page in a WebView and lets the user share it. The address comes from the url query
 * parameter of the launching URI, with source=android appended. The share menu item runs
 * loadSharingPattern, which reads the masterPiece pattern from SharingRepository, fills its
 * placeholders from url, liveTopic and the thumbnail, and passes the result to ShareHelper. The
 * WebView and the sharer are released in releaseResources.
 */
package com.jalvelix.android.utils.customtabs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import me.jalvelix.android.R;
import com.jalvelix.android.data.sharing.SharingRepository;
import com.jalvelix.android.internal.base.SuperActivity;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.share.ShareInfo;

import rx.Observable;
import rx.schedulers.Schedulers;

public class WebviewActivity extends SuperActivity {

    private WebView webView;
    Sharer sharer;
    String liveTopic;
    private String url;
    private String thumbnailUri;

    private void onBackClicked(View vFrom) {
        finish();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Expects the intent to carry a data URI; either value is null if its parameter is absent,
        // and onComponentReady needs url to be present.
        url = intent.getData().getQueryParameter("url");
        thumbnailUri = intent.getData().getQueryParameter("thumbnails_uri");
    }

    private void setupToolbar() {
        Toolbar toolBar = initToolbar(true);
        // Assumes initToolbar returns a toolbar here.
        toolBar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public String getPageName() {
        return "达人谈";
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onComponentReady() {
        // The intent is parsed first because url is needed to build the address loaded below.
        parseIntent();
        setContentView(R.layout.activity_brand_talk);
        setupToolbar();

        sharer = Sharer.create(this);
        webView = findViewById(R.id.text_talk);
        webView.setWebViewClient(new ShareWebViewClient(this));
        webView.setWebChromeClient(new ShareWebChromeClient(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setPluginState(WebSettings.PluginState.ON);

        // Adds source=android as a query parameter: "page?a=1" becomes "page?a=1&source=android",
        // and "page" becomes "page?source=android".
        StringBuilder urlBuilder = new StringBuilder(url);
        String params = String.format("source=%s", "android");
        if(url.contains("?")){
            urlBuilder.append("&").append(params);
        }else{
            urlBuilder.append("?").append(params);
        }

        webView.loadUrl(urlBuilder.toString());
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // The clients are detached before the WebView is destroyed, and the field is nulled so no
        // later call reaches the destroyed view.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.destroy();
        webView = null;

        // Releases the sharer created in onComponentReady.
        sharer.release();
    }

    public void loadSharingPattern() {
        // SharingRepository.getInstance runs on the calling thread because just takes an already
        // computed value. Pattern lookup, filtering and ShareInfo building run off the main
        // thread, and sharing runs on it. When no masterPiece pattern exists nothing is shared,
        // and errors are only printed.
        Observable.just(SharingRepository.getInstance(this))
                .subscribeOn(Schedulers.io())
                .map(WebviewActivity::extractPattern)
                .filter(WebviewActivity::isPatternPresent)
                .subscribeOn(Schedulers.computation())
                .map(this::buildShareInfo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::share, Throwable::printStackTrace);
    }

    private static SharingPattern extractPattern(SharingRepository repository) {
        return repository.getPattern("masterPiece");
    }

    /**
     * Returns a boxed Boolean so it can serve as the filter function.
     */
    static Boolean isPatternPresent(SharingPattern pattern) {
        return pattern != null;
    }

    private ShareInfo buildShareInfo(SharingPattern pattern) {
        // The description is used unchanged. {{liveTopic}}, {{goUrl}} and {{introPic}} are
        // replaced in the title, link and image URL respectively, and a null or empty thumbnail
        // replaces {{introPic}} with an empty string.
        return new ShareInfo(pattern.desc(),
                pattern.title().replaceAll("\\{\\{liveTopic\\}\\}", liveTopic),
                pattern.link().replaceAll("\\{\\{goUrl\\}\\}", url),
                pattern
                        .imgUrl()
                        .replaceAll("\\{\\{introPic\\}\\}", TextUtils.isEmpty(thumbnailUri) ? "" : thumbnailUri));
    }

    private void share(ShareInfo shareInfo) {
        ShareHelper.share(this, shareInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_n_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only the share item does anything.
        if (item.getItemId() == R.id.action_share) {
            loadSharingPattern();
        }
        return true;
    }

}
