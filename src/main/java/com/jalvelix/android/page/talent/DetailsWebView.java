/*
 * Builds a WebView in code inside flRootWeb, configures its settings, bridge and clients, and
 * shows a placeholder image until a page finishes. loadUrl adds source and, when logged in, userId
 * parameters, then clears cache and history before loading. On each finish the client either asks
 * the page for its body height through the native_android bridge or runs jsCode, then after a
 * short delay hides the placeholder and notifies webListener. In course mode the frame keeps its
 * height until the show-more bar is tapped, after which adjustWebHeight applies the reported
 * height. Share taps go to shareListener or are posted as ShareEvents.
 */
package com.jalvelix.android.page.talent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.event.ShareEvent;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.webview.DeepLinkHandler;
import com.jalvelix.android.utils.webview.OverrideLoadClient;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.jalvelix.android.utils.webview.bridge.NativeJsBridge;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.SlowlyProgressBar;
import com.jalvelix.android.widget.TitleLabelView;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

import me.jalvelix.android.R;

public class DetailsWebView extends BaseFrameView {

    private final static String TAG = "DetailsWebView";
    /**
     * Course mode marker compared against type; type stays 0 until setCourseType runs.
     */
    static int TYPE_COURSE = 1;

    @BindView(R.id.view_web)
    View lineWeb;
    @BindView(R.id.web_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_label_root)
    LinearLayout llLabelRoot;
    @BindView(R.id.fl_title_layout)
    FrameLayout flTitleLabel;
    @BindView(R.id.fl_root_web)
    FrameLayout flRootWeb;
    @BindView(R.id.iv_web_placeholder)
    ImageView ivWebPlaceholder;
    @BindView(R.id.ll_show_more)
    LinearLayout llShowMore;
    @BindView(R.id.iv_show_more)
    ImageView ivShowMoreIcon;
    @BindView(R.id.tv_show_more)
    TextView tvShowMoreText;
    @BindView(R.id.ll_share_gift)
    LinearLayout llShareGift;
    @BindView(R.id.tv_course_share_rule)
    TextView tvCourseShareRule;
    @BindView(R.id.tv_course_share_action)
    TextView tvCourseShareAction;

    /**
     * Created in initWebView rather than bound from the layout; set to null by release, after
     * which loadUrl does nothing.
     */
    WebView webView;
    private OverrideLoadClient webClient;
    private DetailsWebView.ShareListener shareListener;
    SlowlyProgressBar slowProgress;
    /**
     * Either 0 or TYPE_COURSE; it decides the error text, the show-more handling and whether
     * showWhenReady resizes the frame.
     */
    int type;
    private String shareTitle = "";

    /**
     * False from page start to page finish; showWhenReady reads it again after its delay, so a
     * load started in the meantime keeps the placeholder showing.
     */
    boolean loadFinish;
    /**
     * Script run by evaluateScript after each page finish, only when evaluateJavascript is set.
     */
    private String jsCode;
    /**
     * Set once the show-more bar is tapped; it stops later page finishes from restoring the bar's
     * text and icon and lets adjustWebHeight resize the frame.
     */
    boolean expanded;
    /**
     * Body height reported by the page in CSS pixels through the bridge; adjustWebHeight scales it
     * by display density.
     */
    private int webHeight;
    private String currentUrl = "";
    /**
     * Set by loadUrl and consumed by the next onPageFinished.
     */
    private boolean clearHistoryPending;

    /**
     * When false, each page finish asks the page for its height; when true, jsCode is run instead.
     */
    boolean evaluateJavascript;
    WebListener webListener;

    public DetailsWebView(Context context) {
        super(context);
    }

    public DetailsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_layout_talent_web;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Driven by onPageStarted and onProgressChanged below.
        slowProgress = new SlowlyProgressBar(progressBar);
        // The placeholder spans the screen width with its height capped at 1.5 times that, e.g. a
        // 1080 px wide screen caps it at 1620 px.
        final int width = ClickUtils.getScreenWidth(getContext());
        final ViewGroup.LayoutParams lp = ivWebPlaceholder.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ivWebPlaceholder.setLayoutParams(lp);
        ivWebPlaceholder.setMaxWidth(width);
        ivWebPlaceholder.setMaxHeight((int) (width * 1.5));
        // Must run after flRootWeb is available, since the new WebView is added to it.
        initWebView();
    }

    /**
     * Shows the show-more bar with a loading label and a hidden icon; onPageFinished replaces the
     * label and shows the icon unless already expanded, and onReceivedError replaces the label on
     * failure.
     */
    public void setCourseType(DetailsWebView.ShareListener n) {
        type = TYPE_COURSE;
        shareListener = n;
        tvShowMoreText.setText("加载中");
        llShowMore.setVisibility(VISIBLE);
        llShareGift.setVisibility(VISIBLE);
        ivShowMoreIcon.setVisibility(INVISIBLE);
    }

    public void setCourseShareRule(String shareRule) {
        // A null or empty rule leaves the label as it was.
        if (!TextUtils.isEmpty(shareRule)) {
            tvCourseShareRule.setText(shareRule);
            tvCourseShareRule.setVisibility(VISIBLE);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private WebView initWebView() {
        final Context context = getContext();
        webView = new WebView(context);
        LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(wlp);
        flRootWeb.addView(webView);
        // In the layout editor preview the settings are skipped and only the bare WebView is
        // added.
        if (!isInEditMode()) {
            final WebSettings webSettings = webView.getSettings();
            // Fixes text at 100 percent so the system font size setting does not scale page text.
            webSettings.setTextZoom(100);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setPluginState(WebSettings.PluginState.ON);

            // Remote debugging of page contents is turned on only for non-release builds on API 19
            // and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !AppStats.isRelease) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Lets page media start without a tap; this setter needs API 17.
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
        }

        // The height script in onPageFinished and the removal in release both use the interface
        // name native_android.
        new JsBridge(context).attach(webView);
        initWebClient();
        return webView;
    }

    private void initWebClient() {
        // DeepLinkHandler is passed to the OverrideLoadClient base; this anonymous subclass adds
        // load-state and layout handling.
        webClient = new OverrideLoadClient(DeepLinkHandler.create(getContext())) {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, String.format("onReceivedError: %s [%s]", description, failingUrl));
                // Outside course mode a failed load is only logged.
                if (type == TYPE_COURSE) {
                    tvShowMoreText.setText("加载失败");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                slowProgress.onProgressStart();
                loadFinish = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadFinish = true;
                // History is cleared once the new page has committed, so the previous page is gone.
                if (clearHistoryPending) {
                    clearHistoryPending = false;
                    view.clearHistory();
                }
                if (!evaluateJavascript) {
                    // Loads a javascript: URL that passes the body's bounding height to
                    // getWebContentHeight on the bridge, which stores it in webHeight.
                    webView.loadUrl("javascript:native_android.getWebContentHeight(document.body.getBoundingClientRect().height)");
                }
                evaluateScript(view);
                if (type == TYPE_COURSE) {
                    if (!expanded) {
                        tvShowMoreText.setText("查看更多");
                        ivShowMoreIcon.setVisibility(VISIBLE);
                    }
                    // The expand handler is attached on every finish, so tapping the bar does
                    // nothing until a page has loaded.
                    llShowMore.setOnClickListener(this::expandWebView);
                }
                Log.i("finishAAA", url);
                // Waits 100 ms, then hides the placeholder only if loadFinish is still true.
                ivWebPlaceholder.postDelayed(this::showWhenReady, 100);
            }

            // Switches the frame to full width and wrapped height, hides the bar, and marks
            // expanded so adjustWebHeight applies from then on.
            private void expandWebView(View view) {
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flRootWeb.getLayoutParams();
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                flRootWeb.setLayoutParams(lp);
                llShowMore.setVisibility(GONE);
                expanded = true;
            }

            final void showWhenReady() {
                if (loadFinish) {
                    ivWebPlaceholder.setVisibility(GONE);
                    if (null != webListener) {
                        webListener.onContentReady();
                    }
                    // Non-course frames take wrapped height as soon as content is ready; course
                    // frames keep theirs until expandWebView runs.
                    if (type != TYPE_COURSE) {
                        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flRootWeb.getLayoutParams();
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        flRootWeb.setLayoutParams(lp);
                    }
                    Log.i("finishAAA", "finish!@@@@@");
                }
            }
        };
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                shareTitle = title;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                slowProgress.onProgressChange(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    private void evaluateScript(WebView view) {
        if (evaluateJavascript && !TextUtils.isEmpty(jsCode)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // evaluateJavascript exists from API 19; older versions run the same code through
                // a javascript: URL.
                view.evaluateJavascript("javascript:" + jsCode, null);
            } else {
                view.loadUrl("javascript:" + jsCode);
            }
        }
    }

    public void setJsCode(String jsCode) {
        this.jsCode = jsCode;
    }

    public void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            // Sets the source parameter to android and, for a logged-in user, userId, through
            // UrlUtils.replaceQueryParameter.
            currentUrl = UrlUtils.replaceQueryParameter(url, "source", "android");
            if (AppStats.getInstance().isLoggedIn()) {
                currentUrl = UrlUtils.replaceQueryParameter(currentUrl, "userId", AppStats.getInstance().getUserState().userId);
            }
            // Clears what is already there; the pending flag repeats the clear in onPageFinished
            // so the page being replaced is also dropped.
            webView.clearHistory();
            clearHistoryPending = true;
            // Passing true also deletes disk cache files, not only the memory cache.
            webView.clearCache(true);
            webView.loadUrl(currentUrl);
        }
    }

    public void adjustWebHeight() {
        if (expanded) {
            // Converts the reported CSS-pixel height to device pixels, e.g. 800 at density 2.0
            // gives 1600; nothing happens until expanded.
            flRootWeb.getLayoutParams().height = (int) (webHeight * getResources().getDisplayMetrics().density);
            flRootWeb.requestLayout();
        }
    }

    public void setTitleLabel(String title) {
        flTitleLabel.removeAllViews();
        flTitleLabel.addView(new TitleLabelView(getContext()).setTvLabelTitle(title));
    }

    public WebView getWebView() {
        return webView;
    }


    public String getCurrentUrl() {
        return currentUrl;
    }

    @Override
    public LinearLayout getRootView() {
        return llLabelRoot;
    }

    public int getWebContentHeight() {
        // Returns the label container's top edge within its parent in pixels, not the height
        // reported through the bridge.
        return llLabelRoot.getTop();
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public boolean isLoadFinish() {
        return loadFinish;
    }

    public void setLoadFinish(boolean loadFinish) {
        this.loadFinish = loadFinish;
    }

    public void setEvaluateJavascript(boolean evaluateJavascript) {
        this.evaluateJavascript = evaluateJavascript;
    }

    /**
     * Stops the progress bar and client first, removes the WebView from its frame, then blanks it,
     * detaches its interface and clients, clears cache and history, and destroys it.
     */
    public void release() {
        if (null != slowProgress) {
            slowProgress.destroy();
            slowProgress = null;
        }
        if (null != webClient) {
            webClient.release();
        }
        flRootWeb.removeAllViews();
        if (webView != null) {
            webView.loadUrl("");
            //native_android
            webView.removeJavascriptInterface("native_android");
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        clearWebConfigCache();
    }

    public void hideContent() {
        lineWeb.setVisibility(GONE);
        llLabelRoot.setVisibility(GONE);
    }

    // Resets the static BrowserFrame.sConfigCallback via reflection
    public void clearWebConfigCache() {
        // Each lookup failure is swallowed, so where this class or field does not exist the call
        // does nothing.
        try {
            final Class BrowserFrameClass = Class.forName("android.webkit.BrowserFrame");
            final Field sConfigCallback = BrowserFrameClass.getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (NoSuchFieldException ignored) {
        } catch (ClassNotFoundException ignored) {
        } catch (IllegalAccessException ignored) {
        }
    }

    public DetailsWebView setShareListener(ShareListener n) {
        this.shareListener = n;
        return this;
    }

    public void setOnWebListener(WebListener webListener) {
        this.webListener = webListener;
    }

    @OnClick({R.id.tv_course_share_action, R.id.iv_talent_web_wechat, R.id.iv_talent_web_moments, R.id.iv_talent_web_weibo, R.id.iv_talent_web_qq})
    void onShareClick(View view) {
        // The course share button goes to shareListener, while the channel icons pass a ShareEvent
        // to EventBus.getDefault().post.
        switch (view.getId()) {
            case R.id.tv_course_share_action:
                // Course share taps are dropped when no listener is set.
                if (null != shareListener) {
                    shareListener.onShareClicked();
                }
                break;
            case R.id.iv_talent_web_wechat:
                EventBus.getDefault().post(new ShareEvent(ShareConfig.ShareChannel.WECHAT));
                break;
            case R.id.iv_talent_web_moments:
                EventBus.getDefault().post(new ShareEvent(ShareConfig.ShareChannel.WECHAT_MOMENT));
                break;
            case R.id.iv_talent_web_weibo:
                EventBus.getDefault().post(new ShareEvent(ShareConfig.ShareChannel.WEIBO));
                break;
            case R.id.iv_talent_web_qq:
                EventBus.getDefault().post(new ShareEvent(ShareConfig.ShareChannel.QQ));
                break;
        }
    }

    public interface ShareListener {
        void onShareClicked();
    }

    public interface WebListener {
        void onContentReady();
    }

    /**
     * Inner class so getWebContentHeight can write the view's webHeight; methods marked
     * JavascriptInterface are callable from page script.
     */
    private class JsBridge extends NativeJsBridge {

        JsBridge(@NonNull Context context) {
            super(context);
        }

        @JavascriptInterface
        public String getUid() {
            // Returns an empty string when no user is logged in.
            return AppStats.getInstance().isLoggedIn() ? AppStats.getInstance().getUserState().userId : "";
        }

        @JavascriptInterface
        public void login() {
            // Goes through the inherited handleBridgeCall; onBridgeCall below maps the code
            // "login" to startLoginActivity.
            handleBridgeCall("login", null);
        }

        @JavascriptInterface
        public void getWebContentHeight(int height) {
            webHeight = height;
        }

        @JavascriptInterface
        public void stopMediaPlay() {
            handleBridgeCall("stopMediaPlay", null);
        }

        @Override
        protected void onBridgeCall(String code, Map<String, Object> params) {
            // Codes other than these two are ignored.
            switch (code) {
                case "login":
                    startLoginActivity();
                    break;
                case "stopMediaPlay":
                    stopMediaPlaying();
                    break;
            }
        }
    }

}
