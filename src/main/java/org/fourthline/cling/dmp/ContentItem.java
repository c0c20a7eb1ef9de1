/*
 * Wraps a ContentDirectory DIDL object, either a Container or an Item, together with the Service
 * it came from and optionally its Device. The constructor chosen fixes isContainer, which
 * getContainer and getItem use to decide whether to cast content or return null. The video pattern
 * and play URL are set afterwards, either directly or through the nested Builder, which only wraps
 * Items. Equality compares the DIDL ids.
 */
package org.fourthline.cling.dmp;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

public class ContentItem {

    /**
     * Stays null unless the three-argument Container constructor is used.
     */
    private Device device;
    private DIDLObject content;
    private String id;
    /**
     * Set once by the constructor: TRUE for both Container constructors, FALSE for the Item one.
     */
    private Boolean isContainer;
    private Service service;
    private String videoPattern;
    private String videoPlayUrl;

    public ContentItem(Container content, Service service, Device device) {
        this.device = device;
        this.service = service;
        this.content = content;
        this.id = content.getId();
        isContainer = Boolean.TRUE;

    }

    public ContentItem(Container content, Service service) {
        this.service = service;
        this.content = content;
        this.id = content.getId();
        isContainer = Boolean.TRUE;

    }

    public ContentItem(Item content, Service service) {
        this.service = service;
        this.content = content;
        this.id = content.getId();
        isContainer = Boolean.FALSE;

    }

    public Container getContainer() {
        // Returns null for an item-backed instance instead of casting, so calling the wrong
        // accessor does not raise a ClassCastException.
        return isContainer ? (Container) content : null;
    }

    public Item getItem() {
        return isContainer ? null : (Item) content;
    }

    public String getVideoPattern() {
        // Prefixes "video/"; with no pattern set this returns null.
        return videoPattern == null ? null : "video/" + videoPattern;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public void setVideoPattern(String videoPattern) {
        this.videoPattern = videoPattern;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    public Service getService() {
        return service;
    }

    public Device getDevice() {
        return device;
    }

    public Boolean isContainer() {
        return isContainer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentItem that = (ContentItem) o;
        // Two instances with the same id are equal even if their titles or services differ; a null
        // id would throw here.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        // Prints the DIDL title.
        return content.getTitle();
    }

    /**
     * Builds only item-backed instances with no Device; each build call creates a separate
     * ContentItem with the current settings.
     */
    public final static class Builder {
        private Item content;
        private Service service;
        private String videoPattern;
        private String videoPlayUrl;

        public Builder(Item content, Service service) {
            this.service = service;
            this.content = content;
        }

        public ContentItem build() {
            ContentItem item = new ContentItem(content, service);
            item.setVideoPattern(videoPattern);
            item.setVideoPlayUrl(videoPlayUrl);
            return item;
        }

        public Builder setVideoPlayUrl(String videoPlayUrl) {
            this.videoPlayUrl = videoPlayUrl;
            return this;
        }

        public Builder setVideoPattern(String videoPattern) {
            this.videoPattern = videoPattern;
            return this;
        }
    }
}
