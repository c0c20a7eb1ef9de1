// Stand-in for the app's backend server (outside code): the shapes the app's model classes read.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Projections of the stored objects into the JSON the app's model classes read. The field
 * names follow their @SerializedName; for model classes missing from the tree, the names are
 * their getters' names (getAvatarUri -> "avatarUri", isDisplay -> "display"), ids as "_id".
 */
final class Views {

    private Views() {
    }

    /** UserInfoBean: the stored user, its kids ("children") and unread letters. */
    static JsonObject userInfo(Store s, JsonObject u) {
        JsonObject o = J.outObj(u);
        String id = J.str(u, "_id");
        o.addProperty("id", id);
        JsonArray kids = new JsonArray();
        for (JsonObject k : s.where("kids", "userId", id)) {
            kids.add(J.out(k));
        }
        o.add("children", kids);
        o.addProperty("unread", LetterHandlers.unread(s, id));
        String full = join(J.str(u, "province"), J.str(u, "city"), J.str(u, "district"), J.str(u, "address"));
        o.addProperty("fullAddress", full);
        return o;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null && !p.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(p);
            }
        }
        return sb.toString();
    }

    /** A talent seen as Lecturer / SpeechMaster / Master / TalentInfo (one superset object). */
    static JsonObject master(Store s, JsonObject m, JsonObject viewer) {
        if (m == null) {
            return null;
        }
        String id = J.str(m, "_id");
        JsonObject o = J.outObj(m);
        o.addProperty("id", id);
        o.addProperty("masterId", id);
        o.addProperty("avatarUri", J.str(m, "avatar"));
        o.addProperty("description", J.str(m, "desc"));
        o.addProperty("mTags", J.str(m, "tags"));
        o.addProperty("followers", followers(s, id));
        o.addProperty("hasFollowed", viewer != null && isFollowing(s, J.str(viewer, "_id"), id));
        return o;
    }

    static int followers(Store s, String masterId) {
        return s.where("follows", "followId", masterId).size();
    }

    static boolean isFollowing(Store s, String userId, String followId) {
        for (JsonObject f : s.where("follows", "userId", userId)) {
            if (followId.equals(J.str(f, "followId"))) {
                return true;
            }
        }
        return false;
    }

    static JsonArray masters(Store s, JsonObject item, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (String id : J.strings(item, "masterIds")) {
            JsonObject m = s.find("masters", id);
            if (m != null) {
                a.add(master(s, m, viewer));
            }
        }
        return a;
    }

    /** A course as Catalog / CourseItem / CourseInfo / CourseRecommended (no chapters). */
    static JsonObject course(Store s, JsonObject c, JsonObject viewer) {
        JsonObject o = J.outObj(c);
        o.remove("subCourses");
        String id = J.str(c, "_id");
        o.addProperty("id", id);
        o.addProperty("title", J.str(c, "courseName"));
        o.addProperty("action", "weilaidao://ip.code/course?courseId=" + id);
        o.addProperty("actionUrl", "weilaidao://ip.code/course?courseId=" + id);
        JsonArray masters = masters(s, c, viewer);
        o.add("masters", masters);
        if (masters.size() > 0) {
            o.add("master", masters.get(0));
            o.addProperty("masterName", J.str(masters.get(0).getAsJsonObject(), "name"));
        }
        o.addProperty("registerCount", s.where("participations", "courseId", id).size());
        o.addProperty("commentCount", s.where("comments", "attachedId", id).size());
        if (viewer != null) {
            JsonObject p = CourseHandlers.participation(s, J.str(viewer, "_id"), id);
            o.addProperty("hasRegistered", p != null);
            if (p != null) {
                o.addProperty("registerTime", J.lng(p, "createTime"));
            }
            o.addProperty("isInCollection", UserHandlers.collectionOf(s, J.str(viewer, "_id"), id) != null);
        }
        return o;
    }

    static JsonArray courses(Store s, List<JsonObject> list, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list) {
            a.add(course(s, c, viewer));
        }
        return a;
    }

    /** A round table as SpeechLive / Utterance / TalentStory. */
    static JsonObject live(Store s, JsonObject r, JsonObject viewer) {
        JsonObject o = J.outObj(r);
        o.remove("items");
        String id = J.str(r, "_id");
        o.addProperty("action", "weilaidao://ip.code/roundtable?liveId=" + id);
        o.addProperty("name", J.str(r, "liveTopic"));
        o.add("masters", masters(s, r, viewer));
        o.addProperty("commentCount", s.where("comments", "attachedId", id).size());
        o.add("topComments", CommentHandlers.top(s, id, viewer, 3));
        o.addProperty("isInCollection", viewer != null
                && UserHandlers.collectionOf(s, J.str(viewer, "_id"), id) != null);
        o.addProperty("liveStartTime", J.lng(r, "startTime"));
        return o;
    }

    /** A master piece as Discourse. */
    static JsonObject discourse(Store s, JsonObject d, JsonObject viewer) {
        JsonObject o = J.outObj(d);
        o.add("masters", masters(s, d, viewer));
        // the talk's route as the app builds it: its page and its id
        o.addProperty("action", "weilaidao://ip.code/expound?url=" + CourseHandlers.enc(J.str(d, "goUrl"))
                + "&liveId=" + J.str(d, "_id"));
        o.addProperty("bannerPic", J.str(d, "introPic"));
        o.addProperty("name", J.str(d, "liveTopic"));
        return o;
    }

    /** An article as Discourse: the title as topic, the thumbnail as intro picture. */
    static JsonObject article(JsonObject a) {
        return J.obj("_id", J.str(a, "_id"), "action", J.str(a, "action"), "goUrl", J.str(a, "action"),
                "liveTopic", J.str(a, "title"), "introPic", J.str(a, "thumbnails"), "bannerPic", J.str(a, "bigImage"),
                "category", "article", "trackName", J.str(a, "trackName"), "startTime", J.lng(a, "pubTime"),
                "masters", new JsonArray());
    }

    /** A course as Albums (an entry of the discovery updates or the learning history). */
    static JsonObject courseAlbum(Store s, JsonObject c) {
        return J.obj("_id", J.str(c, "_id"), "actionType", 1, "actionName", "course", "name", J.str(c, "courseName"),
                "imgSrc", J.str(c, "introPic"), "introPic", J.str(c, "introPic"),
                "action", "weilaidao://ip.code/course?courseId=" + J.str(c, "_id"), "trackName", J.str(c, "trackName"),
                "masters", masters(s, c, null), "createTime", J.lng(c, "updateTime"));
    }

    /** An article as Albums. */
    static JsonObject articleAlbum(JsonObject a) {
        return J.obj("_id", J.str(a, "_id"), "actionType", 2, "actionName", "article", "name", J.str(a, "title"),
                "imgSrc", J.str(a, "thumbnails"), "introPic", J.str(a, "bigImage"), "action", J.str(a, "action"),
                "trackName", J.str(a, "trackName"), "masters", new JsonArray(), "createTime", J.lng(a, "pubTime"));
    }

    /** A round table as Albums. */
    static JsonObject liveAlbum(Store s, JsonObject r) {
        return J.obj("_id", J.str(r, "_id"), "actionType", 3, "actionName", "roundTable", "name", J.str(r, "liveTopic"),
                "liveTopic", J.str(r, "liveTopic"), "imgSrc", J.str(r, "introPic"), "introPic", J.str(r, "introPic"),
                "action", "weilaidao://ip.code/roundtable?liveId=" + J.str(r, "_id"), "trackName", J.str(r, "trackName"),
                "audioSrc", J.str(r, "audioSrc"), "audioLength", J.lng(r, "audioLength"),
                "masters", masters(s, r, null), "createTime", J.lng(r, "startTime"));
    }

    /** A comment as CommentEntry, with its sender, like state and replies. */
    static JsonObject comment(Store s, JsonObject c, JsonObject viewer) {
        JsonObject o = J.outObj(c);
        JsonObject sender = s.find("users", J.str(c, "senderId"));
        o.add("sender", J.obj("senderId", J.str(c, "senderId"), "name", J.str(sender, "name"),
                "avatar", J.str(sender, "avatar")));
        List<String> likedBy = J.strings(c, "$likedBy");
        o.addProperty("likes", likedBy.size());
        o.addProperty("liked", viewer != null && likedBy.contains(J.str(viewer, "_id")));
        String replyTo = J.str(c, "replyTo");
        if (replyTo != null) {
            JsonObject r = s.find("users", replyTo);
            o.add("receiver", J.obj("receiverId", replyTo, "name", J.str(r, "name")));
        }
        JsonArray replies = new JsonArray();
        List<JsonObject> children = s.where("comments", "parentId", J.str(c, "_id"));
        for (JsonObject r : children) {
            replies.add(comment(s, r, viewer));
        }
        o.add("comments", replies);
        o.addProperty("commentCount", children.size());
        return o;
    }

    /** Items whose "tags" text names any of the given comma separated tags (all when none). */
    static List<JsonObject> byTags(List<JsonObject> items, String tags) {
        if (tags == null || tags.trim().isEmpty()) {
            return new ArrayList<JsonObject>(items);
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : items) {
            String t = J.str(o, "tags");
            for (String tag : tags.split(",")) {
                if (t != null && !tag.trim().isEmpty() && t.contains(tag.trim())) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    static JsonElement page(JsonArray all, Req req) {
        List<JsonElement> l = new ArrayList<JsonElement>();
        for (JsonElement e : all) {
            l.add(e);
        }
        return J.arr(J.page(l, req.intParam("page", 0), req.intParam("pageSize", 10)));
    }
}
