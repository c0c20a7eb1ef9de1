/*
 * Connects ConferenceTagEditActivity to its layout: the constructor looks up three views by id,
 * assigns them to the activity's fields, wires the add button's clicks to createNewTag and the
 * text field's edits to onTextChanged, and resolves the corner radius dimension. unbind undoes all
 * of this and may be called only once.
 */
package com.jalvelix.android.page.speech;

import android.content.res.Resources;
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

import com.zhy.view.flowlayout.TagFlowLayout;

import me.jalvelix.android.R;

public class ConferenceTagEditActivity_ViewBinding implements Unbinder {
  private ConferenceTagEditActivity target;

  private View viewTagEditAdd;

  private View viewContentTagText;

  private TextWatcher viewContentTagTextWatcher;

  @UiThread
  public ConferenceTagEditActivity_ViewBinding(ConferenceTagEditActivity target) {
    // With no explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceTagEditActivity_ViewBinding(final ConferenceTagEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // must contain every bound id.
    target.mTagsContainer = Utils.findRequiredViewAsType(source, R.id.tfl_content_tags, "field 'mTagsContainer'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tag_edit_add, "field 'mAddButton' and method 'createNewTag'");
    target.mAddButton = Utils.castView(view, R.id.btn_tag_edit_add, "field 'mAddButton'", Button.class);
    viewTagEditAdd = view;
    // The debouncing listener ignores taps arriving in quick succession before calling
    // createNewTag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createNewTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_content_tag_text, "field 'mTagTextEdit' and method 'onTextChanged'");
    target.mTagTextEdit = Utils.castView(view, R.id.edit_content_tag_text, "field 'mTagTextEdit'", EditText.class);
    viewContentTagText = view;
    // Only onTextChanged is forwarded; the before/after callbacks are left empty.
    viewContentTagTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewContentTagTextWatcher);
    Resources res = source.getContext().getResources();
    // Resolved to whole pixels; onInitData doubles it for horizontal padding.
    target.commonRadiusSize = res.getDimensionPixelSize(R.dimen.rect_radius_common);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceTagEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagsContainer = null;
    target.mAddButton = null;
    target.mTagTextEdit = null;

    // Listeners are removed so the views stop holding references to the activity.
    viewTagEditAdd.setOnClickListener(null);
    viewTagEditAdd = null;
    ((TextView) viewContentTagText).removeTextChangedListener(viewContentTagTextWatcher);
    viewContentTagTextWatcher = null;
    viewContentTagText = null;
  }
}
