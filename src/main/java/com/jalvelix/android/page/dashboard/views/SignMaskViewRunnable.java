/*
 * Runnable that calls buildMask on the mask view with a first index, a last index and an item list
 * fixed at creation. The raw List is held by reference, so changes made to it before run are seen
 * by buildMask.
 */
package com.jalvelix.android.page.dashboard.views;

import java.util.List;

final class SignMaskViewRunnable implements Runnable {
  private final SignMaskView maskView;
  private final int firstIndex;
  private final int lastIndex;
  private final List items;

  private SignMaskViewRunnable(SignMaskView maskView, int firstIndex, int lastIndex, List items) {
    this.maskView = maskView;
    this.firstIndex = firstIndex;
    this.lastIndex = lastIndex;
    this.items = items;
  }

  public static Runnable create(SignMaskView maskView, int firstIndex, int lastIndex, List items) {
    return new SignMaskViewRunnable(maskView, firstIndex, lastIndex, items);
  }

  @Override
  public void run() {
        maskView.buildMask(firstIndex, lastIndex, items);
  }
}
