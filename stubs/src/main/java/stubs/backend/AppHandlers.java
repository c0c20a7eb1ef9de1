// Stand-in for the app's backend server (outside code): app start-up calls.
package stubs.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Splash and share configuration, A/B assignment, keep-alive, start-up and device reports,
 * upgrade info and the home notice, at the paths the app's AbRecApi declares.
 */
final class AppHandlers {

    private AppHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.get("/code_ip/splashConfig", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject splash = s.config().getAsJsonObject("splash").deepCopy();
                // the splash stays valid for a week from today
                String expire = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .format(new Date(s.now() + 7L * 24 * 3600 * 1000));
                splash.addProperty("expire", expire);
                return J.obj("splash", splash);
            }
        });
        r.get("/code_ip/shareConfig", new Handler() {
            @Override
            public Object handle(Req req) {
                // the app reads the patterns from the key "splash"
                return J.obj("splash", s.config().getAsJsonObject("sharePatterns"));
            }
        });
        r.post("/code_ip/startup", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject d = device(s, req);
                d.addProperty("startups", J.num(d, "startups") + 1);
                String info = req.param("deviceInfo");
                if (info != null) {
                    // the start-up report with the device's details activates the device
                    d.addProperty("activated", true);
                    d.addProperty("activatedAt", s.now());
                    d.addProperty("deviceInfo", info);
                }
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/proveAlive", new Handler() {
            @Override
            public Object handle(Req req) {
                device(s, req).addProperty("aliveAt", s.now());
                return J.obj("need", false);
            }
        });
        r.get("/code_ip/proveAliveStatus", new Handler() {
            @Override
            public Object handle(Req req) {
                // a device that has not proved alive within a day is asked to
                long last = J.lng(device(s, req), "aliveAt");
                return J.obj("need", s.now() - last > 24L * 3600 * 1000);
            }
        });
        r.get("/code_ip/legal", new Handler() {
            @Override
            public Object handle(Req req) {
                device(s, req).addProperty("legalAt", s.now());
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/abRecInfo", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject d = device(s, req);
                if (!d.has("abIndex")) {
                    // devices are split into two groups in the order they first ask
                    d.addProperty("abIndex", s.table("devices").indexOf(d) % 2);
                }
                return J.obj("index", J.num(d, "abIndex"));
            }
        });
        r.post("/code_ip/user/unbindDevice", new Handler() {
            @Override
            public Object handle(Req req) {
                req.user.remove("pushSource");
                device(s, req).remove("userId");
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/user/qrCode", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("feedbackConfig", s.config().getAsJsonObject("feedbackQrCode"));
            }
        });
        r.get("/code_ip/upgradeInfo", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("upgradeInfo", s.config().getAsJsonObject("upgradeInfo"));
            }
        });
        r.get("/code_ip/getNotice", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("notice", s.config().getAsJsonObject("notice"));
            }
        });
    }

    /** The record of the calling device (header Device-Id), made on first use. */
    static JsonObject device(Store s, Req req) {
        String id = req.header("Device-Id");
        if (id == null || id.isEmpty()) {
            id = req.param("deviceId", "unknown");
        }
        JsonObject d = s.find("devices", id);
        if (d == null) {
            d = s.insert("devices", J.obj("_id", id, "type", req.header("Device-Type")));
        }
        if (req.user != null) {
            d.addProperty("userId", J.str(req.user, "_id"));
        }
        return d;
    }
}
