// Stand-in for the app's backend server (outside code): accounts, verification codes, tokens.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Verification codes (kept per phone, read by tests through BackendServer#lastCode), sign-up,
 * sign-in by password, by code and by WeChat, password reset and change. Signing out is the
 * app's own business (it drops its token); a new sign-in or a password change gives a new token.
 */
final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.post("/code_ip/sendVCode", new Handler() {
            @Override
            public Object handle(Req req) {
                s.newCode(phone(req));
                return Routes.NO_DATA;
            }
        });
        r.post("/code_ip/register", new Handler() {
            @Override
            public Object handle(Req req) {
                String phone = phone(req);
                String password = password(req.param("password"));
                if (s.userByPhone(phone) != null) {
                    throw new ApiError(ApiError.CONFLICT, "this phone number is already registered");
                }
                s.useCode(phone, req.need("vCode"));
                JsonObject u = newUser(s, phone);
                u.addProperty("$password", password);
                return loginResp(s, u, true);
            }
        });
        r.post("/code_ip/login", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject u = s.userByPhone(phone(req));
                if (u == null) {
                    throw new ApiError(ApiError.NO_SUCH_USER, "no account with this phone number");
                }
                String password = req.param("password");
                if (password == null || !password.equals(J.str(u, "$password"))) {
                    throw new ApiError(ApiError.WRONG_PASSWORD, "wrong password");
                }
                return loginResp(s, u, false);
            }
        });
        r.post("/code_ip/loginWithVCode", new Handler() {
            @Override
            public Object handle(Req req) {
                String phone = phone(req);
                s.useCode(phone, req.need("vCode"));
                JsonObject u = s.userByPhone(phone);
                boolean isNew = u == null;
                if (isNew) {
                    u = newUser(s, phone);
                }
                return loginResp(s, u, isNew);
            }
        });
        r.post("/code_ip/loginWithWechatApp", new Handler() {
            @Override
            public Object handle(Req req) {
                // the WeChat answer's fields: an account is kept per unionid (else openid, else code)
                Map<String, String> p = req.allParams();
                String key = first(p, "wxUnionId", "unionid", "unionId", "wxOpenId", "openid", "openId", "uid", "code");
                if (key == null) {
                    throw new ApiError(ApiError.BAD_REQUEST, "missing WeChat authorization");
                }
                JsonObject u = s.first("users", "$wechat", key);
                boolean isNew = u == null;
                if (isNew) {
                    u = newUser(s, null);
                    u.addProperty("$wechat", key);
                    String name = first(p, "name", "nickname", "screen_name");
                    if (name != null) {
                        u.addProperty("name", name);
                    }
                    String avatar = first(p, "avatar", "profile_image_url", "iconurl", "headimgurl");
                    if (avatar != null) {
                        u.addProperty("avatar", avatar);
                    }
                    String gender = p.get("gender");
                    if (gender != null && gender.matches("[0-9]+")) {
                        u.addProperty("gender", Integer.parseInt(gender));
                    }
                }
                return loginResp(s, u, isNew);
            }
        });
        r.post("/code_ip/forgotPassword", new Handler() {
            @Override
            public Object handle(Req req) {
                String phone = phone(req);
                JsonObject u = s.userByPhone(phone);
                if (u == null) {
                    throw new ApiError(ApiError.NO_SUCH_USER, "no account with this phone number");
                }
                s.useCode(phone, req.need("vCode"));
                u.addProperty("$password", password(req.param("newPassword")));
                s.dropTokens(J.str(u, "_id"));
                return J.obj("token", s.newToken(u));
            }
        });
        r.post("/code_ip/user/resetPassword", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject u = req.user;
                String old = J.str(u, "$password");
                if (old != null && !old.equals(req.param("password"))) {
                    throw new ApiError(ApiError.WRONG_PASSWORD, "wrong password");
                }
                u.addProperty("$password", password(req.param("newPassword")));
                s.dropTokens(J.str(u, "_id"));
                return J.obj("token", s.newToken(u));
            }
        });
    }

    static String phone(Req req) {
        String phone = req.need("phoneNumber").trim();
        if (!phone.matches("\\+?[0-9]{5,20}")) {
            throw new ApiError(ApiError.BAD_REQUEST, "not a phone number");
        }
        return phone;
    }

    private static String password(String p) {
        if (p == null || p.length() < 6) {
            throw new ApiError(ApiError.BAD_REQUEST, "the password needs at least 6 characters");
        }
        return p;
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static JsonObject newUser(Store s, String phone) {
        String id = s.newId();
        String tail = phone == null ? id.substring(id.length() - 4) : phone.substring(Math.max(0, phone.length() - 4));
        JsonObject u = J.obj("_id", id, "name", "User " + tail, "avatar", s.base + "/media/avatar-" + id + ".png",
                "gender", 0, "userType", 0, "points", 0, "growthValue", 0, "membershipLevel", 0,
                "membershipLevelExpire", 0, "nicknameCustomize", false, "infoFulfilled", false,
                "grantScoreAsSupplement", false, "createTime", s.now());
        if (phone != null) {
            u.addProperty("phoneNumber", phone);
        }
        return s.insert("users", u);
    }

    static JsonObject loginResp(Store s, JsonObject u, boolean isNew) {
        String token = s.newToken(u);
        JsonObject user = J.obj("_id", J.str(u, "_id"), "name", J.str(u, "name"), "avatar", J.str(u, "avatar"),
                "gender", J.num(u, "gender"), "isNewUser", isNew);
        return J.obj("token", token, "user", user, "unread", LetterHandlers.unread(s, J.str(u, "_id")));
    }
}
