// Stand-in for the app's backend server (outside code): one parsed HTTP request.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request as the handlers see it: path parameters, query parameters, form fields, multipart
 * parts, a JSON body and headers, looked up by name in that order through {@link #param}.
 */
public final class Req {

    /** The header the app puts its session token in. */
    public static final String TOKEN_HEADER = "token_header";

    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new HashMap<String, String>();
    public final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();
    public final Map<String, List<String>> form = new LinkedHashMap<String, List<String>>();
    public final Map<String, Part> parts = new LinkedHashMap<String, Part>();
    public final Map<String, String> headers = new HashMap<String, String>();
    public JsonElement json;
    /** The signed-in user of this request, or null; set by the server from the token header. */
    public JsonObject user;

    /** One part of a multipart body. */
    public static final class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] content;

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    Req(String method, String path, String rawQuery, Map<String, List<String>> rawHeaders, byte[] body) {
        this.method = method;
        this.path = path;
        for (Map.Entry<String, List<String>> e : rawHeaders.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        parseUrlEncoded(rawQuery, query);
        String type = header("content-type");
        if (body != null && body.length > 0) {
            String lower = type == null ? "" : type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            } else if (lower.startsWith("multipart/")) {
                parseMultipart(type, body);
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        json = new JsonParser().parse(text);
                    } catch (RuntimeException ignored) {
                        json = null;
                    }
                }
            }
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String token() {
        return header(TOKEN_HEADER);
    }

    /** The first value of a parameter from any source, or null. */
    public String param(String name) {
        String v = pathParams.get(name);
        if (v != null) {
            return v;
        }
        List<String> l = form.get(name);
        if (l != null && !l.isEmpty()) {
            return l.get(0);
        }
        Part p = parts.get(name);
        if (p != null && p.fileName == null) {
            return p.text();
        }
        l = query.get(name);
        if (l != null && !l.isEmpty()) {
            return l.get(0);
        }
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longParam(String name, long def) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean boolParam(String name, boolean def) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        return "true".equalsIgnoreCase(v) || "1".equals(v) || "yes".equalsIgnoreCase(v);
    }

    /** A required parameter: a missing one answers the call with an error. */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "missing " + name);
        }
        return v;
    }

    /**
     * Every parameter this request carries (form, text parts, query, JSON body, path), without
     * the "version" query parameter that the app's VersionHeaderInterceptor puts on every URL.
     */
    public Map<String, String> allParams() {
        Map<String, String> all = new LinkedHashMap<String, String>();
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                all.put(e.getKey(), param(e.getKey()));
            }
        }
        for (String k : query.keySet()) {
            all.put(k, query.get(k).get(0));
        }
        for (Part p : parts.values()) {
            if (p.fileName == null) {
                all.put(p.name, p.text());
            }
        }
        for (String k : form.keySet()) {
            all.put(k, form.get(k).get(0));
        }
        all.putAll(pathParams);
        all.remove("version");
        return all;
    }

    private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> l = into.get(k);
            if (l == null) {
                l = new ArrayList<String>();
                into.put(k, l);
            }
            l.add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String type, byte[] body) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        Part part = new Part();
        int i = start;
        while (i < end) {
            int lineEnd = i;
            while (lineEnd < end && body[lineEnd] != '\n') {
                lineEnd++;
            }
            String line = new String(body, i, lineEnd - i, StandardCharsets.UTF_8);
            if (line.endsWith("\r")) {
                line = line.substring(0, line.length() - 1);
            }
            i = lineEnd + 1;
            if (line.isEmpty()) {
                break;
            }
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                part.name = attribute(line, "name");
                part.fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                part.contentType = line.substring(13).trim();
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (i < end) {
            out.write(body, i, end - i);
        }
        part.content = out.toByteArray();
        if (part.name != null) {
            parts.put(part.name, part);
        }
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
