/*
 * Hosts a full-screen course page in a WebView built in code, and lets the page's script call
 * native code through an inner bridge. ensureLoggedIn takes the course data from the launching
 * intent or from saved state. onInitData then builds the WebView, prepares the audio player and
 * loads the URL, and onDestroy releases both. Script calls are packed into maps and dispatched by
 * name in onBridgeCall. Depending on the name, it records statistics, plays audio, closes the page
 * while posting CourseUnlockEvent, or starts a share. Shares are started with request code 591,
 * and a successful result reloads the stored URL.
 */
package com.jalvelix.android.page.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.course.Course5EGameResult;
import com.jalvelix.android.model.biz.share.WebShareModel;
import com.jalvelix.android.model.biz.shared.ShareChannels;
import com.jalvelix.android.page.course.presenter.CoursePresenter;
import com.jalvelix.android.page.course.view.CoursePageView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.media.PlayerHelper;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.statistics.MapBuilder;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.webview.DeepLinkHandler;
import com.jalvelix.android.utils.webview.OverrideLoadClient;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.jalvelix.android.utils.webview.bridge.NativeJsBridge;
import com.jalvelix.android.widget.ProgressWheel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

public class Course5EWebActivity extends BaseActivity implements CoursePageView {

    /**
     * Intent extra and saved-state key for the page URL; ensureLoggedIn returns false when it
     * yields an empty value.
     */
    public static final String EXTRA_URL = "url";

    private static final String TAG = "Course5EWebActivity";
    /**
     * Saved-state keys written by onSaveInstanceState and read back by ensureLoggedIn after the
     * activity is recreated.
     */
    private static final String KEY_CONTENT_TYPE = "stat_5e_content_type";
    private static final String KEY_COURSE_NAME = "stat_5e_course_name";
    private static final String KEY_COURSE_UNIT = "stat_5e_course_unit";
    /**
     * Current page URL; after loadPage it carries the added source and userId query parameters,
     * and it is what a share result reloads and what the fallback web share links to.
     */
    private String url = "";
    private WebView webView;
    private String contentType;
    private String courseName;
    /**
     * Unit index as received; every statistics event reports it plus one, so 0 is sent as "1".
     */
    private int courseUnit;
    /**
     * Version taken from the Chrome token of the default user agent; it stays null when no such
     * token exists.
     */
    private String chromeVersion;
    /**
     * Default WebView user agent, captured before the custom one is set so that setUserAgent can
     * append to it.
     */
    private String userAgent;
    /**
     * Latest title reported by the page, used as the topic in the fallback web share.
     */
    private String pageTitle = "";

    @Inject
    CoursePresenter coursePresenter;

    @BindView(R.id.fl_root_web)
    FrameLayout flRootWeb;
    /**
     * Created in onInitData and recycled in onDestroy; the playFirst bridge call feeds it audio
     * URLs.
     */
    private PlayerHelper audioPlayer;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game;
    }

    @Override
    public void initContentView() {

    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // The WebView must exist before loadPage runs, because loadPage skips loading while
        // webView is null.
        setupWebView();
        audioPlayer = new PlayerHelper(this);
        audioPlayer.initPlayer();
        audioPlayer.setAutoPlay(true);
        loadPage(url);
        // Records a view event for the scene named after contentType, with the unit sent as
        // courseUnit + 1.
        CoursePresenter presenter = (CoursePresenter) getPresenter();
        presenter.trackEvent(String.format("课程场景_%s", contentType),
            "曝光", courseName, MapBuilder.of("unit", String.valueOf((courseUnit + 1))).build());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so the no-title and
        // full-screen settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 591 is the request code that every share in this class uses, so a completed share
        // reloads the page with the stored URL.
        if (resultCode == Activity.RESULT_OK && requestCode == 591) {
            loadPage(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and WebView are released after the base teardown; destroyWebView also empties
        // the container.
        audioPlayer.recycle();
        destroyWebView();
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // A fresh start reads the course data from intent extras, while a recreated activity
        // restores the values that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            contentType = getStringExtra("_extra_content_5e_type");
            courseUnit = getIntExtra("_data_course_unit");
            courseName = getStringExtra("_data_course_name");
            url = getStringExtra(EXTRA_URL);
        } else {
            url = savedInstanceState.getString(EXTRA_URL);
            contentType = savedInstanceState.getString(KEY_CONTENT_TYPE);
            courseName = savedInstanceState.getString(KEY_COURSE_NAME);
            courseUnit = savedInstanceState.getInt(KEY_COURSE_UNIT);
        }
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_URL, url);
        outState.putString(KEY_CONTENT_TYPE, contentType);
        outState.putString(KEY_COURSE_NAME, courseName);
        outState.putInt(KEY_COURSE_UNIT, courseUnit);
    }

    /**
     * Injects this activity's fields, including coursePresenter, from the activity component.
     * attachPresenter uses that field, so this injection must have run first.
     */
    protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
        ActivityInjector component = activityComponent.activityInjector();
        component.inject(this);
        return component;
    }

    /**
     * Attaches this view to the injected presenter and returns it to the base class as the page
     * presenter.
     */
    protected CoursePresenter attachPresenter() {
        coursePresenter.attachView(this);
        return coursePresenter;
    }

    @Override
    protected String getPageName() {
        // Combines content type and course name; if either is null, String.format writes "null" in
        // its place.
        return String.format("课程场景_%s_%s", contentType, courseName);
    }

    @Override
    protected boolean interceptBackPress() {
        CoursePresenter presenter = (CoursePresenter) getPresenter();
        presenter.trackEvent(String.format("课程场景_%s", contentType),
            "返回", courseName, MapBuilder.of("unit", String.valueOf((courseUnit + 1))).build());
        return false;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        // The WebView is created in code rather than inflated, and it fills flRootWeb.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        flRootWeb.addView(webView);

        WebSettings settings = webView.getSettings();

        // The default agent is read first because setUserAgent appends the app's JSON to it rather
        // than replacing it.
        userAgent = settings.getUserAgentString();
        setUserAgent(webView);

        // Remote debugging of page contents is turned on only in non-release builds on KitKat and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !AppStats.isRelease) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets the page start media playback without a user tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setPluginState(WebSettings.PluginState.ON);

        // The bridge is attached before the clients are set and before loadPage runs, so script on
        // the first page can already reach it.
        NativeBridge nativeBridge = new NativeBridge(this);
        nativeBridge.attach(webView);

        setupWebClients();
    }

    private void setupWebClients() {
        // Link handling goes to OverrideLoadClient with a DeepLinkHandler; when a page finishes,
        // the spinner is hidden and the web container shown.
        webView.setWebViewClient(new OverrideLoadClient(DeepLinkHandler.create(this)) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showLoading(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Feeds pageTitle, which the fallback share in shareWithChannel uses as its topic.
                pageTitle = title;
            }
        });
    }

    /**
     * Adds the platform marker and, when a user is logged in, the user id as query parameters. The
     * result is stored in this.url, so onActivityResult and the fallback share use the same
     * address. Loading happens only when the WebView exists and the URL is non-empty.
     */
    public void loadPage(String url) {
        url = UrlUtils.replaceQueryParameter(
            url, "source", "android");
        if (AppStats.getInstance().isLoggedIn()) {
            url = UrlUtils.replaceQueryParameter(
                url, "userId", AppStats.getInstance().getUserState().userId);
        }
        this.url = url;
        if (webView != null && !TextUtils.isEmpty(this.url)) {
            webView.loadUrl(this.url);
        }
    }

    public void destroyWebView() {
        // Clients and the script interface are detached before destroy so no callbacks reach the
        // finishing activity. Nulling the field makes later loadPage calls skip loading, and a
        // second call here skips this block.
        if (webView != null) {
            webView.loadUrl("");
            webView.removeJavascriptInterface("native_android");
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        flRootWeb.removeAllViews();
        clearBrowserFrameCallback();
    }

    // Clears the static config callback held by android.webkit.BrowserFrame, if that class exists
    public void clearBrowserFrameCallback() {
        // Reflection is needed because BrowserFrame is not public API. Each lookup failure is
        // caught and ignored, so on platforms without this class or field the method has no
        // effect.
        try {
            Class<?> clazz = Class.forName("android.webkit.BrowserFrame");
            Field field = clazz.getDeclaredField("sConfigCallback");
            if (field != null) {
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (NoSuchFieldException e) {
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void showLoading(boolean show) {
        // In the shown code this is called only with false, from onPageFinished, which swaps the
        // spinner for the web content.
        if (!show) {
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
            flRootWeb.setVisibility(View.VISIBLE);
        } else {
            progressWheel.spin();
            progressWheel.setVisibility(View.VISIBLE);
            flRootWeb.setVisibility(View.GONE);
        }
    }

    private void setUserAgent(WebView webView) {

        // Takes the text after the slash of the first token starting with Chrome or chrome; for
        // example, the token "Chrome/70.0.3538.110" gives "70.0.3538.110". A matching token
        // without a slash is skipped.
        String[] split = userAgent.split(" ");
        for (String s : split) {
            if (s.startsWith("Chrome") || s.startsWith("chrome")) {
                int index = s.indexOf('/');
                if (index > 0) {
                    chromeVersion = s.substring(index + 1);
                    break;
                }
            }
        }
        // A JSON object with platform, app version, login state, browser version and user id is
        // appended after the default agent, so page script can read it from the user agent string.
        // The user id goes through StringUtils.toNonNullString first.
        String userAgent = String.format(
            "{\"platform\":\"%s\",\"appVersion\":\"%s\",\"isLogined\":%s,\"sysVersion\":\"%s\", " +
                "\"userId\":\"%s\"}",
            "Android", "3.3.2",
            AppStats.getInstance().isLoggedIn(), chromeVersion,
            StringUtils.toNonNullString(AppStats.getInstance().getUserState().userId));
        webView.getSettings().setUserAgentString(
            this.userAgent + " " + userAgent);
    }

    /** The "masterPiece" share of a course report, from the bridge call's params and the pattern. */
    static ShareConfig buildShareConfig(Map params, SharingPattern setting) throws Exception {
        // Each pattern field is a template whose placeholder is replaced with the matching param.
        // For example, the title "{{liveTopic}} report" with shareTitle "Unit 3" gives "Unit 3
        // report".
        ShareConfig config = new ShareConfig("masterPiece",
            StringUtils.orDefault((String) params.get("shareDesc"), setting.desc()),
            setting.title().replace("{{liveTopic}}",
                StringUtils.toNonNullString((String) params.get("shareTitle"))),
            setting.link().replace("{{goUrl}}",
                StringUtils.toNonNullString((String) params.get("shareUrl"))),
            setting.imgUrl().replace("{{introPic}}",
                StringUtils.toNonNullString((String) params.get("sharePic"))));
        config.setShareChannel(null);
        return config;
    }

    class NativeBridge extends NativeJsBridge {

        /**
         * Share content sent by the page through getShareMessage. When it is set, shareWithChannel
         * shares it instead of building one from the masterPiece pattern, so the page must send it
         * first.
         */
        private WebShareModel shareModel;

        NativeBridge(@android.support.annotation.NonNull Context context) {
            super(context);
        }

        @JavascriptInterface
        public void nativeGoBack() {
            handleBridgeCall("nativeGoBack", null);
        }

        @JavascriptInterface
        public void getCoursePracticeResult(int result) {
            handleBridgeCall("getCoursePracticeResult", null);
        }

        @JavascriptInterface
        public void getCourseGameResult(String resultJson) {
            Log.d(TAG, "getCourseGameResult: " + resultJson);
            Map<String, Object> params = new HashMap<>();
            params.put("result", resultJson);
            handleBridgeCall("getCourseGameResult", params);
        }

        @JavascriptInterface
        public void playFirst(String audioUrl) {
            Map<String, Object> params = new HashMap<>();
            params.put("audioUrl", audioUrl);
            handleBridgeCall("playFirst", params);
        }

        @JavascriptInterface
        public void shareCourseReport(String shareTitle, String shareDesc, String shareUrl,
                                      String sharePic) {
            Map<String, Object> params = new HashMap<>();
            params.put("shareTitle", shareTitle);
            params.put("shareDesc", shareDesc);
            params.put("shareUrl", shareUrl);
            params.put("sharePic", sharePic);
            handleBridgeCall("shareCourseReport", params);
        }

        @JavascriptInterface
        public void getShareMessage(String data) {
            Map<String, Object> params = new HashMap<>();
            params.put("shareMessage", data);
            handleBridgeCall("getShareMessage", params);
        }

        @JavascriptInterface
        public void shareWithChannel(String data) {
            // Non-release builds also show the raw channel JSON as a long toast.
            if (!AppStats.isRelease) {
                Toast.makeText(Course5EWebActivity.this, data, Toast.LENGTH_LONG)
                    .show();
            }
            Map<String, Object> params = new HashMap<>();
            params.put("channel", data);
            handleBridgeCall("shareWithChannel", params);
        }

        @Override
        protected void onBridgeCall(String functionName, Map<String, Object> params) {
            // Names without a case here have no effect, since the switch has no default branch.
            switch (functionName) {
                case "nativeGoBack":
                    // Going back from script logs the same back event as interceptBackPress, then
                    // closes the page.
                    getStatHelper().trackEvent(String.format("课程场景_%s", contentType),
                        "返回", courseName,
                        MapBuilder.of("unit", String.valueOf((courseUnit + 1))).build());
                    finishWithAnimation();
                    break;
                case "getCoursePracticeResult":
                    // A finished practice closes the page and posts CourseUnlockEvent on the
                    // default bus for other subscribers.
                    finishWithAnimation();
                    EventBus.getDefault().post(new CourseUnlockEvent());
                    break;
                case "getCourseGameResult":
                    // Missing params are treated as an empty JSON string.
                    String resultJson = params == null ? ""
                        : StringUtils.toNonNullString((String) params.get("result"));
                    Course5EGameResult result = new Gson().fromJson(
                        resultJson, Course5EGameResult.class);
                    // Completion stats join unit, time and score with underscores. For example,
                    // unit index 2 with time 45 and score 90 gives "3_45_90".
                    if (result.getComplete()) {
                        getStatHelper().trackEvent(String.format("课程场景_%s", contentType),
                            "完成", courseName, MapBuilder.of("unit_time_score",
                                String.format(
                                    Locale.CHINA,
                                    "%d_%d_%d",
                                    courseUnit + 1,
                                    result.getTime(),
                                    result.getScore())
                            ).build());
                    }
                    // The page closes and the unlock event is posted whether or not the game was
                    // completed.
                    finishWithAnimation();
                    EventBus.getDefault().post(new CourseUnlockEvent());
                    break;
                case "playFirst":
                    String audioUrl =
                        params == null ? "" : StringUtils.toNonNullString((String) params.get("audioUrl"));
                    // Audio is prepared on the music stream only for a non-empty URL and only when
                    // the player exists.
                    if (!TextUtils.isEmpty(audioUrl) && audioPlayer != null) {
                        audioPlayer.prepareMedia(Uri.parse(audioUrl), AudioManager.STREAM_MUSIC);
                    }
                    break;
                case "shareCourseReport":

                    // The masterPiece pattern is read from AppPrefs on an io thread, and the
                    // filter drops a missing pattern so nothing is shared. Otherwise its templates
                    // are filled from the params as in buildShareConfig. The share then starts on
                    // the main thread, and errors only print a stack trace.
                    if (params != null) {
                        io.reactivex.Observable.just(AppPrefs.getInstance(Course5EWebActivity.this))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .map(prefs -> prefs.getSharingPattern("masterPiece"))
                            .filter(pattern -> pattern != null)
                            .map(setting -> {
                                ShareConfig config = new ShareConfig("masterPiece",
                                    StringUtils.orDefault((String) params.get("shareDesc"), setting.desc()),
                                    setting.title().replace("{{liveTopic}}",
                                        StringUtils.toNonNullString((String) params.get("shareTitle"))),
                                    setting.link().replace("{{goUrl}}",
                                        StringUtils.toNonNullString((String) params.get("shareUrl"))),
                                    setting.imgUrl().replace("{{introPic}}",
                                        StringUtils.toNonNullString((String) params.get("sharePic"))));
                                config.setShareChannel(null);
                                return config;
                            })
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::shareWithConfig, Throwable::printStackTrace);
                    }
                    break;
                case "getShareMessage":
                    String shareMsg = params == null ? ""
                        : StringUtils.toNonNullString((String) params.get("shareMessage"));
                    // Replaces any earlier share model with the one parsed from the page's JSON.
                    shareModel = new GsonBuilder().create()
                        .fromJson(shareMsg, new TypeToken<WebShareModel>() {
                        }.getType());
                    break;
                case "shareWithChannel":
                    String channels = params == null ? ""
                        : StringUtils.toNonNullString((String) params.get("channel"));
                    ShareChannels shareChannels = new GsonBuilder().create()
                        .fromJson(channels,
                            new TypeToken<ShareChannels>() {
                            }.getType());
                    // Nothing is shared when the parsed channel list is empty; otherwise the
                    // channels go into the bundle as extra_share_channels.
                    if (CollectionUtils.isNotEmpty(shareChannels.getChannels())) {
                        Bundle bundle = new Bundle();

                        if (CollectionUtils.isNotEmpty(shareChannels.getChannels())) {
                            bundle.putStringArray("extra_share_channels",
                                shareChannels.getChannels().toArray(
                                    new String[
                                        shareChannels.getChannels().size()]));
                        }

                        // Page-supplied content wins. Without it, a "web" share is built from the
                        // masterPiece pattern, with the page title as topic, the current url as
                        // link and the image placeholder removed.
                        if (shareModel != null) {
                            ShareHelper.shareWithExtrasForResult(
                                Course5EWebActivity.this,
                                new ShareConfig("web", shareModel.getDesc(),
                                    shareModel.getTitle(), shareModel.getLink(),
                                    shareModel.getImgUrl()),
                                bundle,
                                591);
                        } else {
                            io.reactivex.Observable.just(AppPrefs.getInstance(Course5EWebActivity.this))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .map(prefs -> prefs.getSharingPattern("masterPiece"))
                                .filter(pattern -> pattern != null)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                                .map(setting ->
                                    new ShareConfig("web", setting.desc(),
                                        setting.title().replace("{{liveTopic}}", pageTitle),
                                        setting.link().replace("{{goUrl}}", url),
                                        setting.imgUrl().replace("{{introPic}}", "")))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(data -> shareWithBundle(bundle, data), Throwable::printStackTrace);
                        }
                    }
                    break;
            }
        }

        /**
         * Starts a plain share for result with request code 591, so onActivityResult reloads the
         * page when it succeeds.
         */
        void shareWithConfig(ShareConfig config) throws Exception {
            ShareHelper.shareForResult(Course5EWebActivity.this, config,
                591);
        }

        /**
         * Same as shareWithConfig, but it also passes the bundle holding the chosen share
         * channels.
         */
        void shareWithBundle(Bundle bundle, ShareConfig data) throws Exception {
            ShareHelper.shareWithExtrasForResult(Course5EWebActivity.this, data, bundle,
                591);
        }

        /** The "web" share built from the masterPiece pattern, the page title and url. */
        ShareConfig buildWebShareConfig(SharingPattern setting) throws Exception {
            return new ShareConfig("web", setting.desc(),
                setting.title().replace("{{liveTopic}}", pageTitle),
                setting.link().replace("{{goUrl}}", url),
                setting.imgUrl().replace("{{introPic}}", ""));
        }

    }

}
