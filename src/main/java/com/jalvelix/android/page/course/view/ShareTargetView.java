/*
 * View contract that takes a name, subtitle and description as separate strings.
 */
package com.jalvelix.android.page.course.view;

public interface ShareTargetView {

    void showName(String name);

    void showSubtitle(String subtitle);

    void showDescription(String description);

}
