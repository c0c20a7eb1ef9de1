/*
 * Wraps the account endpoints of LoginApi as Rx streams for password or code login, WeChat login,
 * registration and verification-code requests. Each call goes through one LoginApi proxy, built on
 * first use, and then through the base class's applySchedulers. All but requestVerificationCode
 * are then mapped by DataRespHandler to the LoginResp payload. Login, WeChat login and
 * registration also send the device extras read from the AppStats singleton.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.api.service.LoginApi;
import com.jalvelix.android.model.biz.user.LoginFields;
import com.jalvelix.android.model.trans.req.LoginWechatFields;
import com.jalvelix.android.model.trans.req.RegisterFields;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.LoginResp;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

public class AccountService extends BaseService {

    /**
     * Retrofit proxy for LoginApi; it stays null until getAccountApi first builds it.
     */
    private LoginApi accountApi;

    @Inject
    public AccountService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * When isUseVerification is true, the verification field goes to loginWithVerificationCode as
     * the code. Otherwise getPassphrase goes to login, and pass is read but not sent.
     */
    public io.reactivex.Observable<LoginResp> login(LoginFields fields) {
        String phoneNo = fields.getPhoneNo();
        String pass = fields.getVerification();
        return applySchedulers(
                fields.isUseVerification()
                ? getAccountApi().loginWithVerificationCode(phoneNo, pass, AppStats.getInstance().getDeviceExts())
                : getAccountApi().login(phoneNo, fields.getPassphrase(), AppStats.getInstance().getDeviceExts())
        ).map(new DataRespHandler<LoginResp>());
    }

    public io.reactivex.Observable<LoginResp> loginWithWechat(LoginWechatFields fields) {
        // The form fields are flattened into a string map and passed as is, with the device
        // extras, to loginWithWechat.
        Map<String, String> paramsMap = fields.map();
        return applySchedulers(getAccountApi().loginWithWechat(paramsMap, AppStats.getInstance().getDeviceExts()))
                .map(new DataRespHandler<LoginResp>());
    }

    /**
     * The phone number, password and verification code are sent in one call, and the reply is
     * unwrapped to the same LoginResp that a login gives.
     */
    public io.reactivex.Observable<LoginResp> register(RegisterFields fields) {
        return applySchedulers(
                getAccountApi().register(fields.getPhoneNo(), fields.getPassword(), fields.getVerification(),
                        AppStats.getInstance().getDeviceExts())
        ).map(new DataRespHandler<LoginResp>());
    }

    /**
     * There is no DataRespHandler step here, so callers get the BasicResp envelope itself.
     */
    public io.reactivex.Observable<BasicResp> requestVerificationCode(String phoneNo) {
        return applySchedulers(getAccountApi().sendVerificationCode(phoneNo));
    }

    /**
     * Creates the proxy from the base class's retrofit on the first call and returns the cached
     * one on later calls.
     */
    private LoginApi getAccountApi() {
        if (this.accountApi == null)
            this.accountApi = retrofit.create(LoginApi.class);
        return this.accountApi;
    }
}
