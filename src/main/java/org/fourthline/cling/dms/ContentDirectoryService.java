package org.fourthline.cling.dms;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.support.contentdirectory.AbstractContentDirectoryService;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;

/**
 * The ContentDirectory of the phone's own media server (DlnaUtil.createLocalDevice). The phone
 * shares no files: the root container "0" is empty, and browsing its metadata or any other object
 * is an error. The casting callbacks build the item to play from the course instead.
 */
public class ContentDirectoryService extends AbstractContentDirectoryService {

    @Override
    public DIDLContent browse(String objectID, BrowseFlag browseFlag, String filter,
                              long firstResult, long maxResults, SortCriterion[] orderby)
            throws ActionException {
        if ("0".equals(objectID) && browseFlag == BrowseFlag.DIRECT_CHILDREN) {
            return new DIDLContent();
        }
        throw new ActionException(ErrorCode.INVALID_ARGS, "No such object: " + objectID);
    }
}
