/*
 * Shows a web page in a CommonWebView and connects it to native sharing, login, payment, file
 * picking and active-time tracking. The target URL comes from the intent or from saved state, and
 * loadWebUrl rewrites each URL it loads with source and user query parameters. The chrome client
 * reports progress, the page title and fullscreen video; a JsBridge turns each JavaScript call
 * into an action name plus a parameter map and handles it in one switch in onBridgeCall. Fields
 * such as titleReceived and shareEnabled are set from those callbacks and read when the menu is
 * rebuilt. Results from other activities go back to the page either through the stored
 * file-chooser callbacks or as JavaScript calls, and releasePresenter tears the WebView down.
 */
package com.jalvelix.android.page.shared;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.DailyStatisticsEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.share.WebShareModel;
import com.jalvelix.android.model.biz.shared.ShareChannels;
import com.jalvelix.android.page.shared.search.SharePresenter;
import com.jalvelix.android.page.shared.viewport.StatPageContract;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.statistics.DurationTracker;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.webview.ConsoleChromeClient;
import com.jalvelix.android.utils.webview.DeepLinkHandler;
import com.jalvelix.android.utils.webview.FileChooser;
import com.jalvelix.android.utils.webview.OverrideLoadClient;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.jalvelix.android.utils.webview.bridge.NativeJsBridge;
import com.jalvelix.android.widget.CommonWebView;
import com.jalvelix.android.widget.SlowlyProgressBar;
import com.jalvelix.android.utils.DateUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jalvelix.android.R;

public class WebViewActivity extends BaseActivity
        implements StatPageContract, FileChooser {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_THUMBNAILS_URI = "thumbnails_uri";
    public static final String EXTRA_PAGE_LABEL_ADDITIONAL = "extra_page_label_additional";

    private static final String TAG = "WebViewActivity";
    /**
     * One request code serves both file-chooser launches, so onActivityResult tells them apart by
     * which callback field is set.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 0x106;

    private CommonWebView webView;
    private OverrideLoadClient webViewClient;
    private ConsoleChromeClient chromeClient;
    private JsBridge jsBridge;

    @Inject SharePresenter presenter;

    @BindView(R.id.container_main_content) FrameLayout mPageContainer;
    @BindView(R.id.progress_web_page) ProgressBar mPageProgress;
    @BindView(R.id.edit_location) EditText mLocationEdit;

    /**
     * Set only by onDailyStatisticsBegin; reportStayDuration measures from statisticsStartTime and
     * reports nothing while this is false.
     */
    private boolean statisticsBegun;
    private long statisticsStartTime;

    /**
     * The share menu item is shown only when both flags are true: titleReceived is set by
     * onReceivedTitle, and shareEnabled is set by the bridge's getShareMessage and cleared by
     * noShare.
     */
    private boolean titleReceived;
    private boolean shareEnabled;
    private String scheduleId;
    private String thumbnailsUrl;
    private String pageUrl;
    private String pageTitle;
    private String pageLabelAdditional;
    /**
     * The URL of the page that last reported a title; reloadWeb loads it again after the result
     * with request code 591.
     */
    private String currentUrl;

    /**
     * Only one of these two callbacks is pending at a time; onActivityResult delivers the picked
     * file to whichever is set and then clears both.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Non-null while a fullscreen custom view (for example page video) is shown; showCustomView
     * and hideCustomView use it to tell whether fullscreen is active.
     */
    private View customView;
    private CustomViewContainer fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private String pendingUrl;
    private String pendingTitle;
    private SlowlyProgressBar progressBar;

    private final FrameLayout.LayoutParams fullscreenLayoutParams
            = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.web_view;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // pageTitle is filled only when restoring from saved state, so a first launch keeps the
        // default title until the page reports one.
        setupToolbar(true);
        if (!StringUtils.isEmpty(pageTitle)) {
            setTitle(pageTitle);
        }

        progressBar = new SlowlyProgressBar(mPageProgress);

        setupWebView();
        mPageContainer.addView(webView, new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLocationEdit.setText(pageUrl);
        // Pressing Go in the address field loads the typed text as a new URL.
        mLocationEdit.setOnEditorActionListener(this::onEditorAction);

        presenter.showShareDialog();
    }

    /**
     * Handles only IME_ACTION_GO with non-empty trimmed text: it hides the keyboard and the field,
     * loads the URL and returns true. Any other action returns false so the field keeps its
     * default handling.
     */
    boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String locationText = ViewHelper.getTrimmedText(mLocationEdit);
        boolean consumed = false;
        if (actionId == EditorInfo.IME_ACTION_GO && !TextUtils.isEmpty(locationText)) {
            KeyboardUtils.hideKeyboard(textView);
            ViewHelper.hideGone(textView);
            loadWebUrl(locationText);
            consumed = true;
        }
        return consumed;
    }

    @Override
    protected SharedActivityInjector createComponent(
            ActivityComponent component) {
        SharedActivityInjector activityComponent = component.sharedComponent();
        activityComponent.inject(this);
        return activityComponent;
    }

    @Override
    protected SharePresenter createPresenter() {
        // Presenter setup depends on pageUrl, thumbnailsUrl and pageTitle, which ensureLoggedIn
        // has already read.
        presenter.attachView(this);
        presenter.setShareLinks(pageUrl, thumbnailsUrl);
        presenter.setLiveTopic(pageTitle);
        return presenter;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh launch reads intent extras; a restore reads the saved bundle, where the title,
        // URL and thumbnails keys default to an empty string.
        if (savedInstanceState == null) {
            scheduleId = getStringExtra("scheduleId");
            pageUrl = getStringExtra(EXTRA_URL);
            thumbnailsUrl = getStringExtra(EXTRA_THUMBNAILS_URI);
            pageLabelAdditional = getStringExtra(EXTRA_PAGE_LABEL_ADDITIONAL);
        } else {
            scheduleId = savedInstanceState.getString("scheduleId");
            pageTitle = savedInstanceState.getString("stat_page_title", "");
            pageUrl = savedInstanceState.getString("stat_page_url", "");
            thumbnailsUrl = savedInstanceState.getString("stat_page_thumbnails", "");
        }

        // Returns false when no URL is available from either source, so there is no page to load.
        if (TextUtils.isEmpty(pageUrl)) {
            Log.e(TAG, "prepareDataAndState: no target url specified.");
            return false;
        }
        return true;
    }

    @Override
    protected void onPresenterReady() {
        super.onPresenterReady();
        if (!TextUtils.isEmpty(pageLabelAdditional)) {
            presenter.setPageLabel(pageLabelAdditional);
        }
    }

    @Override
    protected boolean interceptBackPress() {
        // Back steps through the WebView's own history first and is passed on to the activity only
        // when there is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void releasePresenter() {
        if (webView != null) {
            // Teardown runs in order: load a blank URL, turn off JavaScript, remove the interface
            // registered as native_android, detach both clients and destroy the view. Nulling the
            // field afterwards makes the null checks elsewhere skip the destroyed view.
            webView.loadUrl("");
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.removeJavascriptInterface("native_android");
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        if (webViewClient != null) {
            webViewClient.release();
        }
        // Disposes the active-time observation that a getKoalaAppActiveTime call may still be
        // holding open.
        if (jsBridge != null && jsBridge.subscription != null) {
            jsBridge.subscription.dispose();
        }
        if (chromeClient != null) {
            chromeClient.clearFileChooser();
        }
        if (mPageContainer != null) {
            mPageContainer.removeAllViews();
        }
        super.releasePresenter();
    }

    @Override
    public String getPageName() {
        // An empty URL gives an empty page name; otherwise resolveTitle shortens apptalk URLs, so
        // a URL ending apptalk.html?discussId=42 gives the suffix apptalk_42.
        String url = presenter.getGoUrl();
        return TextUtils.isEmpty(url) ? "" : String.format("H5活动页_%s", resolveTitle(url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 591 && resultCode == RESULT_OK) {
            reloadWeb();
        } else if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // The picked URI is used only on RESULT_OK with a non-null intent; in every other case
            // null is delivered, which tells the WebView the pick was cancelled.
            Uri result = (resultCode == RESULT_OK && intent != null)
                    ? intent.getData() : null;

            if (uploadMessageArray != null) {
                // The array callback takes priority and wraps a single result in a one-element
                // array.
                uploadMessageArray.onReceiveValue(result == null ? null : new Uri[]{result});
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
            }
            // Both callbacks are cleared after each result so a later result cannot reach a stale
            // callback.
            uploadMessage = null;
            uploadMessageArray = null;
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // A payment started by the pingppPay bridge action returns here, and its outcome is
            // passed back to the page as JavaScript.
            handlePaymentResult(intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        reportStayDuration();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page label and scheduleId are put into the bundle here; ensureLoggedIn restores
        // scheduleId together with the title, URL and thumbnails keys.
        outState.putString("stat_page_label_additional", pageLabelAdditional);
        outState.putString("scheduleId", scheduleId);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            MenuItem shareItem = menu.findItem(R.id.action_share);
            if (shareItem != null) {
                // The browser and custom-location items are always hidden; the share item depends
                // on the page having sent a title and share data.
                shareItem.setVisible(titleReceived && shareEnabled);
            }

            MenuItem openBrowserItem = menu.findItem(R.id.action_explore_browser);
            if (openBrowserItem != null) {
                openBrowserItem.setVisible(false);
            }

            MenuItem locationItem = menu.findItem(R.id.action_custom_location);
            if (locationItem != null) {
                locationItem.setVisible(false);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_custom_location: {
                // Shows the address field and focuses it, then still passes the item to the
                // superclass, unlike the browser and share cases, which return true.
                ViewHelper.showIfHidden(mLocationEdit);
                mLocationEdit.requestFocusFromTouch();
                KeyboardUtils.hideKeyboard(this);
            }
            return super.onOptionsItemSelected(item);
            case R.id.action_explore_browser:
                openInBrowser();
                break;
            case R.id.action_share:
                // Sharing from the menu goes through refresh(), which asks the presenter to share
                // with a null channel list.
                refresh();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void refresh() {
        presenter.shareToChannels(null);
    }

    @Override
    public void setPageName(String url) {
        // Despite its name, this loads the given URL through the same rewriting as the address
        // field.
        loadWebUrl(url);
    }

    @Override
    public void launchChooser(@NonNull Intent intent, ValueCallback<Uri> uriCallback) {
        // The callback is kept until onActivityResult delivers the chosen file under
        // REQUEST_CODE_FILE_CHOOSER.
        uploadMessage = uriCallback;
        startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void launchChooserWithUris(@NonNull Intent intent, ValueCallback<Uri[]> valueCallback) {
        uploadMessageArray = valueCallback;
        startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_CHOOSER);
    }

    class JsBridge extends NativeJsBridge {

        private io.reactivex.disposables.Disposable subscription;

        JsBridge(@NonNull Context context) {
            super(context);
        }

        @JavascriptInterface
        public void login() {
            handleBridgeCall("login", null);
        }

        @JavascriptInterface
        public void getShareMessage(String message) {
            Map<String, Object> params = new HashMap<>();
            params.put("shareMessage", message);
            handleBridgeCall("getShareMessage", params);
        }

        @JavascriptInterface
        public void shareWithChannel(String channels) {
            // In debug builds the raw channel JSON is also shown as a toast.
            if (AppStats.DEBUG) {
                Toast.makeText(WebViewActivity.this, channels, Toast.LENGTH_LONG).show();
            }
            Map<String, Object> params = new HashMap<>();
            params.put("channel", channels);
            handleBridgeCall("shareWithChannel", params);
        }

        @JavascriptInterface
        public void noShare() {
            handleBridgeCall("noShare", null);
        }

        @JavascriptInterface
        public void openWeixin() {
            handleBridgeCall("openWeixin", null);
        }

        @JavascriptInterface
        public void copyToClipboard(String text) {
            Map<String, Object> params = new HashMap<>();
            params.put("text", text);
            handleBridgeCall("copyToClipboard", params);
        }

        @JavascriptInterface
        public void getKoalaAppActiveTime() {
            Log.d(TAG, "getKoalaAppActiveTime() >>>>>>");
            handleBridgeCall("getKoalaAppActiveTime", null);
        }

        @JavascriptInterface
        public void getKoalaAppActiveTimeSuccess(int seconds) {
            Map<String, Object> params = new HashMap<>();
            params.put("seconds", seconds);
            handleBridgeCall("getKoalaAppActiveTimeSuccess", params);
        }

        @JavascriptInterface
        public void pingppPay(String charge) {
            Log.d(TAG, "pingppPay ==> " + charge);
            Map<String, Object> params = new HashMap<>();
            params.put("charge", charge);
            handleBridgeCall("pingppPay", params);
        }

        @Deprecated
        public void onWebContentHeight(int height) {
            Log.d(TAG, "getWebContentHeight ==> " + height);
        }

        @JavascriptInterface
        @Deprecated
        public void stopMediaPlay() {
            handleBridgeCall("stopMediaPlay", null);
        }

        @Override
        protected void onBridgeCall(String action, Map<String, Object> params) {
            switch (action) {
                case "login":
                    startLoginActivity();
                    break;
                case "getShareMessage": {
                    // Missing params or a missing value become an empty string before Gson parses
                    // it into a WebShareModel.
                    String msg = (params == null) ? "" : StringUtils.toNonNullString((String) params.get("shareMessage"));
                    WebShareModel model = new GsonBuilder().create().fromJson(msg, new TypeToken<WebShareModel>() {
                    }.getType());
                    presenter.setShareModel(model);
                    // Receiving share data turns sharing on, and invalidating the menu makes
                    // onPrepareOptionsMenu show the share item if a title has also arrived.
                    shareEnabled = true;
                    supportInvalidateOptionsMenu();
                    break;
                }
                case "shareWithChannel": {
                    String channelJsonStr = (params == null) ? "" : StringUtils.toNonNullString((String) params.get("channel"));
                    ShareChannels shareChannels = new GsonBuilder().create().fromJson(channelJsonStr, new TypeToken<ShareChannels>() {
                    }.getType());
                    // A channel JSON without any channels throws IllegalArgumentException instead
                    // of sharing.
                    if (!CollectionUtils.isNotEmpty(shareChannels.getChannels())) {
                        throw new IllegalArgumentException("Empty channels.");
                    }
                    presenter.shareToChannels(shareChannels.getChannels());
                    break;
                }
                case "noShare":
                    shareEnabled = false;
                    supportInvalidateOptionsMenu();
                    break;
                case "openWeixin":
                    openWeChat();
                    break;
                case "copyToClipboard": {
                    String text = (params == null) ? "" : StringUtils.toNonNullString((String) params.get("text"));
                    // Empty text is ignored, so nothing is copied.
                    if (!TextUtils.isEmpty(text)) {
                        copyToClipboard2(text);
                    }
                    break;
                }
                case "getKoalaAppActiveTime":
                    if (webView != null) {
                        // An earlier observation is disposed first, so repeated calls from the
                        // page never leave two subscriptions running.
                        if (subscription != null) {
                            subscription.dispose();
                        }
                        subscription = DurationTracker.getInstance()
                                .observeDuration()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onActiveTimeReceived, Throwable::printStackTrace);
                    }
                    break;
                case "getKoalaAppActiveTimeSuccess": {
                    // Missing params give -1, which the isPositive filter then drops, so no
                    // callback reaches the page.
                    final int seconds = (params == null) ? -1 : (Integer) params.get("seconds");

                    // A positive value reduces the tracked active time by that many seconds; the
                    // remaining time, divided by 1000 in toSeconds, is sent back to the page
                    // through onActiveTimeSuccess.
                    io.reactivex.Observable.just(seconds)
                            .filter(this::isPositive)
                            .map(this::toSeconds)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(newActiveTime -> onActiveTimeSuccess(seconds, newActiveTime));
                    break;
                }
                case "pingppPay":
                    String charge = (params == null) ? "" : StringUtils.toNonNullString((String) params.get("charge"));
                    // The charge JSON goes to the Pingpp SDK, which starts the payment screen; its
                    // result comes back to onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(WebViewActivity.this, charge);
                    break;
                case "stopMediaPlay":
                    stopMediaPlaying();
                    break;
                default:
                    break;
            }
        }

        /**
         * Calls the page's getKoalaAppActiveTimeForAndroid with first argument 0 only for a
         * positive time, then disposes the subscription, so each request yields at most one reply.
         */
        void onActiveTimeReceived(Long time) throws Exception {
            Log.d(TAG, "getKoalaAppActiveTime: " + time);
            if (time > 0L && webView != null) {
                webView.evaluateJavascriptCompat(
                        String.format("getKoalaAppActiveTimeForAndroid(0, %s)", time), null);
            }
            subscription.dispose();
        }

        boolean isPositive(Integer seconds) throws Exception {
            return seconds > 0;
        }

        /**
         * Converts the millisecond value returned by decreaseActiveTime to whole seconds; a return
         * of 125000 becomes 125, and 1999 becomes 1.
         */
        Long toSeconds(Integer seconds) throws Exception {
            return DurationTracker.getInstance().decreaseActiveTime(seconds) / 1000L;
        }

        /**
         * Sends the reduced time to the page with first argument 1, for example
         * getKoalaAppActiveTimeForAndroid(1, 125).
         */
        void onActiveTimeSuccess(int seconds, Long newActiveTime) throws Exception {
            Log.d(TAG, String.format("getKoalaAppActiveTimeSuccess: %s s, %s ms", seconds, newActiveTime));
            if (webView != null) {
                webView.evaluateJavascriptCompat(
                        String.format("getKoalaAppActiveTimeForAndroid(1, %s)", newActiveTime), null);
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        webView = new CommonWebView(this);

        // The overridden onPageStarted only restarts the slow progress bar; navigation decisions
        // stay with the deep-link handler given to OverrideLoadClient.
        webViewClient = new OverrideLoadClient(DeepLinkHandler.create(this)) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.onProgressStart();
            }
        };
        // The client rewrites URLs through buildUserUrl, which adds the logged-in user's id.
        webViewClient.setUrlResolver(WebViewActivity::buildUserUrl);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(getChromeClient());

        JsBridge bridge = new JsBridge(this);
        // The bridge must be attached before any page loads so the page can reach its methods from
        // the start.
        bridge.attach(webView);
        jsBridge = bridge;

        WebSettings settings = webView.getSettings();
        Log.d(TAG, "setupWebView: UA -> " + settings.getUserAgentString());

        // From API 17 on, media may start playing without a user gesture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

    }

    /**
     * With a logged-in user, returns the URI as a string with its userId query parameter set to
     * that user; with no login it returns an empty string.
     */
    private static String buildUserUrl(Uri originUri) {
        String url = "";

        if (AppStats.getInstance().isLoggedIn()) {
            url = UrlUtils.replaceQueryParameter(originUri.toString(), "userId", AppStats.getInstance().getUserState().userId);
        }

        return url;
    }

    private void loadWebUrl(@NonNull String url) {
        // Every loaded URL has source set to android, and userId is also set when a user is logged
        // in.
        String targetUrl = UrlUtils.replaceQueryParameter(url, "source", "android");
        if (AppStats.getInstance().isLoggedIn()) {
            targetUrl = UrlUtils.replaceQueryParameter(targetUrl, "userId", AppStats.getInstance().getUserState().userId);
        }
        webView.loadUrl(targetUrl);
    }

    private void openInBrowser() {
        if (!TextUtils.isEmpty(pageUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
            startActivity(intent);
        }
    }

    private void reportStayDuration() {
        // The stay time is measured from the last DailyStatisticsEvent, not from activity
        // creation, and is reported only when a page URL exists.
        if (statisticsBegun) {
            long duration = System.currentTimeMillis() - statisticsStartTime;

            if (!TextUtils.isEmpty(pageUrl)) {
                presenter.trackEvent(
                        "H5活动页",
                        "公告弹窗_H5活动页面",
                        pageUrl,
                        PageEventHelper.buildParams("stay", DateUtils.formatDuration(duration)).build());
            }
        }
    }

    private String resolveTitle(String url) {
        // Only URLs containing apptalk.html with a non-empty discussId are replaced by apptalk_
        // plus that id; any other URL is returned unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("apptalk.html")) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String discussId = uri.getQueryParameter("discussId");
                if (!TextUtils.isEmpty(discussId)) {
                    url = String.format("apptalk_%s", discussId);
                }
            }
        }
        return url;
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second show request while one view is already up is refused at once by telling its
        // callback the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Passing false adds FLAG_FULLSCREEN; setFullscreenFlag's argument works the other way
        // from its name.
        setFullscreenFlag(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The container is created once and reused for later fullscreen sessions.
        if (fullscreenContainer == null) {
            fullscreenContainer = new CustomViewContainer(this);
        }
        fullscreenContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The container goes onto the window's decor view so it covers the toolbar as well as the
        // page.
        decor.addView(fullscreenContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (webView != null) {
            webView.clearFocus();
            // The WebView is made invisible rather than gone, so its layout is kept while the
            // custom view covers it.
            ViewHelper.hideInvisible(webView);
        }

        customViewCallback = callback;
        customView = view;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // Passing true clears FLAG_FULLSCREEN, undoing the change made in showCustomView.
        setFullscreenFlag(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer.removeView(customView);

        // The WebView must be told the custom view was closed so it can return to normal playback.
        customViewCallback.onCustomViewHidden();

        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }

        customView = null;
    }

    private void setFullscreenFlag(boolean fullscreen) {
        if (fullscreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private ConsoleChromeClient getChromeClient() {
        // Built once and cached, so setupWebView and later callers share one client and one
        // file-chooser link.
        if (chromeClient == null) {
            chromeClient = new ConsoleChromeClient() {

                @Override
                public void onShowCustomView(View view,
                                             WebChromeClient.CustomViewCallback callback) {
                    showCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                }

                @Override
                public View getVideoLoadingProgressView() {
                    FrameLayout loading = new FrameLayout(WebViewActivity.this);
                    loading.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    return loading;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.onProgressChange(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Each title also updates the presenter's topic and the toolbar, rebuilds the
                    // menu so the share item can appear, and records the URL for reloadWeb.
                    titleReceived = true;
                    presenter.setLiveTopic(title);
                    setTitle(title);
                    supportInvalidateOptionsMenu();
                    currentUrl = view.getUrl();
                }
            };
            chromeClient.setFileChooser(this);
        }
        return chromeClient;

    }

    private void reloadWeb() {
        if (webView != null) {
            // The user agent is rebuilt before reloading, for example after a login has changed
            // the user state.
            webView.assembleUserAgent();
        }
        if (!TextUtils.isEmpty(currentUrl)) {
            loadWebUrl(currentUrl);
        } else {
            Log.d(TAG, "reloadWeb: no url to load.");
            // With no recorded URL there is nothing to show, so the activity closes.
            finishWithAnimation();
        }
    }

    private void handlePaymentResult(Intent data) {
        // Assumes the payment intent carries extras with pay_result and optional error_msg and
        // extra_msg.
        Bundle bundle = data.getExtras();
        String result = bundle.getString("pay_result");
        String errorMsg = bundle.getString("error_msg");
        String extraMsg = bundle.getString("extra_msg");

        Log.d(TAG, String.format("Receive payment result: %s\n\nerror\t- %s\nmsg\t- %s",
                result, errorMsg, extraMsg));

        String callback;
        // The JavaScript call takes one, two or three quoted arguments: with no error or extra
        // message it is onPingppPaymentResult('success'); an extra message adds both the error, or
        // an empty string, and the extra message.
        if (!TextUtils.isEmpty(extraMsg)) {
            callback = String.format("onPingppPaymentResult('%s', '%s', '%s')",
                    result, StringUtils.toNonNullString(errorMsg), extraMsg);
        } else if (!TextUtils.isEmpty(errorMsg)) {
            callback = String.format("onPingppPaymentResult('%s', '%s')", result, errorMsg);
        } else {
            callback = String.format("onPingppPaymentResult('%s')", result);
        }

        Log.d(TAG, "Notify payment result ==> " + callback);
        webView.evaluateJavascriptCompat(callback, null);
    }


    /**
     * Delivered by EventBus, which is enabled through isEventBusEnabled; each event restarts the
     * stay-time clock.
     */
    @Subscribe
    public void onDailyStatisticsBegin(DailyStatisticsEvent event) {
        statisticsBegun = true;
        statisticsStartTime = System.currentTimeMillis();
    }

    /**
     * Black, full-size host for the page's fullscreen custom view.
     */
    static class CustomViewContainer extends FrameLayout {
        public CustomViewContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        // Consumes all touches so they never reach the page below the fullscreen view.
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

}
