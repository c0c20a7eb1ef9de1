/*
 * Single-method callback run with no arguments through onDismiss.
 */
package com.jalvelix.android.page.course.view;

public interface DismissCallback {

    void onDismiss();

}
