// Stand-in for the app's backend server (outside code): orders, refunds, coupons.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Orders are created unpaid (payment goes through the payment stand-in, which never pays), can
 * be cancelled, and only paid ones can be refunded. A course sold for points is paid at once
 * from the user's points, and the buyer joins it. Coupons are redeemed by code, bound to a
 * course and counted for an order; an order's amount takes the chosen coupon off.
 */
final class OrderHandlers {

    private OrderHandlers() {
    }

    static void register(Routes r, final Store s) {
        r.get("/code_ip/user/courseOrderInfo", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                JsonObject order = preview(s, req.user, c, null);
                // the app takes the membership discount off this amount itself
                order.addProperty("amount", J.num(order, "originalPrice"));
                return J.obj("order", order);
            }
        });
        r.post("/code_ip/user/order", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                String uid = J.str(req.user, "_id");
                if (J.bool(c, "free") || CourseHandlers.paid(s, uid, J.str(c, "_id"))) {
                    throw new ApiError(ApiError.CONFLICT, "nothing to pay for this course");
                }
                JsonObject coupon = null;
                String couponId = req.param("couponId");
                if (couponId != null && !couponId.isEmpty()) {
                    coupon = s.need("coupons", couponId);
                    if (!uid.equals(J.str(coupon, "userId")) || !couponValid(s, coupon)
                            || J.num(c, "priceInCent") < J.num(coupon, "minOriginalPriceInCent")) {
                        throw new ApiError(ApiError.BAD_REQUEST, "this coupon can't be used here");
                    }
                }
                JsonObject order = preview(s, req.user, c, coupon);
                order.remove("_id");
                if ("points".equals(req.param("channel"))) {
                    if (!"points".equals(J.str(c, "payIn"))) {
                        throw new ApiError(ApiError.BAD_REQUEST, "this course is not sold for points");
                    }
                    s.addPoints(req.user, -J.num(order, "points"), "order");
                }
                order.addProperty("channel", req.param("channel", "alipay"));
                order.addProperty("SKUID", req.param("SKUID"));
                order.addProperty("couponId", couponId);
                s.insert("orders", order);
                String id = J.str(order, "_id");
                order.addProperty("orderId", id);
                if ("points".equals(J.str(order, "channel"))) {
                    // paid at once with the user's points; no charge goes to the payment SDK
                    order.addProperty("paid", true);
                    order.addProperty("status", "paid");
                    order.addProperty("timePaid", s.now() / 1000);
                    if (coupon != null) {
                        coupon.addProperty("consumedDDL", s.now());
                    }
                    CourseHandlers.join(s, req.user, c, true);
                    return J.obj("order", J.out(order));
                }
                // the charge the payment SDK would take; the payment stand-in never completes it
                JsonObject charge = J.obj("id", "ch_" + id, "order_no", id, "amount", J.num(order, "amount"),
                        "channel", J.str(order, "channel"), "currency", "cny", "paid", false,
                        "subject", J.str(order, "subject"));
                return J.obj("charge", charge.toString(), "order", J.out(order));
            }
        });
        r.patch("/code_ip/user/order/{orderId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject o = own(s, req);
                if (!req.boolParam("cancel", true)) {
                    return Routes.NO_DATA;
                }
                if (J.bool(o, "paid")) {
                    throw new ApiError(ApiError.CONFLICT, "a paid order can't be cancelled; ask for a refund");
                }
                o.addProperty("status", "canceled");
                o.addProperty("updateTime", s.now());
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/user/order", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject o : UserHandlers.newestFirst(s.where("orders", "userId", J.str(req.user, "_id")))) {
                    a.add(summary(o));
                }
                return J.obj("orders", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/order/{orderId}", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("order", summary(own(s, req)));
            }
        });
        r.get("/code_ip/user/refund", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject o : UserHandlers.newestFirst(s.where("orders", "userId", J.str(req.user, "_id")))) {
                    if (o.has("refund")) {
                        // the refunds list shows the refund's own state (pending, succeeded ...)
                        JsonObject v = summary(o);
                        v.addProperty("status", J.str(o.getAsJsonObject("refund"), "status"));
                        a.add(v);
                    }
                }
                return J.obj("refunds", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/refundRules", new Handler() {
            @Override
            public Object handle(Req req) {
                return s.config().getAsJsonObject("refundRules");
            }
        });
        r.post("/code_ip/user/order/{orderId}/refund", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject o = own(s, req);
                if (!J.bool(o, "paid")) {
                    throw new ApiError(ApiError.CONFLICT, "only a paid order can be refunded");
                }
                if (o.has("refund")) {
                    throw new ApiError(ApiError.CONFLICT, "a refund was already asked for");
                }
                // the order stays paid until the refund is granted
                o.add("refund", J.obj("reason", req.need("reason"), "status", "pending", "createTime", s.now()));
                return Routes.NO_DATA;
            }
        });
        r.get("/code_ip/user/paySuccessExclusiveBenefits", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("courses", req.need("courseId"));
                JsonArray benefits = new JsonArray();
                if (CourseHandlers.paid(s, J.str(req.user, "_id"), J.str(c, "_id"))) {
                    benefits.add(J.obj("name", "Join the parents' group", "desc", "Talk with " + J.str(c, "courseName")
                            + " parents", "imageUrl", s.base + "/media/benefit-group.png", "action", "weilaidao://ip.code/msg"));
                }
                return J.obj("benefits", benefits);
            }
        });
        r.get("/code_ip/user/coupon/allCoupons", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject c : UserHandlers.newestFirst(s.where("coupons", "userId", J.str(req.user, "_id")))) {
                    a.add(coupon(s, c));
                }
                return J.obj("coupons", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/coupon/invalidCoupons", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject c : UserHandlers.newestFirst(s.where("coupons", "userId", J.str(req.user, "_id")))) {
                    if (!couponValid(s, c)) {
                        a.add(coupon(s, c));
                    }
                }
                return J.obj("coupons", Views.page(a, req));
            }
        });
        r.get("/code_ip/user/coupon/validCoupons", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonArray a = new JsonArray();
                for (JsonObject c : usable(s, req)) {
                    a.add(coupon(s, c));
                }
                return J.obj("coupons", a);
            }
        });
        r.get("/code_ip/user/coupon/validCouponsCount", new Handler() {
            @Override
            public Object handle(Req req) {
                return J.obj("validCouponsCount", usable(s, req).size());
            }
        });
        r.post("/code_ip/user/coupon/redeem", new Handler() {
            @Override
            public Object handle(Req req) {
                String code = req.need("redeemCode").trim().toUpperCase(Locale.US);
                JsonObject t = s.first("couponTemplates", "redeemCode", code);
                String type = req.param("couponType");
                if (t == null || (type != null && !type.isEmpty() && !type.equals(J.str(t, "type")))) {
                    throw new ApiError(ApiError.NOT_FOUND, "no such code");
                }
                String uid = J.str(req.user, "_id");
                for (JsonObject c : s.where("coupons", "userId", uid)) {
                    if (J.str(t, "_id").equals(J.str(c, "templateId"))) {
                        throw new ApiError(ApiError.CONFLICT, "this code was already used");
                    }
                }
                JsonObject c = J.obj("userId", uid, "templateId", J.str(t, "_id"), "name", J.str(t, "name"),
                        "desc", J.str(t, "desc"), "detailDesc", J.str(t, "detailDesc"),
                        "denomination", t.get("denomination"), "type", J.str(t, "type"), "target", J.str(t, "target"),
                        "minOriginalPriceInCent", J.num(t, "minOriginalPriceInCent"), "effectiveDDL", s.now(),
                        "expireDDL", s.now() + J.num(t, "validDays") * 24L * 3600 * 1000, "consumedDDL", 0, "status", 0);
                s.insert("coupons", c);
                return J.obj("coupon", coupon(s, c));
            }
        });
        r.patch("/code_ip/user/coupon/coupon/{couponId}", new Handler() {
            @Override
            public Object handle(Req req) {
                JsonObject c = s.need("coupons", req.need("couponId"));
                if (!J.str(req.user, "_id").equals(J.str(c, "userId"))) {
                    throw new ApiError(ApiError.FORBIDDEN, "not your coupon");
                }
                JsonObject course = s.need("courses", req.need("targetValue"));
                c.addProperty("target", "course");
                c.add("targetValue", J.arr(J.obj("_id", J.str(course, "_id"), "name", J.str(course, "courseName"),
                        "sku", J.arr(J.obj("_id", req.param("SKUID", J.str(course, "_id") + "-sku"), "name", J.str(course, "courseName"))))));
                return Routes.NO_DATA;
            }
        });
    }

    private static JsonObject own(Store s, Req req) {
        JsonObject o = s.need("orders", req.need("orderId"));
        if (!J.str(req.user, "_id").equals(J.str(o, "userId"))) {
            throw new ApiError(ApiError.FORBIDDEN, "not your order");
        }
        return o;
    }

    static boolean couponValid(Store s, JsonObject c) {
        long now = s.now();
        return J.num(c, "status") == 0 && J.lng(c, "consumedDDL") == 0
                && J.lng(c, "effectiveDDL") <= now && now < J.lng(c, "expireDDL");
    }

    static JsonObject coupon(Store s, JsonObject c) {
        JsonObject o = J.outObj(c);
        // a used coupon has status 1 (and its use time); an expired unused one keeps 0 and its dates
        if (J.num(c, "status") == 0 && J.lng(c, "consumedDDL") > 0) {
            o.addProperty("status", 1);
        }
        return o;
    }

    /** The user's valid coupons that fit the course (target value) of an order. */
    private static java.util.List<JsonObject> usable(Store s, Req req) {
        String courseId = req.param("targetValue");
        JsonObject course = courseId == null ? null : s.find("courses", courseId);
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonObject c : s.where("coupons", "userId", J.str(req.user, "_id"))) {
            if (!couponValid(s, c)) {
                continue;
            }
            if (course != null && J.num(course, "priceInCent") < J.num(c, "minOriginalPriceInCent")) {
                continue;
            }
            JsonArray bound = c.has("targetValue") ? c.getAsJsonArray("targetValue") : null;
            if (bound != null && bound.size() > 0 && courseId != null) {
                boolean fits = false;
                for (JsonElement e : bound) {
                    fits |= courseId.equals(J.str(e.getAsJsonObject(), "_id"));
                }
                if (!fits) {
                    continue;
                }
            }
            out.add(c);
        }
        return out;
    }

    /** PayOrderBean of a course for the user, with the membership discount and a coupon. */
    private static JsonObject preview(Store s, JsonObject user, JsonObject c, JsonObject coupon) {
        int original = J.num(c, "priceInCent");
        int level = UserHandlers.level(s, user);
        double discount = 1.0 - 0.05 * level;
        int amount = original;
        int points = J.num(c, "points");
        if (coupon != null) {
            // the app's coupon types: a cash coupon takes yuan off, a discount coupon multiplies;
            // the price stays at least one yuan
            float worth = coupon.get("denomination").getAsFloat();
            if ("DiscountCoupon".equals(J.str(coupon, "type"))) {
                amount = Math.max(Math.min(amount, 100), Math.round(amount * worth));
                points = (int) (points * worth);
            } else {
                amount = Math.max(Math.min(amount, 100), amount - Math.round(worth * 100));
            }
        }
        // then the membership discount, as the order page counts it
        amount = Math.max(Math.min(amount, 100), (int) Math.floor(amount * discount));
        boolean inPoints = "points".equals(J.str(c, "payIn"));
        int valid = 0;
        for (JsonObject x : s.where("coupons", "userId", J.str(user, "_id"))) {
            valid += couponValid(s, x) && original >= J.num(x, "minOriginalPriceInCent") ? 1 : 0;
        }
        String cid = J.str(c, "_id");
        return J.obj("_id", "preview-" + cid, "userId", J.str(user, "_id"), "productId", cid,
                "payIn", J.str(c, "payIn"), "status", "pending", "paid", false, "subject", J.str(c, "courseName"),
                "desc", J.str(c, "shortDesc"), "introPic", J.str(c, "introPic"),
                "displayPrice", String.format(Locale.US, "%.2f", amount / 100.0), "timePaid", 0, "currency", "cny",
                "points", inPoints ? points : 0, "updateTime", s.now(), "createTime", s.now(), "channelHint", "Choose how to pay",
                "extraTitle", "", "extraText", "", "channelList", inPoints ? J.arr("points") : J.arr("alipay", "wx"), "amount", amount,
                "originalPrice", original, "validCouponCount", valid, "payWithoutMoney", false,
                "membershipDiscount", discount, "maxMembershipDiscount", 0.85, "maxLevel", 3,
                "meta", J.obj("title", J.str(c, "courseName"), "cover", J.str(c, "introPic"),
                        "action", "weilaidao://ip.code/course?courseId=" + cid));
    }

    /** TransactionSummary / TransactionDetail of an order. */
    private static JsonObject summary(JsonObject o) {
        JsonObject v = J.outObj(o);
        v.addProperty("orderId", J.str(o, "_id"));
        v.addProperty("amountFormated", String.format(Locale.US, "%.2f", J.num(o, "amount") / 100.0));
        v.addProperty("pointsCost", J.num(o, "points"));
        v.addProperty("payment", J.str(o, "channel"));
        v.add("actionMeta", J.obj("postAction", "weilaidao://ip.code/course?courseId=" + J.str(o, "productId"),
                "postId", J.str(o, "productId"), "mailingStuff", false));
        return v;
    }
}
