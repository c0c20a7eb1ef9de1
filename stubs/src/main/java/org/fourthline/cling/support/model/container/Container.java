// Stand-in for Cling's org.fourthline.cling.support.model.container.Container: a DIDL container.
package org.fourthline.cling.support.model.container;

import org.fourthline.cling.support.model.DIDLObject;

public class Container extends DIDLObject {

    public Container(String id, String parentID, String title, String creator, DIDLObject.Class clazz) {
        super(id, parentID, title, creator, clazz);
    }
}
