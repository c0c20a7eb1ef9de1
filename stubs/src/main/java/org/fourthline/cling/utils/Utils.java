// Stand-in for the helper org.fourthline.cling.utils.Utils that the app's DLNA code calls (not in
// the tree): converts between "HH:MM:SS" times and seconds.
package org.fourthline.cling.utils;

import java.util.Locale;

public class Utils {

    /**
     * Seconds in "H:MM:SS" (a fraction after the seconds is dropped); 0 for null, empty or
     * unreadable text.
     */
    public static int getRealTime(String time) {
        if (time == null || time.trim().length() == 0) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        int seconds = 0;
        try {
            for (String part : parts) {
                int dot = part.indexOf('.');
                seconds = seconds * 60 + Integer.parseInt(dot >= 0 ? part.substring(0, dot) : part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /**
     * "HH:MM:SS" for the given seconds; negative values give "00:00:00".
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00:00";
        }
        return String.format(Locale.US, "%02d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60);
    }
}
