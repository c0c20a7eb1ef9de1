/*
 * Callback giving a view a list of tags and an int default selection.
 */
package com.jalvelix.android.page.home.view2;

import java.util.List;

public interface TagView extends HomeBaseView {

    void showTags(List<String> tags, int defaultSelected);

}
