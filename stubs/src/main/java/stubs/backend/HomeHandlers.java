// Stand-in for the app's backend server (outside code): home and discover tabs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home page data, discover tabs, articles, activities, votes, surveys, sermons. */
final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(Routes r, final Store s) {
        Handler homepage = new Handler() {
            @Override
            public Object handle(Req req) {
                return homepage(s, req);
            }
        };
        r.get("/code_ip/v7/recommendPage", homepage);
        r.get("/code_ip/v6/recommendPage", homepage);
        r.get("/code_ip/v3/recommendPage", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject u = req.user;
                String uid = u == null ? null : J.str(u, "_id");
                List<JsonObject> lives = new ArrayList<JsonObject>(s.table("roundTables"));
                Collections.sort(lives, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Long.compare(J.lng(b, "startTime"), J.lng(a, "startTime"));
                    }
                });
                JsonArray daily = new JsonArray();
                for (JsonObject a : sortedArticles(s)) {
                    daily.add(Views.article(a));
                }
                List<JsonObject> banners = s.table("banners");
                JsonObject bottom = banners.isEmpty() ? null : banners.get(banners.size() - 1);
                return J.obj("bannerList", J.outAll(banners), "sermons", sermons(s, null),
                        "speech", lives.isEmpty() ? null : Views.live(s, lives.get(0), u), "articles", daily,
                        "courses", Views.courses(s, s.table("courses"), u),
                        "dailySignData", J.obj("points", u == null ? 0 : J.num(u, "points"),
                                "signedInToday", uid != null && TaskHandlers.signedInToday(s, uid)),
                        "unread", uid == null ? 0 : LetterHandlers.unread(s, uid), "showBottomBanner", bottom != null,
                        "bottomBanner", bottom == null ? null : J.obj("bannerPic", J.str(bottom, "bannerPic"),
                                "action", J.str(bottom, "action")));
            }
        });
        r.get("/code_ip/v2/recommendPage", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("bannerList", J.outAll(s.table("banners")), "sermons", sermons(s, null),
                        "courses", Views.courses(s, s.table("courses"), req.user),
                        "lives", discourses(s, req.user),
                        "unread", req.user == null ? 0 : LetterHandlers.unread(s, J.str(req.user, "_id")));
            }
        });
        Handler recommendData = new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("bannerList", J.outAll(s.table("banners")),
                        "subjectList", Views.page(subjects(s), req));
            }
        };
        r.get("/code_ip/recommendPage", recommendData);
        r.get("/code_ip/getSubjectList", recommendData);
        r.get("/code_ip/v4/discover", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("tabs", s.config().get("discoverTabs"), "defaultTab",
                        J.num(s.config(), "defaultDiscoverTab"));
            }
        });
        r.get("/code_ip/v4/discover/articles", new Handler() {
            @Override
            public Object handle(Req req) {
                return wrapperArticle(s, req);
            }
        });
        r.get("/code_ip/v4/discover/activities", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("activities", wrapperArticle(s, req));
            }
        });
        r.get("/code_ip/v4/discover/discover", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray masters = new JsonArray();
                for (JsonObject m : s.table("masters")) {
                    masters.add(Views.master(s, m, req.user));
                }
                JsonArray lives = new JsonArray();
                for (JsonObject l : s.table("roundTables")) {
                    lives.add(Views.live(s, l, req.user));
                }
                JsonArray daily = new JsonArray();
                for (JsonObject a : sortedArticles(s)) {
                    daily.add(Views.article(a));
                }
                JsonObject vote = section(s, "vote", "vote", latestVote(s, req.user));
                if (req.user != null) {
                    vote.add("user", Views.userInfo(s, req.user));
                }
                return J.obj("bannerEntry", J.outAll(s.table("banners")), "shortcuts", J.out(s.config().get("shortcuts")),
                        "vote", vote, "sermons", section(s, "sermons", "sermons", sermons(s, null)),
                        "dailyArticles", daily, "masters", section(s, "masters", "masters", masters),
                        "speech", section(s, "speech", "lives", lives),
                        "subjects", section(s, "subjects", "subjects", subjects(s)),
                        "updates", J.obj("content", Views.page(updates(s), req)));
            }
        });
        r.get("/code_ip/discover", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("discoverList", discoverList(s, req.user));
            }
        });
        r.get("/code_ip/discover/updates", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("updates", J.obj("content", Views.page(updates(s), req)));
            }
        });
        r.get("/code_ip/liveList", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray lives = new JsonArray();
                for (JsonObject l : s.table("roundTables")) {
                    JsonObject o = Views.live(s, l, req.user);
                    o.addProperty("courseName", J.str(l, "liveTopic"));
                    lives.add(o);
                }
                return J.obj("lives", Views.page(lives, req));
            }
        });
        r.get("/code_ip/getSermonList", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("sermons", Views.page(sermons(s, req.param("audience")), req));
            }
        });
        r.get("/code_ip/vote", new Handler() {
            @Override
            public Object handle(Req req) {
                boolean history = req.boolParam("history", false);
                JsonArray votes = new JsonArray();
                for (JsonObject v : sortedVotes(s)) {
                    JsonObject view = vote(s, v, req.user);
                    // history lists what the user voted on; else the open questions come first
                    if (!history || view.has("LOR")) {
                        votes.add(view);
                    }
                }
                return J.obj("votes", Views.page(votes, req), "enableShare", true,
                        "user", req.user == null ? null : Views.userInfo(s, req.user));
            }
        });
        r.post("/code_ip/user/vote/{voteId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject v = s.need("votes", req.need("voteId"));
                String side = req.need("LOR").toLowerCase();
                if (!"left".equals(side) && !"right".equals(side)) {
                    throw new ApiError(ApiError.BAD_REQUEST, "LOR must be left or right");
                }
                String uid = J.str(req.user, "_id");
                for (JsonObject b : s.where("ballots", "voteId", J.str(v, "_id"))) {
                    if (uid.equals(J.str(b, "userId"))) {
                        throw new ApiError(ApiError.CONFLICT, "already voted");
                    }
                }
                s.insert("ballots", J.obj("voteId", J.str(v, "_id"), "userId", uid, "LOR", side));
                String key = "left".equals(side) ? "votesLeft" : "votesRight";
                v.addProperty(key, J.num(v, key) + 1);
                if (!v.has("firstWinner")) {
                    v.addProperty("firstWinner", J.str(req.user, "name"));
                }
                s.addPoints(req.user, J.num(v, "points"), "vote");
                JsonObject share = s.config().getAsJsonObject("sharePatterns").getAsJsonObject("vote");
                return J.obj("vote", vote(s, v, req.user), "shareConfig", J.obj(
                        "shareTitle", J.str(share, "title"), "shareDesc", J.str(share, "desc"),
                        "shareImageUrl", J.str(share, "imgUrl"), "shareTarget", J.str(share, "link")));
            }
        });
        r.post("/code_ip/survey", new Handler() {
            @Override
            public Object handle(Req req) {
                Map<String, String> answers = req.allParams();
                JsonObject survey = s.insert("surveys", J.obj("userId", req.user == null ? null : J.str(req.user, "_id"),
                        "answers", J.el(new ArrayList<String>(answers.keySet()))));
                JsonObject a = new JsonObject();
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    a.addProperty(e.getKey(), e.getValue());
                }
                survey.add("answers", a);
                return J.obj("surveyId", J.str(survey, "_id"), "keys", J.arr(new ArrayList<String>(answers.keySet())));
            }
        });
    }

    /**
     * The popup (NoticeBean) the server attaches to the envelope of a call: a "popups" entry whose
     * "$path" is the called path and whose "display" is on, once per device.
     */
    static JsonObject popup(Store s, Req req) {
        for (JsonObject p : s.table("popups")) {
            if (!req.path.equals(J.str(p, "$path")) || !J.bool(p, "display")) {
                continue;
            }
            String device = AppHandlers.device(s, req).get("_id").getAsString();
            String key = J.str(p, "_id") + "/" + device;
            if (s.find("popupViews", key) != null) {
                continue;
            }
            s.insert("popupViews", J.obj("_id", key, "popupId", J.str(p, "_id"), "deviceId", device));
            return J.outObj(p);
        }
        return null;
    }

    static JsonObject homepage(Store s, Req req) {
        JsonObject u = req.user;
        String uid = u == null ? null : J.str(u, "_id");
        JsonObject o = new JsonObject();
        boolean signed = uid != null && TaskHandlers.signedInToday(s, uid);
        o.add("dailySignInStatus", J.obj("points", u == null ? 0 : J.num(u, "points"), "signedInToday", signed));
        JsonArray ads = new JsonArray();
        for (JsonObject b : s.table("banners")) {
            ads.add(J.obj("title", J.str(b, "name"), "image", J.str(b, "bannerPic"), "adAction", J.str(b, "action"),
                    "tag", J.str(b, "type"), "subTitle", "", "icon", J.str(b, "bannerPic")));
        }
        o.add("ads", ads);
        List<JsonObject> arts = sortedArticles(s);
        if (!arts.isEmpty() && req.boolParam("needMsg", true)) {
            o.add("msg", J.obj("title", J.str(arts.get(0), "title"), "strongs", new JsonArray(),
                    "action", J.str(arts.get(0), "action")));
        }
        o.add("climbingKoala", J.obj("display", uid != null && TreeHandlers.planted(s, uid),
                "action", "weilaidao://ip.code/myLittleTree"));
        o.addProperty("needMoreInfo", u != null && s.where("kids", "userId", uid).isEmpty());
        List<JsonObject> free = new ArrayList<JsonObject>();
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<String, List<JsonObject>>();
        for (JsonObject c : s.table("courses")) {
            if (J.bool(c, "free")) {
                free.add(c);
            }
            String cat = J.str(c, "category");
            if (!byCategory.containsKey(cat)) {
                byCategory.put(cat, new ArrayList<JsonObject>());
            }
            byCategory.get(cat).add(c);
        }
        o.add("freeCourses", J.obj("title", "Free courses", "tag", "free", "courseItems", Views.courses(s, free, u)));
        o.addProperty("freeCoursesTitle", "Free courses");
        JsonArray cats = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byCategory.entrySet()) {
            cats.add(J.obj("title", e.getKey(), "tag", e.getKey(), "adAction", "weilaidao://ip.code/courses",
                    "icon", J.str(e.getValue().get(0), "introPic"), "courseItems", Views.courses(s, e.getValue(), u)));
        }
        o.add("categories", cats);
        o.add("schedule", ScheduleHandlers.currentBean(s, uid));
        o.addProperty("unread", uid == null ? 0 : LetterHandlers.unread(s, uid));
        int myRank = uid == null ? 0 : RankHandlers.position(s, "learningMinutes", uid);
        o.add("botHint", J.obj("display", uid != null, "text", uid == null ? "" : "You are number " + myRank
                + " in learning time", "action", "weilaidao://ip.code/ranks"));
        JsonArray hot = s.config().getAsJsonArray("hotWords");
        o.addProperty("defaultSuggest", hot.size() > 0 ? hot.get(0).getAsString() : "");
        return o;
    }

    /** A section of the discovery page: its place and subtitle from the config, and its items. */
    static JsonObject section(Store s, String name, String itemsKey, JsonElement items) {
        JsonObject conf = s.config().getAsJsonObject("discoverySections").getAsJsonObject(name);
        return J.obj("orderFactor", J.num(conf, "orderFactor"), "subTitle", J.str(conf, "subTitle"), itemsKey, items);
    }

    static List<JsonObject> sortedArticles(Store s) {
        List<JsonObject> l = new ArrayList<JsonObject>(s.table("articles"));
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(J.lng(b, "pubTime"), J.lng(a, "pubTime"));
            }
        });
        return l;
    }

    /** Articles (Article): pubTime is the publishing day as the list prints it. */
    static JsonArray articles(Store s) {
        JsonArray a = J.outAll(sortedArticles(s));
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("pubTime", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                    .format(new java.util.Date(J.lng(o, "pubTime"))));
        }
        return a;
    }

    static JsonArray activities(Store s) {
        JsonArray a = new JsonArray();
        long now = s.now();
        for (JsonObject ac : s.table("activities")) {
            JsonObject o = J.outObj(ac);
            boolean ended = J.lng(ac, "deadlineTimestamp") < now;
            o.addProperty("ended", ended);
            o.addProperty("valid", !ended && J.lng(ac, "launchTimestamp") <= now);
            a.add(o);
        }
        return a;
    }

    static JsonObject wrapperArticle(Store s, Req req) {
        JsonArray arts = articles(s);
        JsonArray acts = activities(s);
        return J.obj("officialAccountArticles", Views.page(arts, req), "activities", Views.page(acts, req),
                "totalAmount", arts.size() + acts.size());
    }

    /** Sermons (SermonInfo) from the albums' tracks, for one audience or all. */
    static JsonArray sermons(Store s, String audience) {
        JsonArray a = new JsonArray();
        for (JsonObject album : s.table("albums")) {
            if (audience != null && !audience.isEmpty() && !audience.equals(J.str(album, "audience"))) {
                continue;
            }
            for (com.google.gson.JsonElement t : J.array(album, "tracks")) {
                a.add(SpeechHandlers.sermon(s, album, t.getAsJsonObject()));
            }
        }
        return a;
    }

    static JsonArray discourses(Store s, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject d : s.table("masterPieces")) {
            a.add(Views.discourse(s, d, viewer));
        }
        return a;
    }

    /** Subjects (RecommendSubject, Subjects): one per course track, holding its courses. */
    static JsonArray subjects(Store s) {
        JsonArray a = new JsonArray();
        for (JsonObject series : s.table("courseSeries")) {
            JsonArray content = new JsonArray();
            for (JsonObject c : s.where("courses", "trackName", J.str(series, "trackName"))) {
                String cid = J.str(c, "_id");
                content.add(J.obj("_id", cid, "name", J.str(c, "courseName"), "type", 1, "actionType", 1,
                        "actionName", "course", "action", "weilaidao://ip.code/course?courseId=" + cid,
                        "imgSrc", J.str(c, "introPic"), "introPic", J.str(c, "introPic"),
                        "trackName", J.str(c, "trackName"), "createTime", J.lng(c, "updateTime"),
                        "masters", Views.masters(s, c, null)));
            }
            a.add(J.obj("_id", J.str(series, "_id"), "name", J.str(series, "trackName"),
                    "trackName", J.str(series, "trackName"), "imgSrc", J.str(series, "bannerPic"),
                    // a subject without a page of its own (empty action) opens as a plain list
                    "action", series.has("action") ? J.str(series, "action")
                            : "weilaidao://ip.code/courses?track=" + J.str(series, "_id"), "content", content,
                    "createTime", 0));
        }
        return a;
    }

    /** What changed lately (Albums): courses, articles and round tables, newest first. */
    static JsonArray updates(Store s) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject c : s.table("courses")) {
            all.add(Views.courseAlbum(s, c));
        }
        for (JsonObject a : s.table("articles")) {
            all.add(Views.articleAlbum(a));
        }
        for (JsonObject r : s.table("roundTables")) {
            all.add(Views.liveAlbum(s, r));
        }
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(J.lng(b, "createTime"), J.lng(a, "createTime"));
            }
        });
        return J.arr(all);
    }

    static JsonArray discoverList(Store s, JsonObject viewer) {
        JsonArray list = new JsonArray();
        JsonObject all = J.obj("display", true, "text", "All", "action", "weilaidao://ip.code/courses");
        JsonArray courseInfos = new JsonArray();
        for (JsonObject c : s.table("courses")) {
            courseInfos.add(CourseHandlers.details(s, c, viewer));
        }
        // the rows' displayType values are the ones the app's discover list draws
        list.add(J.obj("displayType", "banner", "display", true, "banners", J.outAll(s.table("banners"))));
        list.add(J.obj("displayType", "recommend_category", "display", true));
        list.add(J.obj("title", "Courses", "displayType", "courses", "display", true, "showAll", all,
                "courseInfos", courseInfos));
        JsonArray masters = new JsonArray();
        for (JsonObject m : s.table("masters")) {
            masters.add(Views.master(s, m, viewer));
        }
        list.add(J.obj("title", "Talents", "displayType", "master_horizontal", "display", true, "masters", masters,
                "showAll", J.obj("display", true, "text", "All", "action", "weilaidao://ip.code/discover")));
        JsonArray lives = new JsonArray();
        for (JsonObject r : s.table("roundTables")) {
            JsonObject l = Views.live(s, r, viewer);
            lives.add(l);
        }
        list.add(J.obj("title", "Round tables", "displayType", "live_list", "display", true, "liveList", lives));
        list.add(J.obj("title", "Subjects", "displayType", "subject", "display", true, "subjectList", subjects(s)));
        return list;
    }

    static List<JsonObject> sortedVotes(Store s) {
        List<JsonObject> l = new ArrayList<JsonObject>(s.table("votes"));
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(J.lng(b, "date"), J.lng(a, "date"));
            }
        });
        return l;
    }

    static JsonObject vote(Store s, JsonObject v, JsonObject viewer) {
        JsonObject o = J.outObj(v);
        if (viewer != null) {
            for (JsonObject b : s.where("ballots", "voteId", J.str(v, "_id"))) {
                if (J.str(viewer, "_id").equals(J.str(b, "userId"))) {
                    o.addProperty("LOR", J.str(b, "LOR"));
                }
            }
        }
        return o;
    }

    static JsonObject latestVote(Store s, JsonObject viewer) {
        List<JsonObject> l = sortedVotes(s);
        return l.isEmpty() ? null : vote(s, l.get(0), viewer);
    }
}
