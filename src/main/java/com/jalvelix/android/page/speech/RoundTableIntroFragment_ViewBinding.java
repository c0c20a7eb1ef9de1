/*
 * Connects the intro fragment's title and participant list to its annotated fields using the
 * fragment's root view as the source. A missing view throws and names the field. unbind sets both
 * fields to null and throws if it is called twice.
 */
package com.jalvelix.android.page.speech;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.jalvelix.android.R;

public class RoundTableIntroFragment_ViewBinding implements Unbinder {
  private RoundTableIntroFragment target;

  @UiThread
  public RoundTableIntroFragment_ViewBinding(RoundTableIntroFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_masters_intro_title, "field 'mTitle'", TextView.class);
    target.mParticipants = Utils.findRequiredViewAsType(source, R.id.recycler_roundtable_participants_intro, "field 'mParticipants'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundTableIntroFragment target = this.target;
    // Calling unbind a second time fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mParticipants = null;
  }
}
