/*
 * View contract that sets up content and reports an action's boolean result with a message.
 */
package com.jalvelix.android.page.course.view;

public interface StatusView {

    void initContentView();

    void showActionResult(boolean result, String msg);

}
