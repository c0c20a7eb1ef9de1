// Stand-in for the app's backend server (outside code): the seven-day planting game.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A user plants one seed; each day opens that day's tasks; a finished task gives water; watering
 * grows the tree; a tree grown to full height by the last day qualifies for a reward.
 */
final class TreeHandlers {

    private TreeHandlers() {
    }

    private static final long DAY = 24L * 3600 * 1000;

    static void register(Routes r, final Store s) {
        r.get("/code_ip/treeSeeds", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray seeds = new JsonArray();
                for (JsonObject sd : s.table("seeds")) {
                    seeds.add(J.obj("name", J.str(sd, "name"), "seed", J.str(sd, "seed"), "seedType", J.num(sd, "seedType")));
                }
                JsonArray nazo = s.config().getAsJsonArray("seedNazo");
                return J.obj("seeds", seeds, "nazoStrLeft", nazo.get(0).getAsString(),
                        "nazoStrRight", nazo.get(1).getAsString());
            }
        });
        r.post("/code_ip/user/v2/putTheSeed", new Handler() {
            @Override
            public Object handle(Req req) {
                String seed = req.need("seed");
                JsonObject sd = s.first("seeds", "seed", seed);
                if (sd == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "no such seed");
                }
                String uid = J.str(req.user, "_id");
                if (tree(s, uid) != null) {
                    throw new ApiError(ApiError.CONFLICT, "a tree is already growing");
                }
                s.insert("trees", J.obj("userId", uid, "AUID", req.param("AUID"), "deviceId", req.param("deviceId"),
                        "seed", seed, "seedName", J.str(sd, "name"), "seedType", J.num(sd, "seedType"),
                        "plantedAt", s.now(), "height", 0, "water", 0, "accepted", new JsonArray(),
                        "done", new JsonArray()));
                return Routes.NO_DATA;
            }
        });
        Handler mine = new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = needTree(s, req);
                return J.obj("tree", view(s, t), "rewards", rewards(s, req.user));
            }
        };
        r.get("/code_ip/user/v2/myLittleTree", mine);
        r.get("/code_ip/user/irrigate", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = needTree(s, req);
                int water = J.num(t, "water");
                if (water <= 0) {
                    throw new ApiError(ApiError.CONFLICT, "no water left: finish a task first");
                }
                int max = J.num(s.config(), "treeMaxHeight");
                t.addProperty("height", Math.min(max, J.num(t, "height") + water));
                t.addProperty("water", 0);
                return J.obj("tree", view(s, t), "rewards", rewards(s, req.user));
            }
        });
        r.post("/code_ip/user/v2/acpTreeTask", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = needTree(s, req);
                JsonObject task = task(s, req.need("taskId"));
                if (J.num(task, "day") > day(s, t)) {
                    throw new ApiError(ApiError.FORBIDDEN, "this task opens on day " + J.num(task, "day"));
                }
                return J.obj("newlyAcp", accept(t, task));
            }
        });
        r.get("/code_ip/v3/displayTree", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = req.user != null ? tree(s, J.str(req.user, "_id")) : null;
                if (t == null && req.param("AUID") != null) {
                    t = s.first("trees", "AUID", req.param("AUID"));
                }
                return J.obj("display", true, "planted", t != null, "day", t == null ? 0 : day(s, t),
                        "action", t == null ? "weilaidao://ip.code/pickASeed" : "weilaidao://ip.code/myLittleTree");
            }
        });
        r.get("/code_ip/user/allMyTreeTasks", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("allTasks", allTasks(s, tree(s, J.str(req.user, "_id"))));
            }
        });
        r.get("/code_ip/user/redeem", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = needTree(s, req);
                if (!qualified(s, t)) {
                    return J.obj("action", "weilaidao://ip.code/myLittleTree",
                            "promptInfo", "Grow your tree to full height in " + J.num(s.config(), "treeMaxDays") + " days");
                }
                if (!t.has("redeemedAt")) {
                    t.addProperty("redeemedAt", s.now());
                }
                return J.obj("action", "weilaidao://ip.code/myPoints", "promptInfo", "Your reward is on its way");
            }
        });
    }

    /**
     * The task the app reports: by its id, or by the course or round table its route opens (a
     * lesson done from a tree task reports its course id, a talk its liveId).
     */
    private static JsonObject task(Store s, String id) {
        for (JsonObject task : s.table("treeTasks")) {
            if (J.str(task, "action").matches(".*[?&](courseId|liveId)=" + java.util.regex.Pattern.quote(id) + "(&.*)?")) {
                return task;
            }
        }
        return s.need("treeTasks", id);
    }

    static JsonObject tree(Store s, String uid) {
        return uid == null ? null : s.first("trees", "userId", uid);
    }

    static boolean planted(Store s, String uid) {
        return tree(s, uid) != null;
    }

    private static JsonObject needTree(Store s, Req req) {
        JsonObject t = tree(s, J.str(req.user, "_id"));
        if (t == null) {
            throw new ApiError(ApiError.NOT_FOUND, "plant a seed first");
        }
        return t;
    }

    static int day(Store s, JsonObject t) {
        int max = J.num(s.config(), "treeMaxDays");
        return (int) Math.min(max, 1 + (s.now() - J.lng(t, "plantedAt")) / DAY);
    }

    private static boolean qualified(Store s, JsonObject t) {
        return J.num(t, "height") >= J.num(s.config(), "treeMaxHeight");
    }

    /** Accepts a done task's water once; true the first time. */
    private static boolean accept(JsonObject t, JsonObject task) {
        JsonArray accepted = J.array(t, "accepted");
        String id = J.str(task, "_id");
        for (JsonElement e : accepted) {
            if (id.equals(e.getAsString())) {
                return false;
            }
        }
        accepted.add(id);
        t.addProperty("water", J.num(t, "water") + J.num(task, "water"));
        return true;
    }

    /** The tasks of every day of the game, one list per day from day 1. */
    private static JsonArray allTasks(Store s, JsonObject t) {
        int max = J.num(s.config(), "treeMaxDays");
        JsonArray days = new JsonArray();
        for (int d = 1; d <= max; d++) {
            JsonArray list = new JsonArray();
            for (JsonObject task : s.table("treeTasks")) {
                if (J.num(task, "day") == d) {
                    list.add(taskView(t, task));
                }
            }
            days.add(list);
        }
        return days;
    }

    private static JsonObject taskView(JsonObject t, JsonObject task) {
        JsonObject o = J.outObj(task);
        boolean acp = false;
        if (t != null) {
            for (JsonElement e : J.array(t, "accepted")) {
                acp |= J.str(task, "_id").equals(e.getAsString());
            }
        }
        o.addProperty("hasAcp", acp);
        o.addProperty("introPic", J.str(task, "imgSrc"));
        o.addProperty("bannerPic", J.str(task, "imgSrc"));
        return o;
    }

    static JsonObject view(Store s, JsonObject t) {
        int day = day(s, t);
        JsonArray tasks = new JsonArray();
        for (JsonObject task : s.table("treeTasks")) {
            if (J.num(task, "day") <= day) {
                tasks.add(taskView(t, task));
            }
        }
        int max = J.num(s.config(), "treeMaxHeight");
        JsonObject share = s.config().getAsJsonObject("sharePatterns").getAsJsonObject("tree");
        int surpassed = 0;
        List<JsonObject> all = s.table("trees");
        for (JsonObject o : all) {
            surpassed += J.num(o, "height") < J.num(t, "height") ? 1 : 0;
        }
        return J.obj("userId", J.str(t, "userId"), "seed", J.str(t, "seed"), "seedName", J.str(t, "seedName"),
                "seedType", J.num(t, "seedType"), "day", day, "maxDays", J.num(s.config(), "treeMaxDays"),
                "height", J.num(t, "height"), "maxHeight", max, "water", J.num(t, "water"),
                "cash", J.num(t, "height") / 10, "surpassed", all.size() <= 1 ? 0 : surpassed * 100 / (all.size() - 1),
                "tasks", tasks, "levelUpAt", J.arr(max / 3, 2 * max / 3, max),
                "proverb", "Little by little, a little becomes a lot",
                "redeemWechat", "", "wechatDesc", "",
                "qualified", qualified(s, t), "redeemQR", qualified(s, t) ? s.base + "/media/redeem-" + J.str(t, "_id") + ".png" : "",
                "allTasks", allTasks(s, t), "shareConfig", J.obj("shareTitle", J.str(share, "title"),
                        "shareDesc", J.str(share, "desc"), "shareImageUrl", J.str(share, "imgUrl"),
                        "shareTarget", J.str(share, "link") + "?userId=" + J.str(t, "userId")));
    }

    private static JsonArray rewards(Store s, JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonObject rw : Views.byTags(s.table("rewards"), "tree")) {
            a.add(TaskHandlers.reward(s, rw, user));
        }
        return a;
    }

    /** A task the user did (by condition name) fills the matching open tree task's water. */
    static void progress(Store s, JsonObject user, String condition) {
        JsonObject t = tree(s, J.str(user, "_id"));
        if (t == null) {
            return;
        }
        int day = day(s, t);
        for (JsonObject task : s.table("treeTasks")) {
            // a task whose route carries tree_task is reported by the app itself (acpTreeTask)
            if (condition.equals(J.str(task, "condition")) && J.num(task, "day") <= day
                    && !J.str(task, "action").contains("tree_task=true")) {
                accept(t, task);
            }
        }
    }
}
