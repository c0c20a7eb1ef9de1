/*
 * Connects SignInActivity to its layout: each field is filled from a view looked up by id under
 * the given root, and listeners are attached that route phone text changes to onPhoneNoEdit and
 * clicks to onWidgetClick. Utils.findRequiredView fails with an exception naming the field or
 * method when an id is missing, so the layout must contain every bound id. Views that carry
 * listeners are also kept here so unbind can detach them. unbind works once; a second call throws.
 */
package com.jalvelix.android.page.portal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import me.jalvelix.android.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private SignInActivity target;

  /**
   * Views with listeners are kept apart from the target's fields, because the WeChat button and
   * the agreement link have no field on the activity but still need their listeners removed.
   */
  private View phoneNoEditView;
  private TextWatcher phoneNoTextWatcher;
  private View verificationButtonView;
  private View loginFormView;
  private View loginButtonView;
  private View resetPasswordView;
  private View wechatButtonView;
  private View agreementView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.mVerificationContainer = Utils.findRequiredView(source, R.id.container_login_verification, "field 'mVerificationContainer'");
    target.mVerificationEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_verification, "field 'mVerificationEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_login_phone, "field 'mPhoneNoEdit' and method 'onPhoneNoEdit'");
    target.mPhoneNoEdit = Utils.castView(view, R.id.edit_login_phone, "field 'mPhoneNoEdit'", EditText.class);
    phoneNoEditView = view;
    // Only onTextChanged forwards, passing the full current text of the phone field.
    phoneNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPhoneNoEdit(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNoTextWatcher);
    target.mPasswordInputContainer = Utils.findRequiredViewAsType(source, R.id.expanded_input_login_passphrase, "field 'mPasswordInputContainer'", TextInputExpandedLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_verification, "field 'mVerificationButton' and method 'onWidgetClick'");
    target.mVerificationButton = Utils.castView(view, R.id.btn_login_verification, "field 'mVerificationButton'", Button.class);
    verificationButtonView = view;
    // DebouncingOnClickListener keeps rapid repeated taps from each reaching onWidgetClick, which
    // sends login and verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    target.mAccessThirdPartyWechat = Utils.findRequiredView(source, R.id.container_login_third_party_wechat, "field 'mAccessThirdPartyWechat'");
    target.mMascotImage = Utils.findRequiredViewAsType(source, R.id.img_login_mascot, "field 'mMascotImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_login_form_lnk, "field 'mLoginFormButton' and method 'onWidgetClick'");
    target.mLoginFormButton = Utils.castView(view, R.id.text_login_form_lnk, "field 'mLoginFormButton'", TextView.class);
    loginFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_sign_in, "field 'mLoginButton' and method 'onWidgetClick'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login_sign_in, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_reset_password_lnk, "field 'mResetPasswordButton' and method 'onWidgetClick'");
    target.mResetPasswordButton = view;
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    // The WeChat button and the agreement link are bound for clicks only; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btn_access_third_party_wechat, "method 'onWidgetClick'");
    wechatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_agreement, "method 'onWidgetClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerificationContainer = null;
    target.mVerificationEdit = null;
    target.mPhoneNoEdit = null;
    target.mPasswordInputContainer = null;
    target.mVerificationButton = null;
    target.mAccessThirdPartyWechat = null;
    target.mMascotImage = null;
    target.mLoginFormButton = null;
    target.mLoginButton = null;
    target.mResetPasswordButton = null;

    ((TextView) phoneNoEditView).removeTextChangedListener(phoneNoTextWatcher);
    phoneNoTextWatcher = null;
    phoneNoEditView = null;
    verificationButtonView.setOnClickListener(null);
    verificationButtonView = null;
    loginFormView.setOnClickListener(null);
    loginFormView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    wechatButtonView.setOnClickListener(null);
    wechatButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
