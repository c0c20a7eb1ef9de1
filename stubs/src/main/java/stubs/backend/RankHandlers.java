// Stand-in for the app's backend server (outside code): ranks computed from the users.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Learning time, check-in combo and tour mileage ranks over the ordinary users. */
final class RankHandlers {

    private RankHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.get("/code_ip/rank/tourTotalMileage", new Handler() {
            @Override
            public Object handle(Req req) {
                return rank(s, req, "tourTotalMileage");
            }
        });
        r.get("/code_ip/rank/learningTime", new Handler() {
            @Override
            public Object handle(Req req) {
                return rank(s, req, "learningMinutes");
            }
        });
        r.get("/code_ip/rank/taskSignInCombo", new Handler() {
            @Override
            public Object handle(Req req) {
                return rank(s, req, "comboDays");
            }
        });
    }

    static List<JsonObject> ranked(Store s, final String field) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject u : s.table("users")) {
            if (!J.bool(u, "$service")) {
                l.add(u);
            }
        }
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int d = Double.compare(value(b, field), value(a, field));
                return d != 0 ? d : J.str(a, "_id").compareTo(J.str(b, "_id"));
            }
        });
        return l;
    }

    private static double value(JsonObject u, String field) {
        return u.has(field) ? u.get(field).getAsDouble() : 0;
    }

    /** 1-based place of a user (0 when not ranked). */
    static int position(Store s, String field, String uid) {
        List<JsonObject> l = ranked(s, field);
        for (int i = 0; i < l.size(); i++) {
            if (uid.equals(J.str(l.get(i), "_id"))) {
                return i + 1;
            }
        }
        return 0;
    }

    private static JsonObject rank(Store s, Req req, String field) {
        JsonArray users = new JsonArray();
        for (JsonObject u : ranked(s, field)) {
            users.add(J.obj("userId", J.str(u, "_id"), "name", J.str(u, "name"), "avatar", J.str(u, "avatar"),
                    "totalMileage", String.valueOf(J.num(u, "tourTotalMileage")),
                    "durationInMinute", (float) value(u, "learningMinutes"),
                    "comboDays", String.valueOf(J.num(u, "comboDays"))));
        }
        return J.obj("myRank", req.user == null ? 0 : position(s, field, J.str(req.user, "_id")),
                "users", Views.page(users, req), "action", "weilaidao://ip.code/ranks");
    }
}
