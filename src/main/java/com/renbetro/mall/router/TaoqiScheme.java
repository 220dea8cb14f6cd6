/*
 * Maps renbetro route keys to integer codes and action classes for the scheme handler. Each
 * constant carries an authority such as "mall" and a path. The handler registers every constant
 * with one UriMatcher, and when a URL matches it finds the constant with the same code to get the
 * action class. The CODE_ constants repeat those codes as compile-time ints. To add a route, add a
 * constant here with an unused code: the handler walks values(), so it picks the route up with no
 * other change.
 */
package com.renbetro.mall.router;

import com.renbetro.mall.router.action.AlipayVerifyCallbackAction;
import com.renbetro.mall.router.action.AuthFromMineAction;
import com.renbetro.mall.router.action.AuthFromOrderAction;
import com.renbetro.mall.router.action.CallPhoneAction;
import com.renbetro.mall.router.action.CarDetailAction;
import com.renbetro.mall.router.action.CarSelectTabAction;
import com.renbetro.mall.router.action.CollectCarAction;
import com.renbetro.mall.router.action.CommonShareAction;
import com.renbetro.mall.router.action.CompleteUserInfoAction;
import com.renbetro.mall.router.action.CreateOrderAction;
import com.renbetro.mall.router.action.CreateQRBarAction;
import com.renbetro.mall.router.action.CustomServiceAction;
import com.renbetro.mall.router.action.DismissDialogAction;
import com.renbetro.mall.router.action.EmptyAction;
import com.renbetro.mall.router.action.ErrorInfoAction;
import com.renbetro.mall.router.action.FAQAction;
import com.renbetro.mall.router.action.FaceShareAction;
import com.renbetro.mall.router.action.FinishPageAction;
import com.renbetro.mall.router.action.HomeTabAction;
import com.renbetro.mall.router.action.ImageBrowserAction;
import com.renbetro.mall.router.action.LocationAlertAction;
import com.renbetro.mall.router.action.LoginAction;
import com.renbetro.mall.router.action.MakeMoneyAction;
import com.renbetro.mall.router.action.MineTabAction;
import com.renbetro.mall.router.action.MsgTabAction;
import com.renbetro.mall.router.action.MyOrderAction;
import com.renbetro.mall.router.action.ObtainLocationAction;
import com.renbetro.mall.router.action.OrderDetailAction;
import com.renbetro.mall.router.action.PayAction;
import com.renbetro.mall.router.action.ProvinceSelectAction;
import com.renbetro.mall.router.action.RNRouterAction;
import com.renbetro.mall.router.action.SchemeWebAction;
import com.renbetro.mall.router.action.SettingAction;
import com.renbetro.mall.router.action.ShareAction;
import com.renbetro.mall.router.action.ShopShareAction;
import com.renbetro.mall.router.action.ShowDialogAction;
import com.renbetro.mall.router.action.TimelineShareAction;
import com.renbetro.mall.router.action.TitleRightBtnAction;
import com.renbetro.mall.router.action.WechatPayAction;
import com.renbetro.mall.router.action.WechatShareAction;
import com.renbetro.mall.router.action.base.TaoqiAction;

/**
 * Route table for renbetro URLs. Each constant pairs an authority and path with a code and the
 * action class to run. TaoqiSchemeHandler registers every constant in one UriMatcher and finds the
 * action by code, so codes must stay unique. With a duplicate code, both paths would run the later
 * constant's action. Several constants share one action class, which is allowed.
 */
public enum TaoqiScheme {
    /**
     * The codes run from 1000 to 1042 with no gaps, each used once, plus 1100 for RN_ROUTER.
     * Declaration order does not follow code order, so take a new code from outside that set
     * rather than copying a neighbour's number plus one.
     */
    WECHAT_PAY("thirdplatform", "/wechatpay", 1000, WechatPayAction.class),
    IM_SERVICES("im", "/customServiceConv", 1011, CustomServiceAction.class),
    SYSTEM_MSG_LIST("message", "/systemlist", 1018, MsgTabAction.class),
    COLLECT_CAR("mall", "/collectItem", 1001, CollectCarAction.class),
    CALL("mall", "/phoneCall", 1002, CallPhoneAction.class),
    IMAGE_BROWSER("mall", "/imageBrowser", 1003, ImageBrowserAction.class),
    /**
     * Both contract signing callbacks run EmptyAction, so these URLs still match and the handler
     * reports them as handled while nothing happens.
     */
    CONTRACT_SUCCESS("mall", "/signContract/success", 1004, EmptyAction.class),// 签租赁合同成功回调，空跳转
    CONTRACT_RETRY("mall", "/signContract/reSign", 1005, EmptyAction.class),// 签租赁合同重试，空跳转
    /**
     * UriMatcher compares whole path segments, so "/share" matches only a one-segment path. It
     * does not catch "/share/store", "/share/faceToFace" or the longer share routes below.
     */
    SHARE("mall", "/share", 1006, ShareAction.class),
    SHOP_SHARE("mall", "/share/store", 1020, ShopShareAction.class),
    CREATE_QR_CODE("mall", "/createQRCode", 1007, CreateQRBarAction.class),
    SAHRE_TO_FACE("mall", "/share/faceToFace", 1008, FaceShareAction.class),
    SHARE_TIMELINE("mall", "/share/wechat/timeLine", 1009, TimelineShareAction.class),
    SHARE_WECHAT("mall", "/share/wechat/session", 1010, WechatShareAction.class),
    WEBVIEW("mall", "/webview", 1012, SchemeWebAction.class),
    CAR_DETAIL("mall", "/itemDetail", 1013, CarDetailAction.class),
    SHARE_SHOP("mall", "/shareShop", 1014, MakeMoneyAction.class),
    CREATE_ORDER("mall", "/createOrder/v2", 1015, CreateOrderAction.class),
    /**
     * ITEM_LIST and TAB_CARLIST both run CarSelectTabAction, so either path opens the same tab
     * with the same handling. SYSTEM_MSG_LIST and TAB_IM share MsgTabAction in the same way.
     */
    ITEM_LIST("mall", "/itemList", 1016, CarSelectTabAction.class),
    CALLBACK("mall", "/alipay/certify/callback", 1019, AlipayVerifyCallbackAction.class),// 支付宝认证回调
    MY_ORDER("mall", "/myOrder", 1021, MyOrderAction.class),
    PAY_ORDER("mall", "/pay/order", 1022, PayAction.class),
    FINISH_PAGE("mall", "/authResult/backOrder", 1023, FinishPageAction.class),
    ORDER_DETAIL("mall", "/orderDetail", 1017, OrderDetailAction.class),
    TAB_MAIN("mall", "/tab/main", 1024, HomeTabAction.class),
    TAB_CARLIST("mall", "/tab/carList", 1025, CarSelectTabAction.class),
    TAB_IM("mall", "/tab/im", 1026, MsgTabAction.class),
    TAB_MINE("mall", "/tab/mine", 1027, MineTabAction.class),
    COMMON_SHARE("mall", "/share/common", 1028, CommonShareAction.class),
    OBTAIN_LOCATION_ALERT("mall", "/location/alert", 1030, LocationAlertAction.class),
    OBTAIN_LOCATION("mall", "/location", 1033, ObtainLocationAction.class),// 获取位置
    DO_LOGIN("mall", "/login", 1031, LoginAction.class),
    RN_ROUTER("rn", "/root/vc", 1100, RNRouterAction.class),
    /**
     * The two loading routes differ only in their last segment: "1" runs ShowDialogAction and "0"
     * runs DismissDialogAction.
     */
    SHOW_LOADING_VIEW("mall", "/loading/1", 1035, ShowDialogAction.class),
    HIDE_LOADING_VIEW("mall", "/loading/0", 1036, DismissDialogAction.class),
    /**
     * FINISH_PAGE also uses FinishPageAction, so both paths close the page the same way.
     */
    COMMON_FINISH_PAGE("mall", "/vc/pop", 1029, FinishPageAction.class),//通用关闭
    TITLE_BAR_RIGHT_BTN("mall", "/webview/rightBtn", 1032, TitleRightBtnAction.class),
    SELECT_PROVINCE("mall", "/city", 1034, ProvinceSelectAction.class),
    SETTING("mall", "/setting", 1038, SettingAction.class),
    FAQ("mall", "/FAQ", 1039, FAQAction.class),
    AUTH_MINE("mall", "/auth/mine", 1040, AuthFromMineAction.class),
    AUTH_ORDER("mall", "/auth/order", 1041, AuthFromOrderAction.class),
    PERSONAL_INFO_COMPLETED("mall", "/auth/personalInfo", 1037, CompleteUserInfoAction.class),
    ERROR_INFO("mall", "/error/log", 1042, ErrorInfoAction.class);

    /**
     * The constructor sets these once and the getters expose them. authority and path feed
     * UriMatcher.addURI, and code is both the value the matcher returns and the key the handler
     * uses to look up the action.
     */
    private String authority;
    private String path;
    private int code;
    private Class<? extends TaoqiAction> actionClass;

    /**
     * These copy the enum codes as compile-time constants, which, unlike getCode(), can serve as
     * switch case labels. Each must equal the code of its matching constant above, and nothing
     * here ties the two together; for example, CODE_COMPLETED_PERSONALINFO is 1037, the same as
     * PERSONAL_INFO_COMPLETED.
     */
    public static final int CODE_WECHAT_PAY = 1000;
    public static final int CODE_SYSTEM_MSG_LIST = 1018;
    public static final int CODE_IM_SERVICES = 1011;
    public static final int CODE_COLLECT_CAR = 1001;
    public static final int CODE_CALL = 1002;
    public static final int CODE_IMAGE_BROWSER = 1003;
    public static final int CODE_CONTRACT_SUCCESS = 1004;
    public static final int CODE_CONTRACT_RETRY = 1005;
    public static final int CODE_SHARE = 1006;
    public static final int CODE_SHOP_SHARE = 1020;
    public static final int CODE_CREATE_QR_CODE = 1007;
    public static final int CODE_SHARE_TO_FACE = 1008;
    public static final int CODE_SHARE_TIMELINE = 1009;
    public static final int CODE_SHARE_WECAHT = 1010;
    public static final int CODE_WEBVIEW = 1012;
    public static final int CODE_CAR_DETAIL = 1013;
    public static final int CODE_SHARE_SHOP = 1014;
    public static final int CODE_CREATE_ORDER = 1015;
    public static final int CODE_ITEM_LIST = 1016;
    public static final int CODE_ORDER_DETAIL = 1017;
    public static final int CODE_CALLBACK = 1019;
    public static final int CODE_MY_ORDER = 1021;
    public static final int CODE_PAY_ORDER = 1022;
    public static final int CODE_FINISH_PAGE = 1023;
    public static final int CODE_TAB_MAIN = 1024;
    public static final int CODE_TAB_CARLIST = 1025;
    public static final int CODE_TAB_IM = 1026;
    public static final int CODE_TAB_MINE = 1027;
    public static final int CODE_COMMON_SHARE = 1028;
    public static final int CODE_OBTAIN_LOCATION_ALERT = 1030;
    public static final int CODE_OBTAIN_LOCATION = 1033;
    public static final int CODE_DO_LOGIN = 1031;
    public static final int CODE_RN_ROUTER = 1100;
    public static final int CODE_SHOW_LOADING_VIEW = 1035;//显示loading
    public static final int CODE_HIDE_LOADING_VIEW = 1036;
    public static final int CODE_COMMON_FINISH_PAGE = 1029;
    public static final int CODE_TITLE_BAR_RIGHT_BTN = 1032;
    public static final int CODE_SELECT_PROVINCE = 1034;//选择城市
    public static final int CODE_SETTING = 1038;//系统设置
    public static final int CODE_FAQ = 1039;//常见问题
    public static final int CODE_AUTH_MINE = 1040;//从我的页面认证用户
    public static final int CODE_AUTH_ORDER = 1041;//从订单页面认证用户
    public static final int CODE_COMPLETED_PERSONALINFO = 1037;//补全个人信息
    public static final int CODE_ERROR_INFO = 1042; //采集页面错误

    /**
     * Runs once per constant when the enum loads. The action class is only stored here; the
     * handler creates a new instance for each matched URL.
     */
    TaoqiScheme(String authority, String path, int code, Class<? extends TaoqiAction> actionClass) {
        this.authority = authority;
        this.path = path;
        this.code = code;
        this.actionClass = actionClass;
    }

    /**
     * The handler creates this class through Class.newInstance from another package, so every
     * listed action needs a public no-argument constructor.
     */
    public Class<? extends TaoqiAction> getActionClass() {
        return this.actionClass;
    }

    public String getAuthority() {
        return authority;
    }

    /**
     * Compared with UriMatcher's result. No constant uses -1, the matcher's no-match value, so a
     * URL that fits no route finds no action.
     */
    public int getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }
}
