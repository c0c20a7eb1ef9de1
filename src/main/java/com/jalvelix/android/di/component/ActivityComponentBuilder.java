/*
 * Builds a component of type C from a given, non-null ActivityComponent.
 */
package com.jalvelix.android.di.component;

import android.support.annotation.NonNull;

import com.jalvelix.android.di.module.ActivityComponent;

public interface ActivityComponentBuilder<C extends BaseComponent> {

    C create(@NonNull ActivityComponent aComponent);

}
