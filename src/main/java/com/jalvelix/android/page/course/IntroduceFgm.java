/*
 * Shows the course introduction page in a WebView and exposes that WebView to the detail screen's
 * ScrollableLayout as its scroll target. newInstance tags the arguments as "Course.Introduce".
 * onViewCreated loads the "page_web_uri" argument, with a source parameter added. recycle tears
 * the WebView down.
 */
package com.jalvelix.android.page.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.jalvelix.android.R;

public class IntroduceFgm extends LazyPagerFgm implements com.scrollablelayout.ScrollableHelper.ScrollableContainer {
    private WebView webView;
    /**
     * Only assigned; onAttach requires the host to be a DetailsActivity, or the cast throws.
     */
    private DetailsActivity detailsActivity;

    // the view tracked by the scrollable layout
    @Override public View getScrollView() {
        return webView;
    }

    /**
     * A null args gets a fresh bundle; otherwise the tag is written into the caller's bundle
     * itself.
     */
    public static IntroduceFgm newInstance(Context context, Bundle args) {
        Bundle bundle = args;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("page_tag", "Course.Introduce");
        if (args != null) {
            bundle.putAll(args);
        }
        IntroduceFgm fragment = (IntroduceFgm) Fragment.instantiate(context, IntroduceFgm.class.getName(), bundle);
        return fragment;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        detailsActivity = (DetailsActivity) activity;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.fgm_details_introduce, null);
    }

    @Override @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.wv_introduce_content);
        // getArguments is non-null when created through newInstance; with an empty URI the WebView
        // stays blank and unconfigured.
        String pageUri = getArguments().getString("page_web_uri");
        if (!TextUtils.isEmpty(pageUri)) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            // 不显示缩放工具
            webSettings.setDisplayZoomControls(false);
            //支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setDomStorageEnabled(true);
            //设置是否使用内置的缩放机制
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            // 本地LOAD
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new CourseChromeClient(this));

            // Adds source=android with the right separator: "/intro" becomes
            // "/intro?source=android" and "/intro?id=7" becomes "/intro?id=7&source=android".
            StringBuilder builder = new StringBuilder(pageUri);
            String query = String.format("source=%s", "android");
            if (pageUri.contains("?")) {
                builder.append("&").append(query);
            } else {
                builder.append("?").append(query);
            }

            webView.loadUrl(builder.toString());
        }
    }

    protected void onPageHidden() {

    }

    @Override protected void recycle() {
        // The clients are detached before destroy. Afterwards webView is null, so this must run at
        // most once and getScrollView() then returns null.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearCache(true);
        webView.destroy();
        webView = null;
    }

    @Override public void fetchData() {

    }
}
