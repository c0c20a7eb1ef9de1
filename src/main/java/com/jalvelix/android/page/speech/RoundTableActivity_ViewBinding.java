/*
 * Connects the round-table screen's views to fields of RoundTableActivity and sends their clicks
 * and text edits back to it, then undoes all of it in unbind. The one-argument constructor passes
 * the window's decor view to the two-argument one. That constructor looks up each required view by
 * id, casts it where the field has a specific type, and keeps its own reference to every view that
 * gets a listener. Clicks on four views all go to handleClickEvent, and every text change in the
 * barrage input goes to updateBarragePostStat. unbind works once; a second call throws.
 */
package com.jalvelix.android.page.speech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.flame.danmaku.controller.IDanmakuView;

import me.jalvelix.android.R;

public class RoundTableActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value also means the bindings are already gone.
   */
  private RoundTableActivity target;

  /**
   * Kept apart from the target's field so the listener can still be removed after the target's
   * fields are nulled.
   */
  private View viewBarrageCollapsedBtn;

  private View viewBarrageSendButton;

  private View viewBarrageInputEdit;

  /**
   * Held so that unbind can pass this exact instance to removeTextChangedListener.
   */
  private TextWatcher barrageInputEditTextWatcher;

  private View viewBarragePanelMask;

  private View viewSendboxQuestion;

  @UiThread
  public RoundTableActivity_ViewBinding(RoundTableActivity target) {
    // Searches the whole window for the ids, so it must run after the activity's content view is
    // set; otherwise the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoundTableActivity_ViewBinding(final RoundTableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and puts the description
    // string into the error message.
    view = Utils.findRequiredView(source, R.id.btn_barrage_panel_collapsed, "field 'mBarrageCollapsedBtn' and method 'handleClickEvent'");
    target.mBarrageCollapsedBtn = Utils.castView(view, R.id.btn_barrage_panel_collapsed, "field 'mBarrageCollapsedBtn'", ImageButton.class);
    viewBarrageCollapsedBtn = view;
    // Butterknife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches handleClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    // The cast is checked against the IDanmakuView interface, not a concrete widget class.
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_barrage_panel, "field 'mDanmakuView'", IDanmakuView.class);
    view = Utils.findRequiredView(source, R.id.btn_sendbox_send, "field 'mBarrageSendButton' and method 'handleClickEvent'");
    target.mBarrageSendButton = Utils.castView(view, R.id.btn_sendbox_send, "field 'mBarrageSendButton'", Button.class);
    viewBarrageSendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.mUnreadIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_roundtable_unread, "field 'mUnreadIndicator'", TextView.class);
    // Kept as a plain View, with no cast and no listener.
    target.mBarragePanel = Utils.findRequiredView(source, R.id.inc_roundtable_barrage_panel, "field 'mBarragePanel'");
    view = Utils.findRequiredView(source, R.id.edit_sendbox_barrage, "field 'mBarrageInputEdit' and method 'updateBarragePostStat'");
    target.mBarrageInputEdit = Utils.castView(view, R.id.edit_sendbox_barrage, "field 'mBarrageInputEdit'", EditText.class);
    viewBarrageInputEdit = view;
    // Only onTextChanged forwards anything, and it passes the full current text rather than just
    // the changed range.
    barrageInputEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updateBarragePostStat(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(barrageInputEditTextWatcher);
    // The mask field is a plain View, but it is still clickable and routed like the buttons.
    view = Utils.findRequiredView(source, R.id.view_roundtable_barrage_mask, "field 'mBarragePanelMask' and method 'handleClickEvent'");
    target.mBarragePanelMask = view;
    viewBarragePanelMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
    target.mParticipants = Utils.findRequiredViewAsType(source, R.id.recycler_roundtable_masters, "field 'mParticipants'", RecyclerView.class);
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.recycler_roundtable_content, "field 'mContentList'", RecyclerView.class);
    // Bound for its click only, with no field on the target, so only this class's reference lets
    // unbind detach it.
    view = Utils.findRequiredView(source, R.id.btn_sendbox_question, "method 'handleClickEvent'");
    viewSendboxQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally so this.target can be cleared first while the fields are still reached
    // through the copy.
    RoundTableActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarrageCollapsedBtn = null;
    target.mDanmakuView = null;
    target.mBarrageSendButton = null;
    target.mUnreadIndicator = null;
    target.mBarragePanel = null;
    target.mBarrageInputEdit = null;
    target.mBarragePanelMask = null;
    target.mParticipants = null;
    target.mContentList = null;

    // Listeners are detached through this class's own references, because the target's fields were
    // nulled above.
    viewBarrageCollapsedBtn.setOnClickListener(null);
    viewBarrageCollapsedBtn = null;
    viewBarrageSendButton.setOnClickListener(null);
    viewBarrageSendButton = null;
    ((TextView) viewBarrageInputEdit).removeTextChangedListener(barrageInputEditTextWatcher);
    barrageInputEditTextWatcher = null;
    viewBarrageInputEdit = null;
    viewBarragePanelMask.setOnClickListener(null);
    viewBarragePanelMask = null;
    viewSendboxQuestion.setOnClickListener(null);
    viewSendboxQuestion = null;
  }
}
