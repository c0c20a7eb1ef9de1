// Stand-in for Google Analytics of Play services (com.google.android.gms.analytics; the served
// play-services-analytics 17.0.0 lacks this class): GoogleAnalytics. Written from the app's
// caller (component/service/AssistantService). Nothing is recorded or sent anywhere; the opt-out
// switch is only kept. setAppOptOut is the first commit's obfuscated a(boolean).
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean appOptOut;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }
}
