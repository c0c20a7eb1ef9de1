/*
 * Reads device facts: a hex id hashed from three device identifiers, the MAC address of a network
 * interface, and the SDK level. It also checks for Huawei, Xiaomi and a Build method named
 * hasSmartBar. The methods are independent of each other; the Xiaomi and hasSmartBar checks choose
 * the status bar path in DisplayUtils.
 */
package com.jalvelix.android.utils;

import android.os.Build;
import android.text.TextUtils;

import com.jalvelix.android.utils.text.StringUtils;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息工具类
 */
public class DeviceUtils {

    public static String getUniqueId() {
        // The three identifiers are joined in this fixed order, so changing the order or any part
        // changes the resulting id.
        StringBuilder id = new StringBuilder()
                .append(ClickUtils.getDeviceId())
                .append(ClickUtils.getAndroidId())
                .append(ClickUtils.getSerialNumber());

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        digest.update(id.toString().getBytes(), 0, id.length());
        byte[] byteArray = digest.digest();
        String deviceId = "";
        for (byte aByteArray : byteArray) {
            // Bytes below 0x10 get a leading zero so each byte takes two hex digits, e.g. 0x0A
            // gives "0a"; the 16 MD5 bytes thus give 32 characters, upper-cased on return.
            if ((0xff & aByteArray) <= 0xf) {
                deviceId += "0";
            }

            deviceId += Integer.toHexString(0xff & aByteArray);
        }
        return deviceId.toUpperCase();
    }

    public static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // A null name accepts the first interface listed; otherwise names are compared
                // ignoring case.
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // The first matching interface decides the result: without a hardware address it
                // returns an empty string instead of trying later interfaces.
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                // %X prints a byte unsigned, so -1 gives "FF:"; the trailing colon is removed
                // below, e.g. bytes 00 and 1A give "00:1A".
                for (byte aMac : mac) {
                    //noinspection MalformedFormatString
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Check current sdk version is at least the incoming version.
     *
     * @param versionCode incoming version code
     */
    public static boolean isSdkAtLeast(int versionCode) {
        return Build.VERSION.SDK_INT >= versionCode;
    }

    private static final String EMUI_PROPERTY = "ro.build.version.emui";
    private static final String HW_VERSION_PROPERTY = "ro.confg.hw_systemversion";

    public static boolean isHuawei() {
        try {
            // True when either property is non-empty; any exception while reading them counts as
            // not Huawei.
            return !(StringUtils.isEmpty(BuildProperties.INSTANCE.getProperty(EMUI_PROPERTY)) &&
                    StringUtils.isEmpty(BuildProperties.INSTANCE.getProperty(HW_VERSION_PROPERTY)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Determine whether {@link Build} exposes a {@code hasSmartBar} method
     * @return if the method is present
     */
    public static boolean hasSmartBar() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Determine whether the device manufacturer is Xiaomi
     * @return if the manufacturer is Xiaomi
     */
    public static boolean isXiaomi() {
        // Exact, case-sensitive comparison; TextUtils.equals returns false for a null manufacturer
        // instead of throwing.
        return TextUtils.equals(Build.MANUFACTURER, "Xiaomi");
    }

}
