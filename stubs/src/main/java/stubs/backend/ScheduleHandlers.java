// Stand-in for the app's backend server (outside code): study schedules from templates.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A schedule spreads a template's course items over its period, from a start day the user picks
 * (dates as yyyy_MM_dd, the app's form, or milliseconds); items are marked done as the user finishes them.
 */
final class ScheduleHandlers {

    private ScheduleHandlers() {
    }

    private static final long DAY = 24L * 3600 * 1000;

    static void register(Routes r, final Store s) {
        r.get("/code_ip/schedule/template", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray templates = new JsonArray();
                for (JsonObject t : s.table("scheduleTemplates")) {
                    templates.add(build(s, t, null, today(), req.user));
                }
                JsonObject bean = J.obj("templates", templates, "scheduleAction", "weilaidao://ip.code/pickSchedule");
                if (templates.size() > 0) {
                    bean.add("template", templates.get(0));
                    JsonObject first = s.table("scheduleTemplates").get(0);
                    bean.add("ad", J.obj("bannerPic", J.str(first, "bannerPic"), "action", "weilaidao://ip.code/pickSchedule"));
                }
                JsonObject mine = req.user == null ? null : current(s, J.str(req.user, "_id"));
                if (mine != null) {
                    bean.add("schedule", view(s, mine, req.user));
                    bean.addProperty("scheduleAction", "weilaidao://ip.code/mySchedule?scheduleId=" + J.str(mine, "_id"));
                }
                return bean;
            }
        });
        r.get("/code_ip/schedule/template/{templateId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = s.need("scheduleTemplates", req.need("templateId"));
                long start = parseDay(req.param("startTime"), today());
                return J.obj("template", build(s, t, null, start, req.user));
            }
        });
        r.post("/code_ip/user/schedule/schedule", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject t = s.need("scheduleTemplates", req.need("templateId"));
                String uid = J.str(req.user, "_id");
                JsonObject old = current(s, uid);
                if (old != null) {
                    old.addProperty("status", "replaced");
                }
                long start = parseDay(req.param("startTime"), today());
                JsonObject sch = s.insert("schedules", J.obj("userId", uid, "templateId", J.str(t, "_id"),
                        "start", start, "status", "ongoing", "done", new JsonArray()));
                for (String cid : J.strings(t, "courseIds")) {
                    JsonObject c = s.find("courses", cid);
                    if (c != null && CourseHandlers.open(s, req.user, c)) {
                        CourseHandlers.join(s, req.user, c, false);
                    }
                }
                return view(s, sch, req.user);
            }
        });
        r.get("/code_ip/user/schedule/schedule/{scheduleId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject sch = own(s, req);
                JsonObject v = view(s, sch, req.user);
                long from = parseDay(req.param("startTime"), Long.MIN_VALUE);
                long to = parseDay(req.param("endTime"), Long.MAX_VALUE);
                JsonArray days = new JsonArray();
                for (JsonElement e : v.getAsJsonArray("curriculum")) {
                    long d = parseDay(J.str(e.getAsJsonObject(), "date"), 0);
                    if (d >= from && d <= to) {
                        days.add(e);
                    }
                }
                v.add("curriculum", days);
                return J.obj("schedule", v, "scheduleAction", J.str(v, "action"));
            }
        });
        r.delete("/code_ip/user/schedule/schedule/{scheduleId}", new Handler() {
            @Override
            public Object handle(Req req) {
                s.remove("schedules", J.str(own(s, req), "_id"));
                return Routes.NO_DATA;
            }
        });
    }

    private static JsonObject own(Store s, Req req) {
        JsonObject sch = s.need("schedules", req.need("scheduleId"));
        if (!J.str(req.user, "_id").equals(J.str(sch, "userId"))) {
            throw new ApiError(ApiError.FORBIDDEN, "not your schedule");
        }
        return sch;
    }

    private static long today() {
        return parseDay(day(System.currentTimeMillis()), 0);
    }

    static long parseDay(String v, long def) {
        if (v == null || v.isEmpty()) {
            return def;
        }
        if (v.matches("[0-9]{9,}")) {
            return Long.parseLong(v);
        }
        try {
            return new SimpleDateFormat("yyyy_MM_dd", Locale.US).parse((v.length() > 10 ? v.substring(0, 10) : v).replace('-', '_')).getTime();
        } catch (ParseException e) {
            return def;
        }
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date(t));
    }

    static JsonObject current(Store s, String uid) {
        for (JsonObject sch : UserHandlers.newestFirst(s.where("schedules", "userId", uid))) {
            settle(s, sch);
            if ("ongoing".equals(J.str(sch, "status"))) {
                return sch;
            }
        }
        return null;
    }

    /** An ongoing schedule whose last day has passed is completed. */
    private static void settle(Store s, JsonObject sch) {
        JsonObject t = s.find("scheduleTemplates", J.str(sch, "templateId"));
        long last = J.lng(sch, "start") + (Math.max(1, J.num(t, "period")) - 1) * DAY;
        if ("ongoing".equals(J.str(sch, "status")) && today() > last) {
            sch.addProperty("status", "completed");
        }
    }

    /** The user's latest schedule that was not replaced (ongoing or completed), or null. */
    private static JsonObject latest(Store s, String uid) {
        for (JsonObject sch : UserHandlers.newestFirst(s.where("schedules", "userId", uid))) {
            settle(s, sch);
            if (!"replaced".equals(J.str(sch, "status"))) {
                return sch;
            }
        }
        return null;
    }

    private static JsonObject view(Store s, JsonObject sch, JsonObject user) {
        settle(s, sch);
        JsonObject t = s.need("scheduleTemplates", J.str(sch, "templateId"));
        return build(s, t, sch, J.lng(sch, "start"), user);
    }

    /** Schedule: the template's items spread over its days from start, with what is done. */
    private static JsonObject build(Store s, JsonObject t, JsonObject sch, long start, JsonObject user) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        List<String> courseOf = new ArrayList<String>();
        for (String cid : J.strings(t, "courseIds")) {
            JsonObject c = s.find("courses", cid);
            if (c == null) {
                continue;
            }
            for (JsonElement sub : J.array(c, "subCourses")) {
                for (JsonElement it : J.array(sub.getAsJsonObject(), "content")) {
                    items.add(it.getAsJsonObject());
                    courseOf.add(cid);
                }
            }
        }
        int period = Math.max(1, J.num(t, "period"));
        int perDay = Math.max(1, (items.size() + period - 1) / period);
        List<String> done = sch == null ? new ArrayList<String>() : J.strings(sch, "done");
        JsonArray curriculum = new JsonArray();
        int finished = 0;
        long today = today();
        for (int d = 0; d * perDay < items.size(); d++) {
            String date = day(start + d * DAY);
            // the app's statuses: 0 locked (a later day), 1 open, 2 done
            int open = start + d * DAY <= today ? 1 : 0;
            JsonArray content = new JsonArray();
            boolean allDone = true;
            for (int i = d * perDay; i < Math.min(items.size(), (d + 1) * perDay); i++) {
                JsonObject it = items.get(i);
                String itemId = J.str(it, "_id");
                boolean isDone = done.contains(itemId);
                finished += isDone ? 1 : 0;
                allDone &= isDone;
                content.add(J.obj("_id", itemId, "itemId", itemId, "name", J.str(it, "name"), "type", J.str(it, "type"),
                        "status", isDone ? 2 : open, "date", date,
                        "action", "weilaidao://ip.code/course?courseId=" + courseOf.get(i) + "&itemId=" + itemId));
            }
            curriculum.add(J.obj("_id", J.str(t, "_id") + "-" + d, "date", date, "status", allDone ? 2 : open,
                    "content", content));
        }
        JsonObject o = J.outObj(t);
        o.remove("courseIds");
        String id = sch == null ? J.str(t, "_id") : J.str(sch, "_id");
        o.addProperty("_id", id);
        o.add("schedule", J.obj("_id", id));
        o.addProperty("scheduleId", id);
        o.addProperty("scheduleTemplateId", J.str(t, "_id"));
        o.addProperty("lectureCount", items.size());
        o.addProperty("startTime", day(start));
        o.addProperty("endTime", day(start + (period - 1) * DAY));
        o.add("curriculum", curriculum);
        o.addProperty("registerCount", String.valueOf(s.where("schedules", "templateId", J.str(t, "_id")).size()));
        o.addProperty("status", sch == null ? "template" : J.str(sch, "status"));
        o.addProperty("finishedCount", finished);
        JsonObject mine = user == null ? null : latest(s, J.str(user, "_id"));
        o.addProperty("registered", mine != null && J.str(t, "_id").equals(J.str(mine, "templateId")));
        // a template leads to the picker, a schedule to its progress page (the id as the router hands it on)
        o.addProperty("action", sch == null ? "weilaidao://ip.code/pickSchedule"
                : "weilaidao://ip.code/mySchedule?scheduleId=" + id);
        if (sch != null) {
            o.addProperty("userId", J.str(sch, "userId"));
        }
        return o;
    }

    /** home ScheduleBean: the user's latest schedule (or the first template) and its head count. */
    static JsonObject currentBean(Store s, String uid) {
        JsonObject sch = latest(s, uid);
        JsonObject user = s.find("users", uid);
        JsonObject data;
        String templateId;
        if (sch != null) {
            data = view(s, sch, user);
            templateId = J.str(sch, "templateId");
        } else if (!s.table("scheduleTemplates").isEmpty()) {
            JsonObject t = s.table("scheduleTemplates").get(0);
            data = build(s, t, null, today(), user);
            templateId = J.str(t, "_id");
        } else {
            return null;
        }
        data.remove("curriculum");
        JsonObject conf = s.config().getAsJsonObject("homeSchedule");
        return J.obj("participantsCount", s.where("schedules", "templateId", templateId).size(), "schedule", data,
                "orderFactor", J.num(conf, "orderFactor"), "subTitle", J.str(conf, "subTitle"));
    }

    /** Marks an item of the user's ongoing schedule done; true when it was in the schedule. */
    static boolean markDone(Store s, String uid, String itemId) {
        JsonObject sch = current(s, uid);
        if (sch == null) {
            return false;
        }
        JsonObject t = s.find("scheduleTemplates", J.str(sch, "templateId"));
        boolean inSchedule = false;
        for (String cid : J.strings(t, "courseIds")) {
            JsonObject c = s.find("courses", cid);
            inSchedule |= c != null && CourseHandlers.item(c, itemId) != null;
        }
        if (inSchedule && !J.strings(sch, "done").contains(itemId)) {
            J.array(sch, "done").add(itemId);
        }
        return inSchedule;
    }
}
