/*
 * Looks up PrivateChatActivity's chat views under a root, by default the window's decor view,
 * stores them in the activity's @BindView fields, and routes debounced post-button clicks to
 * onSendMessageClick. unbind may run only once; it clears those fields and the post button's
 * listener.
 */
package com.jalvelix.android.page.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import me.jalvelix.android.R;

public class PrivateChatActivity_ViewBinding implements Unbinder {
  private PrivateChatActivity target;

  /**
   * The post button is kept so unbind can detach its listener.
   */
  private View viewCommentPost;

  @UiThread
  public PrivateChatActivity_ViewBinding(PrivateChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatActivity_ViewBinding(final PrivateChatActivity target, View source) {
    this.target = target;

    View view;
    target.editSendMessage = Utils.findRequiredViewAsType(source, R.id.edit_comment_reply, "field 'editSendMessage'", EditText.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.refresh_private_chat, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    // Found as a RelativeLayout, but the activity later casts it to ResizeCallbackView, so the
    // layout's root must also be of that type.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.recyclerViewChat = Utils.findRequiredViewAsType(source, R.id.recycler_private_chat, "field 'recyclerViewChat'", RecyclerView.class);
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_comment_post, "method 'onSendMessageClick'");
    viewCommentPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateChatActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSendMessage = null;
    target.ptrClassicFrameLayout = null;
    target.rlRootView = null;
    target.recyclerViewChat = null;
    target.llEditLayout = null;

    viewCommentPost.setOnClickListener(null);
    viewCommentPost = null;
  }
}
