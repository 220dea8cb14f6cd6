/*
 * Stand-in for the app's own server (usercenter, mall, message, imserver, miniseller): a small
 * working HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port,
 * that serves the endpoints of com.renbetro.mall.app.API from the seed data in
 * stubs/server/seed.json. State changes (sessions, virtual users, orders, payments, read marks,
 * ...) live in memory for the server's lifetime.
 *
 * Starting it from a test or a run:
 *   MallServer server = MallServer.start();              // seed: -Dmallserver.seed, else stubs/server/seed.json
 *   System.setProperty("URL_HOST", server.url());        // ConfigManager.getValue("URL_HOST") reads the property
 *   ...
 *   server.stop();
 * (ConfigManager also honours "<ENV>.URL_HOST", e.g. "PRODUCT.URL_HOST", ahead of "URL_HOST".)
 *
 * Shapes: a 2xx body is the payload itself (the DO object, or an array for list endpoints), or
 * empty when there is nothing to show; errors are a 4xx status with {"message": text}. Requests
 * for a user's own data need the session headers of app.util.HeaderUtils (userId + token of a
 * session that LOGIN_BY_CODE, VIRTUAL, PLATFORM_* or ALIPAY_OAUTH opened), else 401.
 * The car list sends its paging in the headers totalNum, isAllArea, hasNext, currentNum
 * (page numbers start at 0).
 *
 * Seed users (phone / SMS code pending at start / notes):
 *   10001 13800000001 123456  verified (id card + face), bound to wechat "wx-union-10001", has orders, bills, red packets
 *   10002 13800000002 654321  not verified, seller, bound to alipay "2088102000000002"
 *   10003 13800000003 246810  not verified, not a seller; carries the id card and driver licence that the OCR stand-in reads
 *   10004 13800000004 135790  the same as 10003 (a second identity verification in one server's lifetime)
 * Seed passwords (passwords: phone -> MD5): 13800000001 lilei123, 13800000002 hanmeimei456, 13800000003 wangfang789.
 * VERIFY issues a fresh 6-digit code per request (kept until used); a test reads it with smsCode(phone).
 * Payments: PAY_INFO_V2 opens an unpaid payment; only a test's own call to confirmPayment(tradeNo)
 * marks it paid and moves the order on; payments(orderId) shows what was opened.
 *
 * Endpoints served (API name: method path):
 *   start-up/home: CONFIG GET /mall/api/v0.1/configs/{id}; CONFIG_VERSION GET /mall/api/v0.1/configs/version;
 *     GLOBEL_CONFIG GET /mall/api/v0.1/simple-configs/app-configs; HOME_LIST GET /mall/api/v0.1/app/home/configs?userId&environment;
 *     REGISTER_RED_PACKET_V2 GET /mall/api/v0.2/red-packets/hasRedPacket; ORDER_COMPLATED GET /mall/api/v0.1/car-items/orders/popup-notice/{userId}
 *   password accounts: LOGIN, REGISTER, RESET_PASSWORD, CHANGE_PASSWORD
 *   login: VERIFY, LOGIN_BY_CODE, LOGIN_OUT, VIRTUAL, GET_USER_INFO, PLATFORM_OAUTH, PLATFORM_PHONE_BIND, ALIPAY_OAUTH, ALIPAY_OAUTH_INFO, SHORT_URL
 *   WeChat open API (WX_API_HOST): GET /sns/oauth2/access_token, GET /sns/userinfo (one WeChat account for this machine)
 *   cars: CAR_BRAND, CAR_LIST, OBTAIN_ALL_PROVINCE, TAOTAO_OPERATE, CAR_DETAIL_ATTENTION (POST visit, GET list), GET_SHARE_INFO, CREATE_SHORT_URL, GET /s/{code}
 *   swipe cards and service grid: TAOTAO GET /mall/api/v0.1/car-items/taotao?page (paged as CAR_LIST), ALL_PLUGINS GET /mall/api/v0.1/plugins
 *   messages: MSG_LIST_V2, SYSTEM_MSG_LIST, UPDATE_MSG_READ_STATUS, UPDATE_PUSH_MSG_READ_STATUS, REGISTE_PUSH_DEVICES, IM_TOKEN
 *   orders/pay: PREPARED_ORDER_V2, CREATE_ORDER_V2, ORDER_LIST_V2, ORDER_ITEM_INFO, ORDER_DETAIL, BILL_LIST, PAY_INFO_V2, BEFORE_PAY, CONTRACT
 *   statistics: TRACK, ERROR_INFO_COLLECT, SHARE_TRACK, COLLECT_USER_LOCATION_INFO, PHONE_INFO (kept, see collected(kind))
 *   mine/verify: IS_USER_SELLER, GET_ALIYUN_ZHIMA_URL, IDCARD_FACE_OCR, IDCARD_FACE_BACK, DRIVER_CAR_MAIN, DRIVER_CAR_SUB,
 *     VERIFY_URL_NEW, SELLER_VERIFY_URL, UPLOAD_FACE_CHECK, UPLOAD_USER_ORIGIN_INFO, REGISTER_USER_PHONE, SHARE_SHOP_INFO,
 *     MineManager's /mall/api/v0.1/users/{id}/cars, /mall/api/v0.1/cars, /mall/api/v0.2/users/{id}/red-packets, /usercenter/api/v0.1/users/{id}/identity
 *   RN hot update: GET /rn/bundles/{bundleV}.zip, GET /rn/patches/{from}.{bundleV}.zip (seed rnBundles; GLOBEL_CONFIG's
 *     hotUpdate lists them with the SHA-1 of the bundle and patch texts)
 *   placeholder pictures: GET /img/{name}.png (one solid colour each)
 *   contract documents: GET /mallcms/contract/{contractId}.pdf (the downloadUrl of CONTRACT, a one-page PDF)
 */
package com.renbetro.mall.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MallServer {

    /** One endpoint: answers the payload (null = empty body) or throws ApiError. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with a 4xx status and {"message": text}. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A raw answer (status, content type, bytes), e.g. a redirect or a picture. */
    static class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final String location;

        Raw(int status, String type, byte[] bytes, String location) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }
    }

    /** One request: the path's wildcard parts, the query, headers and body. */
    static class Req {
        String method;
        String path;
        List<String> args = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        HttpExchange exchange;
        byte[] body;
        Map<String, String> outHeaders = new LinkedHashMap<>();

        String arg(int i) {
            return args.get(i);
        }

        long argLong(int i) {
            return parseLong(args.get(i), "path part");
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            return query.get(name);
        }

        String text() {
            return body == null ? "" : new String(body, StandardCharsets.UTF_8);
        }

        JSONObject json() {
            String text = text().trim();
            if (text.isEmpty()) {
                return new JSONObject();
            }
            try {
                return JSON.parseObject(text);
            } catch (Exception e) {
                throw new ApiError(400, "body is not a JSON object");
            }
        }

        JSONArray jsonArray() {
            try {
                JSONArray array = JSON.parseArray(text().trim());
                return array == null ? new JSONArray() : array;
            } catch (Exception e) {
                throw new ApiError(400, "body is not a JSON array");
            }
        }

        boolean isMultipartWithFile() {
            String type = header("Content-Type");
            return type != null && type.startsWith("multipart/") && body != null
                    && text().contains("name=\"file\"");
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private String url;
    final Store store;

    private MallServer(String seedText) {
        store = new Store(seedText);
    }

    /** Starts on a free port of 127.0.0.1 with the default seed file. */
    public static MallServer start() throws IOException {
        String path = System.getProperty("mallserver.seed", "stubs/server/seed.json");
        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("seed file not found: " + file.getAbsolutePath());
        }
        return start(file);
    }

    public static MallServer start(File seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        MallServer server = new MallServer(text.replace("{host}", url));
        server.http = http;
        server.url = url;
        server.store.host = url;
        Routes.register(server);
        http.createContext("/", server::dispatch);
        http.start();
        return server;
    }

    /** The base URL, "http://127.0.0.1:<port>", to set as URL_HOST. */
    public String url() {
        return url;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The SMS code last issued (and not yet used) for a phone, as the phone's inbox would show it. */
    public String smsCode(String phone) {
        synchronized (store) {
            JSONObject code = store.codes.get(phone);
            return code == null ? null : code.getString("code");
        }
    }

    /** The payments opened for an order (copies), oldest first: what the payment channel was asked to collect. */
    public List<JSONObject> payments(long orderId) {
        synchronized (store) {
            List<JSONObject> out = new ArrayList<>();
            for (Object p : store.payments) {
                if (((JSONObject) p).getLongValue("orderId") == orderId) {
                    out.add((JSONObject) ((JSONObject) p).clone());
                }
            }
            return out;
        }
    }

    /** The payment channel's confirmation (a test's own call): marks the payment paid and moves its order on. */
    public boolean confirmPayment(String tradeNo) {
        synchronized (store) {
            return store.confirmPayment(tradeNo);
        }
    }

    /** The sessions time out (a test's own call): every token handed out so far stops working. */
    public void expireSessions() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    /** The operator changes one value of a seed section (a test's own call): globalConfig.mandatoryAuth, newVersion.lastBuildCode, ... */
    public void change(String section, String key, Object value) {
        synchronized (store) {
            store.seed.getJSONObject(section).put(key, value);
        }
    }

    /** What the statistics endpoints received: kind is track, error, share, location, phone, visit, device. */
    public List<JSONObject> collected(String kind) {
        synchronized (store) {
            return new ArrayList<>(store.collected(kind));
        }
    }

    /** Adds a route; "*" in the template is one path part, handed to the handler in order. */
    void route(String method, String template, Handler handler) {
        StringBuilder regex = new StringBuilder();
        for (String part : template.split("\\*", -1)) {
            if (regex.length() > 0) {
                regex.append("([^/]+)");
            }
            regex.append(Pattern.quote(part));
        }
        routes.add(new Route(method, Pattern.compile(regex.toString()), handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.exchange = exchange;
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getRawPath();
        parseQuery(exchange.getRequestURI().getRawQuery(), req.query);
        req.body = readAll(exchange.getRequestBody());
        int status = 200;
        byte[] out = null;
        String type = "application/json; charset=UTF-8";
        try {
            Route found = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(req.path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(req.method)) {
                        found = route;
                        for (int i = 1; i <= m.groupCount(); i++) {
                            req.args.add(URLDecoder.decode(m.group(i), "UTF-8"));
                        }
                        break;
                    }
                }
            }
            if (found == null) {
                throw new ApiError(pathKnown ? 405 : 404, "no endpoint " + req.method + " " + req.path);
            }
            Object answer;
            synchronized (store) {
                answer = found.handler.handle(req);
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                status = raw.status;
                type = raw.type;
                out = raw.bytes;
                if (raw.location != null) {
                    exchange.getResponseHeaders().set("Location", raw.location);
                }
            } else if (answer != null) {
                out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = message(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = message(String.valueOf(e));
        }
        for (Map.Entry<String, String> h : req.outHeaders.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (out == null || out.length == 0) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        }
        exchange.close();
    }

    private static byte[] message(String text) {
        JSONObject o = new JSONObject();
        o.put("message", text);
        return o.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    static long parseLong(String text, String what) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            throw new ApiError(400, "bad " + what + ": " + text);
        }
    }
}
