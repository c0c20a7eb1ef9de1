/*
 * Refreshable contract that adds setPageName and shares string keys for page statistics: extra
 * label, thumbnails, URL, title and touch-bottom time.
 */
package com.jalvelix.android.page.shared.viewport;

import com.jalvelix.android.page.Refreshable;

public interface StatPageContract extends Refreshable {

    String STAT_PAGE_LABEL_ADDITIONAL = "stat_page_label_additional";

    String STAT_PAGE_THUMBNAILS = "stat_page_thumbnails";

    String STAT_PAGE_URL = "stat_page_url";

    String STAT_PAGE_TITLE = "stat_page_title";

    String STAT_TOUCH_BOTTOM_TIME = "stat_touch_bottom_time";

    void setPageName(String title);

}
