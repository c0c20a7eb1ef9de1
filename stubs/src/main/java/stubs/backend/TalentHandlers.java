// Stand-in for the app's backend server (outside code): talents, master pieces, thematic lists.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Talent lists and home pages, what each talent takes part in, master pieces, lists by tags. */
final class TalentHandlers {

    private TalentHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.get("/code_ip/getMasters", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject m : Views.byTags(s.table("masters"), req.param("tags"))) {
                    a.add(Views.master(s, m, req.user));
                }
                return J.obj("masters", Views.page(a, req));
            }
        });
        r.get("/code_ip/v2/getMasterAbouts", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject m = master(s, req.need("userId"));
                return J.obj("abouts", Views.page(stories(s, J.str(m, "_id")), req));
            }
        });
        r.get("/code_ip/v2/getMasterHomepage", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject m = master(s, req.need("userId"));
                return J.obj("master", Views.master(s, m, req.user), "abouts", stories(s, J.str(m, "_id")));
            }
        });
        r.get("/code_ip/touTiaoDetail", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject a = s.need("articles", req.need("_id"));
                return J.obj("title", J.str(a, "title"), "url", s.base + "/pages/article-" + J.str(a, "_id") + ".html",
                        "fixScript", "", "content", J.str(a, "content"));
            }
        });
        r.get("/code_ip/getMasterPieces", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("lives", Views.page(HomeHandlers.discourses(s, req.user), req));
            }
        });
        r.get("/code_ip/recommendByTags", new Handler() {
            @Override
            public Object handle(Req req) {
                String tags = req.param("tags");
                JsonArray masters = new JsonArray();
                for (JsonObject m : Views.byTags(s.table("masters"), tags)) {
                    masters.add(Views.master(s, m, req.user));
                }
                return J.obj("masters", Views.page(masters, req), "roundTables", Views.page(roundTables(s, tags, req.user), req),
                        "masterPieces", Views.page(pieces(s, tags, req.user), req));
            }
        });
        r.get("/code_ip/getRoundTablesByTags", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("roundTables", Views.page(roundTables(s, req.param("tags"), req.user), req));
            }
        });
        r.get("/code_ip/getMasterPiecesByTags", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("masterPieces", Views.page(pieces(s, req.param("tags"), req.user), req));
            }
        });
    }

    /** A talent by its own id or by the id of the user behind it. */
    static JsonObject master(Store s, String id) {
        JsonObject m = s.find("masters", id);
        if (m == null) {
            m = s.first("masters", "userId", id);
        }
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such talent");
        }
        return m;
    }

    private static JsonArray roundTables(Store s, String tags, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject l : Views.byTags(s.table("roundTables"), tags)) {
            a.add(Views.live(s, l, viewer));
        }
        return a;
    }

    private static JsonArray pieces(Store s, String tags, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject d : Views.byTags(s.table("masterPieces"), tags)) {
            a.add(Views.discourse(s, d, viewer));
        }
        return a;
    }

    /** TalentStory items: the courses and round tables a talent takes part in. */
    static JsonArray stories(Store s, String masterId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : s.table("courses")) {
            if (J.strings(c, "masterIds").contains(masterId)) {
                String id = J.str(c, "_id");
                a.add(J.obj("_id", id, "introPic", J.str(c, "introPic"), "action", "weilaidao://ip.code/course?courseId=" + id,
                        "category", "course", "courseName", J.str(c, "courseName"), "name", J.str(c, "courseName"),
                        "registerDDL", J.lng(c, "updateTime")));
            }
        }
        for (JsonObject l : s.table("roundTables")) {
            if (J.strings(l, "masterIds").contains(masterId)) {
                String id = J.str(l, "_id");
                a.add(J.obj("_id", id, "introPic", J.str(l, "introPic"), "action", "weilaidao://ip.code/roundtable?liveId=" + id,
                        "category", "live", "liveTopic", J.str(l, "liveTopic"), "name", J.str(l, "liveTopic"),
                        "liveStartTime", J.lng(l, "startTime")));
            }
        }
        return a;
    }
}
