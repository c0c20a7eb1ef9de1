// Stand-in for the app's backend server (outside code): audio albums, round tables, their items,
// tags, likes, questions and barrages.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Albums with their tracks, round tables ("lives") with their items, and what users add to them. */
final class SpeechHandlers {

    private SpeechHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.get("/code_ip/album/{id}", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("album", album(s, s.need("albums", req.need("id"))));
            }
        });
        r.get("/code_ip/album", new Handler() {
            @Override
            public Object handle(Req req) {
                String audience = req.param("audience");
                JsonArray a = new JsonArray();
                for (JsonObject al : s.table("albums")) {
                    if (audience == null || audience.isEmpty() || audience.equals(J.str(al, "audience"))) {
                        a.add(album(s, al));
                    }
                }
                return J.obj("albums", Views.page(a, req));
            }
        });
        r.get("/code_ip/getARandomLive", new Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> all = s.table("roundTables");
                if (all.isEmpty()) {
                    throw new ApiError(ApiError.NOT_FOUND, "no round tables");
                }
                return J.obj("live", Views.live(s, all.get((int) (Math.random() * all.size())), req.user));
            }
        });
        r.get("/code_ip/v2/getLiveById", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject piece = s.find("masterPieces", req.need("liveId"));
                if (piece != null) {
                    // a talent's talk (the /expound page) is loaded by the same call
                    return J.obj("live", Views.discourse(s, piece, req.user));
                }
                JsonObject l = s.need("roundTables", req.need("liveId"));
                l.addProperty("visits", J.num(l, "visits") + 1);
                if (req.user != null) {
                    UserHandlers.footprint(s, J.str(req.user, "_id"), J.str(l, "_id"), "live");
                }
                return J.obj("live", liveWithLikes(s, l, req.user));
            }
        });
        r.get("/code_ip/likeLiveMaster", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject l = s.need("roundTables", req.need("liveId"));
                String masterId = req.need("masterId");
                if (!J.strings(l, "masterIds").contains(masterId)) {
                    throw new ApiError(ApiError.NOT_FOUND, "this talent is not in this round table");
                }
                String who = req.user != null ? J.str(req.user, "_id") : "device:" + req.header("Device-Id");
                String key = J.str(l, "_id") + "/" + masterId;
                for (JsonObject like : s.where("masterLikes", "key", key)) {
                    if (who.equals(J.str(like, "who"))) {
                        throw new ApiError(ApiError.CONFLICT, "already liked");
                    }
                }
                s.insert("masterLikes", J.obj("key", key, "who", who));
                return Routes.NO_DATA;
            }
        });
        Handler batch = new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject l = s.need("roundTables", req.need("liveId"));
                String lid = J.str(l, "_id");
                JsonArray items = new JsonArray();
                for (JsonElement e : J.array(l, "items")) {
                    items.add(item(s, l, e.getAsJsonObject(), req.user));
                }
                JsonArray questions = new JsonArray();
                for (JsonObject q : s.where("questions", "attachedId", lid)) {
                    questions.add(question(s, q));
                }
                return J.obj("live", liveWithLikes(s, l, req.user), "liveItems", items,
                        "danmakus", barrages(s, lid), "questions", questions, "abouts", abouts(s, l));
            }
        };
        r.get("/code_ip/getLiveBatchById", batch);
        r.post("/code_ip/user/createLiveItemTag", new Handler() {
            @Override
            public Object handle(Req req) {
                String itemId = req.need("liveItemId");
                findItem(s, itemId);
                String name = req.need("tagName").trim();
                for (JsonObject t : s.where("liveTags", "liveItemId", itemId)) {
                    if (name.equalsIgnoreCase(J.str(t, "name"))) {
                        return J.obj("tagId", J.str(t, "_id"));
                    }
                }
                JsonObject t = s.insert("liveTags", J.obj("liveItemId", itemId, "name", name,
                        "creator", J.str(req.user, "_id"), "$likedBy", new JsonArray()));
                return J.obj("tagId", J.str(t, "_id"));
            }
        });
        r.get("/code_ip/getLiveItemTags", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("tags", tags(s, req.need("liveItemId"), req.user));
            }
        });
        r.post("/code_ip/user/likeLiveItem", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject item = findItem(s, req.need("liveItemId"));
                like(item, J.str(req.user, "_id"));
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/user/likeLiveItemTag", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = s.need("liveTags", req.need("tagId"));
                if (!req.need("liveItemId").equals(J.str(t, "liveItemId"))) {
                    throw new ApiError(ApiError.NOT_FOUND, "no such tag on this item");
                }
                like(t, J.str(req.user, "_id"));
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/getDanmakuByShowId", new Handler() {
            @Override
            public Object handle(Req req) {
                return barrages(s, req.need("showId"));
            }
        });
        r.post("/code_ip/launchDanmakuToShow", new Handler() {
            @Override
            public Object handle(Req req) {
                String showId = req.need("showId");
                String text = req.param("text");
                if (text == null || text.trim().isEmpty()) {
                    throw new ApiError(ApiError.BAD_REQUEST, "empty barrage");
                }
                String color = req.param("color", "0xffffff");
                int rgb;
                try {
                    rgb = color.startsWith("0x") ? (int) Long.parseLong(color.substring(2), 16) : Integer.parseInt(color);
                } catch (NumberFormatException e) {
                    rgb = 0xffffff;
                }
                s.insert("barrages", J.obj("showId", showId,
                        "senderId", req.user == null ? req.param("senderId", req.header("Device-Id")) : J.str(req.user, "_id"),
                        "mode", req.intParam("mode", 1), "size", req.intParam("size", 25),
                        "color", rgb, "stime", req.longParam("stime", 0), "text", text));
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/user/askAQuestion", new Handler() {
            @Override
            public Object handle(Req req) {
                String attached = req.need("attachedId");
                if (s.find("roundTables", attached) == null && s.find("courses", attached) == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "nothing to ask about");
                }
                s.insert("questions", J.obj("attachedId", attached, "userId", J.str(req.user, "_id"),
                        "questionContent", req.need("questionContent")));
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/getLiveAbouts", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject piece = s.find("masterPieces", req.need("liveId"));
                return J.obj("abouts", abouts(s, piece != null ? piece : s.need("roundTables", req.need("liveId"))));
            }
        });
    }

    static JsonObject album(Store s, JsonObject al) {
        JsonObject o = J.outObj(al);
        o.remove("tracks");
        o.addProperty("id", J.str(al, "_id"));
        JsonArray content = new JsonArray();
        for (JsonElement t : J.array(al, "tracks")) {
            content.add(sermon(s, al, t.getAsJsonObject()));
        }
        o.add("content", content);
        // Album.length: the number of audios it holds
        o.addProperty("length", content.size());
        o.addProperty("count", content.size());
        o.addProperty("action", "weilaidao://ip.code/albumById?albumId=" + J.str(al, "_id"));
        o.add("masters", Views.masters(s, al, null));
        return o;
    }

    /** SermonInfo of one album track. */
    static JsonObject sermon(Store s, JsonObject album, JsonObject track) {
        JsonObject o = J.outObj(track);
        JsonArray masters = new JsonArray();
        for (String id : J.strings(album, "masterIds")) {
            JsonObject m = s.find("masters", id);
            if (m != null) {
                masters.add(J.obj("masterId", id, "name", J.str(m, "name"), "title", J.str(m, "title"),
                        "avatar", J.str(m, "avatar")));
            }
        }
        o.add("masters", masters);
        o.addProperty("albumId", J.str(album, "_id"));
        o.addProperty("action", "weilaidao://ip.code/albumById?albumId=" + J.str(album, "_id") + "&trackId=" + J.str(track, "_id"));
        o.addProperty("actionType", 0);
        o.addProperty("actionName", J.str(album, "name"));
        o.addProperty("play", true);
        return o;
    }

    private static JsonObject liveWithLikes(Store s, JsonObject l, JsonObject viewer) {
        JsonObject o = Views.live(s, l, viewer);
        String who = viewer == null ? null : J.str(viewer, "_id");
        for (JsonElement e : o.getAsJsonArray("masters")) {
            JsonObject m = e.getAsJsonObject();
            String key = J.str(l, "_id") + "/" + J.str(m, "_id");
            List<JsonObject> likes = s.where("masterLikes", "key", key);
            m.addProperty("likesForThisLive", likes.size());
            boolean mine = false;
            for (JsonObject like : likes) {
                mine |= who != null && who.equals(J.str(like, "who"));
            }
            m.addProperty("mPraised", mine);
        }
        return o;
    }

    private static JsonObject findItem(Store s, String itemId) {
        for (JsonObject l : s.table("roundTables")) {
            for (JsonElement e : J.array(l, "items")) {
                if (itemId.equals(J.str(e.getAsJsonObject(), "_id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "no such item");
    }

    private static void like(JsonObject o, String uid) {
        JsonArray likedBy = J.array(o, "$likedBy");
        for (JsonElement e : likedBy) {
            if (uid.equals(e.getAsString())) {
                throw new ApiError(ApiError.CONFLICT, "already liked");
            }
        }
        likedBy.add(uid);
    }

    private static JsonArray tags(Store s, String itemId, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject t : s.where("liveTags", "liveItemId", itemId)) {
            JsonObject o = J.outObj(t);
            List<String> by = J.strings(t, "$likedBy");
            o.addProperty("likes", by.size());
            o.addProperty("liked", viewer != null && by.contains(J.str(viewer, "_id")));
            a.add(o);
        }
        return a;
    }

    /** A round-table item as LiveMsg / ConferenceMsg. */
    private static JsonObject item(Store s, JsonObject live, JsonObject it, JsonObject viewer) {
        String id = J.str(it, "_id");
        JsonObject m = s.find("masters", J.str(it, "masterId"));
        List<String> by = J.strings(it, "$likedBy");
        // an item is a talent's audio unless it names its type ("text" for a written message)
        String type = it.has("type") ? J.str(it, "type") : "audio";
        JsonObject o = J.obj("_id", id, "liveId", J.str(live, "_id"), "type", type, "displayType", J.num(it, "displayType"),
                "content", J.str(it, "content"), "brief", J.str(it, "brief"), "timeOffset", 0,
                "sender", J.obj("_id", J.str(m, "_id"), "name", J.str(m, "name"), "title", J.str(m, "title"),
                        "avatar", J.str(m, "avatar")),
                "audio", J.obj("src", J.str(it, "audioSrc"), "duration", 1000),
                "likes", by.size(), "liked", viewer != null && by.contains(J.str(viewer, "_id")),
                "commentCount", s.where("comments", "attachedId", id).size(),
                "topComments", CommentHandlers.top(s, id, viewer, 3), "tags", tags(s, id, viewer),
                "moreInfo", J.obj("action", "weilaidao://ip.code/master?userId=" + J.str(m, "_id"),
                        "name", J.str(m, "name"), "imgSrc", J.str(m, "avatar")));
        return o;
    }

    static JsonArray barrages(Store s, String showId) {
        JsonArray a = new JsonArray();
        for (JsonObject b : s.where("barrages", "showId", showId)) {
            a.add(J.out(b));
        }
        return a;
    }

    /** QuestionEntry with the asker and the answers given so far. */
    static JsonObject question(Store s, JsonObject q) {
        JsonObject o = J.outObj(q);
        JsonObject u = s.find("users", J.str(q, "userId"));
        o.addProperty("name", J.str(u, "name"));
        o.addProperty("avatar", J.str(u, "avatar"));
        JsonArray answers = new JsonArray();
        for (JsonObject a : s.where("answers", "questionId", J.str(q, "_id"))) {
            answers.add(J.out(a));
        }
        o.add("answers", answers);
        return o;
    }

    /** TalentStory list: what else the round table's talents take part in. */
    static JsonArray abouts(Store s, JsonObject l) {
        JsonArray a = new JsonArray();
        for (String mid : J.strings(l, "masterIds")) {
            for (JsonElement e : TalentHandlers.stories(s, mid)) {
                if (!J.str(l, "_id").equals(J.str(e.getAsJsonObject(), "_id"))) {
                    a.add(e);
                }
            }
        }
        return a;
    }
}
