/*
 * Contract for the seed planting screen: show seed choices with two upgrade messages, show
 * rewards, and mark planting as started and then done.
 */
package com.jalvelix.android.page.hebdomad.viewport;

import com.jalvelix.android.model.trans.resp.data.hebdomad.Seed;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.page.home.view2.HomeBaseView;

import java.util.List;

public interface SeedPlantingView extends HomeBaseView{
  void showSeeds(List<Seed> seeds, String upgradeMsg, String moreUpgradeMsg);

  void showRewards(List<Reward> rewards);

  void showPlantingStart();

  void showPlantingDone();
}
