/*
 * Bridges TalentAboutsAdapter.ActionListener to TalentLiveAboutsView: each action string the
 * adapter reports is passed unchanged to handleAboutAction on the view captured by create.
 */
package com.jalvelix.android.page.talent;

import com.jalvelix.android.page.talent.story.TalentAboutsAdapter;

final class TalentLiveAboutsCallback implements TalentAboutsAdapter.ActionListener {
  private final TalentLiveAboutsView view;

  private TalentLiveAboutsCallback(TalentLiveAboutsView view) {
    this.view = view;
  }

  public static TalentAboutsAdapter.ActionListener create(TalentLiveAboutsView view) {
    return new TalentLiveAboutsCallback(view);
  }

  private static TalentAboutsAdapter.ActionListener newInstance(TalentLiveAboutsView view) {
    return new TalentLiveAboutsCallback(view);
  }

  @Override
  public void onAction(String value) {
    view.handleAboutAction(value);
  }
}
