// Stand-in for Cling's org.fourthline.cling.support.contentdirectory.AbstractContentDirectoryService:
// a local ContentDirectory service whose Browse action runs the subclass's browse(). Simplified:
// browse() returns the DIDL content itself (no XML), which the Browse callback hands on.
package org.fourthline.cling.support.contentdirectory;

import org.fourthline.cling.binding.annotations.UpnpService;
import org.fourthline.cling.binding.annotations.UpnpServiceType;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;

@UpnpService(serviceType = @UpnpServiceType(value = "ContentDirectory", version = 1))
public abstract class AbstractContentDirectoryService implements ActionExecutor {

    @Override
    public void execute(ActionInvocation invocation) {
        if (!"Browse".equals(invocation.getAction().getName())) {
            invocation.setFailure(new ActionException(ErrorCode.INVALID_ACTION,
                    "No action " + invocation.getAction().getName()));
            return;
        }
        BrowseFlag flag = BrowseFlag.valueOrNullOf((String) invocation.getInput("BrowseFlag"));
        if (flag == null) {
            invocation.setFailure(new ActionException(ErrorCode.INVALID_ARGS, "Bad BrowseFlag"));
            return;
        }
        Object first = invocation.getInput("StartingIndex");
        Object count = invocation.getInput("RequestedCount");
        try {
            // The SortCriteria input is ignored and an empty array is always passed, whereas Cling
            // parses it into SortCriterion values.
            DIDLContent didl = browse((String) invocation.getInput("ObjectID"), flag,
                    (String) invocation.getInput("Filter"),
                    first == null ? 0L : ((Number) first).longValue(),
                    count == null ? 0L : ((Number) count).longValue(),
                    new SortCriterion[0]);
            invocation.setOutput("Result", didl == null ? new DIDLContent() : didl);
            invocation.setOutput("NumberReturned", didl == null ? 0L : didl.getCount());
            // TotalMatches equals the returned count here; in Cling, browse() returns a
            // BrowseResult that carries its own total.
            invocation.setOutput("TotalMatches", didl == null ? 0L : didl.getCount());
        } catch (ActionException e) {
            invocation.setFailure(e);
        }
    }

    public abstract DIDLContent browse(String objectID, BrowseFlag browseFlag, String filter,
                                       long firstResult, long maxResults, SortCriterion[] orderby)
            throws ActionException;
}
