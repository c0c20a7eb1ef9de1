/*
 * Wraps an AssetManager as an RxJava Function that maps a file name to the text
 * ProfilePresenter.readAssetText reads from it; the input is cast to String, so any other type
 * fails with ClassCastException.
 */
package com.jalvelix.android.page.dashboard.presenter;

import android.content.res.AssetManager;

import io.reactivex.functions.Function;

/**
 * function to read data form asset files
 */
final class AssetReader implements Function {
    private final AssetManager assets;

    private AssetReader(AssetManager assets) {
        this.assets = assets;
    }

    public static Function create(AssetManager assets) {
        return new AssetReader(assets);
    }

    private static Function of(AssetManager assets) {
        return new AssetReader(assets);
    }

    @Override
    public Object apply(Object fileName) throws Exception {
        return ProfilePresenter.readAssetText(this.assets, (String) fileName);
    }
}
