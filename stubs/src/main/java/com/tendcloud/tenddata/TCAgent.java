// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, not served by any
// registry): TCAgent. Written from the app's callers. Analytics is not rebuilt: nothing is
// recorded or sent anywhere.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    private TCAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
