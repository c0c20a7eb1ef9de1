package com.jalvelix.android.utils;

import android.content.res.AssetManager;

import d.a.f.h;

/**
 * Holds the AssetManager given at creation; every create call returns a new instance.
 */
final class AssetLoader implements h {
  private final AssetManager assets;

  private AssetLoader(AssetManager assets) {
    this.assets = assets;
  }

  public static h create(AssetManager assets) {
    return new AssetLoader(assets);
  }

  private static h lambdaFactory(AssetManager assets) {
    return new AssetLoader(assets);
  }

  @Override
  public Object a(Object fileName) {
    return ClickUtils.access$2400(assets, (String) fileName);
  }
}
