/*
 * Exposes this object to page JavaScript under JS_INTERFACE_NAME and reports the outcome of each
 * bridge call back to the page. A caller builds it with a context and then calls attach(webView).
 * Both the context and the WebView are held only through weak references, so each action quietly
 * returns once its referent is gone. handleBridgeCall runs the onBridgeCall hook and turns a
 * normal return or an exception into notifyComplete. notifyComplete builds a JSON code and message
 * and posts a call to the page's onBridgeComplete function onto the WebView. The protected helpers
 * start a login action, copy text, launch another app or stop media playback.
 */
package com.jalvelix.android.utils.webview.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.jalvelix.android.component.service.MediaPlayingService;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.Callback;
import com.jalvelix.android.utils.PackageUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.CommonWebView;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Component: com.jalvelix.android.utils.webview.bridge
 * Description: JsBridge for JavaScript Call Native Code
 * <p/>
 * <pre class="prettyprint">
 *     {@code new NativeJsBridge(context).attach(webView)}
 * </pre>
 */
public class NativeJsBridge implements Callback {

    public static final String JS_INTERFACE_NAME = "native_android";
    /**
     * Stays null until attach runs; notifyComplete checks for that before sending anything.
     */
    private WeakReference<WebView> webViewRef;
    private WeakReference<Context> contextRef;

    public NativeJsBridge(@NonNull Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void execute() {
        contextRef = null;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void attach(@NonNull WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
        // Registers this object on the page's window object under the given name.
        webView.addJavascriptInterface(this, JS_INTERFACE_NAME);
    }

    protected void startLoginActivity() {
        Context context = contextRef.get();
        if (context == null) return;
        Intent intent = new Intent("me.jalvelix.android.action.LOGIN");
        // An Activity context can receive a result for request code 591 through
        // startActivityForResult; other contexts can only start the intent.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 591);
        } else {
            context.startActivity(intent);
        }
    }

    protected void copyToClipboard2(String target) {
        // Null or empty text, or a context that has been collected, does nothing.
        if (TextUtils.isEmpty(target) || contextRef.get() == null) return;
        Context context = contextRef.get();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("common_text", target);
        clipboard.setPrimaryClip(clip);
        // The toast shows the copied text itself.
        Toast.makeText(context, target, Toast.LENGTH_SHORT).show();
    }

    protected void openWeChat() {
        Context context = contextRef.get();
        if (context == null) return;
        // Launches only when PackageUtils reports the package installed, so startActivity is never
        // called for a missing component.
        if (PackageUtils.isAppInstalled(context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        }
    }

    protected void stopMediaPlaying() {
        Context context = contextRef.get();
        if (context == null) return;
        Intent intent = new Intent(MediaPlayingService.ACTION_STOP_MEDIA_PLAYING);
        // setClass makes the intent explicit for MediaPlayingService; the action tells the service
        // to stop.
        context.startService(intent.setClass(context, MediaPlayingService.class));
    }

    /**
     * Hook with an empty default; subclasses act on methodName, and any exception they throw is
     * reported to the page as an error.
     */
    protected void onBridgeCall(String methodName, Map<String, Object> params) {

    }

    protected void handleBridgeCall(@NonNull String methodName, @Nullable Map<String, Object> params) {
        try {
            onBridgeCall(methodName, params);
            // Success is reported with code 0 and an empty message.
            notifyComplete(methodName, false, "");
        } catch (Exception e) {
            // getMessage may be null; notifyComplete passes it through StringUtils.toNonNullString
            // before putting it in the JSON.
            notifyComplete(methodName, true, e.getMessage());
        }
    }

    protected boolean notifyComplete(@NonNull String methodName, boolean isError, String message) {
        // Returns false when no WebView is attached or it was collected, so no script is sent.
        if (webViewRef == null || webViewRef.get() == null) return false;
        JSONObject extra = new JSONObject();
        try {
            extra.put("code", isError ? -1 : 0);
            extra.put("msg", StringUtils.toNonNullString(message));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // For example, methodName "share" with success gives onBridgeComplete('android_share',
        // '{"code":0,"msg":""}').
        final String script = String.format("onBridgeComplete('android_%s', '%s')",
                escapeForJsString(methodName), escapeForJsString(extra.toString()));
        final WebView webView = webViewRef.get();
        // post queues evaluation on the WebView's UI thread, so notifyComplete can be called from
        // another thread.
        webView.post(() -> evaluateScript(webView, script));
        if (AppStats.isRelease) {
            Snackbar.make(webView, String.format("%s\n%s", methodName, extra), Snackbar.LENGTH_LONG).show();
        }
        return true;
    }

    // Keeps a value intact inside a single-quoted JavaScript string literal.
    private static String escapeForJsString(String value) {
        if (value == null) return null;
        // Backslashes are doubled first so that the backslashes added before quotes are not
        // doubled again; "it's" becomes "it\'s".
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private void evaluateScript(WebView webView, String script) {
        // CommonWebView evaluates through its own evaluateJavascriptCompat; other WebViews go
        // through ViewHelper.
        if (webView instanceof CommonWebView) {
            ((CommonWebView) webView).evaluateJavascriptCompat(script, null);
        } else {
            ViewHelper.evaluateScript(webViewRef.get(), script, null);
        }
    }
}
