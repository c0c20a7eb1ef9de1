package com.jalvelix.android.internal.provider;

/**
 * A host activity that builds, for its fragments, a Dagger component of the type they ask for
 * (see BaseFgm.getComponent).
 */
public interface ComponentFactoryProvider {

    /**
     * A component of componentType.
     */
    <C> C createComponent(Class<C> componentType);
}
