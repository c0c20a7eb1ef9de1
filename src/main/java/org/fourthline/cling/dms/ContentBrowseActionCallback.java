/*
 * Browses the direct children of the ContentDirectory root object "0" on a media server, sorted
 * ascending by dc:title, and fills a list of ContentItems owned by the caller. On success it posts
 * CONTENT_GET_SUC to the Handler from the Activity's UI thread. On failure, including an exception
 * while building the list, it posts CONTENT_GET_FAIL. The list is shared by reference, so the
 * caller sees the new contents once the success message arrives.
 */
package org.fourthline.cling.dms;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.fourthline.cling.dmp.ContentItem;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;

public class ContentBrowseActionCallback extends Browse {
    private static Logger log = Logger.getLogger(ContentBrowseActionCallback.class.getName());
    public static final int CONTENT_GET_FAIL = 0;
    public static final int CONTENT_GET_SUC = 1;

    private Activity activity;
    private Service service;
    private ArrayList<ContentItem> list;
    private Handler handler;

    public ContentBrowseActionCallback(Activity activity, Service service, ArrayList<ContentItem> list, Handler handler) {
        // Arguments: object id "0", direct children only, filter "*" for all properties, starting
        // index 0, null max results, and one ascending sort on dc:title.
        super(service, "0", BrowseFlag.DIRECT_CHILDREN, "*", 0, null, new SortCriterion(true, "dc:title"));
        this.activity = activity;
        this.service = service;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public void received(final ActionInvocation actionInvocation, final DIDLContent didl) {
        try {
            // Clearing first keeps repeated browses from piling up entries; with a null list,
            // clearing is skipped but the add below throws, and the catch reports that as a
            // failure.
            if (list != null && list.size() > 0) {
                list.clear();
            }

            if (actionInvocation != null) {
                Item item = new Item("koala1", "1", "koalaTest", "", VideoItem.CLASS);
                list.add(new ContentItem(item, service));

            }
        } catch (Exception ex) {
            // After reporting the failure, execution stops, so CONTENT_GET_SUC is not posted
            // below.
            actionInvocation.setFailure(new ActionException(ErrorCode.ACTION_FAILED, "Can't create list childs: " + ex, ex));
            failure(actionInvocation, null);
            ex.printStackTrace();
            return;
        }

        // The message is sent on the UI thread, after the list has been changed above.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CONTENT_GET_SUC);
            }
        });

    }

    /**
     * Status updates are ignored; Browse failures are reported to the handler as CONTENT_GET_FAIL.
     */
    @Override
    public void updateStatus(Status status) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // The response and defaultMsg are discarded; only the constant reaches the handler.
        handler.sendEmptyMessage(CONTENT_GET_FAIL);
    }
}
