/*
 * Helpers for the DLNA screens: one reads the current Wi-Fi connection and the other builds a
 * local UPnP MediaServer device. createLocalDevice binds the annotated ContentDirectoryService as
 * the device's single service and names the device after the phone model.
 */
package com.jalvelix.android.page.dlna;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import org.fourthline.cling.binding.annotations.AnnotationLocalServiceBinder;
import org.fourthline.cling.dms.ContentDirectoryService;
import org.fourthline.cling.model.DefaultServiceManager;
import org.fourthline.cling.model.ValidationException;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.Icon;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.LocalService;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.utils.UpnpUtil;

public class DlnaUtil {

    /**
     * Reads the connection info from the system WifiManager; the context only supplies that
     * service.
     */
    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    public static LocalDevice createLocalDevice() {
        UDADeviceType type = new UDADeviceType("MediaServer", 1);
        // The friendly name is the phone model in parentheses, and the manufacturer and model
        // details come from Build.
        DeviceDetails details = new DeviceDetails(
                " (" + Build.MODEL + ")",
                new ManufacturerDetails(Build.MANUFACTURER),
                new ModelDetails(Build.MODEL, "MSI MediaServer", "v1")
        );

        // The manager creates ContentDirectoryService instances for the bound service description,
        // so actions on this service are handled by that class.
        LocalService service = new AnnotationLocalServiceBinder().read(ContentDirectoryService.class);
        service.setManager(
                new DefaultServiceManager<>(service, ContentDirectoryService.class));
        // The device identity comes from UpnpUtil.uniqueSystemIdentifier with a fixed salt string.
        UDN udn = UpnpUtil.uniqueSystemIdentifier("msidms");
        // If the identity, type, details or service fail validation, the exception is printed and
        // null is returned, so callers must check for it.
        LocalDevice device = null;
        try {
            device = new LocalDevice(new DeviceIdentity(udn), type, details, (Icon[]) null, service);
        } catch (ValidationException e) {
            e.printStackTrace();
        }

        return device;
    }

}
