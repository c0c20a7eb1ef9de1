/*
 * Binds the sign-up fragment's views to its fields when constructed and releases them in unbind.
 * Each required view is looked up by id and cast, failing with the given description if it is
 * missing or has the wrong type. The verification button, agreement text and sign-up button each
 * get a debouncing click listener that forwards to prepareVerification, which tells them apart by
 * view id. The clickable views are kept in fields so that unbind can remove their listeners.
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

public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
  /**
   * These three are held only so unbind can clear their click listeners.
   */
  private View registerClickView;
  private View agreementClickView;
  private View verificationClickView;
  /**
   * Becomes null after unbind, and that null is how a second unbind is detected.
   */
  protected T target;

  public SignUpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_up_verification, "field 'mVerificationButton' and method 'prepareVerification'");
    target.mVerificationButton = Utils.castView(view, R.id.btn_sign_up_verification, "field 'mVerificationButton'", Button.class);
    verificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.prepareVerification(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_sign_up_agreement, "field 'mAgreementLink' and method 'prepareVerification'");
    target.mAgreementLink = Utils.castView(view, R.id.text_login_sign_up_agreement, "field 'mAgreementLink'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.prepareVerification(clickedView);
      }
    });
    target.mVerificationInput = Utils.findRequiredViewAsType(source, R.id.edit_login_verification, "field 'mVerificationInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_sign_up, "field 'mRegisterButton' and method 'prepareVerification'");
    target.mRegisterButton = Utils.castView(view, R.id.btn_login_sign_up, "field 'mRegisterButton'", Button.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.prepareVerification(clickedView);
      }
    });
    target.mPhoneNoInput = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mPhoneNoInput'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_passphrase, "field 'mPasswordEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVerificationButton = null;
    target.mAgreementLink = null;
    target.mVerificationInput = null;
    target.mRegisterButton = null;
    target.mPhoneNoInput = null;
    target.mPasswordEdit = null;

    // Listeners are removed because each anonymous listener captures the target fragment, so a
    // view that outlives the binding would otherwise keep the fragment reachable.
    verificationClickView.setOnClickListener(null);
    verificationClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;

    this.target = null;
  }
}
