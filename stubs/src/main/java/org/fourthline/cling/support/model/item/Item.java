// Stand-in for Cling's org.fourthline.cling.support.model.item.Item: a DIDL item.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;

public class Item extends DIDLObject {

    public Item(String id, String parentID, String title, String creator, DIDLObject.Class clazz) {
        super(id, parentID, title, creator, clazz);
    }
}
