// Stand-in for the app's backend server (outside code): comments, replies, likes, reports.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Comments on courses, round tables, items and talents; a comment whose attachedId names a
 * comment is a reply to it. Likes are one per user; reports are kept.
 */
final class CommentHandlers {

    private CommentHandlers() {
    }

    static void register(Routes r, final Store s) {
        Handler list = new Handler() {
            @Override
            public Object handle(Req req) {
                String attached = req.need("attachedId");
                JsonArray a = new JsonArray();
                for (JsonObject c : sorted(s, attached, "hot".equals(req.param("sort")))) {
                    a.add(Views.comment(s, c, req.user));
                }
                return J.obj("comments", req.param("page") == null ? a : Views.page(a, req));
            }
        };
        r.get("/code_ip/getCommentsByAttachedId", list);
        r.get("/code_ip/getComments", list);
        Handler post = new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("comment", Views.comment(s, create(s, req), req.user));
            }
        };
        r.post("/code_ip/user/commentByAttachId", post);
        r.post("/code_ip/user/makeComment", post);
        r.get("/code_ip/user/likeComment", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("comments", req.need("commentId"));
                JsonArray by = J.array(c, "$likedBy");
                String uid = J.str(req.user, "_id");
                if (J.strings(c, "$likedBy").contains(uid)) {
                    throw new ApiError(ApiError.CONFLICT, "already liked");
                }
                by.add(uid);
                return J.obj("comment", Views.comment(s, c, req.user));
            }
        });
        r.post("/code_ip/user/prosecuteComment", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("comments", req.need("commentId"));
                JsonObject report = s.insert("reports", J.obj("commentId", J.str(c, "_id"),
                        "userId", J.str(req.user, "_id"), "reason", req.param("reason", "")));
                return J.obj("reportId", J.str(report, "_id"));
            }
        });
    }

    private static JsonObject create(Store s, Req req) {
        String attached = req.need("attachedId");
        String content = req.param("commentContent", req.param("content"));
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "empty comment");
        }
        String type = req.param("attachedType", "");
        JsonObject c = J.obj("attachedId", attached, "attachedType", type, "content", content.trim(),
                "senderId", J.str(req.user, "_id"), "$likedBy", new JsonArray());
        JsonObject parent = s.find("comments", attached);
        if (parent != null) {
            c.addProperty("parentId", J.str(parent, "_id"));
        } else if (!exists(s, attached)) {
            throw new ApiError(ApiError.NOT_FOUND, "nothing to comment on");
        }
        Map<String, String> p = req.allParams();
        if (p.get("commentType") != null) {
            c.addProperty("commentType", p.get("commentType"));
        }
        if (p.get("receiverId") != null && !p.get("receiverId").isEmpty()) {
            c.addProperty("replyTo", p.get("receiverId"));
        }
        if (req.intParam("star", 0) > 0) {
            c.addProperty("star", req.intParam("star", 0));
        }
        s.insert("comments", c);
        TaskHandlers.progress(s, req.user, "comment");
        return c;
    }

    private static boolean exists(Store s, String id) {
        for (String t : new String[]{"courses", "roundTables", "masters", "masterPieces", "articles", "albums",
                "activities", "votes", "users"}) {
            if (s.find(t, id) != null) {
                return true;
            }
        }
        for (JsonObject l : s.table("roundTables")) {
            for (String item : itemIds(l)) {
                if (item.equals(id)) {
                    return true;
                }
            }
        }
        for (JsonObject c : s.table("courses")) {
            if (CourseHandlers.sub(c, id) != null || CourseHandlers.item(c, id) != null) {
                return true;
            }
        }
        return false;
    }

    private static List<String> itemIds(JsonObject live) {
        List<String> out = new ArrayList<String>();
        for (com.google.gson.JsonElement e : J.array(live, "items")) {
            out.add(J.str(e.getAsJsonObject(), "_id"));
        }
        return out;
    }

    /**
     * Top-level comments on a thing, or the replies to a comment, newest first (or most liked
     * first).
     */
    static List<JsonObject> sorted(Store s, String attachedId, final boolean hot) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject c : s.where("comments", "attachedId", attachedId)) {
            if (!c.has("parentId") || attachedId.equals(J.str(c, "parentId"))) {
                l.add(c);
            }
        }
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (hot) {
                    int d = J.strings(b, "$likedBy").size() - J.strings(a, "$likedBy").size();
                    if (d != 0) {
                        return d;
                    }
                }
                return Long.compare(J.lng(b, "createTime"), J.lng(a, "createTime"));
            }
        });
        return l;
    }

    /** The stars the viewer gave a thing with his latest rating comment, 0 when none. */
    static int star(Store s, String attachedId, JsonObject viewer) {
        int star = 0;
        for (JsonObject c : s.where("comments", "attachedId", attachedId)) {
            if (viewer != null && J.str(viewer, "_id").equals(J.str(c, "senderId")) && J.num(c, "star") > 0) {
                star = J.num(c, "star");
            }
        }
        return star;
    }

    /** The first n comments of a thing, most liked first. */
    static JsonArray top(Store s, String attachedId, JsonObject viewer, int n) {
        JsonArray a = new JsonArray();
        for (JsonObject c : sorted(s, attachedId, true)) {
            if (a.size() >= n) {
                break;
            }
            a.add(Views.comment(s, c, viewer));
        }
        return a;
    }
}
