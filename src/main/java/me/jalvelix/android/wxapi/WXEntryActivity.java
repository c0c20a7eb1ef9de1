package me.jalvelix.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvelix.android.bus.event.WechatAuthEvent;
import com.jalvelix.android.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Entry of the app's WeChat requests, started with extra_request_from "jalvelix_request_internal":
 * <ul>
 * <li>WeChat sign-in (action WECHAT_ENTRY_OAUTH, or extra_request_cmd "oauth"): the WeChat
 * profile comes back as the activity result (data_avatar_uri, data_name, data_openid,
 * data_unionid, data_gender) and, when it carries an authorization code, as a WechatAuthEvent;</li>
 * <li>opening an official account (action WECHAT_ENTRY_JUMP, JUMP_BIZ_USER_NAME): hands over to
 * the WeChat app.</li>
 * </ul>
 * It shows nothing itself and finishes once the request is answered.
 */
public class WXEntryActivity extends Activity implements UMAuthListener {

    public static final String ACTION_JUMP = "me.jalvelix.android.action.WECHAT_ENTRY_JUMP";
    public static final String ACTION_OAUTH = "me.jalvelix.android.action.WECHAT_ENTRY_OAUTH";

    static final String EXTRA_REQUEST_FROM = "extra_request_from";
    static final String EXTRA_REQUEST_CMD = "extra_request_cmd";
    static final String REQUEST_INTERNAL = "jalvelix_request_internal";

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has already sent its request.
        if (savedInstanceState == null) {
            handleRequest(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleRequest(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    private void handleRequest(Intent intent) {
        // Only the app's own requests are served.
        if (intent == null || !TextUtils.equals(REQUEST_INTERNAL, intent.getStringExtra(EXTRA_REQUEST_FROM))) {
            finish();
            return;
        }
        String action = intent.getAction();
        if (ACTION_OAUTH.equals(action) || TextUtils.equals("oauth", intent.getStringExtra(EXTRA_REQUEST_CMD))) {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
        } else if (ACTION_JUMP.equals(action)) {
            openOfficialAccount();
        } else {
            finish();
        }
    }

    /**
     * The account is opened in the WeChat app; without it the user is told to install it.
     */
    private void openOfficialAccount() {
        Intent wechat = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)
                ? getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) : null;
        if (wechat != null) {
            startActivity(wechat);
        } else {
            ToastUtils.showText(this, "请先安装微信");
        }
        finish();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data == null) {
            onCancel(platform, action);
            return;
        }
        Intent result = new Intent();
        result.putExtra("data_avatar_uri", data.get("iconurl"));
        result.putExtra("data_name", data.get("name"));
        result.putExtra("data_openid", data.get("openid"));
        result.putExtra("data_unionid", data.get("unionid"));
        result.putExtra("data_gender", toGender(data.get("gender")));
        setResult(RESULT_OK, result);
        String code = data.get("code");
        if (!TextUtils.isEmpty(code)) {
            EventBus.getDefault().post(new WechatAuthEvent(code));
        }
        finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        String message = throwable != null ? throwable.getMessage() : null;
        ToastUtils.showText(this, TextUtils.isEmpty(message) ? "微信授权失败" : message);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * WeChat's gender: "1" (or 男) male gives 1, "2" (or 女) female gives 0, anything else -1.
     */
    static int toGender(String gender) {
        if ("1".equals(gender) || "男".equals(gender)) {
            return 1;
        }
        if ("2".equals(gender) || "女".equals(gender)) {
            return 0;
        }
        return -1;
    }
}
