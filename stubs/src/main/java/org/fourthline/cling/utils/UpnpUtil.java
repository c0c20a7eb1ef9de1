// Stand-in for the helper org.fourthline.cling.utils.UpnpUtil that the app's DLNA code calls (not
// in the tree): a UDN that stays the same on this device for the same salt.
package org.fourthline.cling.utils;

import android.os.Build;

import java.nio.charset.Charset;
import java.util.UUID;

import org.fourthline.cling.model.types.UDN;

public class UpnpUtil {

    public static UDN uniqueSystemIdentifier(String salt) {
        String seed = salt + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        return new UDN(UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))));
    }
}
