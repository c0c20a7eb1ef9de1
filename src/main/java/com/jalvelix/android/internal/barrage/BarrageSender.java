package com.jalvelix.android.internal.barrage;

/**
 * A screen that hands its dependency injector (its Dagger component) to the parts it hosts.
 */
public interface BarrageSender {

    /**
     * The screen's component, null until it is built.
     */
    Object getInjector();
}
