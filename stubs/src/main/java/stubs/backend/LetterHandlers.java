// Stand-in for the app's backend server (outside code): private letters between users.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Letters between users (and to customer service, which answers each letter with a note).
 * Reading a conversation marks its letters to the reader as read.
 */
final class LetterHandlers {

    private LetterHandlers() {
    }

    static final String CUSTOMER_SERVICE = "cs";

    static void register(Routes r, final Store s) {
        r.get("/code_ip/user/getMsgsWithUser", new Handler() {
            @Override
            public Object handle(Req req) {
                String me = J.str(req.user, "_id");
                String other = req.param("userId");
                // the app sends isCustomerService=true with every conversation: the one with the
                // customer service is the one without a userId
                if (other == null || other.isEmpty()) {
                    other = CUSTOMER_SERVICE;
                } else if (s.find("users", other) == null && s.find("masters", other) != null
                        && J.str(s.find("masters", other), "userId") != null) {
                    // a talent's page writes to the talent: the user behind him
                    other = J.str(s.find("masters", other), "userId");
                }
                List<JsonObject> conv = new ArrayList<JsonObject>();
                for (JsonObject l : s.table("letters")) {
                    if (between(l, me, other)) {
                        conv.add(l);
                    }
                }
                conv = UserHandlers.newestFirst(conv);
                JsonArray a = new JsonArray();
                for (JsonObject l : J.page(conv, req.intParam("page", 0), req.intParam("pageSize", 20))) {
                    JsonObject v = view(s, l, me);
                    if (CUSTOMER_SERVICE.equals(J.str(l, "from"))) {
                        v.add("customerService", s.config().get("customerService"));
                    }
                    a.add(v);
                    if (me.equals(J.str(l, "to"))) {
                        l.addProperty("read", true);
                    }
                }
                return J.obj("msgs", a, "customerServiceMsg", s.config().get("customerService"),
                        "unread", unread(s, me));
            }
        });
        r.post("/code_ip/user/sendMsg", new Handler() {
            @Override
            public Object handle(Req req) {
                String me = J.str(req.user, "_id");
                String to = req.need("receiverId");
                if (s.find("users", to) == null) {
                    JsonObject m = s.find("masters", to);
                    if (m == null || J.str(m, "userId") == null) {
                        throw new ApiError(ApiError.NOT_FOUND, "no such user");
                    }
                    to = J.str(m, "userId");
                }
                if (to.equals(me)) {
                    throw new ApiError(ApiError.BAD_REQUEST, "can't write to yourself");
                }
                String content = req.need("content").trim();
                if (content.isEmpty()) {
                    throw new ApiError(ApiError.BAD_REQUEST, "empty letter");
                }
                JsonObject l = s.insert("letters", J.obj("from", me, "to", to, "content", content, "sys", false,
                        "read", false));
                if (CUSTOMER_SERVICE.equals(to)) {
                    s.insert("letters", J.obj("from", CUSTOMER_SERVICE, "to", me, "sys", false, "read", false,
                            "content", "We got your letter and will answer within a day.",
                            "createTime", s.now() + 1));
                }
                return J.obj("msg", view(s, l, me));
            }
        });
        r.get("/code_ip/user/getMyMsgs", new Handler() {
            @Override
            public Object handle(Req req) {
                String me = J.str(req.user, "_id");
                boolean sys = req.boolParam("sys", false);
                JsonArray a = new JsonArray();
                // the messages count as unread in the answer that shows them
                int sysUnread = 0;
                if (sys) {
                    for (JsonObject l : UserHandlers.newestFirst(s.where("letters", "to", me))) {
                        if (J.bool(l, "sys")) {
                            a.add(view(s, l, me));
                            sysUnread += J.bool(l, "read") ? 0 : 1;
                            l.addProperty("read", true);
                        }
                    }
                } else {
                    // one row per conversation: its newest letter and how many are unread
                    Map<String, JsonObject> latest = new LinkedHashMap<String, JsonObject>();
                    Map<String, Integer> unread = new LinkedHashMap<String, Integer>();
                    for (JsonObject l : UserHandlers.newestFirst(s.table("letters"))) {
                        if (J.bool(l, "sys") || (!me.equals(J.str(l, "from")) && !me.equals(J.str(l, "to")))) {
                            continue;
                        }
                        String other = me.equals(J.str(l, "from")) ? J.str(l, "to") : J.str(l, "from");
                        if (!latest.containsKey(other)) {
                            latest.put(other, l);
                            unread.put(other, 0);
                        }
                        if (me.equals(J.str(l, "to")) && !J.bool(l, "read")) {
                            unread.put(other, unread.get(other) + 1);
                        }
                    }
                    for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
                        JsonObject v = view(s, e.getValue(), me);
                        v.addProperty("unread", unread.get(e.getKey()));
                        a.add(v);
                    }
                }
                return J.obj("msgs", Views.page(a, req), "customerServiceMsg", s.config().get("customerService"),
                        "unread", sys ? sysUnread : unread(s, me));
            }
        });
    }

    private static boolean between(JsonObject l, String a, String b) {
        String from = J.str(l, "from");
        String to = J.str(l, "to");
        return (a.equals(from) && b.equals(to)) || (b.equals(from) && a.equals(to));
    }

    static int unread(Store s, String uid) {
        int n = 0;
        for (JsonObject l : s.where("letters", "to", uid)) {
            n += J.bool(l, "read") ? 0 : 1;
        }
        return n;
    }

    private static JsonObject view(Store s, JsonObject l, String me) {
        JsonObject o = J.outObj(l);
        JsonObject from = s.find("users", J.str(l, "from"));
        JsonObject to = s.find("users", J.str(l, "to"));
        List<String> pair = new ArrayList<String>();
        pair.add(J.str(l, "from"));
        pair.add(J.str(l, "to"));
        Collections.sort(pair);
        o.addProperty("keyPair", pair.get(0) + "_" + pair.get(1));
        o.add("sender", J.obj("_id", J.str(from, "_id"), "id", J.str(from, "_id"), "name", J.str(from, "name"),
                "avatar", J.str(from, "avatar"), "avatarUri", J.str(from, "avatar")));
        o.add("receiver", J.obj("receiverId", J.str(to, "_id"), "name", J.str(to, "name"), "avatar", J.str(to, "avatar")));
        o.addProperty("unread", me.equals(J.str(l, "to")) && !J.bool(l, "read") ? 1 : 0);
        return o;
    }
}
