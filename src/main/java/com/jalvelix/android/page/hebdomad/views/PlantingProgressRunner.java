/*
 * Wraps a PlantingProgressView in a Runnable whose run calls stopPlanting on it, so stopping the
 * planting progress can be handed to anything that accepts a Runnable.
 */
package com.jalvelix.android.page.hebdomad.views;

final class PlantingProgressRunner implements Runnable {

    private final PlantingProgressView progressView;

    private PlantingProgressRunner(PlantingProgressView progressView) {

        this.progressView = progressView;
    }

    public static Runnable of(PlantingProgressView progressView) {
        return new PlantingProgressRunner(progressView);
    }

    @Override
    public void run() {
        progressView.stopPlanting();
    }

}
