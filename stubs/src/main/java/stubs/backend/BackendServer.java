// Stand-in for the app's backend server (outside code): a small working replacement of the API
// the app calls under /code_ip/, on 127.0.0.1, with its state in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Every answer of /code_ip/... is the app's envelope
 * {"code": 0, "errMsg": "", "data": ...} (code 0 = success; "data" left out for plain BasicResp
 * calls). The session token travels in the request header {@value Req#TOKEN_HEADER}.
 * Start: {@code java -cp <classes>:gson-2.8.2.jar stubs.backend.BackendServer [port]}, or
 * in-process: {@code BackendServer s = new BackendServer(); s.start(); ... s.port(); s.stop();}.
 */
public final class BackendServer {

    public static final String SEED = "/backend/seed.json";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;
    private Store store;
    private Routes routes;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3200;
        BackendServer s = new BackendServer();
        s.start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + " ("
                + s.routes.list().size() + " routes)");
    }

    /** Starts on a free loopback port. */
    public BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with fresh state from the seed. */
    public synchronized BackendServer start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + s.getAddress().getPort();
        store = new Store(base, SEED);
        routes = new Routes();
        register(routes, store);
        s.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newCachedThreadPool();
        s.setExecutor(executor);
        s.start();
        server = s;
        return this;
    }

    /** Every area's endpoints, registered in one place. */
    static void register(Routes r, Store s) {
        AppHandlers.register(r, s);
        AccountHandlers.register(r, s);
        UserHandlers.register(r, s);
        HomeHandlers.register(r, s);
        CourseHandlers.register(r, s);
        CommentHandlers.register(r, s);
        TaskHandlers.register(r, s);
        TreeHandlers.register(r, s);
        OrderHandlers.register(r, s);
        SpeechHandlers.register(r, s);
        TalentHandlers.register(r, s);
        LetterHandlers.register(r, s);
        SearchHandlers.register(r, s);
        RankHandlers.register(r, s);
        ScheduleHandlers.register(r, s);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value the app's host setting takes. */
    public String baseUrl() {
        return store.base;
    }

    /** The last verification code "sent" to a phone (no SMS exists), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** The server's state, for tests that look at what a call did. */
    public Store store() {
        return store;
    }

    public java.util.List<String> routeList() {
        return routes.list();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring("/media/".length()));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Req req = new Req(ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body);
            JsonObject envelope;
            int status = 200;
            synchronized (store) {
                Routes.Match m = routes.match(req);
                if (m == null) {
                    status = 404;
                    envelope = fail(ApiError.NOT_FOUND, "no such endpoint: " + req.method + " " + path);
                } else {
                    envelope = call(m, req);
                }
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(Routes.Match m, Req req) {
        req.user = store.userByToken(req.token());
        if (m.login && req.user == null) {
            return fail(ApiError.NOT_LOGGED_IN, "please sign in");
        }
        try {
            Object data = m.handler.handle(req);
            JsonObject env = new JsonObject();
            env.addProperty("code", 0);
            env.addProperty("errMsg", "");
            if (data != Routes.NO_DATA && data != null) {
                JsonElement el = data instanceof JsonElement ? J.out((JsonElement) data) : gson.toJsonTree(data);
                env.add("data", el);
            }
            JsonObject notice = HomeHandlers.popup(store, req);
            if (notice != null) {
                env.add("notice", notice);
            }
            return env;
        } catch (ApiError e) {
            return fail(e.code, e.getMessage());
        }
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("errMsg", msg == null ? "" : msg);
        return env;
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        byte[] uploaded;
        synchronized (store) {
            uploaded = store.uploads.get(name);
        }
        if (uploaded != null) {
            bytes = uploaded;
            type = Media.isImage(name) ? "image/" + name.substring(name.lastIndexOf('.') + 1) : "application/octet-stream";
        } else if (Media.isImage(name)) {
            bytes = Media.picture(name);
            type = "image/png";
        } else {
            bytes = Media.tone(name, 1);
            type = "audio/wav";
        }
        try {
            if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
                // a HEAD answer tells the size the body would have
                ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            }
            send(ex, 200, type, "HEAD".equalsIgnoreCase(ex.getRequestMethod()) ? null : bytes);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (bytes == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
