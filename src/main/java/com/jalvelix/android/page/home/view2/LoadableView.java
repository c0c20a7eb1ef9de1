/*
 * Standalone contract that requires initContentView and, unlike HomeBaseView, gives it no default
 * body.
 */
package com.jalvelix.android.page.home.view2;

public interface LoadableView {

    void initContentView();

}
