// Stand-in for the app's backend server (outside code): the table of endpoints.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Method + path pattern -> handler. Patterns are written as the app's Retrofit interfaces write
 * them, e.g. "/code_ip/user/course/{courseId}/curriculum/{itemId}"; a trailing slash is ignored.
 */
public final class Routes {

    /** Returned by a handler when the answer has no data (a BasicResp). */
    public static final Object NO_DATA = new Object();

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean login;

        Route(String method, String pattern, Handler handler, boolean login) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
            this.login = login;
        }
    }

    /** A matched route: its handler, whether it needs a signed-in user, and the path params. */
    static final class Match {
        final Handler handler;
        final boolean login;

        Match(Handler handler, boolean login) {
            this.handler = handler;
            this.login = login;
        }
    }

    private final List<Route> routes = new ArrayList<Route>();

    public void get(String pattern, Handler h) {
        add("GET", pattern, h);
    }

    public void post(String pattern, Handler h) {
        add("POST", pattern, h);
    }

    public void patch(String pattern, Handler h) {
        add("PATCH", pattern, h);
    }

    public void delete(String pattern, Handler h) {
        add("DELETE", pattern, h);
    }

    /** A GET under /code_ip/user/ that also answers without a signed-in user (req.user null). */
    public void getOpen(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h, false));
    }

    /**
     * Adds a route. Paths under /code_ip/user/ need a signed-in user (token header); the server
     * answers them with code 401 otherwise.
     */
    public void add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h, pattern.startsWith("/code_ip/user/")));
    }

    /** Finds the route of a request and fills its path parameters; null when none matches. */
    Match match(Req req) {
        String[] segs = split(req.path);
        Route best = null;
        int bestLiteral = -1;
        for (Route r : routes) {
            if (!r.method.equals(req.method) || r.segments.length != segs.length) {
                continue;
            }
            int literal = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length; i++) {
                String p = r.segments[i];
                if (p.startsWith("{")) {
                    continue;
                }
                if (!p.equals(segs[i])) {
                    ok = false;
                    break;
                }
                literal++;
            }
            if (ok && literal > bestLiteral) {
                best = r;
                bestLiteral = literal;
            }
        }
        if (best == null) {
            return null;
        }
        for (int i = 0; i < segs.length; i++) {
            String p = best.segments[i];
            if (p.startsWith("{")) {
                req.pathParams.put(p.substring(1, p.length() - 1), segs[i]);
            }
        }
        return new Match(best.handler, best.login);
    }

    /** Every route as "METHOD pattern", for the README and tests. */
    public List<String> list() {
        List<String> out = new ArrayList<String>();
        for (Route r : routes) {
            out.add(r.method + " /" + String.join("/", r.segments));
        }
        return out;
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
