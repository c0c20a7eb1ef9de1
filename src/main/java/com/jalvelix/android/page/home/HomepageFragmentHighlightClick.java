/*
 * Bridges a HighLight click callback to HomepageFragment: each click calls clearGuideFlag on the
 * fragment captured by create.
 */
package com.jalvelix.android.page.home;

import com.jalvelix.android.widget.guide.HighLight;

final class HomepageFragmentHighlightClick implements HighLight.OnClickCallback {
  private final HomepageFragment fragment;

  private HomepageFragmentHighlightClick(HomepageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick() {
    fragment.clearGuideFlag();
  }

  public static HighLight.OnClickCallback create(HomepageFragment fragment) {
    return new HomepageFragmentHighlightClick(fragment);
  }
}
