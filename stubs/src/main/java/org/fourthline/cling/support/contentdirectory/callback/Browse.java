// Stand-in for Cling's org.fourthline.cling.support.contentdirectory.callback.Browse: the
// ContentDirectory Browse action; reports LOADING then OK through updateStatus and hands the
// DIDL content to received().
package org.fourthline.cling.support.contentdirectory.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;

public abstract class Browse extends ActionCallback {

    public enum Status {
        NO_CONTENT,
        LOADING,
        OK
    }

    /**
     * maxResults null means no limit. The sort criteria go out as one comma-separated string.
     */
    public Browse(Service service, String objectID, BrowseFlag flag, String filter, long firstResult,
                  Long maxResults, SortCriterion... orderBy) {
        super(new ActionInvocation(service.getAction("Browse")));
        ActionInvocation invocation = getActionInvocation();
        invocation.setInput("ObjectID", objectID);
        invocation.setInput("BrowseFlag", flag.toString());
        invocation.setInput("Filter", filter);
        invocation.setInput("StartingIndex", firstResult);
        // A null maxResults is sent as 0 here, whereas Cling substitutes its default maximum.
        invocation.setInput("RequestedCount", maxResults == null ? 0L : maxResults);
        StringBuilder sort = new StringBuilder();
        if (orderBy != null) {
            for (SortCriterion criterion : orderBy) {
                if (sort.length() > 0) sort.append(',');
                sort.append(criterion);
            }
        }
        invocation.setInput("SortCriteria", sort.toString());
    }

    @Override
    public void run() {
        updateStatus(Status.LOADING);
        super.run();
    }

    @Override
    public void success(ActionInvocation invocation) {
        Object result = invocation.getOutput("Result");
        // Result is taken as a DIDLContent object with no DIDL XML parsing, so any other value,
        // such as an XML string, counts as empty content.
        DIDLContent didl = result instanceof DIDLContent ? (DIDLContent) result : new DIDLContent();
        received(invocation, didl);
        updateStatus(didl.getCount() == 0 ? Status.NO_CONTENT : Status.OK);
    }

    public abstract void received(ActionInvocation actionInvocation, DIDLContent didl);

    public abstract void updateStatus(Status status);
}
