/*
 * Builds a component of type C from a non-null FragmentComponent, the fragment counterpart of
 * ActivityComponentBuilder.
 */
package com.jalvelix.android.di.component;

import android.support.annotation.NonNull;

import com.jalvelix.android.di.module.FragmentComponent;

/**
 * Build a {@link BaseComponent} instance ..
 */
public interface FragmentComponentBuilder<C extends BaseComponent> {
    C create(@NonNull FragmentComponent component);
}
