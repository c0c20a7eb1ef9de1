// Stand-in for the app's backend server (outside code): courses, chapters, progress.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Course lists and details, chapters ("subCourses") and their items, joining a course, progress
 * per item, evaluations, question sets, related courses, course sync and the share lottery.
 * A paid course opens only with a paid order; its trial chapters are open to everyone.
 */
final class CourseHandlers {

    private CourseHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.get("/code_ip/getARandomCourse", new Handler() {
            @Override
            public Object handle(Req req) {
                List<JsonObject> all = s.table("courses");
                if (all.isEmpty()) {
                    throw new ApiError(ApiError.NOT_FOUND, "no courses");
                }
                JsonObject c = all.get((int) (Math.random() * all.size()));
                return J.obj("course", Views.course(s, c, req.user));
            }
        });
        r.get("/code_ip/getCoursePage", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("banners", J.outAll(s.table("banners")),
                        "courses", Views.page(Views.courses(s, s.table("courses"), req.user), req));
            }
        });
        r.get("/code_ip/updatedCourses", new Handler() {
            @Override
            public Object handle(Req req) {
                long since = req.longParam("lastVisitAt", 0);
                JsonArray list = new JsonArray();
                for (JsonObject c : s.table("courses")) {
                    if (J.lng(c, "updateTime") > since) {
                        String id = J.str(c, "_id");
                        list.add(J.obj("_id", id, "courseId", id, "courseName", J.str(c, "courseName"),
                                "updateTime", J.lng(c, "updateTime"),
                                "action", "weilaidao://ip.code/course?courseId=" + id));
                    }
                }
                return J.obj("courses", list);
            }
        });
        r.get("/code_ip/course/{courseId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                c.addProperty("visits", J.num(c, "visits") + 1);
                if (req.user != null) {
                    UserHandlers.footprint(s, J.str(req.user, "_id"), J.str(c, "_id"), "course");
                }
                return J.obj("course", details(s, c, req.user),
                        "comments", CommentHandlers.top(s, J.str(c, "_id"), req.user, 5));
            }
        });
        r.patch("/code_ip/user/course/{courseId}/curriculum/{itemId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                String itemId = req.need("itemId");
                if (item(c, itemId) == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "no such item");
                }
                JsonObject p = join(s, req.user, c, false);
                setStatus(req.user, p, item(c, itemId), 2);
                return Routes.NO_DATA;
            }
        });
        r.patch("/code_ip/user/subCourse/{subCourseId}/content/{contentId}", new Handler() {
            @Override
            public Object handle(Req req) {
                String subId = req.need("subCourseId");
                JsonObject c = courseOfSub(s, subId);
                JsonObject sub = sub(c, subId);
                String contentId = req.need("contentId");
                boolean found = false;
                for (JsonElement e : J.array(sub, "content")) {
                    found |= contentId.equals(J.str(e.getAsJsonObject(), "_id"));
                }
                if (!found) {
                    throw new ApiError(ApiError.NOT_FOUND, "no such content");
                }
                checkOpen(s, req.user, c, sub);
                JsonObject p = join(s, req.user, c, false);
                setStatus(req.user, p, item(c, contentId), req.intParam("status", 2));
                TaskHandlers.progress(s, req.user, "learn");
                return J.obj("subCourse", subView(s, c, sub, req.user));
            }
        });
        r.post("/code_ip/user/courseSyncStatus", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject u = req.user;
                String phone = req.param("phoneNumber");
                if (phone == null) {
                    // no fields: the user has seen the imported courses
                    u.addProperty("$coursesSeen", true);
                    return Routes.NO_DATA;
                }
                s.useCode(phone, req.need("vCode"));
                JsonObject from = s.userByPhone(phone);
                int moved = 0;
                if (from != null && from != u) {
                    for (JsonObject p : s.where("participations", "userId", J.str(from, "_id"))) {
                        if (participation(s, J.str(u, "_id"), J.str(p, "courseId")) == null) {
                            JsonObject copy = p.deepCopy();
                            copy.remove("_id");
                            copy.addProperty("userId", J.str(u, "_id"));
                            s.insert("participations", copy);
                            moved++;
                        }
                    }
                }
                u.add("$sync", J.obj("synchronized", true, "syncName", from == null ? "" : J.str(from, "name"),
                        "syncPhone", phone, "wechatUser", req.param("wxUnionId") != null, "moved", moved));
                u.addProperty("$coursesSeen", false);
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/user/courseSyncStatus", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject sync = req.user.getAsJsonObject("$sync");
                if (sync == null) {
                    return J.obj("synchronized", false, "syncName", "", "syncPhone", "",
                            "wechatUser", req.user.has("$wechat"));
                }
                return sync;
            }
        });
        r.patch("/code_ip/user/course/{courseId}/evaluate", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                boolean worthy = req.boolParam("worthyOrNot", true);
                String uid = J.str(req.user, "_id");
                JsonObject ev = null;
                for (JsonObject e : s.where("evaluations", "courseId", J.str(c, "_id"))) {
                    if (uid.equals(J.str(e, "userId"))) {
                        ev = e;
                    }
                }
                if (ev == null) {
                    ev = s.insert("evaluations", J.obj("courseId", J.str(c, "_id"), "userId", uid));
                }
                ev.addProperty("worthy", worthy);
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/v2/getCourses", new Handler() {
            @Override
            public Object handle(Req req) {
                Map<String, String> p = req.allParams();
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject c : s.table("courses")) {
                    if (matches(s, c, p)) {
                        out.add(c);
                    }
                }
                // "-visits" or "-updateTime": by that field, "-" for the largest first
                final String sort = req.param("sort", "");
                if (!sort.isEmpty()) {
                    final String key = sort.startsWith("-") ? sort.substring(1) : sort;
                    java.util.Collections.sort(out, new java.util.Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            int by = Long.compare(J.lng(a, key), J.lng(b, key));
                            return sort.startsWith("-") ? -by : by;
                        }
                    });
                }
                return J.obj("courses", Views.page(Views.courses(s, out, req.user), req));
            }
        });
        r.post("/code_ip/user/participateInCourse", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                join(s, req.user, c, true);
                return J.obj("registerCount", s.where("participations", "courseId", J.str(c, "_id")).size());
            }
        });
        r.post("/code_ip/user/course/{courseId}/participate", new Handler() {
            @Override
            public Object handle(Req req) {
                join(s, req.user, s.need("courses", req.need("courseId")), true);
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/qSet", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject q = J.outObj(s.need("questionSets", req.need("qSetId")));
                return J.obj("qSet", q);
            }
        });
        r.post("/code_ip/user/qSetResult", new Handler() {
            @Override
            public Object handle(Req req) {
                String raw = req.need("qSet");
                JsonObject result = J.obj("userId", J.str(req.user, "_id"), "raw", raw);
                try {
                    result.add("qSet", new com.google.gson.JsonParser().parse(raw));
                } catch (RuntimeException ignored) {
                    // kept as text
                }
                s.insert("qSetResults", result);
                return Routes.NO_DATA;
            }
        });
        r.getOpen("/code_ip/user/recCourses", new Handler() {
            @Override
            public Object handle(Req req) {
                List<String> tags = J.strings(req.user, "$tags");
                List<JsonObject> rec = new ArrayList<JsonObject>();
                for (JsonObject c : s.table("courses")) {
                    if (tags.isEmpty() || tags.contains(J.str(c, "tags"))) {
                        rec.add(c);
                    }
                }
                JsonArray tagViews = new JsonArray();
                for (String t : tags) {
                    tagViews.add(J.obj("name", t));
                }
                return J.obj("courses", Views.courses(s, rec, req.user), "tags", tagViews,
                        "user", req.user == null ? null : Views.userInfo(s, req.user));
            }
        });
        r.get("/code_ip/courseSeries", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject cs : s.table("courseSeries")) {
                    JsonObject o = J.outObj(cs);
                    o.addProperty("action", "weilaidao://ip.code/courses?track=" + J.str(cs, "_id"));
                    a.add(o);
                }
                return J.obj("courseSeries", a);
            }
        });
        r.get("/code_ip/user/subCourse/{subCourseId}", new Handler() {
            @Override
            public Object handle(Req req) {
                String subId = req.need("subCourseId");
                JsonObject c = courseOfSub(s, subId);
                JsonObject sub = sub(c, subId);
                checkOpen(s, req.user, c, sub);
                return J.obj("subCourse", subView(s, c, sub, req.user));
            }
        });
        r.get("/code_ip/user/course/{courseId}/subCourses", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                JsonArray a = new JsonArray();
                for (JsonElement e : J.array(c, "subCourses")) {
                    a.add(subView(s, c, e.getAsJsonObject(), req.user));
                }
                return J.obj("subCourses", a);
            }
        });
        r.get("/code_ip/user/course/{courseId}/regCollectStatus", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                String uid = J.str(req.user, "_id");
                return J.obj("course", J.obj("hasRegistered", participation(s, uid, J.str(c, "_id")) != null,
                        "isInCollection", UserHandlers.collectionOf(s, uid, J.str(c, "_id")) != null));
            }
        });
        r.get("/code_ip/course/{courseId}/relatedCourses", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                List<JsonObject> related = new ArrayList<JsonObject>();
                for (JsonObject o : s.table("courses")) {
                    if (o != c && (eq(J.str(o, "trackName"), J.str(c, "trackName"))
                            || eq(J.str(o, "category"), J.str(c, "category"))
                            || sharesMaster(o, c))) {
                        related.add(o);
                    }
                }
                return J.obj("courses", Views.courses(s, related, req.user));
            }
        });
        r.get("/code_ip/user/task/shareLottery", new Handler() {
            @Override
            public Object handle(Req req) {
                String contentId = req.need("contentId");
                String uid = J.str(req.user, "_id");
                String day = TaskHandlers.today();
                for (JsonObject l : s.where("lotteries", "userId", uid)) {
                    if (contentId.equals(J.str(l, "contentId")) && day.equals(J.str(l, "day"))) {
                        return J.obj("lotteryResult", "Already drawn today");
                    }
                }
                int points = 1 + (int) (Math.random() * 5);
                s.insert("lotteries", J.obj("userId", uid, "contentId", contentId, "day", day, "points", points));
                s.addPoints(req.user, points, "shareLottery");
                return J.obj("lotteryResult", points + " points");
            }
        });
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    private static boolean sharesMaster(JsonObject a, JsonObject b) {
        for (String m : J.strings(a, "masterIds")) {
            if (J.strings(b, "masterIds").contains(m)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a course fits the list filters the app sends (category, tags, track, free, age, q). */
    private static boolean matches(Store s, JsonObject c, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            if (v == null || v.isEmpty() || "page".equals(k) || "pageSize".equals(k) || "version".equals(k)) {
                continue;
            }
            if ("free".equals(k)) {
                if (J.bool(c, "free") != Boolean.parseBoolean(v)) {
                    return false;
                }
            } else if ("category".equals(k) || "tags".equals(k) || "tag".equals(k)) {
                if (!J.matches(J.str(c, "category"), v) && !tagged(c, v)) {
                    return false;
                }
            } else if ("track".equals(k) || "trackName".equals(k) || "series".equals(k)) {
                JsonObject series = s.find("courseSeries", v);
                String track = series == null ? v : J.str(series, "trackName");
                if (!eq(J.str(c, "trackName"), track)) {
                    return false;
                }
            } else if ("q".equals(k) || "keyword".equals(k)) {
                if (!J.matches(J.str(c, "courseName"), v) && !J.matches(J.str(c, "shortDesc"), v)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether one of the course's tags (comma separated) is one of the given ones, in any case. */
    private static boolean tagged(JsonObject c, String tags) {
        for (String want : tags.split(",")) {
            for (String tag : String.valueOf(J.str(c, "tags")).split(",")) {
                if (tag.trim().equalsIgnoreCase(want.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject participation(Store s, String uid, String courseId) {
        if (uid == null) {
            return null;
        }
        for (JsonObject p : s.where("participations", "userId", uid)) {
            if (courseId.equals(J.str(p, "courseId"))) {
                return p;
            }
        }
        return null;
    }

    static boolean paid(Store s, String uid, String courseId) {
        for (JsonObject o : s.where("orders", "userId", uid)) {
            if (courseId.equals(J.str(o, "productId")) && J.bool(o, "paid")) {
                return true;
            }
        }
        return false;
    }

    static boolean open(Store s, JsonObject user, JsonObject c) {
        return J.bool(c, "free") || (user != null && paid(s, J.str(user, "_id"), J.str(c, "_id")));
    }

    private static void checkOpen(Store s, JsonObject user, JsonObject c, JsonObject sub) {
        if (!J.bool(sub, "trail") && !open(s, user, c)) {
            throw new ApiError(ApiError.FORBIDDEN, "buy this course to open this lesson");
        }
    }

    /**
     * Joins a course (idempotent). A paid course needs a paid order when strict; progress on
     * trial chapters joins without it.
     */
    static JsonObject join(Store s, JsonObject user, JsonObject c, boolean strict) {
        String uid = J.str(user, "_id");
        String cid = J.str(c, "_id");
        JsonObject p = participation(s, uid, cid);
        if (p != null) {
            return p;
        }
        if (strict && !open(s, user, c)) {
            throw new ApiError(ApiError.FORBIDDEN, "buy this course first");
        }
        p = s.insert("participations", J.obj("userId", uid, "courseId", cid, "progress", new JsonObject()));
        c.addProperty("registerCount", s.where("participations", "courseId", cid).size());
        return p;
    }

    /**
     * Sets an item's status for the user (1 or 3 started, 2 done; a done item stays done); the
     * first time it is done, its minutes (at least one) go to the user's learning time and one
     * step to the tour mileage.
     */
    private static void setStatus(JsonObject user, JsonObject participation, JsonObject item, int status) {
        JsonObject prog = progress(participation);
        String id = J.str(item, "_id");
        int before = J.num(prog, id);
        prog.addProperty(id, before == 2 ? 2 : status);
        if (before != 2 && status == 2) {
            user.addProperty("learningMinutes", J.num(user, "learningMinutes") + Math.max(1, J.num(item, "duration") / 60));
            user.addProperty("tourTotalMileage", J.num(user, "tourTotalMileage") + 1);
        }
    }

    static JsonObject progress(JsonObject participation) {
        JsonObject p = participation.getAsJsonObject("progress");
        if (p == null) {
            p = new JsonObject();
            participation.add("progress", p);
        }
        return p;
    }

    static JsonObject courseOfSub(Store s, String subId) {
        for (JsonObject c : s.table("courses")) {
            if (sub(c, subId) != null) {
                return c;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "no such lesson");
    }

    static JsonObject sub(JsonObject c, String subId) {
        for (JsonElement e : J.array(c, "subCourses")) {
            if (subId.equals(J.str(e.getAsJsonObject(), "_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject item(JsonObject c, String itemId) {
        for (JsonElement e : J.array(c, "subCourses")) {
            for (JsonElement x : J.array(e.getAsJsonObject(), "content")) {
                if (itemId.equals(J.str(x.getAsJsonObject(), "_id"))) {
                    return x.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * SubCourse: its items with the user's status, as the app reads it: 0 locked, 1 open, 2 done,
     * 3 started. A chapter (and an item in it) opens when it is the first or the one before it is
     * done; a chapter the user can't open (not bought, no trial) stays locked.
     */
    static JsonObject subView(Store s, JsonObject c, JsonObject sub, JsonObject user) {
        JsonObject o = J.outObj(sub);
        String subId = J.str(sub, "_id");
        o.addProperty("action", "weilaidao://ip.code/subCourse?courseId=" + J.str(c, "_id") + "&subCourseID=" + subId);
        JsonObject p = user == null ? null : participation(s, J.str(user, "_id"), J.str(c, "_id"));
        JsonObject prog = p == null ? new JsonObject() : progress(p);
        JsonArray content = new JsonArray();
        int done = 0;
        int started = 0;
        JsonArray items = J.array(sub, "content");
        boolean locked = !J.bool(sub, "trail") && !open(s, user, c);
        boolean reachable = !locked && previousDone(c, sub, prog);
        for (JsonElement e : items) {
            JsonObject item = J.outObj(e.getAsJsonObject());
            int st = J.num(prog, J.str(item, "_id"));
            item.addProperty("status", st == 0 && reachable ? 1 : st);
            reachable = !locked && st == 2;
            if ("game".equals(J.str(item, "type"))) {
                // a game is a web page the app opens in its game screen
                item.addProperty("action", "weilaidao://ip.code/game?url=" + enc(J.str(item, "mediaSrc")));
            } else if ("h5".equals(J.str(item, "type"))) {
                // an h5 lesson is a web page: the course page opens its address in the lesson's web
                // screen, whose page reports the lesson's end through the app's JS bridge
                item.addProperty("action", J.str(item, "mediaSrc"));
            } else {
                // the player reads the media from videoSrc and the step it reports from cbAction's contentId
                item.addProperty("action", "weilaidao://ip.code/videoPlayer?url=" + J.str(item, "mediaSrc")
                        + "&videoSrc=" + enc(J.str(item, "mediaSrc"))
                        + "&cbAction=" + enc(J.str(o, "action") + "&contentId=" + J.str(item, "_id")));
            }
            done += st == 2 ? 1 : 0;
            started += st >= 1 ? 1 : 0;
            content.add(item);
        }
        o.add("content", content);
        int status = done == items.size() && items.size() > 0 ? 2 : (started > 0 ? 3 : 0);
        if (status == 0 && !locked && previousDone(c, sub, prog)) {
            status = 1;
        }
        o.addProperty("status", status);
        o.addProperty("subCoursePlayStatus", status);
        o.addProperty("locked", locked);
        return o;
    }

    /** An item's status as the user's progress keeps it (0 new, 1 or 3 started, 2 done). */
    private static int playStatus(Store s, JsonObject c, JsonObject user, String itemId) {
        JsonObject p = user == null ? null : participation(s, J.str(user, "_id"), J.str(c, "_id"));
        return p == null ? 0 : J.num(progress(p), itemId);
    }

    static String enc(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the chapter before this one (if any) has all its items done. */
    private static boolean previousDone(JsonObject c, JsonObject sub, JsonObject prog) {
        JsonObject before = null;
        for (JsonElement e : J.array(c, "subCourses")) {
            if (J.str(sub, "_id").equals(J.str(e.getAsJsonObject(), "_id"))) {
                break;
            }
            before = e.getAsJsonObject();
        }
        if (before == null) {
            return true;
        }
        for (JsonElement e : J.array(before, "content")) {
            if (J.num(prog, J.str(e.getAsJsonObject(), "_id")) != 2) {
                return false;
            }
        }
        return true;
    }

    /** CourseInfo: the course with its chapters, a flat curriculum and the user's state. */
    static JsonObject details(Store s, JsonObject c, JsonObject user) {
        JsonObject o = Views.course(s, c, user);
        String cid = J.str(c, "_id");
        o.addProperty("coverUri", J.str(c, "introPic"));
        o.addProperty("bannerUri", J.str(c, "bannerPic"));
        o.addProperty("banner", J.str(c, "bannerPic"));
        o.addProperty("myStar", CommentHandlers.star(s, cid, user));
        o.addProperty("desc", J.str(c, "shortDesc"));
        o.addProperty("detailUrl", s.base + "/pages/course-" + cid + ".html");
        o.addProperty("priceShow", J.str(c, "price"));
        o.addProperty("priceOrigin", J.num(c, "priceInCent"));
        o.addProperty("bougntCount", J.num(o, "registerCount"));
        if (o.has("master")) {
            o.add("lecturer", o.get("master"));
            o.addProperty("masterId", J.str(o.getAsJsonObject("master"), "_id"));
        }
        JsonArray subs = new JsonArray();
        JsonArray curriculum = new JsonArray();
        for (JsonElement e : J.array(c, "subCourses")) {
            JsonObject sv = subView(s, c, e.getAsJsonObject(), user);
            subs.add(sv);
            for (JsonElement x : sv.getAsJsonArray("content")) {
                JsonObject item = x.getAsJsonObject();
                curriculum.add(J.obj("_id", J.str(item, "_id"), "id", J.str(item, "_id"), "name", J.str(item, "name"),
                        "type", J.str(item, "type"), "videoSrc", J.str(item, "mediaSrc"),
                        "videoSrcUri", J.str(item, "mediaSrc"), "posterImage", J.str(item, "bannerPic"),
                        "posterImg", J.str(item, "bannerPic"), "videoDuration", J.num(item, "duration"),
                        "trail", J.bool(sv, "trail"), "playStatus", playStatus(s, c, user, J.str(item, "_id")),
                        "read", playStatus(s, c, user, J.str(item, "_id")) == 2, "videoPlay", "video".equals(J.str(item, "type")),
                        "actionUrl", J.str(item, "action"), "detailAction", J.str(sv, "action")));
            }
        }
        // a "flat" course shows its lessons as one list, without chapters
        o.add("subCourses", J.bool(c, "flat") ? new JsonArray() : subs);
        o.add("curriculum", curriculum);
        o.addProperty("hasCurriculum", curriculum.size() > 0);
        // the app knows "video" and "audio": the kind of the course's first item
        o.addProperty("curriculumType", curriculum.size() > 0 ? J.str(curriculum.get(0).getAsJsonObject(), "type") : "video");
        o.addProperty("estSubCourseCountText", subs.size() + " lessons");
        o.addProperty("lockedDesc", "Finish the lesson before this one to open it");
        // only the courses the seed names an agent for offer asking; the others offer keeping
        JsonObject agent = s.find("users", J.str(c, "$agentId"));
        if (agent != null) {
            o.add("courseService", J.obj("agentId", J.str(agent, "_id"), "agentName", J.str(agent, "name"),
                    "agentAvatar", J.str(agent, "avatar"), "msg", "A question about " + J.str(c, "courseName")));
        }
        int worthy = 0;
        int unworthy = 0;
        for (JsonObject ev : s.where("evaluations", "courseId", cid)) {
            if (J.bool(ev, "worthy")) {
                worthy++;
            } else {
                unworthy++;
            }
        }
        o.addProperty("worthyCount", worthy);
        o.addProperty("unworthyCount", unworthy);
        o.addProperty("favored", J.bool(o, "isInCollection"));
        o.addProperty("sharedToday", user != null && TaskHandlers.doneToday(s, J.str(user, "_id"), "share"));
        o.add("highLights", J.arr(J.str(c, "shortDesc")));
        o.add("courseSKU", J.arr(J.obj("_id", cid + "-sku", "SKUID", cid + "-sku", "name", J.str(c, "courseName"),
                "desc", J.str(c, "shortDesc"), "RMB", J.num(c, "priceInCent"), "inventory", 9999)));
        JsonObject first = curriculum.size() > 0 ? curriculum.get(0).getAsJsonObject() : null;
        // the intro video of a course with chapters; a flat course plays its lessons instead
        if (first != null && !J.bool(c, "flat")) {
            o.add("bannerVideo", J.obj("posterImage", J.str(first, "posterImg"), "videoSrc", J.str(first, "videoSrc")));
        }
        return o;
    }
}
