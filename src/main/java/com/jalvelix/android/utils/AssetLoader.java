/*
 * Adapts an AssetManager into an RxJava Function: each input file name is passed with the stored
 * manager to ClickUtils.access$2400, and that result becomes the output.
 */
package com.jalvelix.android.utils;

import android.content.res.AssetManager;

import io.reactivex.functions.Function;

final class AssetLoader implements Function {
  private final AssetManager assets;

  private AssetLoader(AssetManager assets) {
    this.assets = assets;
  }

  public static Function create(AssetManager assets) {
    return new AssetLoader(assets);
  }

  private static Function lambdaFactory(AssetManager assets) {
    return new AssetLoader(assets);
  }

  @Override
  public Object apply(Object fileName) {
    // The input must be a String, or the cast throws ClassCastException before the call.
    return ClickUtils.access$2400(assets, (String) fileName);
  }
}
