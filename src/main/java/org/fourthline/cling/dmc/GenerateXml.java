package org.fourthline.cling.dmc;

import org.fourthline.cling.dmp.ContentItem;
import org.fourthline.cling.support.model.item.Item;

/**
 * Builds the DIDL-Lite metadata sent with SetAVTransportURI for one content item: its id, parent,
 * title, UPnP class and one resource with the play URL and the item's video MIME type.
 */
public class GenerateXml {

    public String generate(ContentItem contentItem) {
        Item item = contentItem.getItem();
        StringBuilder xml = new StringBuilder();
        xml.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
                .append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        if (item != null) {
            xml.append("<item id=\"").append(escape(item.getId()))
                    .append("\" parentID=\"").append(escape(item.getParentID()))
                    .append("\" restricted=\"1\">");
            xml.append("<dc:title>").append(escape(item.getTitle())).append("</dc:title>");
            if (item.getCreator() != null && item.getCreator().length() > 0) {
                xml.append("<dc:creator>").append(escape(item.getCreator())).append("</dc:creator>");
            }
            if (item.getClazz() != null) {
                xml.append("<upnp:class>").append(escape(item.getClazz().getValue())).append("</upnp:class>");
            }
            xml.append("<res protocolInfo=\"http-get:*:").append(escape(contentItem.getVideoPattern()))
                    .append(":*\">").append(escape(contentItem.getVideoPlayUrl())).append("</res>");
            xml.append("</item>");
        }
        xml.append("</DIDL-Lite>");
        return xml.toString();
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
