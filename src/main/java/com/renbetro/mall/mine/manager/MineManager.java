/*
 * Each public method builds a URL, either by formatting an API template with its arguments or by
 * joining a local path to the configured host. When a body is needed, it also builds a JSON or
 * single-file upload body. The method then hands everything to the inherited request together with
 * a new HttpHelper and, for typed results, a parser for the expected entity. Every call runs
 * inside its own try block, so a formatting, JSON or request exception prints a stack trace and
 * falls through to an empty result. The injected context is only needed by the two local-path
 * calls.
 */
package com.renbetro.mall.mine.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.biz.config.ConfigManager;
import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.network.FileUploadRequestParams;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.main.entity.ShareDO;
import com.renbetro.mall.mine.entity.AliyunZhimaDo;
import com.renbetro.mall.mine.entity.FaceCheckUploadDO;
import com.renbetro.mall.mine.entity.IdcardOcrDO;
import com.renbetro.mall.mine.entity.IsUserSellerDO;
import com.renbetro.mall.mine.entity.MyCarInfoDO;
import com.renbetro.mall.mine.entity.RedPacketDO;
import com.renbetro.mall.mine.entity.VerifyUrlDO;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Network calls of the mine area: identity verification (OCR, black list check, face check,
 * image backup), seller status, Zhima auth url, the user's cars, followed cars, red packets and
 * the micro-shop share info. Like the other managers, a failed call returns an empty HttpResult,
 * never null.
 */
public class MineManager extends MallManager {

    /**
     * Paths that have no API entry. They are prefixed with the same URL_HOST as API.getUrl().
     */
    private static final String RED_PACKET_LIST_PATH = "/mall/api/v0.2/users/%1$s/red-packets?page=%2$d";
    /**
     * Both local paths are String.format templates: the red packet one takes the user id and then
     * the page number, while the identity one takes only the user id.
     */
    private static final String IDENTIFY_USER_PATH = "/usercenter/api/v0.1/users/%s/identity";

    /**
     * Filled by field injection after the constructor has returned, so url() may only run once
     * injection is done; url() is the only reader of this field.
     */
    @Inject
    Context context;

    @Inject
    public MineManager() {
    }

    /**
     * Joins the configured URL_HOST value with a path; for example RED_PACKET_LIST_PATH formatted
     * with user 12 and page 3 yields URL_HOST followed by
     * "/mall/api/v0.2/users/12/red-packets?page=3".
     */
    private String url(String path) {
        return ConfigManager.getInstance(context).getValue("URL_HOST").concat(path);
    }

    private JsonRequestParams jsonParams(JSONObject body) {
        // The JSON object is serialised once with toString, so later changes to it do not reach
        // the request.
        return JsonRequestParams.builder().setBody(body.toString()).build();
    }

    private FileUploadRequestParams fileParams(String filePath) {
        // Wraps exactly one file; the path is not checked here.
        return new FileUploadRequestParams.Builder().setFile(new File(filePath)).build();
    }

    /**
     * 认证状态（是否为商家）
     */
    public HttpResult<IsUserSellerDO> isUserSeller(long userId, int entrance) {
        try {
            // The template is filled in argument order, user id then entrance, so this order must
            // match its placeholders.
            String url = String.format(API.IS_USER_SELLER.getUrl(), userId, entrance);
            // Passes null as the request parameters, and the parser reads the response data as one
            // IsUserSellerDO.
            return request(new HttpHelper(), url, API.IS_USER_SELLER.getMethod(), null,
                    new LingganJsonParser<>(IsUserSellerDO.class));
        } catch (Exception e) {
            // Any exception from building the URL or from the request lands here, and the method
            // then returns the empty result below.
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 芝麻信用认证链接
     */
    public HttpResult<AliyunZhimaDo> getFillPersonalUrl(long userId, int entrance, int orderId) {
        try {
            // Three arguments fill the template in order: user id, entrance, order id.
            String url = String.format(API.GET_ALIYUN_ZHIMA_URL.getUrl(), userId, entrance, orderId);
            return request(new HttpHelper(), url, API.GET_ALIYUN_ZHIMA_URL.getMethod(), null,
                    new LingganJsonParser<>(AliyunZhimaDo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * Uploads a picture to one of the OCR endpoints (ID card face/back, driver licence main/sub)
     * and parses the recognised fields.
     */
    public HttpResult<IdcardOcrDO> recognize(API api, long userId, String filePath) {
        try {
            // Only the user id is formatted in, so the chosen endpoint's template must have a
            // single placeholder; a template with more placeholders would make format throw, and
            // the method would return the empty result.
            String url = String.format(api.getUrl(), userId);
            return request(new HttpHelper(), url, api.getMethod(), fileParams(filePath),
                    new LingganJsonParser<>(IdcardOcrDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 原始证件图片备份
     */
    public HttpResult uploadOriginFile(long userId, String filePath, int type) {
        try {
            String url = String.format(API.UPLOAD_USER_ORIGIN_INFO.getUrl(), userId, type);
            // The upload type is the second template argument after the user id; no parser is
            // passed, so the declared result is the raw HttpResult.
            return request(new HttpHelper(), url, API.UPLOAD_USER_ORIGIN_INFO.getMethod(),
                    fileParams(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 提交证件信息做黑名单/征信校验
     */
    public HttpResult<VerifyUrlDO> verifyUserInBlack(long userId, int entrance, int orderId,
            IdcardOcrDO driverCard, IdcardOcrDO idCard) {
        try {
            // entrance and orderId are always sent, and each card is added only when it is
            // non-null, so a call with neither card sends just these two fields.
            JSONObject p = new JSONObject();
            p.put("entrance", entrance);
            p.put("orderId", orderId);
            if (idCard != null) {
                // The card is serialised with fastjson and re-parsed into an org.json object so it
                // nests as a JSON object rather than as a quoted string.
                p.put("idCard", new JSONObject(JSON.toJSONString(idCard)));
            }
            if (driverCard != null) {
                p.put("driverCard", new JSONObject(JSON.toJSONString(driverCard)));
            }
            String url = String.format(API.VERIFY_URL_NEW.getUrl(), userId);
            return request(new HttpHelper(), url, API.VERIFY_URL_NEW.getMethod(), jsonParams(p),
                    new LingganJsonParser<>(VerifyUrlDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 商家补充驾驶证信息
     */
    public HttpResult uploadAdditionalDriverCard(long userId, IdcardOcrDO driverCard) {
        try {
            // The driver card's own fields form the top level of the body, with no wrapping key,
            // unlike verifyUserInBlack, which nests the card under "driverCard".
            JSONObject p = new JSONObject(JSON.toJSONString(driverCard));
            String url = String.format(API.SELLER_VERIFY_URL.getUrl(), userId);
            return request(new HttpHelper(), url, API.SELLER_VERIFY_URL.getMethod(), jsonParams(p));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 上传活体检测图片，index 为图片序号
     */
    public HttpResult<FaceCheckUploadDO> uploadFaceCheckImage(long userId, String filePath,
            int index, int entrance, int orderId) {
        try {
            // Four arguments fill the template in order: user id, image index, entrance, order id.
            String url = String.format(API.UPLOAD_FACE_CHECK.getUrl(), userId, index, entrance,
                    orderId);
            return request(new HttpHelper(), url, API.UPLOAD_FACE_CHECK.getMethod(),
                    fileParams(filePath), new LingganJsonParser<>(FaceCheckUploadDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 小店分享信息
     */
    public HttpResult<ShareDO> getShopShareInfo(long userId) {
        try {
            String url = String.format(API.SHARE_SHOP_INFO.getUrl(), userId);
            return request(new HttpHelper(), url, API.SHARE_SHOP_INFO.getMethod(), null,
                    new LingganJsonParser<>(ShareDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 我的车辆
     */
    public HttpResult<List<MyCarInfoDO>> getMyCarInfoList(long userId) {
        try {
            // The array parser reads the response data as a list of MyCarInfoDO rather than as a
            // single object.
            return request(new HttpHelper(), String.format(API.MY_CAR_INFO.getUrl(), userId), API.MY_CAR_INFO.getMethod(),
                    null, new LingganJsonArrayParser<>(MyCarInfoDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 添加车辆
     */
    public HttpResult<MyCarInfoDO> addCarInfo(long userId, String carFrameNum, String carPlateNum,
            String carPlateType, String engineNum) {
        try {
            // The four car fields and the user id all travel in the body; org.json's put drops the
            // key when its value is null, so a null field is simply absent.
            JSONObject p = new JSONObject();
            p.put("carFrameNum", carFrameNum);
            p.put("carPlateNum", carPlateNum);
            p.put("carPlateType", carPlateType);
            p.put("engineNum", engineNum);
            p.put("userId", userId);
            // The URL is used as is, with nothing formatted into it.
            return request(new HttpHelper(), API.ADD_CAR_INFO.getUrl(), API.ADD_CAR_INFO.getMethod(), jsonParams(p),
                    new LingganJsonParser<>(MyCarInfoDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 关注的车辆
     */
    public HttpResult<List<CarItemDO>> getAttentionCars(long userId, int page) {
        try {
            // The page is appended after formatting; for example page 2 adds "?page=2" to the
            // formatted URL, so the template must not already carry a query string.
            String url = String.format(API.MY_ATTENTION_CAR.getUrl(), userId) + "?page=" + page;
            return request(new HttpHelper(), url, API.MY_ATTENTION_CAR.getMethod(), null,
                    new LingganJsonArrayParser<>(CarItemDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 我的红包
     */
    public HttpResult<List<RedPacketDO>> getRedPackets(long userId, int page) {
        try {
            // Unlike the API-based calls, the method code here is the literal 0 and the URL is a
            // local path joined to URL_HOST.
            return request(new HttpHelper(), url(String.format(RED_PACKET_LIST_PATH, userId, page)),
                    0, null, new LingganJsonArrayParser<>(RedPacketDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 实名认证（姓名 + 身份证号）
     */
    public HttpResult<UserDO> identifyUser(long userId, String realName, String idCardNum) {
        try {
            JSONObject p = new JSONObject();
            p.put("realName", realName);
            // The id card number is sent under the key certificateIdCard, and method code 2 is
            // passed directly.
            p.put("certificateIdCard", idCardNum);
            return request(new HttpHelper(), url(String.format(IDENTIFY_USER_PATH, userId)), 2,
                    jsonParams(p), new LingganJsonParser<>(UserDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 预约看车，留下手机号
     */
    public HttpResult registerUserPhone(String phoneNum) {
        try {
            JSONObject p = new JSONObject();
            p.put("phoneNum", phoneNum);
            // Only the phone number goes in the body; there is no user id and no parser.
            return request(new HttpHelper(), API.REGISTER_USER_PHONE.getUrl(),
                    API.REGISTER_USER_PHONE.getMethod(), jsonParams(p));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }
}
