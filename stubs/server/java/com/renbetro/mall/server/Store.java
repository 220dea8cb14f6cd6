/*
 * Stand-in for the app's own server: its data. The seed (stubs/server/seed.json) and every state
 * change made through the endpoints (sessions, SMS codes, virtual users, orders, payments, read
 * marks, collected statistics), kept in memory for the server's lifetime. Callers hold the lock.
 */
package com.renbetro.mall.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;

class Store {

    static final String[] USER_FIELDS = {"userId", "phoneNum", "nickName", "avatarUrl", "realName",
            "employeeName", "certificateIdCard", "certificateHuman"};
    static final String[] CAR_FIELDS = {"id", "name", "actionUrl", "carTypeName", "copywriting",
            "downPayment", "feedsPicUrl", "guidedPrice", "labelUrl", "monthPayment", "showType",
            "taotaoDesc", "taotaoPicUrl", "transparentPicUrls"};

    final JSONObject seed;
    final JSONArray users;
    final JSONArray cars;
    final JSONArray orders;
    final JSONArray payments;
    final JSONArray userMessages = new JSONArray();
    /** token → userId */
    final Map<String, Long> sessions = new HashMap<>();
    /** phone → {code, securityCode} */
    final Map<String, JSONObject> codes = new HashMap<>();
    final Map<String, List<JSONObject>> collected = new HashMap<>();
    final Map<String, String> shortUrls = new HashMap<>();
    /** WeChat open API stand-in: sign-in codes already exchanged, and access token -> WeChat account. */
    final Set<String> wxCodesUsed = new HashSet<>();
    final Map<String, JSONObject> wxTokens = new HashMap<>();
    /** The WeChat account signed in on this machine's WeChat (made on first sign-in). */
    JSONObject wxAccount;
    final SecureRandom random = new SecureRandom();
    String host;
    long nextId = 900000;

    Store(String seedText) {
        seed = JSON.parseObject(seedText);
        users = seed.getJSONArray("users");
        cars = seed.getJSONArray("cars");
        orders = seed.getJSONArray("orders");
        payments = seed.getJSONArray("payments");
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (u.getString("smsCode") != null) {
                JSONObject code = new JSONObject();
                code.put("code", u.getString("smsCode"));
                code.put("securityCode", token(16));
                codes.put(u.getString("phoneNum"), code);
            }
        }
        for (Object o : cars) {
            JSONObject car = (JSONObject) o;
            JSONObject param = new JSONObject();
            param.put("id", car.getIntValue("id"));
            car.put("actionUrl", "renbetro://mall/itemDetail?param=" + encode(param.toJSONString()));
        }
    }

    long newId() {
        return ++nextId;
    }

    String token(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    List<JSONObject> collected(String kind) {
        List<JSONObject> list = collected.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            collected.put(kind, list);
        }
        return list;
    }

    static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            if (src.containsKey(key)) {
                out.put(key, src.get(key));
            }
        }
        return out;
    }

    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (Object o : array) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page, 0) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    int setting(String key) {
        return seed.getJSONObject("settings").getIntValue(key);
    }

    // ---- users and sessions ----

    JSONObject user(long userId) {
        for (JSONObject u : objects(users)) {
            if (u.getLongValue("userId") == userId) {
                return u;
            }
        }
        return null;
    }

    JSONObject userBy(String key, String value) {
        for (JSONObject u : objects(users)) {
            if (value != null && value.equals(u.getString(key))) {
                return u;
            }
        }
        return null;
    }

    JSONObject userByOAuth(String oauthName, String oauthId) {
        for (JSONObject u : objects(users)) {
            for (JSONObject bind : objects(u.getJSONArray("oauth"))) {
                if (bind.getString("oauthName").equals(oauthName) && bind.getString("oauthId").equals(oauthId)) {
                    return u;
                }
            }
        }
        return null;
    }

    JSONObject newUser(String phone) {
        JSONObject u = new JSONObject();
        u.put("userId", newId());
        u.put("phoneNum", phone);
        u.put("nickName", phone == null ? "" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        u.put("avatarUrl", "");
        u.put("realName", "");
        u.put("certificateIdCard", 0);
        u.put("certificateHuman", 0);
        u.put("oauth", new JSONArray());
        users.add(u);
        return u;
    }

    /** Opens a session for the user: the user's fields with the new token and code 200. */
    JSONObject login(JSONObject u) {
        String token = token(32);
        sessions.put(token, u.getLongValue("userId"));
        return userView(u, token);
    }

    JSONObject userView(JSONObject u, String token) {
        JSONObject out = pick(u, USER_FIELDS);
        if (token != null) {
            out.put("token", token);
        }
        out.put("code", 200);
        return out;
    }

    /** The user whose session the request's headers carry; 401 without a valid one. */
    long sessionUser(MallServer.Req req) {
        String token = req.header("token");
        String userId = req.header("userId");
        Long owner = token == null ? null : sessions.get(token);
        if (owner == null || userId == null || !userId.trim().equals(String.valueOf(owner))) {
            throw new MallServer.ApiError(401, "登录已失效，请重新登录");
        }
        return owner;
    }

    /**
     * The request's session must belong to the given user, or to the account that user (a guest)
     * was merged into at login, or to the guest merged into it: else 401.
     */
    JSONObject own(MallServer.Req req, long userId) {
        long owner = sessionUser(req);
        JSONObject u = user(userId);
        if (u == null) {
            throw new MallServer.ApiError(404, "用户不存在");
        }
        JSONObject me = user(owner);
        if (owner == userId || u.getLongValue("mergedInto") == owner
                || (me != null && me.getLongValue("mergedInto") == userId)) {
            return u;
        }
        throw new MallServer.ApiError(403, "无权访问该用户的数据");
    }

    /** Checks and consumes the SMS code issued for the phone. */
    JSONObject useCode(String phone, String code) {
        JSONObject issued = phone == null ? null : codes.get(phone);
        if (issued == null || code == null || !issued.getString("code").equals(code.trim())) {
            throw new MallServer.ApiError(400, "验证码错误");
        }
        codes.remove(phone);
        return issued;
    }

    // ---- cars ----

    JSONObject car(long id) {
        for (JSONObject c : objects(cars)) {
            if (c.getLongValue("id") == id) {
                return c;
            }
        }
        return null;
    }

    JSONObject carView(JSONObject car) {
        return pick(car, CAR_FIELDS);
    }

    JSONObject brand(long id) {
        for (JSONObject b : objects(seed.getJSONArray("brands"))) {
            if (b.getLongValue("id") == id) {
                return b;
            }
        }
        return null;
    }

    JSONObject series(JSONObject car) {
        JSONObject brand = brand(car.getLongValue("brandId"));
        for (JSONObject s : objects(brand == null ? null : brand.getJSONArray("series"))) {
            if (s.getLongValue("id") == car.getLongValue("seriesId")) {
                return s;
            }
        }
        return new JSONObject();
    }

    JSONObject plan(JSONObject car, long planId, int month) {
        List<JSONObject> plans = objects(car.getJSONArray("plans"));
        for (JSONObject p : plans) {
            if (p.getLongValue("id") == planId || (planId <= 0 && p.getIntValue("month") == month)) {
                return p;
            }
        }
        if (planId <= 0 && month <= 0 && !plans.isEmpty()) {
            return plans.get(0);
        }
        throw new MallServer.ApiError(400, "方案不存在");
    }

    // ---- orders and payments ----

    JSONObject order(long orderId) {
        for (JSONObject o : objects(orders)) {
            if (o.getLongValue("orderId") == orderId) {
                return o;
            }
        }
        throw new MallServer.ApiError(404, "订单不存在");
    }

    long paid(JSONObject order, int part) {
        long sum = 0;
        for (JSONObject p : objects(payments)) {
            if (p.getLongValue("orderId") == order.getLongValue("orderId") && p.getIntValue("status") == 1
                    && (part < 0 || p.getIntValue("isDeliveryPay") == part)) {
                sum += p.getLongValue("amount");
            }
        }
        return sum;
    }

    /** The payment channel's confirmation: marks the payment paid and moves its order on. */
    boolean confirmPayment(String tradeNo) {
        for (JSONObject p : objects(payments)) {
            if (tradeNo.equals(p.getString("tradeNo")) && p.getIntValue("status") == 0) {
                p.put("status", 1);
                p.put("payTime", System.currentTimeMillis());
                JSONObject order = order(p.getLongValue("orderId"));
                int part = p.getIntValue("isDeliveryPay");
                long due = part == 0 ? order.getLongValue("needCashAmount") : order.getLongValue("needCashDeliveryAmount");
                boolean done = paid(order, part) >= due;
                if (part == 0) {
                    // review: a user whose identity and face are verified passes at once
                    boolean verified = user(order.getLongValue("userId")).getIntValue("certificateHuman") == 1;
                    order.put("orderStatus", done ? (verified ? 5 : 11) : 4);
                } else {
                    order.put("orderStatus", done ? 7 : 6);
                    order.put("subStatus", done ? 53 : 0);
                }
                if (done) {
                    JSONObject notice = new JSONObject();
                    notice.put("status", 1);
                    notice.put("message", "订单" + order.getString("tradeNo") + (part == 0 ? (order.getIntValue("orderStatus") == 5 ? "首付已付清，请支付提车款" : "首付已付清，等待审核") : "提车款已付清，请签署合同"));
                    notice.put("buttonText", "查看订单");
                    notice.put("cancelBtnText", "稍后");
                    notice.put("actionUrl", "renbetro://mall/myOrder");
                    order.put("popupNoticeDTO", notice);
                }
                return true;
            }
        }
        return false;
    }
}
