// Stand-in for the app's backend server (outside code): check-in, point tasks, rewards.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Daily check-in with combo days and monthly rewards, daily point tasks (once a day each),
 * rewards bought with points (stock kept) and the record of what was redeemed.
 */
final class TaskHandlers {

    private TaskHandlers() {
    }

    static final int CHECK_IN_POINTS = 5;

    static void register(Routes r, final Store s) {
        r.get("/code_ip/user/task/v2/signInStatus", new Handler() {
            @Override
            public Object handle(Req req) {
                return checkInBean(s, req.user);
            }
        });
        r.post("/code_ip/user/task/v2/signIn", new Handler() {
            @Override
            public Object handle(Req req) {
                checkIn(s, req.user);
                return checkInBean(s, req.user);
            }
        });
        r.post("/code_ip/user/task/signIn", new Handler() {
            @Override
            public Object handle(Req req) {
                checkIn(s, req.user);
                return taskBean(s, req.user, null);
            }
        });
        Handler tasks = new Handler() {
            @Override
            public Object handle(Req req) {
                return taskBean(s, req.user, null);
            }
        };
        r.get("/code_ip/user/task", tasks);
        r.get("/code_ip/user/task/v2", tasks);
        r.post("/code_ip/user/task/acpTask/{taskName}/content/{taskId}", new Handler() {
            @Override
            public Object handle(Req req) {
                String name = req.need("taskName");
                String contentId = req.need("taskId");
                int points = progress(s, req.user, name);
                boolean scheduleItem = ScheduleHandlers.markDone(s, J.str(req.user, "_id"), contentId);
                return J.obj("acp", points > 0, "points", points, "scheduleItemAcp", scheduleItem, "taskId", contentId);
            }
        });
        r.get("/code_ip/user/getRewards", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject bean = taskBean(s, req.user, null);
                bean.add("rewards", Views.page(bean.getAsJsonArray("rewards"), req));
                return bean;
            }
        });
        r.get("/code_ip/rewards", new Handler() {
            @Override
            public Object handle(Req req) {
                return taskBean(s, req.user, req.param("tags"));
            }
        });
        r.get("/code_ip/user/getRewardById", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject rw = s.need("rewards", req.need("rewardId"));
                return J.obj("reward", reward(s, rw, req.user), "user", Views.userInfo(s, req.user));
            }
        });
        r.post("/code_ip/user/redeemReward", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject rw = s.need("rewards", req.need("rewardId"));
                if (J.num(rw, "inventory") <= 0) {
                    throw new ApiError(ApiError.CONFLICT, "out of stock");
                }
                s.addPoints(req.user, -J.num(rw, "points"), "redeem " + J.str(rw, "name"));
                rw.addProperty("inventory", J.num(rw, "inventory") - 1);
                s.insert("redeems", J.obj("userId", J.str(req.user, "_id"), "rewardId", J.str(rw, "_id"),
                        "rewardName", J.str(rw, "name"), "points", J.num(rw, "points"),
                        "postAction", "weilaidao://ip.code/myPoints"));
                return J.obj("reward", reward(s, rw, req.user), "user", Views.userInfo(s, req.user));
            }
        });
        r.get("/code_ip/user/redeemRecord", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject x : UserHandlers.newestFirst(s.where("redeems", "userId", J.str(req.user, "_id")))) {
                    a.add(J.out(x));
                }
                return J.obj("redeems", a, "hint", a.size() == 0 ? "Nothing redeemed yet" : "");
            }
        });
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static String dayBefore(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return f.format(new Date(f.parse(day).getTime() - 24L * 3600 * 1000));
        } catch (java.text.ParseException e) {
            return day;
        }
    }

    static boolean signedInToday(Store s, String uid) {
        return checkInOn(s, uid, today());
    }

    private static boolean checkInOn(Store s, String uid, String day) {
        for (JsonObject c : s.where("checkIns", "userId", uid)) {
            if (day.equals(J.str(c, "day"))) {
                return true;
            }
        }
        return false;
    }

    /** Checks in for today: points, combo days, and the monthly rewards reached. */
    static void checkIn(Store s, JsonObject user) {
        String uid = J.str(user, "_id");
        String day = today();
        if (checkInOn(s, uid, day)) {
            throw new ApiError(ApiError.CONFLICT, "already checked in today");
        }
        int combo = checkInOn(s, uid, dayBefore(day)) ? J.num(user, "comboDays") + 1 : 1;
        user.addProperty("comboDays", combo);
        s.insert("checkIns", J.obj("userId", uid, "day", day));
        s.addPoints(user, CHECK_IN_POINTS, "checkIn");
        int month = monthDays(s, uid);
        for (JsonObject rw : s.table("checkInRewards")) {
            if (J.num(rw, "days") == month) {
                s.addPoints(user, J.num(rw, "points"), "checkIn " + J.str(rw, "name"));
            }
        }
        progress(s, user, "signIn");
    }

    private static int monthDays(Store s, String uid) {
        String month = today().substring(0, 7);
        int n = 0;
        for (JsonObject c : s.where("checkIns", "userId", uid)) {
            if (J.str(c, "day").startsWith(month)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject task(Store s, JsonObject user) {
        String uid = J.str(user, "_id");
        boolean today = signedInToday(s, uid);
        boolean yesterday = checkInOn(s, uid, dayBefore(today()));
        int combo = today || yesterday ? J.num(user, "comboDays") : 0;
        JsonArray daily = new JsonArray();
        for (JsonObject t : s.table("tasks")) {
            JsonObject o = J.outObj(t);
            o.addProperty("accomplished", doneToday(s, uid, J.str(t, "name")));
            daily.add(o);
        }
        return J.obj("comboDays", combo, "signInPoints", CHECK_IN_POINTS, "totalPoints", J.num(user, "points"),
                "signedInToday", today, "dailyTasks", daily);
    }

    static JsonObject checkInBean(Store s, JsonObject user) {
        String uid = J.str(user, "_id");
        int month = monthDays(s, uid);
        JsonArray rewards = new JsonArray();
        for (JsonObject rw : s.table("checkInRewards")) {
            JsonObject o = J.outObj(rw);
            o.addProperty("achieved", month >= J.num(rw, "days"));
            rewards.add(o);
        }
        return J.obj("task", task(s, user), "user", Views.userInfo(s, user),
                "monthlySignInStatus", J.obj("monthlySignedInDays", month,
                        "promText", J.str(s.config(), "checkInPromText"), "promAction",
                        "weilaidao://ip.code/myPoints", "rewards", rewards));
    }

    static JsonObject reward(Store s, JsonObject rw, JsonObject user) {
        JsonObject o = J.outObj(rw);
        o.addProperty("id", J.str(rw, "_id"));
        boolean redeemed = false;
        if (user != null) {
            for (JsonObject x : s.where("redeems", "userId", J.str(user, "_id"))) {
                redeemed |= J.str(rw, "_id").equals(J.str(x, "rewardId"));
            }
        }
        o.addProperty("redeemed", redeemed);
        int need = J.num(rw, "points");
        o.addProperty("progress", user == null || need == 0 ? 0 : Math.min(100, J.num(user, "points") * 100 / need));
        return o;
    }

    static JsonObject taskBean(Store s, JsonObject user, String tags) {
        JsonArray rewards = new JsonArray();
        for (JsonObject rw : Views.byTags(s.table("rewards"), tags)) {
            rewards.add(reward(s, rw, user));
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject t : s.table("couponTemplates")) {
            // CouponReward: a reward whose prize is a coupon (its redeem code is not shown)
            JsonObject coupon = J.outObj(t);
            coupon.remove("redeemCode");
            coupons.add(J.obj("_id", J.str(t, "_id"), "name", J.str(t, "name"), "introPic",
                    s.base + "/media/coupon-" + J.str(t, "_id") + ".png", "points", 0, "price", "0",
                    "inventory", 1, "type", 3, "link", "weilaidao://ip.code/myCoupons", "progress", 0,
                    "redeemed", false, "coupon", coupon));
        }
        if (user == null) {
            return J.obj("rewards", rewards, "couponRewards", coupons, "accomplished", false);
        }
        String uid = J.str(user, "_id");
        boolean all = signedInToday(s, uid);
        for (JsonObject t : s.table("tasks")) {
            all &= doneToday(s, uid, J.str(t, "name"));
        }
        return J.obj("task", task(s, user), "rewards", rewards, "accomplished", all,
                "user", Views.userInfo(s, user), "couponRewards", coupons);
    }

    static boolean doneToday(Store s, String uid, String name) {
        String day = today();
        for (JsonObject d : s.where("taskDone", "userId", uid)) {
            if (day.equals(J.str(d, "day")) && name.equals(J.str(d, "name"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Notes that the user did a task today; the first time a day, the task's points are given.
     * Returns the points given (0 when already done today or no such task).
     */
    static int progress(Store s, JsonObject user, String name) {
        if (user == null) {
            return 0;
        }
        String uid = J.str(user, "_id");
        TreeHandlers.progress(s, user, name);
        if (doneToday(s, uid, name)) {
            return 0;
        }
        JsonObject task = s.first("tasks", "name", name);
        s.insert("taskDone", J.obj("userId", uid, "name", name, "day", today()));
        if (task == null) {
            return 0;
        }
        int points = J.num(task, "points");
        s.addPoints(user, points, "task " + name);
        return points;
    }
}
