package org.fourthline.cling.dmc;

/**
 * Host name (Wi-Fi SSID) and IPv4 address of this phone on the network where DLNA devices are
 * searched; the presenters set them when the UPnP service connects.
 */
public class ConfigData {

    public static String HOST_NAME = "";
    public static String HOST_ADDRESS = "";
}
