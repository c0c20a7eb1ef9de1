/*
 * Wraps PlantingProgressView.startKettleAnimation as a Runnable, so starting it can be queued
 * wherever a Runnable is accepted.
 */
package com.jalvelix.android.page.hebdomad.views;

final class PlantingProgressTask implements Runnable {
  private final PlantingProgressView view;

  private PlantingProgressTask(PlantingProgressView view) {
    this.view = view;
  }

  public static Runnable create(PlantingProgressView view) {
    return new PlantingProgressTask(view);
  }

  @Override
  public void run() {
    view.startKettleAnimation();
  }
}
