/*
 * Shows the about screen: app version, update check, version notes and a privacy page in a dialog.
 * The injected VersionUpdatePresenter is attached to this activity and reports back through
 * showVersionUpdate, which toggles the update icon and shows a dialog or toast only for checks
 * started by the user. Accepting an upgrade starts AssistantService with the download URL and
 * version code. The privacy page loads into a WebView built on each tap and torn down by
 * releaseWebView when its dialog is dismissed.
 */
package com.jalvelix.android.page.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.component.service.AssistantService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.home.VersionUpdate;
import com.jalvelix.android.page.dashboard.presenter.VersionUpdatePresenter;
import com.jalvelix.android.page.dashboard.views.VersionUpdateCallback;
import com.jalvelix.android.page.hebdomad.RulesActivity;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.webview.UrlUtils;

import javax.inject.Inject;

import me.jalvelix.android.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AboutAppActivity extends BaseActivity implements VersionUpdateCallback {

    @Inject
    VersionUpdatePresenter presenter;

    @BindView(R.id.tv_app_update_text)
    TextView tvAppUpdateText;

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @BindView(R.id.tv_app_update_icon)
    TextView tvAppUpdateIcon;

    @BindView(R.id.text_settings_about)
    TextView textSettingsAbout;

    @Nullable
    protected ActivityInjector buildComponent(ActivityComponent component) {
        // Injection fills the presenter field that initPresenter reads, so this must run before
        // initPresenter.
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent parentComponent) {
        return buildComponent(parentComponent);
    }

    @Nullable
    protected VersionUpdatePresenter initPresenter() {
        // attachView registers this activity as the VersionUpdateCallback that receives
        // showVersionUpdate.
        presenter.attachView(this);
        return presenter;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, getString(R.string.label_menu_about));
        // getString with an argument formats the resource, filling its placeholder with the
        // running version name.
        tvAppVersion.setText(getString(R.string.text_holder_about_app_version, AppStats.getVersion()));
        ((VersionUpdatePresenter) getPresenter()).trackEvent("\u5173\u4e8e", "\u66dd\u5149");
        ((VersionUpdatePresenter) getPresenter()).checkVersion(false);
    }

    @Override
    protected String getPageName() {
        // Same escaped label as the first trackEvent argument in onInitData.
        return "\u5173\u4e8e";
    }

    @OnClick({R.id.ll_update, R.id.text_settings_about, R.id.tv_app_rule})
    void onClicks(View view) {
        // The ll_update branch calls checkVersion(true), unlike the checkVersion(false) in
        // onInitData.
        switch (view.getId()) {
            case R.id.ll_update:
                ((VersionUpdatePresenter) getPresenter()).checkVersion(true);
                ((VersionUpdatePresenter) getPresenter()).trackEvent("关于", "检查更新");
                break;
            case R.id.text_settings_about:
                AboutAppActivity.openVersionNotes(this);
                ((VersionUpdatePresenter) getPresenter()).trackEvent("关于", "版本说明");
                break;
            case R.id.tv_app_rule:
                // Each tap builds and shows a new WebView dialog.
                initContentView();
                break;
        }
    }

    @Override
    public void showVersionUpdate(VersionUpdate versionUpdate, boolean updated, boolean isCheckVersionByUser) {
        // An available update swaps the text for the icon; the dialog also needs a user-started
        // check and a non-null VersionUpdate, because its message and download data come from that
        // object.
        if (updated) {
            tvAppUpdateIcon.setVisibility(View.VISIBLE);
            tvAppUpdateText.setVisibility(View.GONE);

            if (isCheckVersionByUser && versionUpdate != null) {
                new MaterialDialog.Builder(this)
                        .title(R.string.label_upgrade_new_version_found)
                        .content(versionUpdate.getMsg())
                        .positiveColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .positiveText(R.string.button_upgrade_right_now)
                        .negativeColor(Color.GRAY)
                        .negativeText(R.string.button_negative_next_time)
                        .onPositive((dialog, which) -> startUpdateDownload(versionUpdate, dialog, which))
                        .show();
            }
        } else {
            tvAppUpdateIcon.setVisibility(View.GONE);
            tvAppUpdateText.setVisibility(View.VISIBLE);
            // When no update is found, the toast appears only for a user-started check; an
            // automatic one just updates the views.
            if (isCheckVersionByUser) {
                ToastUtils.showText(this, "\u5df2\u662f\u6700\u65b0\u7248");
            }
        }
    }

    void startUpdateDownload(VersionUpdate versionUpdate, MaterialDialog dialog, DialogAction which) {
        // The download is handed to AssistantService under a custom action, with the version code
        // and APK URL from versionUpdate as extras.
        Intent intent = new Intent(this, AssistantService.class);
        intent.setAction("me.jalvelix.android.action.DOWNLOAD_DL_UPDATE");
        intent.putExtra("_dl_upgrade_version", versionUpdate.getvInt());
        intent.putExtra("_dl_url", versionUpdate.getApkSrc());
        startService(intent);
        dialog.dismiss();
    }

    /**
     * 初始化dialog
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initContentView() {
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // On API 19 and above, content debugging is turned on for non-release builds; the flag is
        // process-wide and releaseWebView turns it off again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(!AppStats.isRelease);
        }
        // With size at 60 dp the container is at least 180 dp wide and 120 dp tall; the spinner is
        // a 60 dp square centred in it, and the WebView, added later, is drawn above it.
        int size = (int) DisplayUtils.dpToPx(this, 60);
        FrameLayout layout = new FrameLayout(this);
        layout.setMinimumWidth(size * 3);
        layout.setMinimumHeight(size * 2);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(new MaterialProgressBar(this), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        layout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The dismiss listener captures webView and layout so both are released when the dialog
        // closes.
        new AlertDialog.Builder(this)
                .setView(layout)
                .setOnDismissListener(dialog -> releaseWebView(webView, layout, dialog))
                .show();
        // Loaded after the dialog is shown; replaceQueryParameter sets the source parameter of the
        // link to android.
        webView.loadUrl(UrlUtils.replaceQueryParameter(getString(R.string.lnk_apply_privacy), "source", "android"));
    }

    /**
     * Order matters: scripting and both clients are cleared before destroy(), and the emptied
     * container no longer holds the destroyed WebView, which must not be used afterwards.
     */
    static void releaseWebView(WebView webView, FrameLayout layout, DialogInterface dialog) {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        layout.removeAllViews();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The debugging flag applies to every WebView in the process, so clearing it here
            // affects them all.
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    public static void openVersionNotes(Context context) {
        // replaceAll takes a regex, and "[.]" matches a literal dot, so version "2.3.1" becomes
        // "2_3_1" and the URL ends in index.html?versions=2_3_1.
        String version = AppStats.getVersion().replaceAll("[.]", "_");
        String url = context.getString(R.string.lnk_about_app_version) + "index.html?versions=" + version;
        // The page opens in RulesActivity, with title, URL and statistics title passed as extras.
        Intent intent = new Intent(context, RulesActivity.class);
        intent.putExtra("key_web_title", "\u7248\u672c\u8bf4\u660e");
        intent.putExtra("key_web_url", url);
        intent.putExtra("extra_page_statistics_title", "\u7248\u672c\u8bf4\u660e");
        context.startActivity(intent);
    }

}
