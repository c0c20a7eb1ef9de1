/*
 * Wires InvestigationBabyView's annotated fields and handlers. The constructor looks up each
 * required child in source, casts it to its field type, and attaches listeners that forward clicks
 * to onBabyViewClicks and text changes to onBabyNickNameChange. Each view that gets a listener is
 * kept in a field so that unbind can detach it later. unbind nulls the target's fields and
 * listeners and may run only once.
 */
package com.jalvelix.android.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class InvestigationBabyView_ViewBinding implements Unbinder {
  private InvestigationBabyView target;

  private View view2131756761;

  private TextWatcher view2131756766TextWatcher;

  private View view2131756766;

  private View view2131756763;

  private View view2131756765;

  private View view2131756767;

  @UiThread
  public InvestigationBabyView_ViewBinding(InvestigationBabyView target) {
    // Uses the target itself as the view to search, matching ButterKnife.bind(this, this) in the
    // view's init.
    this(target, target);
  }

  @UiThread
  public InvestigationBabyView_ViewBinding(final InvestigationBabyView target, View source) {
    this.target = target;

    View view;
    target.ivInvestigationBoySelectorIcon = Utils.findRequiredViewAsType(source, R.id.iv_investigation_boy_selector_icon, "field 'ivInvestigationBoySelectorIcon'", ImageView.class);
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.edit_investigation_baby_nick, "field 'editInvestigationBabyNick' and method 'onBabyNickNameChange'");
    target.editInvestigationBabyNick = Utils.castView(view, R.id.edit_investigation_baby_nick, "field 'editInvestigationBabyNick'", EditText.class);
    // Kept together with the watcher below so that unbind can remove exactly this watcher.
    view2131756766 = view;
    // Only onTextChanged forwards; the other two callbacks are required by TextWatcher but do
    // nothing.
    view2131756766TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onBabyNickNameChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131756766TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_investigation_baby_birthday, "field 'tvInvestigationBabyBirthday' and method 'onBabyViewClicks'");
    target.tvInvestigationBabyBirthday = Utils.castView(view, R.id.tv_investigation_baby_birthday, "field 'tvInvestigationBabyBirthday'", TextView.class);
    view2131756765 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the first, so a quick double tap opens one date dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyViewClicks(p0);
      }
    });
    target.ivInvestigationGirlSelectorIcon = Utils.findRequiredViewAsType(source, R.id.iv_investigation_girl_selector_icon, "field 'ivInvestigationGirlSelectorIcon'", ImageView.class);
    target.imgBabyAvatar = Utils.findRequiredViewAsType(source, R.id.img_baby_avatar, "field 'imgBabyAvatar'", SimpleDraweeView.class);
    // The two sex rows and the avatar button get only click listeners, no fields.
    view = Utils.findRequiredView(source, R.id.ll_investigation_boy, "method 'onBabyViewClicks'");
    view2131756761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyViewClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_investigation_girl, "method 'onBabyViewClicks'");
    view2131756763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyViewClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kid_avatar_pick, "method 'onBabyViewClicks'");
    view2131756767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBabyViewClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigationBabyView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view's bound fields, so using them after unbind fails with a NullPointerException.
    target.ivInvestigationBoySelectorIcon = null;
    target.editInvestigationBabyNick = null;
    target.tvInvestigationBabyBirthday = null;
    target.ivInvestigationGirlSelectorIcon = null;
    target.imgBabyAvatar = null;

    ((TextView) view2131756766).removeTextChangedListener(view2131756766TextWatcher);
    view2131756766TextWatcher = null;
    view2131756766 = null;
    // Each click listener is removed before its stored view reference is dropped, since the
    // listener still points at the target.
    view2131756765.setOnClickListener(null);
    view2131756765 = null;
    view2131756761.setOnClickListener(null);
    view2131756761 = null;
    view2131756763.setOnClickListener(null);
    view2131756763 = null;
    view2131756767.setOnClickListener(null);
    view2131756767 = null;
  }
}
