/*
 * Lists the server endpoints the app calls, and each constant pairs a relative path with an int
 * method code. getUrl reads the URL_HOST value from ConfigManager on every call and puts it in
 * front of the path, so MallApp's app context must already be set. Paths with %s or %1$s slots
 * come back unformatted, and callers fill them with String.format. Each enum constant is a single
 * shared instance, so the setters change that entry for every caller in the process.
 */
package com.renbetro.mall.app;

import com.tortebex.framework.biz.config.ConfigManager;
import com.renbetro.mall.app.constant.UrlConstant;

/**
 * description: 服务器接口全集合
 */
public enum API {
    //验证码接口
    VERIFY(UrlConstant.phoneVerifyCodeUrl, 0),
    //登录
    LOGIN_BY_CODE(UrlConstant.simpleUsersUrl, 1),
    //密码登录
    LOGIN(UrlConstant.usersLoginUrl, 1),
    //注册
    REGISTER(UrlConstant.usersRegisterUrl, 1),
    //找回密码
    RESET_PASSWORD(UrlConstant.passwordResetUrl, 1),
    //修改密码
    CHANGE_PASSWORD(UrlConstant.passwordUrl, 2),
    //第三方登录
    PLATFORM_OAUTH(UrlConstant.thirdLoginOauthUrl, 1),
    //第三方绑定手机号
    PLATFORM_PHONE_BIND(UrlConstant.thirdLoginBindUrl, 1),
    //支付宝登录
    ALIPAY_OAUTH(UrlConstant.alipayTokenUrl, 1),
    //刷新支付宝认证信息
    ALIPAY_OAUTH_INFO(UrlConstant.alipayInfoLoadUrl, 0),
    //退出登录
    LOGIN_OUT(UrlConstant.userTokensUrl, 3),
    //注册用户跳转清空用户登录的信息
    VIRTUAL(UrlConstant.virtualUsersUrl, 1),
    PHONE_INFO(UrlConstant.phoneInfoTypesUrl, 1),
    //添加删除 关注
    CAR_DETAIL_ATTENTION(UrlConstant.carItemAttentionsUrl, 1),
    //我的关注
    MY_ATTENTION_CAR(UrlConstant.carItemAttentionsUrl, 0),
    //我的车辆
    MY_CAR_INFO("/mall/api/v0.1/users/%s/cars", 0),
    //添加车辆
    ADD_CAR_INFO("/mall/api/v0.1/cars", 1),
    //获取用户的登录信息
    GET_USER_INFO(UrlConstant.userInfoUrl, 0),
    //首页获取配置
    HOME_LIST(UrlConstant.appHomeConfigsUrl, 0),
    //WEX配置
    CONFIG(UrlConstant.configByIdUrl, 0),
    //首页版本
    CONFIG_VERSION(UrlConstant.configVersionUrl, 0),
    //首页品牌
    CAR_BRAND(UrlConstant.carBrandsMoreUrl, 0),
    //搜索和首页车辆通用
    CAR_LIST(UrlConstant.carItemParamsUrl, 1),
    TAOTAO_OPERATE(UrlConstant.carItemTaotaoUrl, 1),
    TAOTAO(UrlConstant.carItemsTaotaoUrl, 0),
    REGISTER_RED_PACKET_V2(UrlConstant.redPacketHasUrl, 0),
    //app 配置信息
    GLOBEL_CONFIG(UrlConstant.appConfigsUrl, 0),
    //服务列表
    ALL_PLUGINS(UrlConstant.pluginsUrl, 0),
    //获取分享参数
    GET_SHARE_INFO(UrlConstant.carItemShareInfosUrl, 0),
    //创建短链接
    CREATE_SHORT_URL(UrlConstant.shareInfoUrl, 0),
    //订单相关接口
    PREPARED_ORDER_V2(UrlConstant.preparedOrdersUrl, 1),
    CREATE_ORDER_V2(UrlConstant.carItemOrdersUrl, 1),
    ORDER_LIST_V2(UrlConstant.userOrdersUrl, 0),
    BILL_LIST(UrlConstant.accountDetailDosUrl, 0),
    PAY_INFO_V2(UrlConstant.payInfoUrl, 1),
    ORDER_ITEM_INFO(UrlConstant.carItemOrderUrl, 0),
    ORDER_DETAIL(UrlConstant.orderDetailDoUrl, 0),
    //确认提车信息
    CONFIRM_ORDER_INFO("/mall/api/v0.1/order/%s/confirm-info", 2),
    //订单二维码内容
    ORDER_QRCODE("/mall/api/v0.1/order/%s/qrcode", 0),
    CONTRACT(UrlConstant.contractUrl, 0),
    ORDER_COMPLATED(UrlConstant.popupNoticeUrl, 0),
    SHORT_URL(UrlConstant.cardQrcodeUrl, 1),

    //获取了支付方式 还款信息
    BEFORE_PAY(UrlConstant.beforePayUrl, 0),

    //下单选择城市
    OBTAIN_ALL_PROVINCE(UrlConstant.allProvincesTypeUrl, 0),

    VERIFY_URL_NEW(UrlConstant.creditAllInOneUrl, 1),
    //身份z证识别
    IDCARD_FACE_OCR(UrlConstant.idCardFaceUrl, 1),
    IDCARD_FACE_BACK(UrlConstant.idCardBackUrl, 1),
    DRIVER_CAR_MAIN(UrlConstant.driverCardMainUrl, 1),
    DRIVER_CAR_SUB(UrlConstant.driverCardBackUrl, 1),
    IS_USER_SELLER(UrlConstant.authStatusUrl, 0),

    //获取芝麻信用链接
    GET_ALIYUN_ZHIMA_URL(UrlConstant.zhimaAuthUrl, 0),

    /**
     * Three positional %s slots, filled in the order userId, realName, identityCard as they appear
     * in the query string.
     */
    GET_CONTRACT_URL("/mallcms/redirect/cert-contract?userId=%s&realName=%s&identityCard=%s", 0),

    //完善个人信息
    COMPLATE_PERSONAL_INFO("/mallcms/user_form/index.html?userId=%s", 0),

    //填写个人信息获取
    GET_PERSONAL_INFO("/mallcms/user_form/userInfo.html?userId=%1$s&phone=%2$s", 0),

    //注册接口
    REGISTER_USER_PHONE(UrlConstant.activityShareSaveUrl, 1),

    //身份证验证后回传
    UPLOAD_USER_ORIGIN_INFO(UrlConstant.imageBackupUrl, 1),

    SELLER_VERIFY_URL(UrlConstant.sellerDriverLicenseUrl, 1),

    UPLOAD_FACE_CHECK(UrlConstant.userAuthFaceUploadUrl, 1),

    MSG_LIST_V2(UrlConstant.messageCategoriesUrl, 0),
    REGISTE_PUSH_DEVICES(UrlConstant.userDevicesUrl, 1),
    SYSTEM_MSG_LIST(UrlConstant.messageCategoryMessagesUrl, 0),
    UPDATE_MSG_READ_STATUS(UrlConstant.updateReadIdListUrl, 1),
    UPDATE_PUSH_MSG_READ_STATUS(UrlConstant.updateReadByMessageUrl, 2),

    COLLECT_USER_LOCATION_INFO(UrlConstant.userActivesUrl, 1),

    IM_TOKEN(UrlConstant.imUserTokensUrl, 1),

    SHARE_TRACK(UrlConstant.shareStatisUrl, 2),

    ERROR_INFO_COLLECT(UrlConstant.clientLogsUploadUrl, 1),

    //intent share_shop
    SHARE_SHOP_INFO(UrlConstant.microShopShareInfoUrl, 0),

    TRACK(UrlConstant.trackStatisCollectUrl, 1),

    DETAIL_V2(UrlConstant.productDetailHtmlUrl, 0),

    COMMON_ISSUE(UrlConstant.faqHtmlUrl, 0),

    AGREEMENT(UrlConstant.serviceTermHtmlUrl, 0),

    /**
     * The path carries a hash fragment and no placeholder, so the result of getUrl can be used
     * without formatting.
     */
    AGREEMENT_USER("/mallcms-pages/wap_page/index.html#/Document/userAgreement", 0),

    AGREEMENT_SECRET("/mallcms-pages/wap_page/index.html#/Document/privacyPolicy", 0),

    /**
     * The single %s slot takes the order id named in the query.
     */
    WAIT_CHECK("/mallcms/contract_new/Authentication/loading.html?orderId=%s", 0),

    SHARE_RULE(UrlConstant.shopRuleHtmlUrl, 0),

    SHARE_MAKE_MONEY(UrlConstant.shopShareHtmlUrl, 0)
    ;



    /**
     * Relative path only; the host is never stored here and is joined on in getUrl.
     */
    String url;
    /**
     * Returned as-is by getMethod. Entries that share one path, such as CAR_DETAIL_ATTENTION (1)
     * and MY_ATTENTION_CAR (0), differ only by this code.
     */
    int method;

    API(String url, int method) {
        this.url = url;
        this.method = method;
    }

    public int getMethod() {
        return method;
    }

    /**
     * Looks up URL_HOST afresh on each call, so a changed host config applies from the next call
     * on. Any format slots are still in the returned string.
     */
    public String getUrl() {
        return ConfigManager.getInstance(MallApp.getAppContext()).getValue("URL_HOST").concat(url);
    }

    /**
     * Changes the shared constant, so every later getMethod on this entry anywhere in the app
     * returns the new value.
     */
    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * getUrl still puts the host in front of the new value, so pass a relative path. The change is
     * seen by every user of this constant.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
