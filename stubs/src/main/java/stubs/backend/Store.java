// Stand-in for the app's backend server (outside code): the server's in-memory state.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Every piece of state: named tables of JSON objects (each with an "_id"), loaded from
 * backend/seed.json, plus the account secrets. Keys starting with '$' are kept from answers.
 * Handlers run one at a time (the server locks the store), so nothing here synchronizes.
 */
public final class Store {

    /** Base URL of this server ("http://127.0.0.1:port"), put in place of ${BASE} in the seed. */
    public final String base;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<String, List<JsonObject>>();
    /** token -> user id */
    private final Map<String, String> tokens = new HashMap<String, String>();
    /** phone -> last verification code sent */
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Random random = new SecureRandom();
    private long idCounter = 0x5c0000000000L;
    private JsonObject config = new JsonObject();
    /** Files the app uploaded (avatars), served back under /media/NAME. */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    Store(String base, String seedResource) {
        this.base = base;
        load(seedResource);
    }

    private void load(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed not found: " + resource);
        }
        JsonObject seed;
        try {
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            int n;
            while ((n = r.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
            r.close();
            seed = new JsonParser().parse(sb.toString().replace("${BASE}", base)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if ("config".equals(e.getKey())) {
                config = e.getValue().getAsJsonObject();
                continue;
            }
            List<JsonObject> list = table(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                list.add(x.getAsJsonObject());
            }
        }
        for (JsonObject u : table("users")) {
            String token = J.str(u, "$token");
            if (token != null) {
                tokens.put(token, J.str(u, "_id"));
            }
        }
    }

    /** The seed's "config" object (splash, share patterns, upgrade info, hot words...). */
    public JsonObject config() {
        return config;
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> l = tables.get(name);
        if (l == null) {
            l = new ArrayList<JsonObject>();
            tables.put(name, l);
        }
        return l;
    }

    public JsonObject find(String table, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (id.equals(J.str(o, "_id"))) {
                return o;
            }
        }
        return null;
    }

    /** Finds an object or answers the call with "not found". */
    public JsonObject need(String table, String id) {
        JsonObject o = find(table, id);
        if (o == null) {
            throw new ApiError(ApiError.NOT_FOUND, table + " " + id + " not found");
        }
        return o;
    }

    /** Objects of a table whose field equals the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : table(table)) {
            if (value != null && value.equals(J.str(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject first(String table, String field, String value) {
        List<JsonObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds an object, giving it a new "_id" and "createTime" when it has none. */
    public JsonObject insert(String table, JsonObject o) {
        if (!o.has("_id")) {
            o.addProperty("_id", newId());
        }
        if (!o.has("createTime")) {
            o.addProperty("createTime", now());
        }
        table(table).add(o);
        return o;
    }

    public boolean remove(String table, String id) {
        JsonObject o = find(table, id);
        return o != null && table(table).remove(o);
    }

    public String newId() {
        idCounter++;
        return String.format("%024x", idCounter);
    }

    /** A sequence number for things the app reads as int ids. */
    public int newIntId() {
        idCounter++;
        return (int) (idCounter & 0x7fffff);
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public String upload(Req.Part part) {
        String name = "upload-" + newId() + (part.fileName != null && part.fileName.contains(".")
                ? part.fileName.substring(part.fileName.lastIndexOf('.')) : ".png");
        uploads.put(name, part.content);
        return base + "/media/" + name;
    }

    // ---- accounts ----

    public String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Checks and uses up the code sent to a phone. */
    public void useCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || code == null || !sent.equals(code.trim())) {
            throw new ApiError(ApiError.WRONG_CODE, "wrong verification code");
        }
        codes.remove(phone);
    }

    public String newToken(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String token = sb.toString();
        tokens.put(token, J.str(user, "_id"));
        user.addProperty("$token", token);
        return token;
    }

    public void dropTokens(String userId) {
        List<String> drop = new ArrayList<String>();
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) {
                drop.add(e.getKey());
            }
        }
        for (String t : drop) {
            tokens.remove(t);
        }
    }

    public JsonObject userByToken(String token) {
        if (token == null) {
            return null;
        }
        return find("users", tokens.get(token));
    }

    public JsonObject userByPhone(String phone) {
        return first("users", "phoneNumber", phone);
    }

    /** A user as other users see him: id, name, avatar and the public counts. */
    public JsonObject publicUser(JsonObject u) {
        if (u == null) {
            return null;
        }
        return J.obj("_id", J.str(u, "_id"), "userId", J.str(u, "_id"), "name", J.str(u, "name"),
                "avatar", J.str(u, "avatar"), "gender", J.num(u, "gender"),
                "userType", J.num(u, "userType"), "membershipLevel", J.num(u, "membershipLevel"));
    }

    /** Adds points (may be negative) and the same growth value to a user. */
    public void addPoints(JsonObject user, int points, String reason) {
        int now = J.num(user, "points") + points;
        if (now < 0) {
            throw new ApiError(ApiError.NOT_ENOUGH_POINTS, "not enough points");
        }
        user.addProperty("points", now);
        if (points > 0) {
            user.addProperty("growthValue", J.num(user, "growthValue") + points);
        }
        insert("growthLog", J.obj("userId", J.str(user, "_id"), "value", points, "reason", reason,
                "positive", points >= 0));
    }
}
