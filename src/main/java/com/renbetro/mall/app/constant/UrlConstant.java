/*
 * Holds the relative request paths the app uses, grouped by backend prefix (usercenter, mall,
 * message, imserver, miniseller), plus the mallcms HTML page paths. None includes a scheme or
 * host. Some contain placeholders in java.util.Formatter syntax: a plain %s takes arguments in
 * order, while %1$s-style indexes pick them by position.
 */
package com.renbetro.mall.app.constant;

/**
 * Every field joins only string literals with +, so each value is a compile-time constant that
 * javac copies into every class that reads it; a changed path takes effect in a caller only after
 * that caller is recompiled as well.
 */
public class UrlConstant {

    /**
     * Two positional placeholders: String.format(phoneVerifyCodeUrl, "p", "c") yields
     * /usercenter/api/v0.1/users/phones/p/verify-codes/c. Passing fewer arguments than the highest
     * index throws MissingFormatArgumentException, while extra arguments are ignored.
     */
    public static final String phoneVerifyCodeUrl = "/usercenter/api/v0.1" +
            "/users/phones/%1$s/verify-codes/%2$s";
    public static final String simpleUsersUrl = "/usercenter/api/v0.1" +
            "/users/simple";
    public static final String usersLoginUrl = "/usercenter/api/v0.1" +
            "/users/login";
    public static final String usersRegisterUrl = "/usercenter/api/v0.1" +
            "/users/register";
    public static final String passwordResetUrl = "/usercenter/api/v0.1" +
            "/users/password/reset";
    public static final String passwordUrl = "/usercenter/api/v0.1" +
            "/users/password";
    public static final String thirdLoginOauthUrl = "/usercenter/api/v0.1" +
            "/users/third-login-oauth";
    public static final String thirdLoginBindUrl = "/usercenter/api/v0.1" +
            "/users/third-login-bind";
    public static final String alipayInfoLoadUrl = "/usercenter/api/v0.1" +
            "/users/third-login/load-alipay-info";
    public static final String alipayTokenUrl = "/usercenter/api/v0.1" +
            "/users/third-login/alipay-token";
    public static final String userTokensUrl = "/usercenter/api/v0.1" +
            "/users/%s/tokens";
    public static final String virtualUsersUrl = "/usercenter/api/v0.1" +
            "/users/virtual";
    /**
     * %2$d accepts only integral values such as Integer or Long, so passing the type as a String
     * throws IllegalFormatConversionException; with ("u1", 3) the result is
     * /usercenter/api/v0.1/users/u1/phone-infos/types/3.
     */
    public static final String phoneInfoTypesUrl = "/usercenter/api/v0.1" +
            "/users/%1$s/phone-infos/types/%2$d";
    public static final String creditAllInOneUrl = "/usercenter/api/v0.1" +
            "/users/%s/credit/all-in-one";
    public static final String userInfoUrl = "/usercenter/api/v0.1" +
            "/users/%s/info";
    public static final String idCardFaceUrl = "/usercenter/api/v0.1" +
            "/users/%s/id-card-face";
    public static final String idCardBackUrl = "/usercenter/api/v0.1" +
            "/users/%s/id-card-back";
    public static final String driverCardMainUrl = "/usercenter/api/v0.1" +
            "/users/%s/driver-card-main";
    public static final String driverCardBackUrl = "/usercenter/api/v0.1" +
            "/users/%s/driver-card-back";
    /**
     * Both %s are unindexed, so the first argument becomes userId and the second becomes entrance;
     * swapping the arguments silently swaps the query values.
     */
    public static final String authStatusUrl = "/usercenter/api/v0.1" +
            "/users/auth-status?userId=%s&entrance=%s";
    /**
     * Takes three arguments in the order user id, entrance, orderId; the first lands in the path
     * and the other two in the query string.
     */
    public static final String zhimaAuthUrl = "/usercenter/api/v0.1" +
            "/user-credits/zhima-auth-url/users/%1$s?entrance=%2$s&orderId=%3$s";
    public static final String activityShareSaveUrl = "/usercenter/api/v0.1" +
            "/activity-share-infos/save/common/withoutVerify";
    public static final String imageBackupUrl = "/usercenter/api/v0.1" +
            "/users/%1$s/image-backup?type=%2$s";
    public static final String sellerDriverLicenseUrl = "/usercenter/api/v0.1" +
            "/users/%s/credit/seller-driver-license";

    /**
     * Takes four arguments: the first three fill the path segments after users and
     * user-auth-face-upload, and the fourth becomes orderId.
     */
    public static final String userAuthFaceUploadUrl = "/usercenter/api/v0.1"
            + "/users/%1$s/user-auth-face-upload/%2$s/%3$s?orderId=%4$s";

    //r=>mall
    public static final String appHomeConfigsUrl = "/mall/api/v0.1" +
            "/app/home/configs?userId=%1$s&environment=%2$s";
    /**
     * %d needs an integral id, for example String.format(configByIdUrl, 7) gives
     * /mall/api/v0.1/configs/7.
     */
    public static final String configByIdUrl = "/mall/api/v0.1" +
            "/configs/%d";
    public static final String configVersionUrl = "/mall/api/v0.1" +
            "/configs/version";
    public static final String carBrandsMoreUrl = "/mall/api/v0.1"
            + "/car-brands/more";
    public static final String carItemParamsUrl = "/mall/api/v0.1"
            + "/car-items/params";
    /**
     * This path and several order paths below use /mall/api/v0.2 while the rest of the mall group
     * uses v0.1, so the version segment is set per endpoint and has to stay as written.
     */
    public static final String redPacketHasUrl = "/mall/api/v0.2"
            + "/red-packets/hasRedPacket";
    public static final String appConfigsUrl = "/mall/api/v0.1"
            + "/simple-configs/app-configs";
    public static final String pluginsUrl = "/mall/api/v0.1"
            + "/plugins";
    public static final String carItemShareInfosUrl = "/mall/api/v0.1"
            + "/car-items/%1$d/share-infos?userId=%2$s";
    /**
     * Format copies arguments verbatim, so an originUrl containing & or ? would split into extra
     * query parameters unless it is percent-encoded before being passed.
     */
    public static final String shareInfoUrl = "/mall/api/v0.1"
            + "/share-infos/share-url?shareUser=%1$s&originUrl=%2$s";
    public static final String carItemTaotaoUrl = "/mall/api/v0.1"
            + "/car-items/users/%d/taotao";
    public static final String carItemsTaotaoUrl = "/mall/api/v0.1"
            + "/car-items/taotao";
    public static final String carItemAttentionsUrl = "/mall/api/v0.1"
            + "/users/%1$s/car-items/attentions";
    public static final String allProvincesTypeUrl = "/mall/api/v0.1"
            + "/areas/all-provinces/type/%d";
    public static final String preparedOrdersUrl = "/mall/api/v0.2"
            + "/car-items/orders/prepared";
    public static final String carItemOrdersUrl = "/mall/api/v0.2"
            + "/car-items/orders";
    public static final String userOrdersUrl = "/mall/api/v0.2"
            + "/users/%s/orders";
    public static final String accountDetailDosUrl = "/mall/api/v0.1"
            + "/users/%s/account-detail-dos";
    public static final String payInfoUrl = "/mall/api/v0.2"
            + "/car-items/pay-info";
    /**
     * Both placeholders are %d, so the user id and the order id must be integral here, unlike
     * userOrdersUrl, which takes its user id through %s.
     */
    public static final String carItemOrderUrl = "/mall/api/v0.2"
            + "/car-items/users/%1$d/orders/%2$d";
    public static final String orderDetailDoUrl = "/mall/api/v0.1"
            + "/order/%s/order-detail-do";
    public static final String contractUrl = "/mall/api/v0.1"
            + "/contract?userId=%1$s&tradeNo=%2$s&type=%3$s";
    public static final String popupNoticeUrl = "/mall/api/v0.1"
            + "/car-items/orders/popup-notice/%s";
    public static final String cardQrcodeUrl = "/mall/api/v0.1"
            + "/short-url-remotes/card-qrcode";
    public static final String beforePayUrl = "/mall/api/v0.1"
            + "/orders/before-pay?orderId=%s";

    //r=>message
    public static final String messageCategoriesUrl = "/message/api/v0.2" +
            "/users/%s/message-categories";
    /**
     * The message categories path above is served under v0.2 while the remaining message paths
     * stay on v0.1.
     */
    public static final String userDevicesUrl = "/message/api/v0.1" +
            "/users/%s/devices";
    public static final String messageCategoryMessagesUrl = "/message/api/v0.1" +
            "/users/%1$s/message-categories/codes/%2$s/messages";
    public static final String updateReadIdListUrl = "/message/api/v0.1" +
            "/user-messages/update-read/id-list";
    public static final String updateReadByMessageUrl = "/message/api/v0.1" +
            "/user-messages/update-read/userId/%1$s/messageId/%2$s";

    //r=>active
    public static final String userActivesUrl = "/mall/api/v0.1" +
            "/user-actives";

    //r=>im
    public static final String imUserTokensUrl = "/imserver/api/v0.1" +
            "/im-users/tokens";
    // 小程序分享统计接口
    public static final String shareStatisUrl = "/miniseller/api" +
            "/share-statis";
    // 小店分享
    public static final String microShopShareInfoUrl = "/miniseller/api/v0.1" +
            "/micro-shops/share-info?userId=%s";

    /**
     * Unlike the versioned api paths, the miniseller statistics and log endpoints here have no
     * /v0.x segment.
     */
    public static final String trackStatisCollectUrl = "/miniseller/api" +
            "/track-statis/collect";

    public static final String clientLogsUploadUrl = "/miniseller/api" +
            "/client-logs/upload";

    //r=>cms
    public static final String productDetailHtmlUrl = "/mallcms" +
            "/dist/product-detail.html";
    /**
     * The mallcms entries are static HTML page paths, not api routes, and take no placeholders.
     */
    public static final String faqHtmlUrl = "/mallcms" +
            "/setting/faq/main.html";
    public static final String serviceTermHtmlUrl = "/mallcms" +
            "/setting/serviceterm/service-term.html";
    public static final String shopShareHtmlUrl = "/mallcms" +
            "/shop/share.html";
    public static final String shopRuleHtmlUrl = "/mallcms" +
            "/shop/rule.html";
}
