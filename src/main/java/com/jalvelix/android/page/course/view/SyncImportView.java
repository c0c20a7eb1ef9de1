/*
 * View contract that receives sync-import data, then a boolean result with a message.
 */
package com.jalvelix.android.page.course.view;

import com.jalvelix.android.model.trans.resp.data.course.CourseSyncImport;

public interface SyncImportView {

    void showSyncImport(CourseSyncImport data);

    void showSyncResult(boolean result, String msg);

}
