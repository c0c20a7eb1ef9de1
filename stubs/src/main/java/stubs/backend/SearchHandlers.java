// Stand-in for the app's backend server (outside code): search over the server's data.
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

/**
 * Finds the query in course, round table, track, talent, article and master piece texts; "type"
 * limits the kinds with the app's names (course, round_table, sermon, master, article), and with no
 * query lists all of them. Hot words are the seeded ones followed by the most searched queries.
 */
final class SearchHandlers {

    private SearchHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.get("/code_ip/search", new Handler() {
            @Override
            public Object handle(Req req) {
                String q = req.param("q", "").trim();
                String type = req.param("type", "");
                // a category opened without a query lists the whole category
                final boolean all = q.isEmpty() && !type.isEmpty();
                if (q.isEmpty() && !all) {
                    throw new ApiError(ApiError.BAD_REQUEST, "empty query");
                }
                if (!all) {
                    JsonObject count = s.first("searches", "q", q.toLowerCase());
                    if (count == null) {
                        count = s.insert("searches", J.obj("q", q.toLowerCase(), "n", 0));
                    }
                    count.addProperty("n", J.num(count, "n") + 1);
                }
                JsonArray courses = new JsonArray();
                JsonArray speeches = new JsonArray();
                JsonArray sermons = new JsonArray();
                JsonArray talents = new JsonArray();
                JsonArray articles = new JsonArray();
                if (wants(type, "course")) {
                    for (JsonObject c : s.table("courses")) {
                        if (all || J.matches(J.str(c, "courseName"), q) || J.matches(J.str(c, "shortDesc"), q)
                                || J.matches(J.str(c, "tags"), q) || J.matches(J.str(c, "trackName"), q)) {
                            courses.add(CourseHandlers.details(s, c, req.user));
                        }
                    }
                }
                if (wants(type, "round_table")) {
                    for (JsonObject l : s.table("roundTables")) {
                        if (all || J.matches(J.str(l, "liveTopic"), q) || J.matches(J.str(l, "tags"), q)) {
                            speeches.add(Views.live(s, l, req.user));
                        }
                    }
                }
                if (wants(type, "sermon")) {
                    for (JsonElement e : HomeHandlers.sermons(s, null)) {
                        JsonObject t = e.getAsJsonObject();
                        if (all || J.matches(J.str(t, "name"), q) || J.matches(J.str(t, "lyrics"), q)
                                || J.matches(J.str(t, "actionName"), q)) {
                            sermons.add(t);
                        }
                    }
                }
                if (wants(type, "master")) {
                    for (JsonObject m : s.table("masters")) {
                        if (all || J.matches(J.str(m, "name"), q) || J.matches(J.str(m, "title"), q)
                                || J.matches(J.str(m, "tags"), q) || J.matches(J.str(m, "desc"), q)) {
                            talents.add(Views.master(s, m, req.user));
                        }
                    }
                }
                if (wants(type, "article")) {
                    for (JsonObject d : s.table("articles")) {
                        if (all || J.matches(J.str(d, "title"), q) || J.matches(J.str(d, "content"), q)
                                || J.matches(J.str(d, "author"), q)) {
                            articles.add(Views.article(d));
                        }
                    }
                    for (JsonObject d : s.table("masterPieces")) {
                        if (all || J.matches(J.str(d, "liveTopic"), q) || J.matches(J.str(d, "tags"), q)) {
                            articles.add(Views.discourse(s, d, req.user));
                        }
                    }
                }
                return J.obj("courses", Views.page(courses, req), "roundTables", Views.page(speeches, req),
                        "sermons", Views.page(sermons, req), "masters", Views.page(talents, req),
                        "articles", Views.page(articles, req));
            }
        });
        r.get("/code_ip/search/hot", new Handler() {
            @Override
            public Object handle(Req req) {
                Map<String, Boolean> words = new LinkedHashMap<String, Boolean>();
                for (JsonElement e : s.config().getAsJsonArray("hotWords")) {
                    words.put(e.getAsString(), true);
                }
                List<JsonObject> searched = new ArrayList<JsonObject>(s.table("searches"));
                Collections.sort(searched, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return J.num(b, "n") - J.num(a, "n");
                    }
                });
                for (JsonObject x : searched) {
                    words.put(J.str(x, "q"), true);
                }
                List<String> list = new ArrayList<String>(words.keySet());
                return J.obj("defaultSuggest", list.isEmpty() ? "" : list.get(0),
                        "hotWords", J.arr(list.subList(0, Math.min(10, list.size()))));
            }
        });
    }

    private static boolean wants(String type, String kind) {
        return type == null || type.isEmpty() || "all".equalsIgnoreCase(type) || type.toLowerCase().contains(kind);
    }
}
