/*
 * Sign-in screen: it inflates its layout, binds the phone, password and login views, and hands
 * credentials to the presenter from the LoginFgm base. A login tap trims both inputs and hides the
 * keyboard. Only when neither input is empty does it disable the button and call signIn.
 * onActionResult re-enables the button and shows the error text on failure. The WeChat icon starts
 * WXEntryActivity for a result, and a RESULT_OK reply with request code 0 is copied into
 * LoginWechatFields and sent to loginWithWechat.
 */
package com.jalvelix.android.page.portal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jalvelix.android.R;
import com.jalvelix.android.model.trans.req.LoginWechatFields;
import com.jalvelix.android.utils.KeyboardUtils;

import me.jalvelix.android.wxapi.WXEntryActivity;

public class SignInFgm extends LoginFgm {

    public static final String TAG = SignInFgm.class.getName();

    @BindView(R.id.edit_phone)
    EditText mPhoneNoInput;
    @BindView(R.id.edit_password)
    EditText mPasswdInput;
    @BindView(R.id.button_login)
    Button mLoginButton;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, which is why InflateParams is suppressed; the
        // container argument is not used.
        View view = inflater.inflate(R.layout.fgm_sign_in, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onLoginStarted() {

    }

    @Override
    public void onActionResult(String action, boolean succeed, String errMsg) {
        // The button is re-enabled on every result, failed or not, so the user can retry after
        // prepareLogin disabled it.
        mLoginButton.setEnabled(true);
        if (!succeed) {
            Snackbar.make(mLoginButton, errMsg, Snackbar.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.button_login)
    void prepareLogin() {
        String phoneNo = mPhoneNoInput.getText().toString().trim();
        String password = mPasswdInput.getText().toString().trim();
        KeyboardUtils.hide(getActivity());
        // When either field is empty, nothing further happens: there is no message and the button
        // stays enabled.
        if (!TextUtils.isEmpty(phoneNo)
                && !TextUtils.isEmpty(password)) {
            mLoginButton.setEnabled(false);
            getPresenter().signIn(phoneNo, password);
        }
    }

    @OnClick(R.id.icon_wechat)
    void accessWechat() {
        Intent authIntent = new Intent(getContext(), WXEntryActivity.class);
        authIntent.putExtra("extra_request_from", "jalvelix_request_internal");
        authIntent.putExtra("extra_request_cmd", "oauth");
        // Request code 0 must match the check in onActivityResult, or the reply is ignored.
        startActivityForResult(authIntent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies with any other request code, and cancelled results, are dropped; data is read
        // only after RESULT_OK.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            LoginWechatFields loginWeChat = new LoginWechatFields();
            loginWeChat.setAvatar(data.getStringExtra("data_avatar_uri"));
            loginWeChat.setName(data.getStringExtra("data_name"));
            loginWeChat.setWxOpenId(data.getStringExtra("data_openid"));
            loginWeChat.setWxUnionId(data.getStringExtra("data_unionid"));
            // A gender of -1 means the reply carried no gender extra.
            loginWeChat.setGender(data.getIntExtra("data_gender", -1));
            getPresenter().loginWithWechat(loginWeChat);
        }
    }

}
