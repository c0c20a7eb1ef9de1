/*
 * Binds FeedbackActivity's views and handlers from one root view. Each required view is looked up
 * by id and assigned to the activity's field. Click events go to feedback(), long presses on the
 * QR image go to onQrHold(), and text changes in the input go to watchFeedbackContent(). The
 * listener-carrying views and the text watcher are kept so that unbind() can detach them and clear
 * the target's fields. unbind() may succeed only once.
 */
package com.jalvelix.android.page.dashboard;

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

import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitButtonView;

  private View qrCodeView;

  private View contentEditView;

  private TextWatcher contentEditTextWatcher;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'mSubmitButton' and method 'feedback'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_feedback_submit, "field 'mSubmitButton'", Button.class);
    // Kept so unbind can remove the listener from the same view.
    submitButtonView = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // feedback() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.feedback();
      }
    });
    target.tvQRdesc = Utils.findRequiredViewAsType(source, R.id.tv_feedback_qr_desc, "field 'tvQRdesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_feedback_official, "field 'mQRCodeDrawee' and method 'onQrHold'");
    target.mQRCodeDrawee = Utils.castView(view, R.id.img_feedback_official, "field 'mQRCodeDrawee'", SimpleDraweeView.class);
    qrCodeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View held) {
        // Passes on onQrHold's return value, which decides whether the press is consumed.
        return target.onQrHold();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_feedback_content, "field 'mContentEdit' and method 'watchFeedbackContent'");
    target.mContentEdit = Utils.castView(view, R.id.edit_feedback_content, "field 'mContentEdit'", EditText.class);
    contentEditView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are left empty.
    contentEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.watchFeedbackContent();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(contentEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButton = null;
    target.tvQRdesc = null;
    target.mQRCodeDrawee = null;
    target.mContentEdit = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    qrCodeView.setOnLongClickListener(null);
    qrCodeView = null;
    ((TextView) contentEditView).removeTextChangedListener(contentEditTextWatcher);
    contentEditTextWatcher = null;
    contentEditView = null;
  }
}
