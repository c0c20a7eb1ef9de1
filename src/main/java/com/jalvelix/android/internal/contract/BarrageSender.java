package com.jalvelix.android.internal.contract;

/**
 * A screen that hands its Dagger component to the parts it hosts.
 */
public interface BarrageSender {

    /**
     * The screen's component.
     */
    Object getComponent();

    /**
     * The holder of the screen's component; the component itself unless a screen says
     * otherwise.
     */
    default Object getComponentHolder() {
        return getComponent();
    }
}
