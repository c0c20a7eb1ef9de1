package com.jalvelix.android.page.course;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the course introduction page. The introduction needs only the default chrome
 * handling (JavaScript dialogs, titles, progress), which a WebView without any chrome client
 * would not give it.
 */
final class CourseChromeClient extends WebChromeClient {

    CourseChromeClient(IntroduceFgm fragment) {
    }
}
