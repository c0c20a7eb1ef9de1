/*
 * Drives the login screen's flows: sign-in, sign-up, verification code and WeChat sign-in. Each
 * public entry builds a request body, hands it to AccountService, and binds the resulting stream
 * to the activity so it stops at DESTROY. A successful login goes through saveLoginResult, which
 * writes the token and profile into the AppStats user state and UserPrefs. It then goes through
 * bindPushAlias, which reads the user id back from that state, so the save must come first.
 * Results reach the ILoginView only while it is attached, and detachView releases the service.
 */
package com.jalvelix.android.page.portal.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.event.IndexEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.error.ErrorHandler;
import com.jalvelix.android.model.api.AccountService;
import com.jalvelix.android.model.biz.user.LoginFields;
import com.jalvelix.android.model.trans.req.LoginWechatFields;
import com.jalvelix.android.model.trans.req.RegisterFields;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.LoginResp;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.portal.login.ILoginView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.utils.push.PushInterface;
import com.jalvelix.android.widget.ProgressBarHelper;

import java.util.Map;

import javax.inject.Inject;

import me.jalvelix.android.R;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class LoginPresenter extends BasePresenter<ILoginView, BasePresenter.PresenterLifecycle> {

    /**
     * Built from the Retrofit passed to the constructor and owned by this presenter; detachView
     * releases it.
     */
    private AccountService loginModel;
    /**
     * Used to bind every request to the activity's lifecycle, so each stream is cut off at
     * ActivityEvent.DESTROY and its callbacks stop running.
     */
    private LifecycleProvider<ActivityEvent> lifecycleProvider;


    @Inject
    LoginPresenter(Retrofit retrofit, LifecycleProvider<ActivityEvent> lifecycle) {
        this.loginModel = new AccountService(retrofit);
        this.lifecycleProvider = lifecycle;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The service is released only after the parent's own detach has run.
        if (null != loginModel)
            loginModel.release();
    }

    /**
     * Shows the progress dialog, sends the login request and reports the outcome to the view; the
     * dialog is dismissed in onFinished.
     */
    public void login(LoginFields fields) {
        ProgressBarHelper.getInstance(false).show(context, R.string.prompt_security_login_processing);
        loginModel.login(fields)
                .compose(lifecycleProvider.<LoginResp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<LoginResp>() {
                    @Override
                    protected void onData(@NonNull LoginResp loginResp) {
                        // Saved before bindPushAlias runs, because bindPushAlias reads the user id
                        // from the state written here.
                        saveLoginResult(loginResp);
                        // isNewUser picks the reported outcome: a new account reports 1 and
                        // action_sign_up, an existing one reports 0 and action_sign_in.
                        boolean isNewUser = loginResp.getUserData().isNewUser;
                        if (isViewAttached()) {
                            view.onLoginSucceed(isNewUser ? 1 : 0);
                            view.onLoginAction(isNewUser ? "action_sign_up" : "action_sign_in", true, null);
                        }
                        bindPushAlias();
                        // Passes the unread count returned with the login to subscribers of
                        // IndexEvent.
                        EventBus.getDefault().post(new IndexEvent(loginResp.getUnRead()));
                        if (isNewUser) {
                            trackEvent("", "账号注册成功", fields.getPhoneNo());
                        } else {
                            trackEvent("", "",
                                    fields.isUseVerification() ? "" : "");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, int rCode, @NonNull String given) {
                        // The parent's handling runs first; a failed sign-in is reported to the
                        // view with type 0.
                        super.onFailure(error, rCode, given);
                        if (isViewAttached()) {
                            // Code 0 lets ErrorHandler deal with the throwable and only then
                            // reports a failure without a message; any other code forwards the
                            // server's message as given.
                            switch (rCode) {
                                case 0:
                                    ErrorHandler.handle(error, () -> view.onLoginFailure(0, ""));
                                    break;
                                default:
                                    view.onLoginFailure(0, given);
                                    break;
                            }
                            // Reported as a failed sign-in whatever the code.
                            view.onLoginAction("action_sign_in", false, given);
                        }
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Dismisses the progress dialog shown at the start of login.
                        ProgressBarHelper.getInstance(false).dismiss();
                    }
                });
        // Placed after subscribe, so it runs as soon as the request is started and does not wait
        // for its result.
        trackEvent("", "");
    }

    /**
     * Sign-in by phone number and password (LoginActivity's sign-in page).
     */
    public void signIn(String phone, String password) {
        // The password goes in as the passphrase field; no input checks happen here before the
        // request.
        LoginFields fields = new LoginFields();
        fields.setPhoneNo(phone);
        fields.setPassphrase(password);
        login(fields);
    }

    /**
     * Sign-up by phone number, password and verification code (LoginActivity's sign-up page).
     */
    public void signUp(String phone, String password, String code) {
        // Delegates to the deprecated register, so sign-up shows no progress dialog.
        register(phone, password, code);
    }

    /**
     * The login page is closing after a sign-in or sign-up: the progress shown while signing in
     * goes with it.
     */
    public void onLoginFinished() {
        ProgressBarHelper.getInstance(false).dismiss();
    }

    /**
     * Registers with phone, password and verification code; unlike login it shows no progress and
     * posts no IndexEvent, and it reports its results with type 1.
     */
    @Deprecated
    public void register(String phone, String password, String code) {
        RegisterFields fields = new RegisterFields();
        fields.setPhoneNo(phone);
        fields.setPassword(password);
        fields.setVerification(code);
        trackEvent("", "");
        loginModel.register(fields)
                .compose(lifecycleProvider.<LoginResp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<LoginResp>() {
                    @Override
                    protected void onData(@NonNull LoginResp loginResp) {
                        // Tracked before saving; saveLoginResult must then precede bindPushAlias,
                        // which reads the stored user id.
                        trackEvent("", "账号注册成功", phone);
                        saveLoginResult(loginResp);
                        bindPushAlias();
                        if (isViewAttached()) {
                            // Always reported as a new user, without checking isNewUser.
                            view.onLoginSucceed(1);
                            view.onLoginAction("action_sign_up", true, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int rCode, @NonNull String given) {
                        super.onFailure(error, rCode, given);
                        if (isViewAttached()) {
                            switch (rCode) {
                                case 0:
                                    // Same split as in login, but with failure type 1 and
                                    // action_sign_up.
                                    ErrorHandler.handle(error, () -> view.onLoginFailure(1, ""));
                                    break;
                                default:
                                    view.onLoginFailure(1, given);
                                    break;
                            }
                            view.onLoginAction("action_sign_up", false, given);
                        }
                    }
                });
    }

    /**
     * request verification code
     */
    public void requestVerificationCode(String phone) {
        // Requests a code for the phone; the view learns of success or failure only through
        // action_verification, with no message either way.
        loginModel.requestVerificationCode(phone)
                .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<BasicResp>() {

                    // Per-request flag, set in onData before it is passed to the view.
                    boolean succeeded = false;

                    @Override
                    public void onData(@NonNull BasicResp basicResp) {
                        succeeded = true;
                        if (isViewAttached()) {
                            view.onLoginAction("action_verification", succeeded, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int rCode, @NonNull String given) {
                        super.onFailure(error, rCode, given);
                        if (isViewAttached()) {
                            view.onLoginAction("action_verification", false, null);
                        }
                    }
                });
    }

    /**
     * Builds the WeChat request from a profile map by key; Map.get gives null for a missing key,
     * and that null is passed on as it is.
     */
    public void loginWithWechat(Map<String, String> info) {
        LoginWechatFields fields = new LoginWechatFields();
        fields.setAvatar(info.get("profile_image_url"));
        fields.setName(info.get("name"));
        fields.setWxOpenId(info.get("openid"));
        fields.setWxUnionId(info.get("unionid"));
        // -1 is sent when StringUtils.isEmpty reports no gender; otherwise the comparison picks 1
        // or 0.
        String gender = info.get("gender");
        fields.setGender(StringUtils.isEmpty(gender) ? -1 :
                TextUtils.equals(gender, "") ? 1 : 0);

        submitWechatLogin(fields);
    }

    /**
     * Sign-in with the profile WeChat handed back, already read into the fields (SignInFgm).
     */
    public void loginWithWechat(LoginWechatFields fields) {
        submitWechatLogin(fields);
    }

    /**
     * Sign-in with the authorization code WeChat handed back (WXEntryActivity's WechatAuthEvent).
     */
    public void signInWithWechat(String authCode) {
        // Only the code is set; the profile fields stay as a new LoginWechatFields leaves them.
        LoginWechatFields fields = new LoginWechatFields();
        fields.setCode(authCode);
        submitWechatLogin(fields);
    }

    /**
     * Shared by all WeChat entry points; unlike login it shows no progress dialog.
     */
    private void submitWechatLogin(LoginWechatFields fields) {
        loginModel.loginWithWechat(fields)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RespSubscriber<LoginResp>() {
                    @Override
                    protected void onData(@NonNull LoginResp loginResp) {
                        // isNewUser only picks the tracked event and the action name;
                        // onLoginSucceed always gets 0 here.
                        boolean isRegister = loginResp.getUserData().isNewUser;
                        trackEvent("", isRegister ? "微信注册成功" : "微信登录成功");
                        saveLoginResult(loginResp);
                        if (isViewAttached()) {
                            view.onLoginSucceed(0);
                            view.onLoginAction(isRegister ? "action_sign_up" : "action_sign_in", true, null);
                        }
                        bindPushAlias();
                        EventBus.getDefault().post(new IndexEvent(loginResp.getUnRead()));
                    }

                    @Override
                    protected void onFailure(Throwable error, int rCode, @NonNull String given) {
                        super.onFailure(error, rCode, given);
                        if (isViewAttached()) {
                            // Every failure, code 0 included, reaches the view directly with type
                            // 0, with no ErrorHandler step.
                            view.onLoginFailure(0, given);
                            view.onLoginAction("action_sign_in", false, given);
                        }
                    }
                });
    }

    /**
     * Reads the user id from AppStats, so it sees the new id only after saveUserInfo has run. That
     * id becomes both the push alias and the tracker uid. A ProfileEvent of type 0 carrying a
     * freshly created UserInfoBean is then posted.
     */
    final void bindPushAlias() {
        String uid = AppStats.getInstance().getUserState().userId;
        PushInterface.INSTANCE.setAlias(uid);
        JalvelixApplication.getInstance().setTrackerUid(uid);
        EventBus.getDefault().post(ProfileEvent.create().setEventType(0).setUserInfo(new UserInfoBean()).build());
    }

    /**
     * Copies the token, id, name and avatar out of the response into both the in-memory user state
     * and UserPrefs, so later reads through either one see the same login.
     */
    private void saveLoginResult(LoginResp loginResp) {
        String token = loginResp.getToken();
        String uid = loginResp.getUserData().id;
        String nickname = loginResp.getUserData().name;
        String avatar = loginResp.getUserData().avatar;
        saveUserInfo(token, uid, nickname, avatar);
        UserPrefs.getInstance(context).saveLogin(token, uid, nickname, avatar);
    }

    private void saveUserInfo(String token, String uid, String nickname, String avatar) {
        // Sets the fields on the user state object that AppStats hands back.
        AppStats.UserState userState = AppStats.getInstance().getUserState();
        userState.userId = uid;
        userState.nickName = nickname;
        userState.userToken = token;
        userState.avatarUrl = avatar;
    }
}
