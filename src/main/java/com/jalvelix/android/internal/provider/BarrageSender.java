package com.jalvelix.android.internal.provider;

/**
 * A host activity that gives its fragments its Dagger component (see BaseFgm.getComponent).
 */
public interface BarrageSender {

    /**
     * The activity's component.
     */
    Object provideComponent();
}
