// Stand-in for Cling's org.fourthline.cling.support.model.item.VideoItem: a DIDL video item.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;

public class VideoItem extends Item {

    public static final DIDLObject.Class CLASS = new DIDLObject.Class("object.item.videoItem");

    public VideoItem(String id, String parentID, String title, String creator) {
        super(id, parentID, title, creator, CLASS);
    }
}
