package com.jalvelix.android.utils.http;

import android.net.Uri;
import android.text.TextUtils;

import f.ac;
import f.ae;
import f.v;
import f.w;

import java.io.IOException;

public final class HostSelectionInterceptor implements w {
    public static HostSelectionInterceptor INSTANCE = null;
    private static final int DEFAULT_HTTP_PORT = 80;
    private static final int DEFAULT_HTTPS_PORT = 443;
    private static final String DEFAULT_SCHEMA = "http://";
    /**
     * Static, so every user of INSTANCE shares one selected host, port and schema.
     */
    private static int port;
    private static String schema;
    private static String hostSegment;

	static {
		new HostSelectionInterceptor();
	}
	/**
	 * Starts with an empty host, so requests pass through unchanged until setHost succeeds.
	 */
	private HostSelectionInterceptor() {
		INSTANCE = this;
        port = DEFAULT_HTTP_PORT;
        schema = DEFAULT_SCHEMA;
        hostSegment = "";
	}
    @Override
    public ae intercept(w.a_2 chain) throws IOException {
        ac requestOriginal = chain.a();
        String hostHitUrl = requestOriginal.a().i();
        // only requests to the default host are redirected to the selected host
        if ((!TextUtils.isEmpty((CharSequence) hostSegment) ? e.o.s.e((CharSequence) hostHitUrl, (CharSequence) "app.example", false, 2, (Object) null) : false) == false) {
            ae ae = chain.a(requestOriginal);
            return ae;
        }
        // The new URL is built from the stored schema, hostSegment and port.
        v newUrl = requestOriginal.a().v().a(schema).f(hostSegment).a(port).c();
        ac request = requestOriginal.f().a(newUrl).d();
        ae ae2 = chain.a(request);
        return ae2;
    }

    public final String getHostSegment() {
        return hostSegment;
    }

    public final String getCurrHostInUse() {
        return schema + "://" + hostSegment + ":" + port;
    }

    /**
     * Returns true only when the host changed; port and schema are updated only then.
     */
    public final boolean setHost(String hostString) {
        if (TextUtils.isEmpty((CharSequence) hostString)) {
            return false;
        }
        Uri hostUri = Uri.parse(hostString);
        if (hostUri == null) {
            return false;
        }
        // Uri reports -1 when the string has no explicit port.
        int tempPort = hostUri.getPort();
        String hostStr = hostUri.getHost();
        if (TextUtils.isEmpty((CharSequence) hostStr)) {
            return false;
        }
        boolean diff = TextUtils.equals((CharSequence) hostSegment, (CharSequence) hostStr) ^ true;
        if (diff) {
            hostSegment = hostStr;
            // Without an explicit port, one of the two defaults is chosen from the string.
            port = tempPort != -1 ? tempPort : e.o.s.b(hostString, "https", false, 2, null) ? DEFAULT_HTTPS_PORT : DEFAULT_HTTP_PORT;
            schema = (TextUtils.isEmpty((CharSequence) hostUri.getScheme()) ^ true ? hostUri.getScheme() : DEFAULT_SCHEMA);
        }
        return diff;
    }
}
