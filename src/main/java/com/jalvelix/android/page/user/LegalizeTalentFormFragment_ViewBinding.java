/*
 * Butter Knife view binding for the talent application form. The constructor finds each required
 * view in the fragment's layout, stores it in the fragment's field and hooks up a listener that
 * forwards events to the fragment. Eight text fields each get a TextWatcher whose onTextChanged
 * passes the field's current text to a matching handler, and the submit button gets a debounced
 * click that calls onSendApply. Each listener and its view are kept in a pair of fields so unbind
 * can detach exactly what was added. Build it on the UI thread; unbind may run once, and a second
 * call throws.
 */
package com.jalvelix.android.page.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class LegalizeTalentFormFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private LegalizeTalentFormFragment target;

  /**
   * Each view field keeps the view its listener was added to, so unbind can still reach that view
   * after the fragment's own field has been nulled.
   */
  private View phoneNoView;

  /**
   * Kept so that removeTextChangedListener receives the very instance that was added; a new
   * watcher would not match, and the old one would stay attached.
   */
  private TextWatcher phoneNoWatcher;

  private View emailAddrView;

  private TextWatcher emailAddrWatcher;

  private View submitView;

  private View introTextView;

  private TextWatcher introTextWatcher;

  private View cityRegionView;

  private TextWatcher cityRegionWatcher;

  private View nameView;

  private TextWatcher nameWatcher;

  private View bioView;

  private TextWatcher bioWatcher;

  private View qqNoView;

  private TextWatcher qqNoWatcher;

  private View wechatNoView;

  private TextWatcher wechatNoWatcher;

  /**
   * target is final so the anonymous listeners can capture it; they keep calling the fragment
   * until unbind removes them.
   */
  @UiThread
  public LegalizeTalentFormFragment_ViewBinding(final LegalizeTalentFormFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text naming the field and
    // method only feeds that error message.
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_mobile, "field 'mPhoneNoEdit' and method 'onPhoneNoEdit'");
    // castView throws if the found view is not an EditText, so a change of view type in the layout
    // fails at bind time rather than later.
    target.mPhoneNoEdit = Utils.castView(view, R.id.edit_legalize_talent_input_mobile, "field 'mPhoneNoEdit'", EditText.class);
    phoneNoView = view;
    // Only onTextChanged forwards, and s is the field's whole text after the change: typing "ab"
    // into an empty field makes the handler see "a" and then "ab".
    phoneNoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneNoEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNoWatcher);
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_email, "field 'mEmailAddrEdit' and method 'onEmailEdit'");
    target.mEmailAddrEdit = Utils.castView(view, R.id.edit_legalize_talent_input_email, "field 'mEmailAddrEdit'", EditText.class);
    emailAddrView = view;
    emailAddrWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailAddrWatcher);
    // The submit button is the only view here that gets a click listener instead of a watcher.
    view = Utils.findRequiredView(source, R.id.btn_legalize_talent_apply, "field 'mSubmitButton' and method 'onSendApply'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_legalize_talent_apply, "field 'mSubmitButton'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls onSendApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendApply();
      }
    });
    // The intro, city, name, bio, QQ and WeChat fields repeat the phone field's steps, each with
    // its own watcher and handler.
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_intro, "field 'mIntroTextEdit' and method 'onIntroTextEdit'");
    target.mIntroTextEdit = Utils.castView(view, R.id.edit_legalize_talent_input_intro, "field 'mIntroTextEdit'", EditText.class);
    introTextView = view;
    introTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onIntroTextEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(introTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_city, "field 'mCityRegionEdit' and method 'onCityEdit'");
    target.mCityRegionEdit = Utils.castView(view, R.id.edit_legalize_talent_input_city, "field 'mCityRegionEdit'", EditText.class);
    cityRegionView = view;
    cityRegionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCityEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cityRegionWatcher);
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_name, "field 'mNameEdit' and method 'onNameEdit'");
    target.mNameEdit = Utils.castView(view, R.id.edit_legalize_talent_input_name, "field 'mNameEdit'", EditText.class);
    nameView = view;
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_bio, "field 'mBioEdit' and method 'onBioTextEdit'");
    target.mBioEdit = Utils.castView(view, R.id.edit_legalize_talent_input_bio, "field 'mBioEdit'", EditText.class);
    bioView = view;
    bioWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onBioTextEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(bioWatcher);
    // Fragment fields are assigned by their exact names, so renaming one in the fragment needs the
    // same change here and in unbind.
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_qq, "field 'mQQNoEdit' and method 'onQqNoEdit'");
    target.mQQNoEdit = Utils.castView(view, R.id.edit_legalize_talent_input_qq, "field 'mQQNoEdit'", EditText.class);
    qqNoView = view;
    qqNoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onQqNoEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(qqNoWatcher);
    view = Utils.findRequiredView(source, R.id.edit_legalize_talent_input_wechat, "field 'mWechatNoEdit' and method 'onWechatNoEdit'");
    target.mWechatNoEdit = Utils.castView(view, R.id.edit_legalize_talent_input_wechat, "field 'mWechatNoEdit'", EditText.class);
    wechatNoView = view;
    wechatNoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onWechatNoEdit(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(wechatNoWatcher);
  }

  /**
   * Reads target into a local and nulls the field before clearing anything, so a second unbind
   * throws at once instead of touching views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LegalizeTalentFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views; after unbind these fields read as null.
    target.mPhoneNoEdit = null;
    target.mEmailAddrEdit = null;
    target.mSubmitButton = null;
    target.mIntroTextEdit = null;
    target.mCityRegionEdit = null;
    target.mNameEdit = null;
    target.mBioEdit = null;
    target.mQQNoEdit = null;
    target.mWechatNoEdit = null;

    ((TextView) phoneNoView).removeTextChangedListener(phoneNoWatcher);
    // Dropped only after the removal above; nulling it first would leave the watcher attached with
    // no handle left to remove it.
    phoneNoWatcher = null;
    phoneNoView = null;
    ((TextView) emailAddrView).removeTextChangedListener(emailAddrWatcher);
    emailAddrWatcher = null;
    emailAddrView = null;
    // Passing null replaces the debounced listener, so the button stops calling the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) introTextView).removeTextChangedListener(introTextWatcher);
    introTextWatcher = null;
    introTextView = null;
    ((TextView) cityRegionView).removeTextChangedListener(cityRegionWatcher);
    cityRegionWatcher = null;
    cityRegionView = null;
    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameView = null;
    ((TextView) bioView).removeTextChangedListener(bioWatcher);
    bioWatcher = null;
    bioView = null;
    ((TextView) qqNoView).removeTextChangedListener(qqNoWatcher);
    qqNoWatcher = null;
    qqNoView = null;
    ((TextView) wechatNoView).removeTextChangedListener(wechatNoWatcher);
    wechatNoWatcher = null;
    wechatNoView = null;
  }
}
