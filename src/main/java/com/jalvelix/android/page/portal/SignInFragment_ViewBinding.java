/*
 * Looks up the five SignInFragment views and wires the sign-in button, WeChat button and password
 * link to onClicked. It keeps those three clickable views in its own fields so unbind can remove
 * their listeners after the fragment's fields are cleared. A missing view or a wrong type makes
 * the lookup throw.
 */
package com.jalvelix.android.page.portal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class SignInFragment_ViewBinding<T extends SignInFragment> implements Unbinder {
  protected T target;

  private View viewWechat;

  private View viewSignIn;

  private View viewForgetPassword;

  public SignInFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPasswordInput = Utils.findRequiredViewAsType(source, R.id.edit_login_passphrase, "field 'mPasswordInput'", EditText.class);
    // The WeChat button is bound as a plain View, so no cast is made.
    view = Utils.findRequiredView(source, R.id.btn_access_thirdparty_wechat, "field 'mLoginWechatButton' and method 'onClicked'");
    target.mLoginWechatButton = view;
    viewWechat = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // the click to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_sign_in, "field 'mLoginButton' and method 'onClicked'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login_sign_in, "field 'mLoginButton'", Button.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.mPhoneNoInput = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mPhoneNoInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_miss_password, "field 'mForgetPasswordLnk' and method 'onClicked'");
    target.mForgetPasswordLnk = Utils.castView(view, R.id.tv_miss_password, "field 'mForgetPasswordLnk'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPasswordInput = null;
    target.mLoginWechatButton = null;
    target.mLoginButton = null;
    target.mPhoneNoInput = null;
    target.mForgetPasswordLnk = null;

    // Listeners are detached through the saved views, since the fragment's own fields are already
    // null.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;

    this.target = null;
  }
}
