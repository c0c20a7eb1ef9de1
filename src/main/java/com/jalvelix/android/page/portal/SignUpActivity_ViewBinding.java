/*
 * Binds SignUpActivity's six views by id and wires the verification button, the register button
 * and the agreement text to onWidgetClick. The three clickable views are kept in their own fields
 * so unbind can detach their listeners after clearing the activity's fields. A missing view or a
 * wrong type makes the lookup throw.
 */
package com.jalvelix.android.page.portal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.android.widget.text.TextInputExpandedLayout;

import me.jalvelix.android.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  protected T target;

  private View viewVerification;

  private View viewRegister;

  private View viewAgreement;

  public SignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_up_verification, "field 'mVerificationButton' and method 'onWidgetClick'");
    // The view is found once, then cast to Button for the field while the raw view is kept for its
    // listener.
    target.mVerificationButton = Utils.castView(view, R.id.btn_sign_up_verification, "field 'mVerificationButton'", Button.class);
    viewVerification = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    target.mVerificationEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_verification, "field 'mVerificationEdit'", EditText.class);
    target.mPasswordInputContainer = Utils.findRequiredViewAsType(source, R.id.expanded_input_login_passphrase, "field 'mPasswordInputContainer'", TextInputExpandedLayout.class);
    target.mMascotImage = Utils.findRequiredViewAsType(source, R.id.img_login_mascot, "field 'mMascotImage'", ImageView.class);
    target.mPhoneNoEdit = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mPhoneNoEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_sign_up, "field 'mRegisterButton' and method 'onWidgetClick'");
    target.mRegisterButton = Utils.castView(view, R.id.btn_login_sign_up, "field 'mRegisterButton'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    // The agreement text has no field on the activity; it is bound only to receive clicks.
    view = Utils.findRequiredView(source, R.id.text_login_sign_up_agreement, "method 'onWidgetClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVerificationButton = null;
    target.mVerificationEdit = null;
    target.mPasswordInputContainer = null;
    target.mMascotImage = null;
    target.mPhoneNoEdit = null;
    target.mRegisterButton = null;

    // Listeners are removed through the saved views, since the activity's fields have already been
    // cleared.
    viewVerification.setOnClickListener(null);
    viewVerification = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;

    this.target = null;
  }
}
