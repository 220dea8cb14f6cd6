/*
 * Stand-in for the app's own server: the route table (method + path pattern -> handler) and the
 * handlers, each computing its answer from the seed data, the in-memory state and the request.
 */
package com.renbetro.mall.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static com.renbetro.mall.server.Store.objects;
import static com.renbetro.mall.server.Store.pick;

class Routes {

    private static final String UC = "/usercenter/api/v0.1";
    private static final String MALL = "/mall/api/v0.1";
    private static final String MALL2 = "/mall/api/v0.2";
    private static final String MSG = "/message/api/v0.1";

    static void register(MallServer s) {
        final Store st = s.store;
        // ---- start-up and home ----
        s.route("GET", MALL + "/simple-configs/app-configs", r -> globalConfig(st));
        s.route("GET", "/rn/bundles/*", r -> rnZip(st, r.arg(0), false));
        s.route("GET", "/rn/patches/*", r -> rnZip(st, r.arg(0), true));
        s.route("GET", MALL + "/configs/version", r -> newVersion(st, r));
        s.route("GET", MALL + "/configs/*", r -> configById(st, r.argLong(0)));
        s.route("GET", MALL + "/app/home/configs", r -> home(st, r));
        s.route("GET", MALL2 + "/red-packets/hasRedPacket", r -> registerRedPacket(st, r));
        s.route("GET", MALL + "/car-items/orders/popup-notice/*", r -> popupNotice(st, r));
        // ---- login and user ----
        s.route("GET", UC + "/users/phones/*/verify-codes/*", r -> verifyCode(st, r));
        s.route("POST", UC + "/users/simple", r -> loginByCode(st, r));
        s.route("POST", UC + "/users/virtual", r -> virtual(st, r));
        s.route("DELETE", UC + "/users/*/tokens", r -> logout(st, r));
        s.route("GET", UC + "/users/*/info", r -> st.userView(st.own(r, r.argLong(0)), r.header("token")));
        s.route("POST", UC + "/users/third-login-oauth", r -> oauthLogin(st, r.json().getString("oauthName"), r.json().getString("oauthId"), r.json()));
        s.route("POST", UC + "/users/third-login-bind", r -> bindPhone(st, r));
        s.route("GET", UC + "/users/third-login/load-alipay-info", r -> alipayInfo(st));
        s.route("POST", UC + "/users/third-login/alipay-token", r -> alipayLogin(st, r));
        s.route("POST", MALL + "/short-url-remotes/card-qrcode", r -> shortUrl(st, r.json().getString("originUrl")));
        s.route("GET", MALL + "/share-infos/share-url", r -> shortUrl(st, r.query("originUrl")));
        s.route("GET", "/s/*", r -> redirect(st, r.arg(0)));
        // ---- password accounts: login, register, reset and change ----
        s.route("POST", UC + "/users/login", r -> passwordLogin(st, r));
        s.route("POST", UC + "/users/register", r -> setPassword(st, r, "register"));
        s.route("POST", UC + "/users/password/reset", r -> setPassword(st, r, "reset"));
        s.route("PUT", UC + "/users/password", r -> setPassword(st, r, "change"));
        // ---- WeChat open API (WX_API_HOST): sign-in code -> access token -> user info ----
        s.route("GET", "/sns/oauth2/access_token", r -> wxAccessToken(st, r));
        s.route("GET", "/sns/userinfo", r -> wxUserInfo(st, r));
        // ---- cars ----
        s.route("GET", MALL + "/car-brands/more", r -> brands(st));
        s.route("POST", MALL + "/car-items/params", r -> carList(st, r));
        s.route("GET", MALL + "/areas/all-provinces/type/*", r -> provinces(st, r));
        s.route("POST", MALL + "/car-items/users/*/taotao", r -> taotao(st, r));
        s.route("POST", MALL + "/users/*/car-items/attentions", r -> collect(st, "visit", r, r.json()));
        s.route("GET", MALL + "/users/*/car-items/attentions", r -> visitedCars(st, r));
        s.route("GET", MALL + "/car-items/*/share-infos", r -> shareInfo(st, r));
        // ---- statistics ----
        s.route("POST", "/miniseller/api/track-statis/collect", r -> collect(st, "track", r, r.json()));
        s.route("POST", "/miniseller/api/client-logs/upload", r -> collectAll(st, "error", r.jsonArray()));
        s.route("PUT", "/miniseller/api/share-statis", r -> collect(st, "share", r, r.json()));
        s.route("POST", MALL + "/user-actives", r -> collect(st, "location", r, r.json()));
        s.route("POST", UC + "/users/*/phone-infos/types/*", r -> collect(st, "phone", r, phoneInfo(r)));
        // ---- messages, push, IM ----
        s.route("GET", "/message/api/v0.2/users/*/message-categories", r -> categories(st, r));
        s.route("GET", MSG + "/users/*/message-categories/codes/*/messages", r -> messages(st, r));
        s.route("POST", MSG + "/user-messages/update-read/id-list", r -> markRead(st, r));
        s.route("PUT", MSG + "/user-messages/update-read/userId/*/messageId/*", r -> markPushRead(st, r));
        s.route("POST", MSG + "/users/*/devices", r -> registerDevice(st, r));
        s.route("POST", "/imserver/api/v0.1/im-users/tokens", r -> imToken(st, r));
        // ---- orders and pay ----
        s.route("POST", MALL2 + "/car-items/orders/prepared", r -> prepare(st, r, false));
        s.route("POST", MALL2 + "/car-items/orders", r -> prepare(st, r, true));
        s.route("GET", MALL2 + "/users/*/orders", r -> orderList(st, r));
        s.route("GET", MALL2 + "/car-items/users/*/orders/*", r -> orderView(st, ownOrder(st, r, r.argLong(1), r.argLong(0))));
        s.route("GET", MALL + "/order/*/order-detail-do", r -> orderDetail(st, ownOrder(st, r, r.argLong(0), -1)));
        s.route("PUT", MALL + "/order/*/confirm-info", r -> confirmInfo(ownOrder(st, r, r.argLong(0), -1)));
        s.route("GET", MALL + "/users/*/account-detail-dos", r -> bills(st, r));
        s.route("POST", MALL2 + "/car-items/pay-info", r -> payInfo(st, r));
        s.route("GET", MALL + "/orders/before-pay", r -> beforePay(st, r));
        s.route("GET", MALL + "/contract", r -> contract(st, r));
        // ---- mine and verification ----
        s.route("GET", UC + "/users/auth-status", r -> sellerStatus(st, r));
        s.route("GET", UC + "/user-credits/zhima-auth-url/users/*", r -> zhima(st, r));
        s.route("POST", UC + "/users/*/id-card-face", r -> ocr(st, r, "idCard"));
        s.route("POST", UC + "/users/*/id-card-back", r -> ocr(st, r, "idCard"));
        s.route("POST", UC + "/users/*/driver-card-main", r -> ocr(st, r, "driverCard"));
        s.route("POST", UC + "/users/*/driver-card-back", r -> ocr(st, r, "driverCard"));
        s.route("POST", UC + "/users/*/image-backup", r -> upload(st, r, "backup"));
        s.route("POST", UC + "/users/*/user-auth-face-upload/*/*", r -> faceUpload(st, r));
        s.route("POST", UC + "/users/*/credit/all-in-one", r -> creditCheck(st, r));
        s.route("POST", UC + "/users/*/credit/seller-driver-license", r -> sellerLicense(st, r));
        s.route("PUT", UC + "/users/*/identity", r -> identity(st, r));
        s.route("POST", UC + "/activity-share-infos/save/common/withoutVerify", r -> registerPhone(st, r));
        s.route("GET", "/miniseller/api/v0.1/micro-shops/share-info", r -> shopShare(st, r));
        s.route("GET", MALL + "/users/*/cars", r -> myCars(st, st.own(r, r.argLong(0))));
        s.route("POST", MALL + "/cars", r -> addCar(st, r));
        s.route("GET", MALL2 + "/users/*/red-packets", r -> redPackets(st, r));
        s.route("GET", "/img/*", r -> picture(r.arg(0)));
        s.route("GET", "/mallcms/contract/*", r -> contractPdf(st, r.arg(0)));
        // ---- swipe cards and service grid ----
        s.route("GET", MALL + "/car-items/taotao", r -> taotaoCars(st, r));
        s.route("GET", MALL + "/plugins", r -> plugins(st));
    }

    // ---- start-up and home ----

    private static Object newVersion(Store st, MallServer.Req r) {
        JSONObject version = st.seed.getJSONObject("newVersion");
        int clientCode = r.header("versionCode") == null ? 0 : (int) MallServer.parseLong(r.header("versionCode"), "versionCode");
        JSONObject out = new JSONObject();
        if (version.getIntValue("lastBuildCode") > clientCode) {
            out.put("content", version);
        }
        return out;
    }

    /** The app config, with the RN hot update listing each seed bundle (and its patches) by URL and SHA-1. */
    private static Object globalConfig(Store st) {
        JSONObject config = (JSONObject) st.seed.getJSONObject("globalConfig").clone();
        JSONArray android = new JSONArray();
        for (JSONObject b : objects(st.seed.getJSONArray("rnBundles"))) {
            JSONObject out = new JSONObject();
            out.put("build", b.getIntValue("build"));
            out.put("version", b.getString("version"));
            out.put("status", 1);
            out.put("bundleV", b.getIntValue("bundleV"));
            out.put("bundleUrl", st.host + "/rn/bundles/" + b.getIntValue("bundleV") + ".zip");
            out.put("bundleSha1", sha1(b.getString("bundle")));
            JSONArray patchs = new JSONArray();
            for (JSONObject p : objects(b.getJSONArray("patches"))) {
                String patchV = p.getIntValue("from") + "." + b.getIntValue("bundleV");
                JSONObject patch = new JSONObject();
                patch.put("patchV", patchV);
                patch.put("patchUrl", st.host + "/rn/patches/" + patchV + ".zip");
                patch.put("patchSha1", sha1(p.getString("patch")));
                patchs.add(patch);
            }
            out.put("patchs", patchs);
            android.add(out);
        }
        JSONObject hotUpdate = new JSONObject();
        hotUpdate.put("id", config.getJSONObject("hotUpdate").getIntValue("id"));
        hotUpdate.put("content", Collections.singletonMap("android", android));
        config.put("hotUpdate", hotUpdate);
        return config;
    }

    /** A bundle zip (assets/index.android.bundle and res/) by "<bundleV>.zip", or a patch zip (patch.pat) by "<from>.<bundleV>.zip". */
    private static Object rnZip(Store st, String name, boolean patch) throws Exception {
        String[] parts = name.replace(".zip", "").split("\\.");
        for (JSONObject b : objects(st.seed.getJSONArray("rnBundles"))) {
            if (!String.valueOf(b.getIntValue("bundleV")).equals(parts[parts.length - 1])) {
                continue;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            if (!patch) {
                zip.putNextEntry(new ZipEntry("assets/index.android.bundle"));
                zip.write(b.getString("bundle").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("res/"));
            } else {
                for (JSONObject p : objects(b.getJSONArray("patches"))) {
                    if (String.valueOf(p.getIntValue("from")).equals(parts[0])) {
                        zip.putNextEntry(new ZipEntry("patch.pat"));
                        zip.write(p.getString("patch").getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            zip.close();
            return new MallServer.Raw(200, "application/zip", bytes.toByteArray(), null);
        }
        throw new MallServer.ApiError(404, "no such bundle");
    }

    private static Object configById(Store st, long id) {
        JSONObject config = st.seed.getJSONObject("globalConfig");
        for (String key : config.keySet()) {
            Object part = config.get(key);
            if (part instanceof JSONObject && ((JSONObject) part).getLongValue("id") == id) {
                return part;
            }
        }
        throw new MallServer.ApiError(404, "配置不存在");
    }

    private static Object home(Store st, MallServer.Req r) {
        String env = r.query("environment") == null ? "online" : r.query("environment");
        long userId = r.query("userId") == null ? 0 : MallServer.parseLong(r.query("userId"), "userId");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : objects(st.seed.getJSONArray("home"))) {
            String only = item.getString("environment");
            if (only != null && !only.equals(env)) {
                continue;
            }
            JSONObject out = pick(item, "rank", "style", "title", "info", "moduleImgUrl", "contentList");
            JSONObject info = item.getJSONObject("contentInfo") == null ? new JSONObject() : (JSONObject) item.getJSONObject("contentInfo").clone();
            JSONArray carIds = item.getJSONArray("carIds");
            if (carIds != null || item.getBooleanValue("guess")) {
                info.put("carItemList", item.getBooleanValue("guess") ? guessCars(st, userId) : carsOf(st, carIds));
            }
            if (!info.isEmpty()) {
                out.put("contentInfo", info);
            }
            if (out.getJSONArray("contentList") != null) {
                List<JSONObject> content = new ArrayList<>();
                for (JSONObject entry : objects(out.getJSONArray("contentList"))) {
                    JSONObject copy = (JSONObject) entry.clone();
                    if (copy.getJSONArray("carIds") != null) {
                        copy.put("carItemList", carsOf(st, (JSONArray) copy.remove("carIds")));
                    }
                    content.add(copy);
                }
                out.put("contentList", content);
            }
            items.add(out);
        }
        items.sort(Comparator.comparingInt(o -> o.getIntValue("rank")));
        JSONObject data = new JSONObject();
        data.put("homeDataList", items);
        return data;
    }

    private static List<JSONObject> carsOf(Store st, JSONArray ids) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : ids) {
            JSONObject car = st.car(((Number) id).longValue());
            if (car != null) {
                list.add(st.carView(car));
            }
        }
        return list;
    }

    /** Guess-you-like: cars of the brands the user looked at first, then the best sellers. */
    private static List<JSONObject> guessCars(Store st, long userId) {
        final Set<Long> brands = new LinkedHashSet<>();
        for (JSONObject visit : st.collected("visit")) {
            JSONObject car = st.car(visit.getLongValue("carItemId"));
            if (visit.getLongValue("userId") == userId && car != null) {
                brands.add(car.getLongValue("brandId"));
            }
        }
        List<JSONObject> all = objects(st.cars);
        all.sort(Comparator.comparing((JSONObject c) -> !brands.contains(c.getLongValue("brandId")))
                .thenComparing(c -> -c.getLongValue("sales")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject car : Store.page(all, 0, st.setting("guessSize"))) {
            out.add(st.carView(car));
        }
        return out;
    }

    /** The register red packet, for a guest or nobody; a registered user gets nothing. */
    private static Object registerRedPacket(Store st, MallServer.Req r) {
        String userId = r.header("userId");
        JSONObject u = userId == null ? null : st.user(MallServer.parseLong(userId, "userId"));
        if (u != null && u.getString("phoneNum") != null) {
            return null;
        }
        return st.seed.getJSONObject("registerRedPacket");
    }

    /** The first pending popup notice of the user's orders, handed out once. */
    private static Object popupNotice(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        for (JSONObject order : objects(st.orders)) {
            JSONObject notice = order.getJSONObject("popupNoticeDTO");
            if (order.getLongValue("userId") == u.getLongValue("userId") && notice != null && notice.getIntValue("status") == 1) {
                order.remove("popupNoticeDTO");
                return notice;
            }
        }
        return null;
    }

    // ---- login ----

    private static Object verifyCode(Store st, MallServer.Req r) {
        String phone = r.arg(0);
        int scene = (int) r.argLong(1);
        if (!phone.matches("1\\d{10}")) {
            throw new MallServer.ApiError(400, "手机号格式不正确");
        }
        if ((scene == 1 || scene == 2) && st.userBy("phoneNum", phone) == null) {
            throw new MallServer.ApiError(400, "该手机号未注册");
        }
        JSONObject issued = new JSONObject();
        issued.put("code", String.format("%06d", st.random.nextInt(1000000)));
        issued.put("securityCode", st.token(16));
        issued.put("scene", scene);
        st.codes.put(phone, issued);
        JSONObject out = new JSONObject();
        out.put("securityCode", issued.getString("securityCode"));
        return out;
    }

    private static Object loginByCode(Store st, MallServer.Req r) {
        JSONObject p = r.json();
        String phone = p.getString("phoneNum");
        st.useCode(phone, p.getString("verifyCode"));
        JSONObject u = st.userBy("phoneNum", phone);
        if (u == null) {
            u = st.newUser(phone);
        }
        mergeGuest(st, p.getLongValue("touristId"), u);
        return st.login(u);
    }

    /** A guest that logs in hands its messages, visits and devices on to the account. */
    private static void mergeGuest(Store st, long touristId, JSONObject u) {
        JSONObject guest = touristId == 0 ? null : st.user(touristId);
        if (guest != null && guest.getString("phoneNum") == null && guest != u) {
            guest.put("mergedInto", u.getLongValue("userId"));
        }
    }

    private static Object virtual(Store st, MallServer.Req r) {
        String deviceId = r.json().getString("deviceId");
        if (deviceId == null || deviceId.trim().isEmpty()) {
            throw new MallServer.ApiError(400, "缺少设备号");
        }
        JSONObject u = st.userBy("deviceId", deviceId);
        if (u == null) {
            u = st.newUser(null);
            u.put("nickName", "游客" + u.getLongValue("userId"));
            u.put("deviceId", deviceId);
        }
        return st.login(u);
    }

    private static Object logout(Store st, MallServer.Req r) {
        String who = r.arg(0);
        JSONObject u = who.matches("\\d+") ? st.user(Long.parseLong(who)) : null;
        if (u == null) {
            u = st.userBy("phoneNum", who);
        }
        if (u == null) {
            throw new MallServer.ApiError(404, "用户不存在");
        }
        long id = u.getLongValue("userId");
        st.sessions.values().removeIf(owner -> owner == id);
        return st.userView(u, null);
    }

    /** Logs in the user bound to the platform account, else answers userId 0 (bind a phone next). */
    private static Object oauthLogin(Store st, String oauthName, String oauthId, JSONObject p) {
        if (oauthName == null || oauthId == null) {
            throw new MallServer.ApiError(400, "缺少授权信息");
        }
        JSONObject u = st.userByOAuth(oauthName, oauthId);
        if (u != null) {
            return st.login(u);
        }
        JSONObject out = new JSONObject();
        out.put("userId", 0);
        out.put("nickName", p.getString("nickName"));
        out.put("avatarUrl", p.getString("headIcon"));
        out.put("code", 200);
        return out;
    }

    private static Object bindPhone(Store st, MallServer.Req r) throws Exception {
        JSONObject p = r.json();
        String phone = p.getString("phoneNum");
        signedPassword(st, p);
        if (p.getString("oauthName") == null || p.getString("oauthId") == null) {
            throw new MallServer.ApiError(400, "缺少授权信息");
        }
        JSONObject bound = st.userByOAuth(p.getString("oauthName"), p.getString("oauthId"));
        JSONObject u = st.userBy("phoneNum", phone);
        if (bound != null && bound != u) {
            throw new MallServer.ApiError(400, "该账号已绑定其他手机号");
        }
        if (u == null) {
            u = st.newUser(phone);
        }
        if (bound == null) {
            JSONObject bind = new JSONObject();
            bind.put("oauthName", p.getString("oauthName"));
            bind.put("oauthId", p.getString("oauthId"));
            u.getJSONArray("oauth").add(bind);
        }
        if (p.getString("nickName") != null && !u.containsKey("deviceId") && u.getString("avatarUrl").isEmpty()) {
            u.put("nickName", p.getString("nickName"));
            u.put("avatarUrl", p.getString("headIcon") == null ? "" : p.getString("headIcon"));
        }
        return st.login(u);
    }

    // ---- password accounts (seed passwords: phone -> the MD5 of the password, as the app sends it) ----

    private static Object passwordLogin(Store st, MallServer.Req r) {
        JSONObject p = r.json();
        String phone = p.getString("phoneNum");
        JSONObject u = st.userBy("phoneNum", phone);
        if (u == null) {
            throw new MallServer.ApiError(400, "该手机号未注册");
        }
        String pwd = st.seed.getJSONObject("passwords").getString(phone);
        if (pwd == null || !pwd.equals(p.getString("pwd"))) {
            throw new MallServer.ApiError(400, "密码错误");
        }
        return st.login(u);
    }

    /**
     * Register (a new phone, then signed in), reset (a registered phone) and change (the session's
     * user): the password comes AES-encrypted with the security code of the phone's SMS code and
     * signed as bindPhone's; the code is used up.
     */
    private static Object setPassword(Store st, MallServer.Req r, String kind) {
        JSONObject p = r.json();
        String phone = p.getString("phoneNum");
        JSONObject u = st.userBy("phoneNum", phone);
        if (kind.equals("register") && u != null) {
            throw new MallServer.ApiError(400, "该手机号已注册");
        }
        if (!kind.equals("register") && u == null) {
            throw new MallServer.ApiError(400, "该手机号未注册");
        }
        if (kind.equals("change")) {
            st.own(r, u.getLongValue("userId"));
        }
        st.seed.getJSONObject("passwords").put(phone, md5(signedPassword(st, p)));
        return kind.equals("register") ? st.login(st.newUser(phone)) : st.userView(u, null);
    }

    /**
     * A password request signed as the app signs it (md5 of phone, encrypted password, code and
     * timestamp): uses up the phone's SMS code and returns the password decrypted with the security
     * code issued with it ("" when none was issued).
     */
    private static String signedPassword(Store st, JSONObject p) {
        String phone = p.getString("phoneNum");
        String pwd = p.getString("pwd") == null ? "" : p.getString("pwd");
        String code = p.getString("verifyCode");
        if (!md5(phone + pwd + code + p.getString("timestamp")).equals(p.getString("sign"))) {
            throw new MallServer.ApiError(400, "签名错误");
        }
        JSONObject issued = st.codes.get(phone);
        String plain = issued == null ? "" : decrypt(pwd, issued.getString("securityCode"));
        st.useCode(phone, code);
        return plain;
    }

    /** The password the app encrypts with AESCryptUtil (key = security code, IV from its SHA-384). */
    private static String decrypt(String base64, String key) {
        try {
            MessageDigest sha384 = MessageDigest.getInstance("SHA-384");
            byte[] iv = new byte[16];
            System.arraycopy(hex(sha384.digest(key.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.US_ASCII), 0, iv, 0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new MallServer.ApiError(400, "密码解密失败");
        }
    }

    private static Object alipayInfo(Store st) {
        JSONObject alipay = st.seed.getJSONObject("settings").getJSONObject("alipay");
        String targetId = st.token(24);
        String params = "apiname=com.alipay.account.auth&app_id=" + alipay.getString("appId")
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + alipay.getString("pid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + targetId;
        JSONObject out = new JSONObject();
        // The params name sign_type=RSA2, yet the sign added here is the MD5 hex of the raw param
        // string. In this stub that differs from Alipay, which expects an RSA-SHA256 signature
        // made with the app's private key and base64-encoded.
        out.put("params", params + "&sign=" + md5(params));
        return out;
    }

    private static Object alipayLogin(Store st, MallServer.Req r) {
        JSONObject p = r.json();
        if (p.getString("token") == null) {
            throw new MallServer.ApiError(400, "缺少支付宝授权");
        }
        return oauthLogin(st, "alipay", p.getString("alipayUserId"), new JSONObject());
    }

    /** WeChat answers its errors with status 200 and {errcode, errmsg}. */
    private static JSONObject wxError(int errcode, String errmsg) {
        JSONObject out = new JSONObject();
        out.put("errcode", errcode);
        out.put("errmsg", errmsg);
        return out;
    }

    private static Object wxAccessToken(Store st, MallServer.Req r) {
        String code = r.query("code");
        // Any non-null appid and secret pass this check here. WeChat instead checks the pair
        // against a registered app and answers an unknown appid with errcode 40013.
        if (r.query("appid") == null || r.query("secret") == null || !"authorization_code".equals(r.query("grant_type"))) {
            return wxError(40013, "invalid appid");
        }
        // A code stays valid here until its first use, with no time limit. WeChat's sign-in code
        // can be used once and only within five minutes.
        if (code == null || code.isEmpty() || !st.wxCodesUsed.add(code)) {
            return wxError(40163, "code been used");
        }
        // While st.wxAccount is set, every code maps to that same account, whatever app or phone
        // sent it, so these sign-ins share one openid and unionid. WeChat returns the openid of
        // the user who authorized that code.
        if (st.wxAccount == null) {
            st.wxAccount = new JSONObject();
            st.wxAccount.put("openid", "o" + st.token(27));
            st.wxAccount.put("unionid", "wx-union-" + st.token(12));
            st.wxAccount.put("nickname", "微信用户");
        }
        String token = st.token(32);
        st.wxTokens.put(token, st.wxAccount);
        JSONObject out = new JSONObject();
        out.put("access_token", token);
        out.put("expires_in", 7200);
        out.put("refresh_token", st.token(32));
        out.put("openid", st.wxAccount.getString("openid"));
        out.put("scope", "snsapi_userinfo");
        out.put("unionid", st.wxAccount.getString("unionid"));
        return out;
    }

    private static Object wxUserInfo(Store st, MallServer.Req r) {
        JSONObject account = st.wxTokens.get(r.query("access_token"));
        if (account == null || !account.getString("openid").equals(r.query("openid"))) {
            return wxError(40001, "invalid credential, access_token is invalid or not latest");
        }
        JSONObject out = new JSONObject();
        out.put("openid", account.getString("openid"));
        out.put("unionid", account.getString("unionid"));
        out.put("nickname", account.getString("nickname"));
        // Sex, province, city, country and headimgurl are fixed values, and no privilege array is
        // returned. WeChat fills these fields from the authorizing user's profile and includes a
        // privilege list in the answer.
        out.put("sex", 0);
        out.put("province", "");
        out.put("city", "");
        out.put("country", "CN");
        out.put("headimgurl", "");
        return out;
    }

    private static Object shortUrl(Store st, String originUrl) {
        if (originUrl == null || originUrl.isEmpty()) {
            throw new MallServer.ApiError(400, "缺少链接");
        }
        String code = null;
        for (java.util.Map.Entry<String, String> e : st.shortUrls.entrySet()) {
            if (e.getValue().equals(originUrl)) {
                code = e.getKey();
            }
        }
        if (code == null) {
            code = Long.toString(st.newId(), 36);
            st.shortUrls.put(code, originUrl);
        }
        JSONObject out = new JSONObject();
        out.put("shortUrl", st.host + "/s/" + code);
        return out;
    }

    private static Object redirect(Store st, String code) {
        String target = st.shortUrls.get(code);
        if (target == null) {
            throw new MallServer.ApiError(404, "链接不存在");
        }
        return new MallServer.Raw(302, "text/plain", null, target);
    }

    // ---- cars ----

    private static Object brands(Store st) {
        List<JSONObject> hot = new ArrayList<>();
        List<JSONObject> sorted = new ArrayList<>();
        for (JSONObject b : objects(st.seed.getJSONArray("brands"))) {
            if (b.getBooleanValue("hot")) {
                JSONObject filter = new JSONObject();
                filter.put("brand", b.getString("name"));
                JSONObject h = pick(b, "name", "icon");
                h.put("actionUrl", "renbetro://mall/itemList?param=" + Store.encode(filter.toJSONString()));
                hot.add(h);
            }
            List<JSONObject> series = new ArrayList<>();
            for (JSONObject s : objects(b.getJSONArray("series"))) {
                JSONObject one = pick(s, "id", "name");
                one.put("brandId", b.getLongValue("id"));
                series.add(one);
            }
            JSONObject item = new JSONObject();
            item.put("carBrand", pick(b, "id", "name", "icon", "initial"));
            item.put("carSeriesList", series);
            sorted.add(item);
        }
        sorted.sort(Comparator.comparing(o -> o.getJSONObject("carBrand").getString("initial")));
        JSONObject out = new JSONObject();
        out.put("hotList", hot);
        out.put("sortList", sorted);
        return out;
    }

    private static Object carList(Store st, MallServer.Req r) {
        JSONObject f = r.json();
        int page = r.query("page") == null ? 0 : (int) MallServer.parseLong(r.query("page"), "page");
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> anyArea = new ArrayList<>();
        String area = f.getString("areaName");
        for (JSONObject car : objects(st.cars)) {
            if (matches(st, car, f)) {
                anyArea.add(car);
                if (area == null || area.isEmpty() || offeredIn(car, area)) {
                    found.add(car);
                }
            }
        }
        boolean allArea = found.isEmpty() && !anyArea.isEmpty();
        if (allArea) {
            found = anyArea;
        }
        sort(st, found, f.getString("sortType"));
        int size = st.setting("pageSize");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject car : paged(r, found, page, size)) {
            out.add(st.carView(car));
        }
        r.outHeaders.put("isAllArea", String.valueOf(allArea));
        return out;
    }

    /** One page of a list, with the paging headers the app reads: totalNum, hasNext and currentNum. */
    private static <T> List<T> paged(MallServer.Req r, List<T> all, int page, int size) {
        r.outHeaders.put("totalNum", String.valueOf(all.size()));
        r.outHeaders.put("hasNext", String.valueOf((page + 1) * size < all.size()));
        r.outHeaders.put("currentNum", String.valueOf(page));
        return Store.page(all, page, size);
    }

    /** The app shows and stores a province without its "省" suffix ("浙江" for "浙江省"). */
    private static boolean offeredIn(JSONObject car, String area) {
        for (Object p : car.getJSONArray("provinces")) {
            if (String.valueOf(p).replace("省", "").equals(area.replace("省", "").trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Store st, JSONObject car, JSONObject f) {
        JSONObject brand = st.brand(car.getLongValue("brandId"));
        String brandName = brand == null ? "" : brand.getString("name");
        String seriesName = st.series(car).getString("name");
        if (notEmpty(f.getString("brand")) && !f.getString("brand").equals(brandName)) {
            return false;
        }
        if (notEmpty(f.getString("series")) && !f.getString("series").equals(seriesName)) {
            return false;
        }
        if (notEmpty(f.getString("tag")) && !car.getJSONArray("tags").contains(f.getString("tag"))) {
            return false;
        }
        String keyword = f.getString("keyword");
        if (notEmpty(keyword) && !(car.getString("name") + brandName + seriesName + car.getString("carTypeName")).contains(keyword.trim())) {
            return false;
        }
        long down = car.getLongValue("downPayment");
        if ((f.containsKey("lower") || f.containsKey("upper")) && !inRange(down, f)) {
            return false;
        }
        JSONArray intervals = f.getJSONArray("priceIntervals");
        if (intervals != null && !intervals.isEmpty()) {
            boolean any = false;
            for (JSONObject range : objects(intervals)) {
                any |= inRange(down, range);
            }
            if (!any) {
                return false;
            }
        }
        String days = f.getString("deliveryDaysType");
        if (notEmpty(days)) {
            JSONObject type = configEntry(st, "deliveryDays", days);
            if (type != null && car.getIntValue("deliveryDays") > type.getIntValue("maxDays")) {
                return false;
            }
        }
        return true;
    }

    private static boolean inRange(long value, JSONObject range) {
        long upper = range.getLongValue("upper");
        return value >= range.getLongValue("lower") && (upper <= 0 || value <= upper);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static JSONObject configEntry(Store st, String key, String id) {
        JSONObject part = st.seed.getJSONObject("globalConfig").getJSONObject(key);
        for (JSONObject entry : objects(part == null ? null : part.getJSONArray("content"))) {
            if (id.equals(entry.getString("id"))) {
                return entry;
            }
        }
        return null;
    }

    /** Orders by the sort type's field and direction (from the global config), else by sales. */
    private static void sort(Store st, List<JSONObject> cars, String sortType) {
        JSONObject type = notEmpty(sortType) ? configEntry(st, "sortType", sortType) : null;
        final String field = type == null ? "sales" : type.getString("field");
        final boolean asc = type != null && "asc".equals(type.getString("order"));
        cars.sort((a, b) -> asc ? Long.compare(a.getLongValue(field), b.getLongValue(field))
                : Long.compare(b.getLongValue(field), a.getLongValue(field)));
    }

    /** The provinces (top-level areas) for a picker of any type; with an itemId above 0, those the car is offered in. */
    private static Object provinces(Store st, MallServer.Req r) {
        long itemId = r.query("itemId") == null ? 0 : MallServer.parseLong(r.query("itemId"), "itemId");
        JSONObject car = itemId <= 0 ? null : st.car(itemId);
        if (itemId > 0 && car == null) {
            throw new MallServer.ApiError(404, "车辆不存在");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject area : objects(st.seed.getJSONArray("areas"))) {
            if (area.getLongValue("parentId") == 0 && (car == null || car.getJSONArray("provinces").contains(area.getString("areaName")))) {
                out.add(pick(area, "areaName", "initial"));
            }
        }
        out.sort(Comparator.comparing(o -> o.getString("initial")));
        return out;
    }

    /** Likes and dislikes of the swipe finder; answers the cars still to show. */
    private static Object taotao(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        JSONObject p = r.json();
        JSONArray seen = u.getJSONArray("taotaoSeen");
        if (seen == null) {
            seen = new JSONArray();
            u.put("taotaoSeen", seen);
        }
        for (String key : new String[]{"like", "unlike"}) {
            for (Object id : p.getJSONArray(key) == null ? new JSONArray() : p.getJSONArray(key)) {
                if (st.car(((Number) id).longValue()) == null) {
                    throw new MallServer.ApiError(400, "车辆不存在: " + id);
                }
                seen.add(((Number) id).longValue());
            }
        }
        return unseen(st, u);
    }

    private static Object visitedCars(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        int page = r.query("page") == null ? 0 : (int) MallServer.parseLong(r.query("page"), "page");
        List<JSONObject> visits = new ArrayList<>(st.collected("visit"));
        Collections.reverse(visits);
        Set<Long> ids = new LinkedHashSet<>();
        for (JSONObject v : visits) {
            if (v.getLongValue("userId") == u.getLongValue("userId") && st.car(v.getLongValue("carItemId")) != null) {
                ids.add(v.getLongValue("carItemId"));
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Long id : Store.page(new ArrayList<>(ids), page, st.setting("pageSize"))) {
            out.add(st.carView(st.car(id)));
        }
        return out;
    }

    private static Object shareInfo(Store st, MallServer.Req r) {
        JSONObject car = st.car(r.argLong(0));
        if (car == null) {
            throw new MallServer.ApiError(404, "车辆不存在");
        }
        String userId = r.query("userId") == null ? "" : r.query("userId");
        JSONObject tpl = st.seed.getJSONObject("shareTemplate");
        JSONObject out = new JSONObject();
        out.put("shareId", st.newId());
        out.put("title", String.format(tpl.getString("title"), car.getString("name")));
        out.put("content", String.format(tpl.getString("content"), car.getLongValue("downPayment") / 100, car.getLongValue("monthPayment") / 100));
        out.put("info", String.format(tpl.getString("info"), car.getString("copywriting")));
        out.put("icon", car.getString("feedsPicUrl"));
        out.put("url", st.host + "/mallcms/dist/product-detail.html?id=" + car.getLongValue("id") + "&shareUser=" + userId);
        List<String> pics = new ArrayList<>();
        pics.add(car.getString("feedsPicUrl"));
        pics.add(car.getString("taotaoPicUrl"));
        out.put("mainPics", pics);
        return out;
    }

    // ---- statistics ----

    private static Object collect(Store st, String kind, MallServer.Req r, JSONObject record) {
        if (!r.args.isEmpty()) {
            record.put("userId", r.argLong(0));
        }
        if (r.args.size() > 1) {
            record.put("type", r.argLong(1));
        }
        record.put("receivedAt", System.currentTimeMillis());
        st.collected(kind).add(record);
        JSONObject out = new JSONObject();
        out.put("received", st.collected(kind).size());
        return out;
    }

    /** Phone info of one type as the app sends it: a JSON array (contacts: name and phoneNum each). */
    private static JSONObject phoneInfo(MallServer.Req r) {
        JSONObject record = new JSONObject();
        record.put("content", r.jsonArray());
        return record;
    }

    private static Object collectAll(Store st, String kind, JSONArray records) {
        for (JSONObject record : objects(records)) {
            st.collected(kind).add(record);
        }
        JSONObject out = new JSONObject();
        out.put("received", records.size());
        return out;
    }

    // ---- messages, push, IM ----

    /** The user's messages: broadcasts and their own, one user-message record each, made once. */
    private static List<JSONObject> userMessages(Store st, long userId) {
        for (JSONObject m : objects(st.seed.getJSONArray("messages"))) {
            long to = m.getLongValue("userId");
            if (to != 0 && to != userId) {
                continue;
            }
            boolean have = false;
            for (JSONObject um : objects(st.userMessages)) {
                have |= um.getLongValue("userId") == userId && um.getLongValue("messageId") == m.getLongValue("messageId");
            }
            if (!have) {
                JSONObject um = pick(m, "messageId", "categoryCode", "title", "subTitle", "picUrl", "content", "actionUrl", "sendDate");
                um.put("id", st.newId());
                um.put("userId", userId);
                um.put("readStatus", 0);
                st.userMessages.add(um);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject um : objects(st.userMessages)) {
            if (um.getLongValue("userId") == userId) {
                list.add(um);
            }
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("sendDate")).reversed());
        return list;
    }

    private static Object categories(Store st, MallServer.Req r) {
        long userId = st.own(r, r.argLong(0)).getLongValue("userId");
        List<JSONObject> mine = userMessages(st, userId);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : objects(st.seed.getJSONArray("messageCategories"))) {
            int unread = 0;
            for (JSONObject um : mine) {
                if (um.getString("categoryCode").equals(c.getString("code")) && um.getIntValue("readStatus") == 0) {
                    unread++;
                }
            }
            JSONObject one = pick(c, "code", "name");
            one.put("userId", userId);
            one.put("unread", unread);
            out.add(one);
        }
        return out;
    }

    private static Object messages(Store st, MallServer.Req r) {
        long userId = st.own(r, r.argLong(0)).getLongValue("userId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject um : userMessages(st, userId)) {
            if (um.getString("categoryCode").equals(r.arg(1))) {
                out.add(um);
            }
        }
        return out;
    }

    private static Object markRead(Store st, MallServer.Req r) {
        JSONObject p = r.json();
        long userId = st.own(r, p.getLongValue("userId")).getLongValue("userId");
        JSONArray ids = p.getJSONArray("idList") == null ? new JSONArray() : p.getJSONArray("idList");
        int updated = 0;
        for (JSONObject um : userMessages(st, userId)) {
            if (ids.contains(um.getIntValue("id")) || ids.contains(um.getLongValue("id"))) {
                um.put("readStatus", 1);
                updated++;
            }
        }
        JSONObject out = new JSONObject();
        out.put("updated", updated);
        return out;
    }

    private static Object markPushRead(Store st, MallServer.Req r) {
        long userId = st.own(r, r.argLong(0)).getLongValue("userId");
        long messageId = r.argLong(1);
        int updated = 0;
        for (JSONObject um : userMessages(st, userId)) {
            if (um.getLongValue("messageId") == messageId) {
                um.put("readStatus", 1);
                updated++;
            }
        }
        if (updated == 0) {
            throw new MallServer.ApiError(404, "消息不存在");
        }
        JSONObject out = new JSONObject();
        out.put("updated", updated);
        return out;
    }

    private static Object registerDevice(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        JSONObject device = r.json();
        if (!notEmpty(device.getString("type"))) {
            throw new MallServer.ApiError(400, "缺少设备类型");
        }
        u.put("device", device);
        return collect(st, "device", r, device);
    }

    private static Object imToken(Store st, MallServer.Req r) {
        JSONObject p = r.json();
        Long owner = p.getString("tokenStr") == null ? null : st.sessions.get(p.getString("tokenStr"));
        if (owner == null || owner != p.getLongValue("userId")) {
            throw new MallServer.ApiError(401, "登录已失效，请重新登录");
        }
        JSONObject u = st.user(owner);
        if (u.getString("imToken") == null || p.getBooleanValue("refreshIMToken")) {
            u.put("imToken", "im-" + owner + "-" + st.token(24));
        }
        JSONObject out = new JSONObject();
        out.put("token", u.getString("imToken"));
        return out;
    }

    // ---- orders and pay ----

    private static JSONObject ownOrder(Store st, MallServer.Req r, long orderId, long userId) {
        JSONObject order = st.order(orderId);
        st.own(r, userId < 0 ? order.getLongValue("userId") : userId);
        if (userId >= 0 && order.getLongValue("userId") != userId) {
            throw new MallServer.ApiError(404, "订单不存在");
        }
        return order;
    }

    /** Prepares (or, with create, places) an order for a car and plan of the param JSON. */
    private static Object prepare(Store st, MallServer.Req r, boolean create) {
        JSONObject p = r.json();
        JSONObject u = st.own(r, p.getLongValue("userId"));
        long itemId = p.containsKey("itemId") ? p.getLongValue("itemId") : p.getLongValue("id");
        JSONObject car = st.car(itemId);
        if (car == null) {
            throw new MallServer.ApiError(404, "车辆不存在");
        }
        JSONObject plan = st.plan(car, p.getLongValue("leasePlanId"), p.getIntValue("month"));
        List<JSONObject> packets = new ArrayList<>();
        long packetAmount = 0;
        for (JSONObject rp : objects(st.seed.getJSONArray("userRedPackets"))) {
            if (rp.getLongValue("userId") == u.getLongValue("userId") && rp.getLongValue("usedBy") == 0) {
                packets.add(pick(rp, "name", "amount"));
                packetAmount += rp.getLongValue("amount");
            }
        }
        JSONObject sku = skuOf(car, p.getLongValue("skuId"));
        long orderAmount = plan.getLongValue("downPayment") + car.getLongValue("serviceAmount");
        if (!create) {
            JSONObject out = new JSONObject();
            out.put("itemId", car.getLongValue("id"));
            out.put("orderName", car.getString("name"));
            out.put("picUrl", car.getString("feedsPicUrl"));
            JSONObject lp = pick(plan, "id", "downPayment", "monthlyPayment", "month");
            lp.put("itemId", car.getLongValue("id"));
            lp.put("status", 1);
            out.put("leasePlan", lp);
            out.put("orderAmount", orderAmount);
            out.put("serviceAmount", car.getLongValue("serviceAmount"));
            out.put("deliveryAmount", car.getLongValue("deliveryAmount"));
            out.put("payType", p.getIntValue("payType"));
            out.put("sendTime", car.getIntValue("deliveryDays") + "天内发车");
            out.put("skuProperties", sku.getJSONArray("properties"));
            out.put("userRedPacketList", packets);
            return out;
        }
        long orderId = st.newId();
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("userId", u.getLongValue("userId"));
        order.put("tradeNo", "T" + orderId);
        order.put("itemId", car.getLongValue("id"));
        order.put("leasePlanId", plan.getLongValue("id"));
        order.put("skuId", sku.getLongValue("id"));
        order.put("payType", p.getIntValue("payType"));
        order.put("userAddress", p.getString("userAddress"));
        order.put("orderStatus", u.getIntValue("certificateIdCard") == 1 ? 3 : 0);
        order.put("subStatus", 0);
        order.put("orderAmount", orderAmount);
        order.put("redPacketAmount", Math.min(packetAmount, orderAmount));
        order.put("needCashAmount", orderAmount - Math.min(packetAmount, orderAmount));
        order.put("needCashDeliveryAmount", car.getLongValue("deliveryAmount"));
        order.put("createTime", now());
        order.put("userRedPacketList", packets);
        for (JSONObject rp : objects(st.seed.getJSONArray("userRedPackets"))) {
            if (rp.getLongValue("userId") == u.getLongValue("userId") && rp.getLongValue("usedBy") == 0) {
                rp.put("usedBy", orderId);
            }
        }
        st.orders.add(order);
        return orderView(st, order);
    }

    private static JSONObject skuOf(JSONObject car, long skuId) {
        List<JSONObject> skus = objects(car.getJSONArray("skus"));
        for (JSONObject sku : skus) {
            if (sku.getLongValue("id") == skuId) {
                return sku;
            }
        }
        if (skuId > 0 || skus.isEmpty()) {
            throw new MallServer.ApiError(400, "车型配置不存在");
        }
        return skus.get(0);
    }

    /** The user's orders, newest first, as OrderItemV2DO; with a type (-1 all) those of that type as OrderItemDO. */
    private static Object orderList(Store st, MallServer.Req r) {
        long userId = st.own(r, r.argLong(0)).getLongValue("userId");
        String type = r.query("type");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : objects(st.orders)) {
            if (order.getLongValue("userId") != userId) {
                continue;
            }
            if (type == null) {
                out.add(orderView(st, order));
            } else if ("-1".equals(type) || Integer.parseInt(type) == listStatus(order)) {
                out.add(orderRow(st, order));
            }
        }
        out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(type == null ? "orderId" : "id")).reversed());
        return out;
    }

    /** The older list's status: 0 to pay (the down payment), 2 ended (done 9, refunded 12, refund asked 14), else 1. */
    private static int listStatus(JSONObject order) {
        int status = order.getIntValue("orderStatus");
        return status == 0 || status == 3 || status == 4 ? 0 : status == 9 || status == 12 || status == 14 ? 2 : 1;
    }

    /** An order as OrderItemDO: the price is what is due now, times in milliseconds, payable for payHours. */
    private static JSONObject orderRow(Store st, JSONObject order) {
        JSONObject view = orderView(st, order);
        JSONObject out = pick(view, "tradeNo", "orderName", "picUrl");
        out.put("id", order.getLongValue("orderId"));
        out.put("price", view.getLongValue("currentNeedCashAmount"));
        out.put("status", listStatus(order));
        long created = order.getDate("createTime").getTime();
        out.put("createTime", created);
        out.put("expiredTime", created + st.setting("payHours") * 3600000L);
        out.put("obtainCarAddress", order.getString("userAddress"));
        return out;
    }

    /** An order as OrderItemV2DO: its car, plan and what is paid and still due. */
    private static JSONObject orderView(Store st, JSONObject order) {
        JSONObject car = st.car(order.getLongValue("itemId"));
        JSONObject plan = st.plan(car, order.getLongValue("leasePlanId"), 0);
        JSONObject out = pick(order, "orderId", "tradeNo", "orderStatus", "subStatus", "payType", "orderAmount",
                "redPacketAmount", "needCashAmount", "needCashDeliveryAmount", "userRedPacketList", "popupNoticeDTO",
                "orderStepDetail");
        out.put("orderName", car.getString("name"));
        out.put("carSeriesName", st.series(car).getString("name"));
        out.put("picUrl", car.getString("feedsPicUrl"));
        out.put("price", car.getLongValue("guidedPrice"));
        out.put("month", plan.getIntValue("month"));
        out.put("downPayment", plan.getLongValue("downPayment"));
        out.put("monthPayment", plan.getLongValue("monthlyPayment"));
        out.put("serviceAmount", car.getLongValue("serviceAmount"));
        long paidDown = st.paid(order, 0);
        long paidDelivery = st.paid(order, 1);
        out.put("alreadyPayAmount", paidDown + paidDelivery);
        // what is due now: the down payment, or once the order is in its balance phase, the delivery amount
        out.put("currentNeedCashAmount", payable(order, 1)
                ? Math.max(0, order.getLongValue("needCashDeliveryAmount") - paidDelivery)
                : Math.max(0, order.getLongValue("needCashAmount") - paidDown));
        out.put("currentNeedCashDeliveryAmount", Math.max(0, order.getLongValue("needCashDeliveryAmount") - paidDelivery));
        out.put("payAmountLowerLimit", st.setting("payAmountLowerLimit"));
        out.put("signContractAble", order.getIntValue("subStatus") == 53 ? 1 : 0);
        out.put("orderPayType", order.getIntValue("payType"));
        List<JSONObject> pays = new ArrayList<>();
        for (JSONObject pay : objects(st.payments)) {
            if (pay.getLongValue("orderId") == order.getLongValue("orderId")) {
                JSONObject one = pick(pay, "orderId", "tradeNo", "payType", "status", "userId");
                one.put("id", pay.getLongValue("id"));
                one.put("outTradeNo", pay.getString("tradeNo"));
                one.put("payMoney", pay.getLongValue("amount"));
                one.put("payTime", pay.containsKey("payTime") ? isoDate(pay.getLongValue("payTime")) : "");
                pays.add(one);
            }
        }
        out.put("orderPayList", pays);
        return out;
    }

    /** The buyer confirms the pick-up details: the order moves to sub-status 53. */
    private static Object confirmInfo(JSONObject order) {
        order.put("subStatus", 53);
        return pick(order, "orderId", "subStatus");
    }

    private static Object orderDetail(Store st, JSONObject order) {
        JSONObject view = orderView(st, order);
        JSONObject car = st.car(order.getLongValue("itemId"));
        JSONObject u = st.user(order.getLongValue("userId"));
        JSONObject out = pick(view, "tradeNo", "orderName", "downPayment", "month", "orderStatus", "signContractAble",
                "orderAmountAdditionalPaied");
        out.put("orderSubStatus", order.getIntValue("subStatus"));
        out.put("userName", u.getString("realName"));
        out.put("phoneNum", u.getString("phoneNum"));
        out.put("idCard", u.getJSONObject("idCard") == null ? "" : u.getJSONObject("idCard").getString("num"));
        out.put("address", order.getString("userAddress"));
        out.put("payMoney", view.getLongValue("alreadyPayAmount"));
        out.put("monthlyPayment", view.getLongValue("monthPayment"));
        out.put("servicePayment", view.getLongValue("serviceAmount"));
        out.put("orderCreateTime", order.getString("createTime"));
        out.put("expectFetchTime", car.getIntValue("deliveryDays"));
        out.put("skuProperties", skuOf(car, order.getLongValue("skuId")).getJSONArray("properties"));
        out.put("salesmanName", st.seed.getJSONObject("settings").getString("salesmanName"));
        out.put("salesmanPhone", st.seed.getJSONObject("globalConfig").getString("hotline"));
        out.put("type", order.getIntValue("payType"));
        return out;
    }

    private static Object bills(Store st, MallServer.Req r) {
        long userId = st.own(r, r.argLong(0)).getLongValue("userId");
        int page = r.query("page") == null ? 0 : (int) MallServer.parseLong(r.query("page"), "page");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject pay : objects(st.payments)) {
            if (pay.getLongValue("userId") == userId && pay.getIntValue("status") == 1) {
                all.add(pick(pay, "tradeNo", "amount", "payType", "payTime", "memo"));
            }
        }
        all.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("payTime")).reversed());
        return Store.page(all, page, st.setting("billPageSize"));
    }

    private static Object beforePay(Store st, MallServer.Req r) {
        JSONObject order = ownOrder(st, r, MallServer.parseLong(String.valueOf(r.query("orderId")), "orderId"), -1);
        JSONObject u = st.user(order.getLongValue("userId"));
        JSONObject out = new JSONObject();
        int mandatory = st.seed.getJSONObject("globalConfig").getIntValue("mandatoryAuth");
        if (order.getIntValue("orderStatus") == 0 || (mandatory == 1 && u.getIntValue("certificateHuman") == 0)) {
            out.put("status", 1);
            out.put("type", 0);
            out.put("level", 1);
            out.put("message", "支付前请先完成实名认证");
            out.put("buttonText", "去认证");
            out.put("cancelBtnText", "取消");
        } else if (!payable(order, 0) && !payable(order, 1)) {
            out.put("status", 1);
            out.put("type", 1);
            out.put("level", 0);
            out.put("message", "订单状态已更新");
            out.put("buttonText", "知道了");
        } else {
            out.put("status", 0);
        }
        return out;
    }

    private static boolean payable(JSONObject order, int part) {
        int status = order.getIntValue("orderStatus");
        return part == 0 ? status == 3 || status == 4 : status == 5 || status == 6;
    }

    /** Opens an unpaid payment for the order; only confirmPayment (the channel) marks it paid. */
    private static Object payInfo(Store st, MallServer.Req r) {
        JSONObject p = r.json();
        JSONObject order = ownOrder(st, r, p.getLongValue("orderId"), -1);
        int part = p.getIntValue("isDeliveryPay");
        if (!payable(order, part)) {
            throw new MallServer.ApiError(400, "订单当前不可支付");
        }
        long due = (part == 0 ? order.getLongValue("needCashAmount") : order.getLongValue("needCashDeliveryAmount")) - st.paid(order, part);
        long amount = p.getLongValue("partAmount") > 0 ? p.getLongValue("partAmount") : due;
        if (amount > due || (amount < st.setting("payAmountLowerLimit") && amount != due)) {
            throw new MallServer.ApiError(400, "支付金额不正确");
        }
        long id = st.newId();
        JSONObject pay = new JSONObject();
        pay.put("id", id);
        pay.put("tradeNo", "P" + id);
        pay.put("orderId", order.getLongValue("orderId"));
        pay.put("userId", order.getLongValue("userId"));
        pay.put("amount", amount);
        pay.put("payType", p.getIntValue("payType"));
        pay.put("isDeliveryPay", part);
        pay.put("status", 0);
        pay.put("memo", (part == 0 ? "首付款 " : "提车款 ") + order.getString("tradeNo"));
        st.payments.add(pay);
        JSONObject out = new JSONObject();
        out.put("payType", p.getIntValue("payType"));
        JSONObject settings = st.seed.getJSONObject("settings");
        if (p.getIntValue("payType") == 1) {
            String str = "app_id=" + settings.getJSONObject("alipay").getString("appId")
                    + "&biz_content={\"out_trade_no\":\"P" + id + "\",\"total_amount\":\"" + String.format("%.2f", amount / 100.0) + "\"}"
                    + "&method=alipay.trade.app.pay&notify_url=" + Store.encode(st.host + "/pay/notify");
            // This order string carries only app_id, biz_content, method and notify_url, leaves
            // biz_content unencoded and without a subject, and signs with MD5. Alipay's
            // alipay.trade.app.pay order string also needs charset, sign_type, timestamp and
            // version, a subject in biz_content, URL-encoded values and an RSA2 signature.
            out.put("paramStr", str + "&sign=" + md5(str));
        } else {
            JSONObject params = new JSONObject(true);
            params.put("appid", settings.getString("wechatAppId"));
            params.put("partnerid", settings.getString("wechatPartnerId"));
            params.put("prepayid", "P" + id);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", st.token(32));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the upper-cased MD5 of the JSON text. WeChat Pay instead signs the
            // key=value pairs sorted by key and joined with &, with &key= and the merchant API key
            // appended before hashing. The prepayid is this payment's own trade number rather than
            // one issued by WeChat's unified order call.
            params.put("sign", md5(params.toJSONString()).toUpperCase());
            out.put("params", params);
        }
        return out;
    }

    private static Object contract(Store st, MallServer.Req r) {
        long userId = st.own(r, MallServer.parseLong(String.valueOf(r.query("userId")), "userId")).getLongValue("userId");
        JSONObject order = null;
        for (JSONObject o : objects(st.orders)) {
            if (o.getString("tradeNo").equals(r.query("tradeNo")) && o.getLongValue("userId") == userId) {
                order = o;
            }
        }
        if (order == null) {
            throw new MallServer.ApiError(404, "订单不存在");
        }
        String type = r.query("type") == null ? "0" : r.query("type");
        JSONObject contract = order.getJSONObject("contract" + type);
        if (contract == null) {
            long id = st.newId();
            contract = new JSONObject();
            contract.put("id", id);
            contract.put("contractId", "C" + id);
            contract.put("templateId", "TPL-" + type);
            contract.put("transactionId", order.getString("tradeNo") + "-" + type);
            contract.put("userId", userId);
            contract.put("customerSignUrl", st.host + "/mallcms/contract/sign.html?contractId=C" + id);
            contract.put("downloadUrl", st.host + "/mallcms/contract/C" + id + ".pdf");
            contract.put("viewpdfUrl", st.host + "/mallcms/contract/view.html?contractId=C" + id);
            order.put("contract" + type, contract);
        }
        contract.put("state", order.getIntValue("orderStatus") == 7 && order.getIntValue("subStatus") == 53 ? 0 : 1);
        contract.put("remark", contract.getIntValue("state") == 0 ? "待签署" : "不可签署");
        return contract;
    }

    // ---- mine and verification ----

    private static Object sellerStatus(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, MallServer.parseLong(String.valueOf(r.query("userId")), "userId"));
        JSONObject out = new JSONObject();
        out.put("seller", u.getBooleanValue("seller"));
        out.put("certificateHuman", u.getIntValue("certificateHuman"));
        out.put("showType", u.getIntValue("certificateIdCard") == 1 ? 0 : 1);
        out.put("zhimaAuth", u.getIntValue("zhimaAuth"));
        return out;
    }

    private static Object zhima(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        JSONObject out = new JSONObject();
        out.put("zhimaUrl", st.host + "/mallcms/zhima/auth.html?userId=" + u.getLongValue("userId")
                + "&entrance=" + r.query("entrance") + "&orderId=" + r.query("orderId") + "&bizNo=" + st.token(16));
        return out;
    }

    /** OCR stand-in: a picture upload of the user's card answers the card on the user's record. */
    private static Object ocr(Store st, MallServer.Req r, String card) {
        JSONObject u = st.own(r, r.argLong(0));
        if (!r.isMultipartWithFile()) {
            throw new MallServer.ApiError(400, "缺少图片");
        }
        JSONObject known = u.getJSONObject(card);
        JSONObject out = known == null ? new JSONObject() : (JSONObject) known.clone();
        out.put("success", known != null);
        return out;
    }

    private static Object upload(Store st, MallServer.Req r, String kind) {
        st.own(r, r.argLong(0));
        if (!r.isMultipartWithFile()) {
            throw new MallServer.ApiError(400, "缺少图片");
        }
        JSONObject record = new JSONObject();
        record.put("type", r.query("type"));
        record.put("bytes", r.body.length);
        return collect(st, kind, r, record);
    }

    private static Object faceUpload(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        if (!r.isMultipartWithFile()) {
            throw new MallServer.ApiError(400, "缺少图片");
        }
        int index = (int) r.argLong(1); // the app's picture slot, from 1 (the liveness check's best image)
        int needed = st.setting("faceImages");
        u.put("faceImages", Math.max(u.getIntValue("faceImages"), index));
        boolean complete = u.getIntValue("faceImages") >= needed && u.getJSONObject("idCard") != null;
        if (complete) {
            u.put("certificateHuman", 1);
        }
        JSONObject out = new JSONObject();
        out.put("success", true);
        out.put("result", personalInfoUrl(st, u));
        out.put("msg", complete ? "认证通过" : "已收到第" + index + "张");
        return out;
    }

    private static Object creditCheck(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        JSONObject p = r.json();
        JSONObject idCard = p.getJSONObject("idCard");
        if (idCard == null || !notEmpty(idCard.getString("num")) || !notEmpty(idCard.getString("name"))) {
            throw new MallServer.ApiError(400, "请上传身份证");
        }
        if (st.seed.getJSONArray("blackList").contains(idCard.getString("num"))) {
            throw new MallServer.ApiError(403, "暂时无法为您提供服务");
        }
        u.put("idCard", idCard);
        u.put("realName", idCard.getString("name"));
        u.put("certificateIdCard", 1);
        if (p.getJSONObject("driverCard") != null) {
            u.put("driverCard", p.getJSONObject("driverCard"));
        }
        for (JSONObject order : objects(st.orders)) {
            if (order.getLongValue("userId") == u.getLongValue("userId") && order.getIntValue("orderStatus") == 0) {
                order.put("orderStatus", 3);
            }
        }
        JSONObject out = new JSONObject();
        out.put("isCertificate", true);
        // a face already checked goes on to the personal-info page, else the app's own face step
        out.put("openOriginal", u.getIntValue("certificateHuman") == 1);
        out.put("verifyUrl", personalInfoUrl(st, u));
        return out;
    }

    /** The next step after the face check: the personal-info form (API.COMPLATE_PERSONAL_INFO). */
    private static String personalInfoUrl(Store st, JSONObject u) {
        return st.host + "/mallcms/user_form/index.html?userId=" + u.getLongValue("userId");
    }

    private static Object sellerLicense(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        JSONObject card = r.json();
        if (!notEmpty(card.getString("num"))) {
            throw new MallServer.ApiError(400, "请上传驾驶证");
        }
        u.put("driverCard", card);
        return st.userView(u, r.header("token"));
    }

    private static Object identity(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, r.argLong(0));
        JSONObject p = r.json();
        String name = p.getString("realName");
        String num = p.getString("certificateIdCard");
        if (!notEmpty(name) || num == null || !num.matches("\\d{17}[\\dXx]")) {
            throw new MallServer.ApiError(400, "姓名或身份证号不正确");
        }
        u.put("realName", name);
        u.put("certificateIdCard", 1);
        JSONObject card = u.getJSONObject("idCard") == null ? new JSONObject() : u.getJSONObject("idCard");
        card.put("name", name);
        card.put("num", num);
        u.put("idCard", card);
        return st.userView(u, r.header("token"));
    }

    private static Object registerPhone(Store st, MallServer.Req r) {
        String phone = r.json().getString("phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new MallServer.ApiError(400, "手机号格式不正确");
        }
        JSONObject record = new JSONObject();
        record.put("phoneNum", phone);
        return collect(st, "reserve", r, record);
    }

    private static Object shopShare(Store st, MallServer.Req r) {
        JSONObject u = st.own(r, MallServer.parseLong(String.valueOf(r.query("userId")), "userId"));
        if (!u.getBooleanValue("seller")) {
            throw new MallServer.ApiError(403, "您还不是商家");
        }
        JSONObject tpl = st.seed.getJSONObject("shopShareTemplate");
        JSONObject out = new JSONObject();
        out.put("shareId", st.newId());
        out.put("title", String.format(tpl.getString("title"), u.getString("nickName")));
        out.put("content", tpl.getString("content"));
        out.put("icon", u.getString("avatarUrl"));
        out.put("url", st.host + "/mallcms/shop/index.html?shareUser=" + u.getLongValue("userId"));
        out.put("info", String.format(tpl.getString("info"), u.getString("nickName"), u.getString("employeeName"), out.getString("url")));
        List<String> pics = new ArrayList<>();
        for (JSONObject car : Store.page(objects(st.cars), 0, 3)) {
            pics.add(car.getString("feedsPicUrl"));
        }
        out.put("mainPics", pics);
        return out;
    }

    private static Object myCars(Store st, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : objects(u.getJSONArray("cars"))) {
            JSONObject one = pick(c, "carPlateNum");
            one.put("userId", String.valueOf(u.getLongValue("userId")));
            out.add(one);
        }
        return out;
    }

    private static Object addCar(Store st, MallServer.Req r) {
        JSONObject p = r.json();
        JSONObject u = st.own(r, p.getLongValue("userId"));
        if (!notEmpty(p.getString("carPlateNum")) || !notEmpty(p.getString("carFrameNum")) || !notEmpty(p.getString("engineNum"))) {
            throw new MallServer.ApiError(400, "请填写完整车辆信息");
        }
        if (u.getJSONArray("cars") == null) {
            u.put("cars", new JSONArray());
        }
        for (JSONObject c : objects(u.getJSONArray("cars"))) {
            if (c.getString("carPlateNum").equals(p.getString("carPlateNum"))) {
                throw new MallServer.ApiError(400, "车辆已添加");
            }
        }
        u.getJSONArray("cars").add(pick(p, "carPlateNum", "carFrameNum", "carPlateType", "engineNum"));
        JSONObject out = pick(p, "carPlateNum");
        out.put("userId", String.valueOf(u.getLongValue("userId")));
        return out;
    }

    private static Object redPackets(Store st, MallServer.Req r) {
        long userId = st.own(r, r.argLong(0)).getLongValue("userId");
        int page = r.query("page") == null ? 0 : (int) MallServer.parseLong(r.query("page"), "page");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject rp : objects(st.seed.getJSONArray("userRedPackets"))) {
            if (rp.getLongValue("userId") == userId) {
                all.add(pick(rp, "title", "description", "amount", "image"));
            }
        }
        return Store.page(all, page, st.setting("redPacketPageSize"));
    }

    /** A placeholder picture: one solid colour, taken from the name. */
    private static Object picture(String name) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new MallServer.Raw(200, "image/png", out.toByteArray(), null);
    }

    /** The contract document (downloadUrl of CONTRACT): a one-page PDF naming the contract and its order. */
    private static Object contractPdf(Store st, String name) {
        for (JSONObject o : objects(st.orders)) {
            for (String key : new String[]{"contract0", "contract1"}) {
                JSONObject c = o.getJSONObject(key);
                if (c != null && name.equals(c.getString("contractId") + ".pdf")) {
                    String text = "BT /F1 14 Tf 60 760 Td (Contract " + c.getString("contractId") + " order "
                            + o.getString("tradeNo") + " user " + o.getLongValue("userId") + ") Tj ET";
                    String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                            "<</Length " + text.length() + ">>stream\n" + text + "\nendstream",
                            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
                    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
                    StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
                    for (int i = 0; i < objs.length; i++) {
                        xref.append(String.format("%010d 00000 n \n", pdf.length()));
                        pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
                    }
                    int start = pdf.length();
                    pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
                    return new MallServer.Raw(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII), null);
                }
            }
        }
        throw new MallServer.ApiError(404, "合同不存在");
    }

    // ---- swipe cards and service grid ----

    /** The cars the user has neither liked nor passed (TAOTAO_OPERATE). */
    private static List<JSONObject> unseen(Store st, JSONObject u) {
        JSONArray seen = u.getJSONArray("taotaoSeen");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject car : objects(st.cars)) {
            if (seen == null || !seen.contains(car.getLongValue("id"))) {
                out.add(st.carView(car));
            }
        }
        return out;
    }

    /** The swipe cards of the session's user, paged with the car list's headers. */
    private static Object taotaoCars(Store st, MallServer.Req r) {
        List<JSONObject> cars = unseen(st, st.user(st.sessionUser(r)));
        int page = r.query("page") == null ? 0 : (int) MallServer.parseLong(r.query("page"), "page");
        return paged(r, cars, page, st.setting("pageSize"));
    }

    private static Object plugins(Store st) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : objects(st.seed.getJSONArray("plugins"))) {
            out.add(pick(p, "code", "name", "picUrl", "actionUrl"));
        }
        return out;
    }

    // ---- helpers ----

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha1(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    private static String now() {
        return date(System.currentTimeMillis());
    }

    /** A time as the pay history reads it (AppUtils.formatIsoDate): ISO 8601 in UTC. */
    private static String isoDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
