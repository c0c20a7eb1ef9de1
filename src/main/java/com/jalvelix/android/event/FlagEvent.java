/*
 * Carries one boolean, fixed at construction; no setter changes it later.
 */
package com.jalvelix.android.event;

/**
 * 布尔标记
 */
public class FlagEvent {

    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
