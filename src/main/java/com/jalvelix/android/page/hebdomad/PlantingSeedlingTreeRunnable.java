/*
 * Runnable that captures an activity and a TreeData value and, when run, passes that data to the
 * activity's bindTreeData, so the binding can be handed to anything that runs a Runnable.
 */
package com.jalvelix.android.page.hebdomad;

import com.jalvelix.android.model.trans.resp.data.hebdomad.TreeData;

final class PlantingSeedlingTreeRunnable implements Runnable {
  private final PlantingSeedlingActivity activity;
  private final TreeData data;

  private PlantingSeedlingTreeRunnable(PlantingSeedlingActivity activity, TreeData data) {
    this.activity = activity;
    this.data = data;
  }

  public static Runnable create(PlantingSeedlingActivity activity, TreeData data) {
    return new PlantingSeedlingTreeRunnable(activity, data);
  }

  @Override public void run() {
    activity.bindTreeData(data);
  }
}
