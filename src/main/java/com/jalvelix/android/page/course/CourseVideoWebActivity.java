/*
 * Shows a course page full-screen in a WebView and lets the page's script call back into the
 * activity. The course identifiers and the page address come from the intent extras on first
 * start, or from saved state after recreation. onInitData then prepares an audio player, builds
 * the WebView with an extended user agent and a JS bridge, and loads the address with source and
 * user query parameters set. Each bridge method passes a name and an argument map to
 * handleBridgeCall, and onBridgeCall switches on those same names to go back, play audio, finish
 * the course, report task completion, or share. A successful share returning request code 591
 * reloads the page, and onDestroy tears the WebView down.
 */
package com.jalvelix.android.page.course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.jalvelix.android.component.service.KoalaTasksService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.CourseUnlockEvent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.SharingPattern;
import com.jalvelix.android.model.biz.share.WebShareModel;
import com.jalvelix.android.model.biz.shared.ShareChannels;
import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;
import com.jalvelix.android.page.course.presenter.CoursePresenter;
import com.jalvelix.android.page.course.view.CoursePageView;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.media.PlayerHelper;
import com.jalvelix.android.utils.share.ShareConfig;
import com.jalvelix.android.utils.share.ShareHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.webview.DeepLinkHandler;
import com.jalvelix.android.utils.webview.OverrideLoadClient;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.jalvelix.android.utils.webview.bridge.NativeJsBridge;
import com.jalvelix.android.widget.ProgressWheel;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

public class CourseVideoWebActivity extends BaseActivity implements CoursePageView {
    private static final String LOG_TAG = "CourseVideoWebActivity";

    @BindView(R.id.fl_root_web)
    FrameLayout flRootWeb;

    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    private String courseId;

    /**
     * Seven-day flag from the extras; in the completion event it sets the completed flag and
     * decides whether courseId is used as the label.
     */
    private boolean sevenDayTask;

    private String courseName;

    private String curriculumId;

    /**
     * Starts empty and is overwritten in ensureLoggedIn; loadUrl stores its rewritten address
     * here, and buildWebShareConfig reuses it as the share link.
     */
    private String webUrl = "";

    private WebView webView;

    /**
     * Default user agent captured before customisation; setUserAgent splits it to find the Chrome
     * version and appends the JSON user info to it.
     */
    private String userAgent;

    /**
     * Text after the slash in the first user-agent token starting with "Chrome" or "chrome"; it
     * stays null when there is no such token, and String.format then writes "null" into
     * sysVersion.
     */
    private String chromeVersion;

    /**
     * Player used by the playFirst bridge call; it is created in onInitData and recycled in
     * onDestroy, so playFirst checks it for null.
     */
    private PlayerHelper systemBarHelper;

    @Inject
    CoursePresenter presenter;

    /**
     * Set by nativeFinishCourse, so that a later back press reports RESULT_OK to the caller.
     */
    private boolean taskFinished;

    private SevenDaysTaskExtras sevenDayTaskExtras;
    /**
     * Latest title reported by the WebChromeClient; buildWebShareConfig puts it in place of
     * {{liveTopic}}.
     */
    private String pageTitle = "";

    @Override
    protected BaseComponent createComponent(ActivityComponent dependency) {
        return buildComponent(dependency);
    }

    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game;
    }

    /**
     * The player is set up before the page loads so playFirst calls can be served. initWebView
     * must run before loadUrl, because loadUrl skips loading while webView is null.
     */
    @Override
    protected void onInitData(Bundle savedInstanceState) {
        systemBarHelper = new PlayerHelper(this);
        systemBarHelper.initPlayer();
        systemBarHelper.setAutoPlay(true);
        initWebView();
        loadUrl(webUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are applied before super.onCreate, since
        // requestWindowFeature must run before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != systemBarHelper) {
            // The player is released before the WebView; releaseWebView does its own null checks.
            systemBarHelper.recycle();
        }
        releaseWebView();
    }

    @Override
    protected boolean interceptBackPress() {
        // RESULT_OK is set only after the course was finished; otherwise the result is left as it
        // is. The base class still decides how back is handled.
        if (taskFinished) {
            setResult(RESULT_OK);
        }
        return super.interceptBackPress();
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // First start reads the intent extras, and recreation reads the same keys that
        // onSaveInstanceState writes. The method returns false when there is no page address.
        if (savedInstanceState == null) {
            courseId = getStringExtra("_data_course_id");
            sevenDayTask = getBooleanExtra("_data_course_seven_day");
            courseName = getStringExtra("_data_course_name");
            curriculumId = getStringExtra("_data_course_curriculum_id");
            webUrl = getStringExtra("_data_course_web_url");
            sevenDayTaskExtras = (SevenDaysTaskExtras) getParcelableExtra("_data_course_seven_day_extra");
        } else {
            courseId = savedInstanceState.getString("_data_course_id");
            sevenDayTask = savedInstanceState.getBoolean("_data_course_seven_day");
            courseName = savedInstanceState.getString("_data_course_name");
            curriculumId = savedInstanceState.getString("_data_course_curriculum_id");
            webUrl = savedInstanceState.getString("_data_course_web_url");
            sevenDayTaskExtras = savedInstanceState.getParcelable("_data_course_seven_day_extra");
        }
        return !TextUtils.isEmpty(webUrl);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones ensureLoggedIn reads back from savedInstanceState.
        outState.putString("_data_course_id", courseId);
        outState.putString("_data_course_name", courseName);
        outState.putBoolean("_data_course_seven_day", sevenDayTask);
        outState.putString("_data_course_curriculum_id", curriculumId);
        outState.putString("_data_course_web_url", webUrl);
        outState.putParcelable("_data_course_seven_day_extra", sevenDayTaskExtras);
    }

    protected ActivityInjector buildComponent(ActivityComponent dependency) {
        ActivityInjector injector = dependency.activityInjector();
        // Fills this activity's @Inject fields, including presenter, which attachPresenter then
        // uses.
        injector.inject(this);
        return injector;
    }

    protected CoursePresenter attachPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 591 is the request code the share helpers below pass when sharing. After a successful
        // share the page is reloaded through loadUrl, which sets the query parameters again.
        if (resultCode == RESULT_OK && requestCode == 591) {
            loadUrl(webUrl);
        }
    }

    @Override
    public void initContentView() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @SuppressWarnings("all")
    private void initWebView() {
        // The WebView is created in code and added to flRootWeb, so releaseWebView can destroy it
        // and empty the container.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        flRootWeb.addView(webView);

        WebSettings settings = webView.getSettings();
        // Must be read before setUserAgent, which reads this field to build the new agent string.
        userAgent = settings.getUserAgentString();

        setUserAgent(webView);

        // Remote debugging of page contents is turned on only for non-release builds on KitKat and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !AppStats.isRelease) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start without a user tap, in line with the player's auto-play
            // setting.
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

        // Registers the bridge whose annotated methods page script can call.
        new WebBridge(this).attach(webView);

        bindWebListeners();
    }

    private void bindWebListeners() {
        // When a page finishes loading, the spinner is hidden and the web container is shown. Link
        // handling is delegated to OverrideLoadClient with a DeepLinkHandler.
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
                pageTitle = title;
            }
        });
    }

    /**
     * WebView 加载地址
     */
    public void loadUrl(String url) {
        // "source" is always set to android, and "userId" is set only when a user is logged in.
        // The rewritten address is kept in webUrl even while webView is null, so later reloads and
        // shares reuse it.
        webUrl = UrlUtils.replaceQueryParameter(url, "source", "android");
        if (AppStats.getInstance().isLoggedIn()) {
            webUrl = UrlUtils.replaceQueryParameter(webUrl, "userId", AppStats.getInstance().getUserState().userId);
        }
        if (webView != null && !TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    /***
     * 释放 WebView 资源
     */
    public void releaseWebView() {
        // Content is stopped and the JS interface and both clients are removed before destroy, so
        // no page callbacks reach the activity during teardown. The field is then nulled so later
        // calls to loadUrl skip loading.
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
        if (flRootWeb != null) {
            flRootWeb.removeAllViews();
        }
        // Runs even when webView was already null.
        clearBrowserFrameConfig();
    }

    /**
     * 清除 BrowserFrame 中静态持有的 sConfigCallback
     */
    public void clearBrowserFrameConfig() {
        // Looks up a static field on a platform class by reflection and sets it to null. If the
        // class or field is absent or not accessible, the exception is swallowed and nothing
        // changes.
        try {
            Class BrowserFrame = Class.forName("android.webkit.BrowserFrame");
            Field sConfigCallback = BrowserFrame.getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (NoSuchFieldException e) {
            // ignore
        } catch (ClassNotFoundException e) {
            // ignore
        } catch (IllegalAccessException e) {
            // ignore
        }
    }

    private void showLoading(boolean show) {
        // Exactly one of the spinner and the web container is visible after each call.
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
        // Example: for a user-agent token "Chrome/12.3", the slash is at index 6, so chromeVersion
        // becomes "12.3"; the loop stops at the first such token that has a slash.
        String[] userAgentItems = userAgent.split(" ");
        for (String item : userAgentItems) {
            if (item.startsWith("Chrome") || item.startsWith("chrome")) {
                int index = item.indexOf('/');
                if (index > 0) {
                    chromeVersion = item.substring(index + 1);
                    break;
                }
            }
        }
        // Appends JSON with platform, appVersion, isLogined as an unquoted boolean, sysVersion
        // from chromeVersion, and userId with null turned into non-null text. Login state is read
        // once here, when the WebView is built.
        String userInfo = String.format("{\"platform\":\"%s\",\"appVersion\":\"%s\",\"isLogined\":%s,\"sysVersion\":\"%s\", \"userId\":\"%s\"}", "Android", "3.3.2",
                AppStats.getInstance().isLoggedIn(), chromeVersion, StringUtils.toNonNullString(AppStats.getInstance().getUserState().userId));
        webView.getSettings().setUserAgentString(userAgent + " " + userInfo);
    }

    /**
     * Fills the stored masterPiece pattern with page values. shareDesc falls back to the pattern's
     * desc through orDefault, and the other values go through toNonNullString before replacing
     * their placeholders. Example: a title pattern "Watch {{liveTopic}}" with shareTitle "Lesson
     * 3" becomes "Watch Lesson 3". It declares Exception so it can sit inside an RxJava map.
     */
    static ShareConfig buildMasterPieceShare(Map args, SharingPattern pattern) throws Exception {
        ShareConfig shareConfig = new ShareConfig("masterPiece",
                StringUtils.orDefault((String) args.get("shareDesc"), pattern.desc()),
                pattern.title().replace("{{liveTopic}}", StringUtils.toNonNullString((String) args.get("shareTitle"))),
                pattern.link().replace("{{goUrl}}", StringUtils.toNonNullString((String) args.get("shareUrl"))),
                pattern.imgUrl().replace("{{introPic}}", StringUtils.toNonNullString((String) args.get("sharePic"))));
        shareConfig.setShareChannel(null);
        return shareConfig;
    }

    class WebBridge extends NativeJsBridge {

        /**
         * Share content set by getShareMessage and read by shareWithChannel. If the page never
         * sent one, shareWithChannel falls back to the stored pattern.
         */
        private WebShareModel shareModel;

        WebBridge(CourseVideoWebActivity courseVideoWebActivity) {
            super(courseVideoWebActivity);
        }

        @JavascriptInterface
        public void nativeGoBack() {
            handleBridgeCall("nativeGoBack", null);
        }

        /**
         * 向 native 发送完成课程测试结果
         */
        @JavascriptInterface
        public void getCoursePracticeResult(int score) {
            handleBridgeCall("getCoursePracticeResult", null);
        }

        @JavascriptInterface
        public void playFirst(String audioUrl) {
            Map<String, Object> args = new HashMap<>();
            args.put("audioUrl", audioUrl);
            handleBridgeCall("playFirst", args);
        }

        /**
         * 分享课程报告
         */
        @JavascriptInterface
        public void shareCourseReport(String shareTitle, String shareDesc, String shareUrl, String sharePic) {
            Map<String, Object> args = new HashMap<>();
            args.put("shareTitle", shareTitle);
            args.put("shareDesc", shareDesc);
            args.put("shareUrl", shareUrl);
            args.put("sharePic", sharePic);
            handleBridgeCall("shareCourseReport", args);
        }

        @JavascriptInterface
        public void getShareMessage(String shareMessage) {
            Map<String, Object> args = new HashMap<>();
            args.put("shareMessage", shareMessage);
            handleBridgeCall("getShareMessage", args);
        }

        @JavascriptInterface
        public void shareWithChannel(String shareChannels) {
            if (!AppStats.isRelease) {
                // Shows the raw channel JSON as a toast, only in non-release builds.
                Toast.makeText(CourseVideoWebActivity.this, shareChannels, Toast.LENGTH_LONG).show();
            }
            Map<String, Object> args = new HashMap<>();
            args.put("channel", shareChannels);
            handleBridgeCall("shareWithChannel", args);
        }

        @JavascriptInterface
        public void nativeFinishCourse() {
            handleBridgeCall("nativeFinishCourse", null);
        }

        @Override
        protected void onBridgeCall(String method, Map<String, Object> args) {
            switch (method) {
                case "nativeGoBack":
                    // Goes through interceptBackPress so RESULT_OK is set when the course was
                    // finished.
                    interceptBackPress();
                    break;

                case "getCoursePracticeResult":
                    // Closes the page and then posts CourseUnlockEvent on the default EventBus.
                    finish();
                    EventBus.getDefault().post(new CourseUnlockEvent());
                    break;

                case "playFirst":

                    // With missing arguments, an empty URL or no player, nothing is played.
                    String audioUrl = args == null ? "" : StringUtils.toNonNullString((String) args.get("audioUrl"));
                    if (!TextUtils.isEmpty(audioUrl) && systemBarHelper != null) {
                        systemBarHelper.prepareMedia(Uri.parse(audioUrl), 3);
                    }
                    break;

                case "shareCourseReport":
                    // Without arguments there is nothing to fill the pattern with, so no share
                    // starts.
                    if (args == null) {
                        break;
                    }
                    // Preferences are read on the io scheduler and the masterPiece pattern is
                    // loaded; a null pattern is filtered out, so nothing is shared and no error is
                    // raised. Otherwise the config is built and sharing starts on the main thread,
                    // and errors are only printed.
                    io.reactivex.Observable.just(AppPrefs.getInstance(CourseVideoWebActivity.this))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .map(this::loadMasterPiece)
                            .filter(this::isPatternPresent)
                            .map(pattern -> buildMasterPieceShare(args, pattern))
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::shareConfig, Throwable::printStackTrace);
                    break;

                case "getShareMessage":
                    String shareMessage = args == null ? "" : StringUtils.toNonNullString((String) args.get("shareMessage"));
                    // Replaces any earlier share model with the parsed one. Malformed JSON makes
                    // Gson throw JsonSyntaxException out of this call.
                    shareModel = new GsonBuilder().create().fromJson(shareMessage, new TypeToken<WebShareModel>() {
                    }.getType());
                    break;

                case "shareWithChannel":
                    String channel = args == null ? "" : StringUtils.toNonNullString((String) args.get("channel"));
                    ShareChannels channels = new GsonBuilder().create().fromJson(channel, new TypeToken<ShareChannels>() {
                    }.getType());
                    // Nothing is shared when the parsed channels or their list are null or empty.
                    if (channels != null && CollectionUtils.isNotEmpty(channels.getChannels())) {
                        final Bundle shareChannels = new Bundle();

                        if (CollectionUtils.isNotEmpty(channels.getChannels())) {
                            String[] channelArray = new String[channels.getChannels().size()];
                            // The channel list is copied into a string array under
                            // "extra_share_channels" for the share helpers.
                            shareChannels.putStringArray("extra_share_channels", channels.getChannels().toArray(channelArray));
                        }

                        // Page-supplied content wins. Otherwise the stored pattern is filled with
                        // the current page title and address.
                        if (shareModel != null) {
                            ShareHelper.shareWithExtras(CourseVideoWebActivity.this, new ShareConfig("web",
                                    shareModel.getDesc(), shareModel.getTitle(), shareModel.getLink(), shareModel.getImgUrl()), shareChannels);
                        } else {
                            io.reactivex.Observable.just(AppPrefs.getInstance(CourseVideoWebActivity.this))
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .map(this::loadPatternForWeb)
                                    .filter(this::hasPattern)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                                    .map(this::buildWebShareConfig)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(config -> shareWithBundle(shareChannels, config), Throwable::printStackTrace);
                        }
                    }


                    break;

                case "nativeFinishCourse":
                    // 上报完成课程的任务事件
                    taskFinished = true;
                    // Seven-day courses are marked completed and labelled with courseId; others
                    // get a null label. The event is then handed to KoalaTasksService by an
                    // explicit intent.
                    TaskFinishedEvent taskFinishedEvent = new TaskFinishedEvent.TaskFinishedEventBuilder()
                            .setType("learn")
                            .setTag("课程浏览")
                            .setCompleted(sevenDayTask)
                            .setSource(curriculumId)
                            .setLabel(sevenDayTask ? courseId : null)
                            .setTarget(courseName)
                            .setExtras(sevenDayTaskExtras)
                            .build();
                    Intent intent = new Intent("me.jalvelix.android.action.TASK_ACP");
                    intent.setClass(CourseVideoWebActivity.this, KoalaTasksService.class);
                    intent.putExtra("extra_acp_task_data", taskFinishedEvent);
                    startService(intent);
                    break;
            }
        }

        // 分享流程中用到的各个步骤

        private SharingPattern loadMasterPiece(AppPrefs appPrefs) throws Exception {
            // Loads the masterPiece pattern that buildMasterPieceShare fills in.
            return appPrefs.getSharingPattern("masterPiece");
        }

        boolean isPatternPresent(SharingPattern pattern) throws Exception {
            // Filter step; a false result ends the stream without emitting, so no share starts.
            return pattern != null;
        }

        void shareConfig(ShareConfig shareConfig) throws Exception {
            // Uses request code 591 so that onActivityResult reloads the page after a successful
            // share.
            ShareHelper.shareForResult(CourseVideoWebActivity.this, shareConfig, 591);
        }

        private SharingPattern loadPatternForWeb(AppPrefs appPrefs) throws Exception {
            // Reads the same "masterPiece" key as loadMasterPiece.
            return appPrefs.getSharingPattern("masterPiece");
        }

        boolean hasPattern(SharingPattern pattern) throws Exception {
            return pattern != null;
        }

        ShareConfig buildWebShareConfig(SharingPattern pattern) throws Exception {
            // Uses pageTitle and webUrl as they are when this step runs; {{introPic}} is replaced
            // with nothing.
            return new ShareConfig("web",
                    pattern.desc(),
                    pattern.title().replace("{{liveTopic}}", pageTitle),
                    pattern.link().replace("{{goUrl}}", webUrl),
                    pattern.imgUrl().replace("{{introPic}}", ""));
        }

        void shareWithBundle(Bundle shareChannels, ShareConfig shareConfig) throws Exception {
            // Shares with the channel bundle under request code 591, which onActivityResult
            // handles.
            ShareHelper.shareWithExtrasForResult(CourseVideoWebActivity.this, shareConfig, shareChannels, 591);
        }
    }
}
