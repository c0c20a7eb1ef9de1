/*
 * Callback that receives a host string once a host has been chosen.
 */
package com.jalvelix.android.utils.http;

public abstract interface OnHostSelectListener {
    public abstract void onHostSelected(String host);
}
