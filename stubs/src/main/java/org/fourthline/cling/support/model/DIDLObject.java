// Stand-in for Cling's org.fourthline.cling.support.model.DIDLObject: the id, parent, title,
// creator and UPnP class shared by DIDL items and containers.
package org.fourthline.cling.support.model;

public abstract class DIDLObject {

    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final Class clazz;

    /**
     * These fields are final and have no setters, whereas Cling's DIDLObject is mutable and also
     * holds resources and properties.
     */
    protected DIDLObject(String id, String parentID, String title, String creator, Class clazz) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public Class getClazz() {
        return clazz;
    }

    /**
     * A UPnP class name such as "object.item.videoItem".
     */
    public static class Class {

        private final String value;

        public Class(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Class && value.equals(((Class) o).value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
