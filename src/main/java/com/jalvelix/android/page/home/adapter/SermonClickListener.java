/*
 * Forwards a click to the SermonAdapter's onSermonClick with the SermonInfo captured at creation.
 * The field named listener holds that adapter.
 */
package com.jalvelix.android.page.home.adapter;

import android.view.View;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;

final class SermonClickListener implements View.OnClickListener {
  private final SermonAdapter listener;

  private final SermonInfo info;

  private SermonClickListener(SermonAdapter listener, SermonInfo info) {
    this.listener = listener;
    this.info = info;
  }

  /**
   * This is the only public constructor path, and it returns just the OnClickListener interface.
   */
  public static View.OnClickListener create(SermonAdapter listener, SermonInfo info) {
    return new SermonClickListener(listener, info);
  }

  @Override
  public void onClick(android.view.View view) {
    listener.onSermonClick(info, view);
  }
}
