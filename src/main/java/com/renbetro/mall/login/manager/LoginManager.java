/*
 * Builds and sends the account-related HTTP calls: user info, third-party, Alipay, code, password
 * and virtual logins, logout, verification codes, short URLs and password submission. Each network
 * method takes its URL and HTTP method from an API entry, filling path placeholders with
 * String.format where needed. When there is a body, it serializes a JSONObject into
 * JsonRequestParams, then hands everything, with a LingganJsonParser for the expected entity, to
 * the inherited request method. Caught failures are printed and replaced by a newly constructed
 * HttpResult rather than rethrown, so callers check the result instead of catching.
 * Password-bearing bodies are AES-encrypted and MD5-signed, and saveVirtualUser writes locally
 * through UserManager.
 */
package com.renbetro.mall.login.manager;

import android.content.Context;

import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.biz.util.MD5FontUtil;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.tortebex.framework.social.OAuthInfoDO;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.util.AESCryptUtil;
import com.renbetro.mall.login.entity.AlipayOAuthInfoDO;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.main.entity.ShortUrlDO;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.http.HttpException;
import org.json.JSONObject;

public class LoginManager extends UserManager {

    @Inject
    Context context;

    @Inject
    public LoginManager() {
    }

    /**
     * 获取用户详情
     *
     * @param userId 用户id
     * @return 用户详情
     */
    public HttpResult<UserDO> getUserInfo(long userId) {
        try {
            // String.format fills the GET_USER_INFO path placeholder with userId, and no body is
            // sent, so params is null.
            String url = String.format(API.GET_USER_INFO.getUrl(), userId);
            return request(new HttpHelper(), url,
                    API.GET_USER_INFO.getMethod(),
                    null, new LingganJsonParser<>(UserDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a caught failure, so the caller gets a fresh HttpResult, never null.
        return new HttpResult<UserDO>();
    }

    /**
     * 平台登录（第三方）
     *
     * @param info 授权信息
     * @return 用户信息
     */
    public HttpResult<UserDO> loginByOAuth(OAuthInfoDO info) {
        try {
            // A null info throws NullPointerException, which is caught below and ends in the
            // fallback result. With org.json, putting a null value removes the key, so a missing
            // nickname or avatar simply leaves that key out.
            JSONObject p = new JSONObject();
            p.put("nickName", info.getNickname());
            p.put("headIcon", info.getAvatarUrl());
            p.put("oauthName", info.getPlatformName());
            p.put("oauthId", info.getUnionid());
            p.put("oauthAccessToken", info.getAccessToken());
            p.put("oauthExpires", info.getExpiresIn());

            // The JSON is sent as its string form, and JsonRequestParams only carries it as the
            // request body.
            JsonRequestParams params = JsonRequestParams.builder().setBody(p.toString()).build();
            return request(new HttpHelper(), API.PLATFORM_OAUTH.getUrl(),
                    API.PLATFORM_OAUTH.getMethod(), params,
                    new LingganJsonParser<>(UserDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new HttpResult<UserDO>();
    }


    /**
     * 退出登录
     *
     * @param userId 用户id
     */
    public HttpResult<UserDO> logout(String userId) {
        // Only the three checked failures are caught here, so an unchecked exception, for example
        // from formatting the URL, reaches the caller instead of the fallback result.
        try {
            // userId arrives as a String here and is formatted straight into the LOGIN_OUT path.
            String url = String.format(API.LOGIN_OUT.getUrl(), userId);
            return request(new HttpHelper(), url,
                    API.LOGIN_OUT.getMethod(), null, new LingganJsonParser<>(UserDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return new HttpResult<>();
    }

    /**
     * 获取验证码
     *
     * @param phoneNum 手机号
     * @param useTimes 应用情景
     */
    public HttpResult<VerifyDO> getVerifyCode(String phoneNum, int useTimes) {
        // Like logout, this catches only the checked failures.
        try {
            // Both arguments go into the URL in order, phone first, then the scenario number;
            // nothing is sent in a body.
            String url = String.format(API.VERIFY.getUrl(), phoneNum, useTimes);
            return request(new HttpHelper(), url, API.VERIFY.getMethod(),
                    null, new LingganJsonParser<>(VerifyDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        }

        return new HttpResult<>();
    }

    /**
     * Asks the server for a short form of originUrl on behalf of userId. The ShortUrlDO comes back
     * in the result, or a fresh HttpResult after any caught failure.
     */
    public HttpResult<ShortUrlDO> getShortUrl(String originUrl, long userId) {
        try {
            JSONObject p = new JSONObject();
            p.put("originUrl", originUrl);
            // userId is sent as a JSON number, not a string.
            p.put("userId", userId);

            JsonRequestParams params = JsonRequestParams.builder().setBody(p.toString()).build();
            return request(new HttpHelper(), API.SHORT_URL.getUrl(),
                    API.SHORT_URL.getMethod(), params,
                    new LingganJsonParser<>(ShortUrlDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 验证码登录
     *
     * @param phoneNum   登录手机号
     * @param verifyCode 验证码
     * @return User对象
     */
    public HttpResult<UserDO> loginByCode(String phoneNum, String verifyCode, long touristId) {
        try {
            JSONObject p = new JSONObject();
            p.put("phoneNum", phoneNum);
            p.put("verifyCode", verifyCode);
            // Unlike the password bodies, this one carries no sign; the timestamp is just the
            // current time in milliseconds.
            p.put("timestamp", System.currentTimeMillis());
            // touristId is sent as a number exactly as given; no value, including 0, is checked
            // here.
            p.put("touristId", touristId);

            JsonRequestParams params = JsonRequestParams.builder().setBody(p.toString()).build();
            return request(new HttpHelper(), API.LOGIN_BY_CODE.getUrl(),
                    API.LOGIN_BY_CODE.getMethod(), params, new LingganJsonParser<>(UserDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 密码登录
     *
     * @param phoneNum 登录手机号
     * @param password 密码（md5后发送）
     * @return User对象
     */
    public HttpResult<UserDO> login(String phoneNum, String password) {
        try {
            JSONObject p = new JSONObject();
            p.put("phoneNum", phoneNum);
            // Only the MD5 digest of the password is put in the body, with no timestamp or sign,
            // unlike bindPhone and signedPasswordBody.
            p.put("pwd", MD5FontUtil.md5(password));

            JsonRequestParams params = JsonRequestParams.builder().setBody(p.toString()).build();
            return request(new HttpHelper(), API.LOGIN.getUrl(),
                    API.LOGIN.getMethod(), params, new LingganJsonParser<>(UserDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 注册、找回密码、修改密码：密码以验证码接口返回的securityCode为EK做AES加密，签名同bindPhone
     *
     * @param api          REGISTER、RESET_PASSWORD 或 CHANGE_PASSWORD
     * @param securityCode 验证码接口返回的securityCode
     * @param verifyCode   短信验证码
     */
    public HttpResult<UserDO> submitPassword(API api, String phoneNum, String password,
                                             String securityCode, String verifyCode) {
        try {
            // The URL and method come from whichever API entry the caller passes, while the body
            // is built the same way for all of them.
            JSONObject p = signedPasswordBody(phoneNum, password, securityCode, verifyCode);
            JsonRequestParams params = JsonRequestParams.builder().setBody(p.toString()).build();
            return request(new HttpHelper(), api.getUrl(), api.getMethod(), params,
                    new LingganJsonParser<>(UserDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 绑定用户
     *
     * @param headIcon   用户头像
     * @param nickName   用户昵称
     * @param phoneNum   用户手机号
     * @param password   用户密码
     * @param aesKey     AES加密EK
     * @param verifyCode 验证码
     * @param oauthName  平台Name
     * @param oauthId    平台Id
     */
    public HttpResult<UserDO> bindPhone(String headIcon, String nickName, String phoneNum,
                                        String password, String aesKey, String verifyCode,
                                        String oauthName, String oauthId) {
        try {
            // Encryption happens first, so a failing encryption aborts before any request is made
            // and yields the fallback result.
            String pwd = AESCryptUtil.encrypt(password, aesKey);
            // The timestamp is kept as one string, used both in the sign and in the body, so the
            // two always agree.
            String timestamp = System.currentTimeMillis() + "";
            // The sign input is plain concatenation with no separators, e.g. phone 123, pwd ab,
            // code 9 and timestamp 1000 give md5 of 123ab91000. A null phone, pwd or code throws
            // here and is caught below.
            String sign = MD5FontUtil.md5(phoneNum.concat(pwd).concat(verifyCode).concat(timestamp));

            JSONObject h = new JSONObject();
            h.put("headIcon", headIcon);
            h.put("nickName", nickName);
            h.put("oauthName", oauthName);
            h.put("oauthId", oauthId);
            h.put("phoneNum", phoneNum);
            h.put("pwd", pwd);
            h.put("verifyCode", verifyCode);

            h.put("sign", sign);
            h.put("timestamp", timestamp);

            JsonRequestParams params = JsonRequestParams.builder().setBody(h.toString()).build();
            return request(new HttpHelper(), API.PLATFORM_PHONE_BIND.getUrl(),
                    API.PLATFORM_PHONE_BIND.getMethod(), params,
                    new LingganJsonParser<>(UserDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new HttpResult<>();
    }

    /**
     * The body of a password request (register, reset and change), signed as bindPhone signs its
     * own: phoneNum, verifyCode, the password in AES-encrypted form keyed by aesKey (pwd), the
     * timestamp and the sign, which covers the encrypted value, not the plain one.
     */
    private static JSONObject signedPasswordBody(String phoneNum, String password, String aesKey,
                                                 String verifyCode) throws Exception {
        String pwd = AESCryptUtil.encrypt(password, aesKey);
        // String.valueOf gives the same digits as the + "" in bindPhone, so both signs are built
        // from identical input forms.
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject body = new JSONObject();
        body.put("phoneNum", phoneNum);
        body.put("pwd", pwd);
        body.put("verifyCode", verifyCode);
        // A null phone, code or password fails here and ends in the caller's empty result.
        body.put("sign", MD5FontUtil.md5(phoneNum.concat(pwd).concat(verifyCode).concat(timestamp)));
        body.put("timestamp", timestamp);
        return body;
    }

    /**
     * AliPay登录
     */
    public HttpResult<UserDO> loginByAlipay(OAuthInfoDO info) {
        try {
            JSONObject p = new JSONObject();
            // Only the access token and the union id, sent as alipayUserId, go to the server, and
            // the response is parsed as a UserDO.
            p.put("token", info.getAccessToken());
            p.put("alipayUserId", info.getUnionid());

            JsonRequestParams params = JsonRequestParams.builder().setBody(p.toString()).build();
            return request(new HttpHelper(), API.ALIPAY_OAUTH.getUrl(),
                    API.ALIPAY_OAUTH.getMethod(), params,
                    new LingganJsonParser<>(UserDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 虚拟用户登录
     */
    public HttpResult<UserDO> loginVirtual(String deviceId) {
        try {
            JSONObject p = new JSONObject();
            // deviceId is the only field, so a null deviceId leaves the body as an empty JSON
            // object.
            p.put("deviceId", deviceId);

            JsonRequestParams params = JsonRequestParams.builder().setBody(p.toString()).build();
            return request(new HttpHelper(), API.VIRTUAL.getUrl(),
                    API.VIRTUAL.getMethod(), params,
                    new LingganJsonParser<>(UserDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 保存虚拟用户：标记为当前使用用户（type 1），替换之前的当前用户
     */
    public int saveVirtualUser(UserDO udo) {
        // Mutates the passed object, so the caller's copy also ends with type 1; the returned
        // count is whatever replaceCurrentUser reports.
        udo.setType(1);
        return updateUser(udo);
    }

    /**
     * Fetches the Alipay OAuth parameters with no body and no URL arguments; the AlipayOAuthInfoDO
     * comes back in the result.
     */
    public HttpResult<AlipayOAuthInfoDO> getAlipayOAuthInfo() {
        try {
            return request(new HttpHelper(), API.ALIPAY_OAUTH_INFO.getUrl(),
                    API.ALIPAY_OAUTH_INFO.getMethod(), null,
                    new LingganJsonParser<>(AlipayOAuthInfoDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }
}
