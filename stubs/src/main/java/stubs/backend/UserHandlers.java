// Stand-in for the app's backend server (outside code): profile, kids, favourites, follows,
// shelf, footprints, membership, feedback.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The signed-in user's own data. */
final class UserHandlers {

    private UserHandlers() {
    }

    private static final String[] PROFILE_FIELDS = {"name", "address", "mailName", "mailPhone", "province",
            "city", "district", "pushSource"};

    static void register(Routes r, final Store s) {
        r.get("/code_ip/user/getMyInfo", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("user", Views.userInfo(s, req.user));
            }
        });
        r.post("/code_ip/user/updateUser", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject u = req.user;
                if ("2".equals(req.param("type"))) {
                    // an application to become a talent: kept for review, the profile stays as it is
                    if (J.num(u, "userType") == 1) {
                        throw new ApiError(ApiError.CONFLICT, "already a talent");
                    }
                    s.insert("talentApplications", J.obj("userId", J.str(u, "_id"), "name", req.need("name"),
                            "phoneNumber", req.need("phoneNumber"), "city", req.need("city"),
                            "wechatId", req.need("wechatId"), "desc", req.need("desc"), "fullDesc", req.need("fullDesc"),
                            "email", req.param("email"), "QQ", req.param("QQ")));
                    u.addProperty("userType", 2);
                    return J.obj("user", Views.userInfo(s, u));
                }
                for (String f : PROFILE_FIELDS) {
                    String v = req.param(f);
                    if (v != null) {
                        u.addProperty(f, v);
                        if ("name".equals(f)) {
                            u.addProperty("nicknameCustomize", true);
                        }
                    }
                }
                String gender = req.param("gender");
                if (gender != null && !gender.isEmpty()) {
                    u.addProperty("gender", req.intParam("gender", 0));
                }
                Req.Part avatar = req.parts.get("avatar");
                if (avatar != null && avatar.content.length > 0) {
                    u.addProperty("avatar", avatar.fileName == null ? avatar.text() : s.upload(avatar));
                } else if (req.param("avatar") != null) {
                    u.addProperty("avatar", req.param("avatar"));
                }
                u.addProperty("region", String.valueOf(J.str(u, "province") == null ? "" : J.str(u, "province"))
                        + (J.str(u, "city") == null ? "" : " " + J.str(u, "city"))
                        + (J.str(u, "district") == null ? "" : " " + J.str(u, "district")));
                u.addProperty("infoFulfilled", J.str(u, "name") != null && J.num(u, "gender") != 0
                        && !s.where("kids", "userId", J.str(u, "_id")).isEmpty());
                return J.obj("user", Views.userInfo(s, u));
            }
        });
        r.get("/code_ip/user/userTags", new Handler() {
            @Override
            public Object handle(Req req) {
                return babyInfo(s, req.user);
            }
        });
        r.patch("/code_ip/user/userTags", new Handler() {
            @Override
            public Object handle(Req req) {
                List<String> tags = new ArrayList<String>();
                JsonElement body = req.json;
                if (body != null && body.isJsonObject()) {
                    JsonObject o = body.getAsJsonObject();
                    body = o.has("tags") ? o.get("tags") : (o.has("userTags") ? o.get("userTags") : o.get("tagsByAge"));
                }
                if (body != null && body.isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray()) {
                        if (e.isJsonPrimitive()) {
                            tags.add(e.getAsString());
                        } else if (e.isJsonObject() && (!e.getAsJsonObject().has("chosen")
                                || J.bool(e.getAsJsonObject(), "chosen"))) {
                            tags.add(J.str(e.getAsJsonObject(), "name"));
                        }
                    }
                } else if (body != null && body.isJsonPrimitive()) {
                    for (String t : body.getAsString().split(",")) {
                        if (!t.trim().isEmpty()) {
                            tags.add(t.trim());
                        }
                    }
                } else {
                    throw new ApiError(ApiError.BAD_REQUEST, "no tags in the body");
                }
                req.user.add("$tags", J.arr(tags));
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/user/child", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject kid = J.obj("userId", J.str(req.user, "_id"));
                // the app's kid forms ask for gender and birthday only: the nickname may be empty
                kidFields(s, req, kid);
                s.insert("kids", kid);
                return babyInfo(s, req.user);
            }
        });
        r.patch("/code_ip/user/child/{id}", new Handler() {
            @Override
            public Object handle(Req req) {
                kidFields(s, req, ownKid(s, req));
                return Routes.NO_DATA;
            }
        });
        r.delete("/code_ip/user/child/{id}", new Handler() {
            @Override
            public Object handle(Req req) {
                s.remove("kids", J.str(ownKid(s, req), "_id"));
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/user/course/{courseId}/collect", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                collect(s, req.user, J.str(c, "_id"), "course");
                return Routes.NO_DATA;
            }
        });
        Handler addLive = new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject l = s.need("roundTables", req.need("liveId"));
                collect(s, req.user, J.str(l, "_id"), "live");
                return Routes.NO_DATA;
            }
        };
        r.get("/code_ip/user/addLiveToCollection", addLive);
        r.delete("/code_ip/user/collection/{collectionId}", new Handler() {
            @Override
            public Object handle(Req req) {
                uncollect(s, req.user, req.need("collectionId"));
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/user/removeFromCollectionById", new Handler() {
            @Override
            public Object handle(Req req) {
                uncollect(s, req.user, req.need("collectionId"));
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/user/collection", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject f : newestFirst(s.where("collections", "userId", J.str(req.user, "_id")))) {
                    a.add(favor(s, f, req.user));
                }
                return J.obj("collection", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/course", new Handler() {
            @Override
            public Object handle(Req req) {
                String free = req.param("free");
                JsonArray a = new JsonArray();
                for (JsonObject p : newestFirst(s.where("participations", "userId", J.str(req.user, "_id")))) {
                    JsonObject c = s.find("courses", J.str(p, "courseId"));
                    if (c == null || (free != null && !free.isEmpty()
                            && J.bool(c, "free") != Boolean.parseBoolean(free))) {
                        continue;
                    }
                    JsonObject o = Views.course(s, c, req.user);
                    o.addProperty("title", J.str(c, "courseName"));
                    a.add(o);
                }
                return J.obj("courses", Views.page(a, req));
            }
        });
        r.delete("/code_ip/user/course/{courseId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject p = CourseHandlers.participation(s, J.str(req.user, "_id"), req.need("courseId"));
                if (p == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "not on your shelf");
                }
                s.remove("participations", J.str(p, "_id"));
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/user/followUser", new Handler() {
            @Override
            public Object handle(Req req) {
                String id = req.need("followId");
                if (s.find("masters", id) == null && s.find("users", id) == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "no such talent");
                }
                String uid = J.str(req.user, "_id");
                if (!Views.isFollowing(s, uid, id)) {
                    s.insert("follows", J.obj("userId", uid, "followId", id));
                }
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/user/unFollowUser", new Handler() {
            @Override
            public Object handle(Req req) {
                String id = req.need("followId");
                for (JsonObject f : s.where("follows", "userId", J.str(req.user, "_id"))) {
                    if (id.equals(J.str(f, "followId"))) {
                        s.remove("follows", J.str(f, "_id"));
                    }
                }
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/user/feedback", new Handler() {
            @Override
            public Object handle(Req req) {
                s.insert("feedbacks", J.obj("userId", J.str(req.user, "_id"), "content", req.need("content")));
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/user/getFollowedUsers", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject f : newestFirst(s.where("follows", "userId", J.str(req.user, "_id")))) {
                    JsonObject m = s.find("masters", J.str(f, "followId"));
                    if (m != null) {
                        a.add(Views.master(s, m, req.user));
                    } else {
                        JsonObject u = s.find("users", J.str(f, "followId"));
                        if (u != null) {
                            JsonObject o = s.publicUser(u);
                            o.addProperty("hasFollowed", true);
                            a.add(o);
                        }
                    }
                }
                return J.obj("masters", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/getMyQuestions", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject q : newestFirst(s.where("questions", "userId", J.str(req.user, "_id")))) {
                    a.add(SpeechHandlers.question(s, q));
                }
                return J.obj("questions", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/footprint", new Handler() {
            @Override
            public Object handle(Req req) {
                String uid = J.str(req.user, "_id");
                JsonArray a = new JsonArray();
                for (JsonObject f : newestFirst(s.where("footprints", "userId", uid))) {
                    // a learning history entry (Albums) dated by the visit
                    JsonObject c = s.find("courses", J.str(f, "targetId"));
                    JsonObject l = s.find("roundTables", J.str(f, "targetId"));
                    JsonObject item = c != null ? Views.courseAlbum(s, c) : l != null ? Views.liveAlbum(s, l) : null;
                    if (item != null) {
                        item.addProperty("createTime", J.lng(f, "createTime"));
                        a.add(item);
                    }
                }
                return J.obj("comboDays", J.num(req.user, "comboDays"),
                        "courseCount", s.where("participations", "userId", uid).size(),
                        "learningMinutes", J.num(req.user, "learningMinutes"),
                        "history", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/membership", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject u = req.user;
                int level = level(s, u);
                JsonArray levels = s.config().getAsJsonArray("membershipLevels");
                int next = level + 1 < levels.size() ? levels.get(level + 1).getAsInt() : levels.get(level).getAsInt();
                int valid = 0;
                for (JsonObject c : s.where("coupons", "userId", J.str(u, "_id"))) {
                    valid += OrderHandlers.couponValid(s, c) ? 1 : 0;
                }
                return J.obj("user", Views.userInfo(s, u), "nextLevelGrowthValue", next,
                        "privileges", s.config().get("privileges"),
                        "questRewardGrowthValue", s.config().get("membershipTask"),
                        "validCouponCount", valid, "premium", "weilaidao://ip.code/courses",
                        "upgradeGiftAction", "weilaidao://ip.code/myVip");
            }
        });
        r.get("/code_ip/user/membership/privilege/{privilegeType}", new Handler() {
            @Override
            public Object handle(Req req) {
                String type = req.need("privilegeType");
                int level = req.intParam("level", level(s, req.user));
                boolean applied = !s.where("appliedRewards", "key", J.str(req.user, "_id") + "/" + level).isEmpty();
                return J.obj("name", type, "desc", "Members of level " + level + " get " + type,
                        "expireDesc", "Valid while you keep the level", "targetDesc", "All courses",
                        "discount", 1.0 - 0.05 * level, "couponRedeemCode", level > 0 ? "WELCOME10" : "",
                        "couponDenomination", 5f * level, "points", 10 * level, "appliedReward", applied,
                        "level", level);
            }
        });
        r.get("/code_ip/user/membership/growthValueLog", new Handler() {
            @Override
            public Object handle(Req req) {
                String positive = req.param("positive");
                JsonArray a = new JsonArray();
                for (JsonObject g : newestFirst(s.where("growthLog", "userId", J.str(req.user, "_id")))) {
                    if (positive != null && !positive.isEmpty()
                            && J.bool(g, "positive") != Boolean.parseBoolean(positive)) {
                        continue;
                    }
                    JsonObject o = J.outObj(g);
                    o.addProperty("logTimestamp", J.lng(g, "createTime"));
                    o.addProperty("expireTimestamp", J.lng(g, "createTime") + 365L * 24 * 3600 * 1000);
                    a.add(o);
                }
                return J.obj("log", Views.page(a, req));
            }
        });
        r.post("/code_ip/user/membership/applyReward", new Handler() {
            @Override
            public Object handle(Req req) {
                int level = level(s, req.user);
                if (level == 0) {
                    throw new ApiError(ApiError.FORBIDDEN, "become a member first");
                }
                String key = J.str(req.user, "_id") + "/" + level;
                if (!s.where("appliedRewards", "key", key).isEmpty()) {
                    throw new ApiError(ApiError.CONFLICT, "reward already applied");
                }
                s.insert("appliedRewards", J.obj("key", key));
                s.addPoints(req.user, 10 * level, "membershipReward");
                return Routes.NO_DATA;
            }
        });
    }

    /** The membership level the user's growth value reaches. */
    static int level(Store s, JsonObject u) {
        JsonArray levels = s.config().getAsJsonArray("membershipLevels");
        int growth = J.num(u, "growthValue");
        int level = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (growth >= levels.get(i).getAsInt()) {
                level = i;
            }
        }
        if (level > J.num(u, "membershipLevel")) {
            u.addProperty("membershipLevel", level);
        }
        return Math.max(level, J.num(u, "membershipLevel"));
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<JsonObject>(l);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(J.lng(b, "createTime"), J.lng(a, "createTime"));
            }
        });
        return out;
    }

    static JsonObject babyInfo(Store s, JsonObject u) {
        JsonObject band = null;
        long birthday = Long.MAX_VALUE;
        for (JsonObject k : s.where("kids", "userId", J.str(u, "_id"))) {
            birthday = Math.min(birthday, J.lng(k, "birthday"));
        }
        double age = birthday == Long.MAX_VALUE ? 0 : (s.now() - birthday) / (365.25 * 24 * 3600 * 1000);
        for (JsonElement e : s.config().getAsJsonArray("babyTags")) {
            if (age >= J.num(e.getAsJsonObject(), "age")) {
                band = e.getAsJsonObject();
            }
        }
        List<String> chosen = J.strings(u, "$tags");
        JsonArray tags = new JsonArray();
        for (String t : J.strings(band, "tags")) {
            tags.add(J.obj("name", t, "introPic", s.base + "/media/tag-" + t + ".png", "chosen", chosen.contains(t)));
        }
        return J.obj("user", Views.userInfo(s, u), "featureByAge", J.str(band, "featureByAge"),
                "tagsByAge", tags, "desc", J.str(band, "desc"));
    }

    private static JsonObject ownKid(Store s, Req req) {
        JsonObject k = s.need("kids", req.need("id"));
        if (!J.str(req.user, "_id").equals(J.str(k, "userId"))) {
            throw new ApiError(ApiError.FORBIDDEN, "not your child");
        }
        return k;
    }

    private static void kidFields(Store s, Req req, JsonObject kid) {
        String name = req.param("name");
        if (name != null && !name.isEmpty()) {
            kid.addProperty("name", name);
        }
        if (req.param("gender") != null) {
            kid.addProperty("gender", req.intParam("gender", 0));
        }
        if (req.param("birthday") != null) {
            kid.addProperty("birthday", req.longParam("birthday", 0));
        }
        Req.Part avatar = req.parts.get("avatar");
        if (avatar != null && avatar.fileName != null && avatar.content.length > 0) {
            kid.addProperty("avatar", s.upload(avatar));
        } else if (!kid.has("avatar")) {
            kid.addProperty("avatar", s.base + "/media/kid-" + s.newId() + ".png");
        }
    }

    static JsonObject collectionOf(Store s, String uid, String targetId) {
        if (uid == null) {
            return null;
        }
        for (JsonObject f : s.where("collections", "userId", uid)) {
            if (targetId.equals(J.str(f, "targetId"))) {
                return f;
            }
        }
        return null;
    }

    static void collect(Store s, JsonObject user, String targetId, String category) {
        String uid = J.str(user, "_id");
        if (collectionOf(s, uid, targetId) == null) {
            s.insert("collections", J.obj("userId", uid, "targetId", targetId, "category", category));
        }
    }

    /** Removes a favourite by its own id or by the favoured thing's id. */
    static void uncollect(Store s, JsonObject user, String id) {
        String uid = J.str(user, "_id");
        JsonObject f = s.find("collections", id);
        if (f == null) {
            f = collectionOf(s, uid, id);
        }
        if (f == null || !uid.equals(J.str(f, "userId"))) {
            throw new ApiError(ApiError.NOT_FOUND, "not in your favourites");
        }
        s.remove("collections", J.str(f, "_id"));
    }

    static JsonObject favor(Store s, JsonObject f, JsonObject viewer) {
        String target = J.str(f, "targetId");
        JsonObject o = J.obj("_id", J.str(f, "_id"), "category", J.str(f, "category"),
                "collectTime", J.lng(f, "createTime"), "targetId", target);
        JsonObject c = s.find("courses", target);
        if (c != null) {
            o.addProperty("introPic", J.str(c, "introPic"));
            o.addProperty("courseName", J.str(c, "courseName"));
            o.addProperty("action", "weilaidao://ip.code/course?courseId=" + target);
            o.add("masters", Views.masters(s, c, viewer));
        }
        JsonObject l = s.find("roundTables", target);
        if (l != null) {
            o.addProperty("introPic", J.str(l, "introPic"));
            o.addProperty("liveTopic", J.str(l, "liveTopic"));
            o.addProperty("liveStartTime", J.lng(l, "startTime"));
            o.addProperty("action", "weilaidao://ip.code/roundtable?liveId=" + target);
            o.add("masters", Views.masters(s, l, viewer));
        }
        return o;
    }

    /** Notes that the user opened something (kept once, the newest visit first). */
    static void footprint(Store s, String uid, String targetId, String type) {
        for (JsonObject f : s.where("footprints", "userId", uid)) {
            if (targetId.equals(J.str(f, "targetId"))) {
                s.remove("footprints", J.str(f, "_id"));
            }
        }
        s.insert("footprints", J.obj("userId", uid, "targetId", targetId, "type", type));
    }
}
