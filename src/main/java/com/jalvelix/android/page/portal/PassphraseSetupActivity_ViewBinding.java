/*
 * Connects the activity's annotated fields to views found under a root view, routes clicks on both
 * buttons to onWidgetClick, and routes phone-field text changes to onPhoneNoEdit. The views that
 * carry listeners are kept in fields so unbind can detach those listeners and clear every bound
 * field on the activity. unbind may run only once per binding.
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

public class PassphraseSetupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private PassphraseSetupActivity target;

  private View confirmButtonView;

  private View phoneNoEditView;

  /**
   * Kept so unbind can remove this exact watcher instance from the phone field.
   */
  private TextWatcher phoneNoTextWatcher;

  private View verificationButtonView;

  @UiThread
  public PassphraseSetupActivity_ViewBinding(PassphraseSetupActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassphraseSetupActivity_ViewBinding(final PassphraseSetupActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with an exception whose message names the field and method in this
    // description.
    view = Utils.findRequiredView(source, R.id.btn_passphrase_setup_confirm, "field 'mConfirmButton' and method 'onWidgetClick'");
    target.mConfirmButton = Utils.castView(view, R.id.btn_passphrase_setup_confirm, "field 'mConfirmButton'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onWidgetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWidgetClick(clicked);
      }
    });
    target.mVerificationEdit = Utils.findRequiredViewAsType(source, R.id.edit_passphrase_verification, "field 'mVerificationEdit'", EditText.class);
    target.mResetPassphraseInput = Utils.findRequiredViewAsType(source, R.id.expanded_input_reset_passphrase_password, "field 'mResetPassphraseInput'", TextInputExpandedLayout.class);
    target.mMascotImage = Utils.findRequiredViewAsType(source, R.id.img_login_mascot, "field 'mMascotImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_passphrase_phone, "field 'mPhoneNoEdit' and method 'onPhoneNoEdit'");
    target.mPhoneNoEdit = Utils.castView(view, R.id.edit_passphrase_phone, "field 'mPhoneNoEdit'", EditText.class);
    phoneNoEditView = view;
    // Only onTextChanged forwards to the activity, passing the field's full current text. The
    // other two callbacks do nothing.
    phoneNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPhoneNoEdit(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNoTextWatcher);
    // Bound as a plain View because the activity only shows or hides it.
    target.mResetPanel = Utils.findRequiredView(source, R.id.container_setup_passphrase_reset, "field 'mResetPanel'");
    view = Utils.findRequiredView(source, R.id.btn_passphrase_verification, "field 'mVerificationButton' and method 'onWidgetClick'");
    target.mVerificationButton = Utils.castView(view, R.id.btn_passphrase_verification, "field 'mVerificationButton'", Button.class);
    verificationButtonView = view;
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
    PassphraseSetupActivity target = this.target;
    // Clearing target first means any later unbind call throws, instead of touching views that
    // have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmButton = null;
    target.mVerificationEdit = null;
    target.mResetPassphraseInput = null;
    target.mMascotImage = null;
    target.mPhoneNoEdit = null;
    target.mResetPanel = null;
    target.mVerificationButton = null;

    // Detaching the click and text listeners stops them from calling into the activity after its
    // fields have been cleared.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    ((TextView) phoneNoEditView).removeTextChangedListener(phoneNoTextWatcher);
    phoneNoTextWatcher = null;
    phoneNoEditView = null;
    verificationButtonView.setOnClickListener(null);
    verificationButtonView = null;
  }
}
