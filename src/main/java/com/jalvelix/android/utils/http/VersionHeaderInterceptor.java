package com.jalvelix.android.utils.http;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.utils.webview.UrlUtils;

import f.ac;
import f.ae;
import f.w;

import java.io.IOException;

class VersionHeaderInterceptor implements w {
    private String version;

    @Override
    public ae intercept(a_2 chain) throws IOException {
        ac request = chain.a();
        ac.a_2 builder = request.f();
        // Overwrites any version parameter already present in the URL.
        String url = UrlUtils.replaceQueryParameter(request.a().toString(), "version", getVersion());
        builder.a(url);
        return chain.a(builder.d());
    }

    private String getVersion() {
        if (version == null) {
            String ver = AppStats.getVersion();
            // Cached after the first call; keeps only the text before the first hyphen.
            version = ver.contains("-") ? ver.substring(0, ver.indexOf("-")) : ver;
        }
        return version;
    }
}
