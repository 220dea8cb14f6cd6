/*
 * Runs account operations (password and OAuth login, SMS code requests, registration, password
 * reset and change, guest login, logout, short-URL lookup and profile reload) as named tasks
 * through runTask. Each task calls LoginManager for the network work and posts its outcome as an
 * EventBus event. Successful logins pass through updateLoginUser, which marks the user as logged
 * in, caches it in AccountManager, persists it and posts RefreshUserInfoEvent. Both managers are
 * field-injected, so the controller works only after injection, and query methods such as isLogin
 * and getCurrentUser read AccountManager directly.
 */
package com.renbetro.mall.login;

import android.content.Context;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.social.OAuthInfoDO;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.app.API;
import com.renbetro.mall.login.entity.AlipayOAuthInfoDO;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.entity.VerifyDO;
import com.renbetro.mall.login.event.AlipayOAuthInfoEvent;
import com.renbetro.mall.login.event.ChangePwdEvent;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.event.LoginOutEvent;
import com.renbetro.mall.login.event.OAuthEvent;
import com.renbetro.mall.login.event.RefreshUserInfoEvent;
import com.renbetro.mall.login.event.RegisterEvent;
import com.renbetro.mall.login.event.ShortUrlEvent;
import com.renbetro.mall.login.event.VerifyEvent;
import com.renbetro.mall.login.event.VirtualEvent;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.login.manager.LoginManager;
import com.renbetro.mall.login.manager.UserManager;
import com.renbetro.mall.main.entity.ShortUrlDO;
import com.renbetro.mall.router.Router;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 登录/退出 等功能接口
 */
@Singleton
public class LoginController extends BaseController{
    //登录用户数据缓存
    @Inject AccountManager accountManager;

    /**
     * Handles the network calls and also serves as the UserManager store passed to
     * updateLoginUser.
     */
    @Inject LoginManager loginManager;
    @Inject
    public LoginController() {
    }

    //客户登录保存到用户信息缓存
    private void updateLoginUser(UserManager userManager, HttpResult<UserDO> result) {
        if(null == userManager || null == result){
            return;
        }
        if (result.getBody() == null) {
            return;
        }
        UserDO ucClient = result.getBody();
        ucClient.setIsLogin(1);
        accountManager.setLoginUser(ucClient);       //缓存登录用户
        userManager.saveUser(ucClient);    //保存用户登录信息
        EventBus.getDefault().post(new RefreshUserInfoEvent(ucClient));
    }

    //获取账户信息
    public UserDO getAccountUser(boolean isInsertOrUpdate){
        return accountManager.getUser(isInsertOrUpdate);
    }


    //平台授权登录
    public void loginByPlatform(final OAuthInfoDO oauthInfo){
        runTask("platformOAuth",new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<UserDO> result = loginManager.loginByOAuth(oauthInfo);
                //保存第三方授权后的客户信息
                UserDO ucClient = result.getBody();
                // The user is saved only when the body has a non-zero userId, but OAuthEvent is
                // posted in every case with the raw body, which may be null.
                if (ucClient != null && 0L != ucClient.getUserId()) {
                    updateLoginUser(loginManager, result);
                }
                //授权后登录结果通知
                EventBus.getDefault().post(new OAuthEvent(oauthInfo, result.getBody(), result));
            }
        });
    }


    public void refreshUser(final UserDO ucClient){
        // Wraps an existing user in a new HttpResult so updateLoginUser can be reused; unlike the
        // others, this task is a plain Runnable.
        runTask("refreshUserInfo",new Runnable() {
            @Override
            public void run() {
                HttpResult<UserDO> hr = new HttpResult<>();
                hr.setBody(ucClient);
                updateLoginUser(loginManager,hr);
            }
        });
    }

    //密码登录
    public void login(final String phoneNum, final String password){
        runTask("login",new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<UserDO> result = loginManager.login(phoneNum, password);
                // Caching runs before LoginEvent is posted, so subscribers already see the new
                // login user; the event is posted on failure too, with a possibly null body.
                updateLoginUser(loginManager, result);
                EventBus.getDefault().post(new LoginEvent(result.getBody(), result));
            }
        });
    }

    //获取验证码，type为验证码使用场景
    public void sendVerifyCode(final String phoneNum, final int type){
        runTask("verifyCode",new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<VerifyDO> result = loginManager.getVerifyCode(phoneNum, type);
                EventBus.getDefault().post(new VerifyEvent(result, result.getBody()));
            }
        });
    }

    //注册，成功后即登录
    public void register(final String phoneNum, final String password, final String securityCode, final String verifyCode){
        runTask("register",new HttpRunnable() {
            @Override
            public void run() {
                // Registration follows the same pattern as login, caching the returned user and
                // then posting RegisterEvent.
                HttpResult<UserDO> result = loginManager.submitPassword(API.REGISTER, phoneNum, password, securityCode, verifyCode);
                updateLoginUser(loginManager, result);
                EventBus.getDefault().post(new RegisterEvent(result.getBody(), result));
            }
        });
    }

    //找回密码
    public void resetPassword(String phoneNum, String password, String securityCode, String verifyCode){
        // Reset and change differ only in the API value given to submitPassword, and neither
        // caches the returned user.
        submitPassword(API.RESET_PASSWORD, phoneNum, password, securityCode, verifyCode);
    }

    //修改密码
    public void changePassword(String phoneNum, String password, String securityCode, String verifyCode){
        submitPassword(API.CHANGE_PASSWORD, phoneNum, password, securityCode, verifyCode);
    }

    private void submitPassword(final API api, final String phoneNum, final String password, final String securityCode, final String verifyCode){
        runTask("password",new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<UserDO> result = loginManager.submitPassword(api, phoneNum, password, securityCode, verifyCode);
                EventBus.getDefault().post(new ChangePwdEvent(result.getBody(), result));
            }
        });
    }

    //游客登陆
    public void loginVirtual(final String phoneCellPhone){
        runTask("virtual",new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<UserDO> result = loginManager.loginVirtual(phoneCellPhone);
                // The guest user is saved only with a body and status 200, while VirtualEvent is
                // posted either way.
                if (result.getBody() != null &&
                        200 == result.getStatusCode()) {
                    loginManager.saveVirtualUser(result.getBody());
                }
                EventBus.getDefault().post(new VirtualEvent(result.getBody(),
                        result));
            }
        });
    }


    //退出登录
    public void logout(final String mobile, final boolean isLoginout){
        runTask("loginOut",new HttpRunnable() {
            @Override
            public void run() {
                // The local account is cleared and a LoginOutEvent with a synthetic 200 status is
                // posted before any server call, so the UI reacts even if that request later
                // fails; the server is called only when isLoginout is true.
                accountManager.logout();
                HttpResult hr = new HttpResult<>();
                hr.setStatusCode(200);
                //第一步先发退出登录通知
                EventBus.getDefault().post(new LoginOutEvent(hr));
                if(isLoginout){
                    //第二步请求退出登录
                    loginManager.logout(mobile);
                }
            }
        });

    }


    public boolean isLogin(){
        return accountManager.isLogin();
    }

    //打开登录页
    public void toLogin(Context context){
        Router.open(context, LoginActivity.class);
    }

    //保存用户信息（不改变登录状态）
    public void saveUser(UserDO user){
        loginManager.saveUser(user);
    }


    //支付宝登陆
    public void loginByAlipayOAuth(final OAuthInfoDO oauthInfo){
        runTask("doAlipayOAuth", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<UserDO> result = loginManager.loginByAlipay(oauthInfo);
                UserDO ucClient = result.getBody();
                if (ucClient != null && 0L != ucClient.getUserId()) {
                    updateLoginUser(loginManager, result);
                }
                EventBus.getDefault().post(new OAuthEvent(oauthInfo, result.getBody(),
                        result));
            }
        });
    }


    //获取短链接
    public void obtainShortUrl(final String url){
        runTask("obtainShortUrl",new HttpRunnable() {
            @Override
            public void run() {
                // Uses the logged-in user if there is one, otherwise the current user, and sends
                // its id with the URL; the event carries the original URL so subscribers can match
                // replies.
                UserDO user = accountManager.isLogin() ? accountManager.getLoginUser() : accountManager.getCurrentUser();
                long clientId = user.getUserId();
                HttpResult<ShortUrlDO> result = loginManager.getShortUrl(url,clientId);
                EventBus.getDefault().post(new ShortUrlEvent(result,result.getBody(),
                        url));
            }
        });
    }


    public boolean isVirtual(){
        return accountManager.hasCachedUser();
    }

    public UserDO getCurrentUser(){
        return accountManager.getLoginUser();
    }
    public UserDO getUser(){
        return accountManager.getUser(false);
    }

    //本机上次登录的账户
    public UserDO getSavedAccount(){
        return accountManager.queryUser();
    }


    //获取支付宝授权参数
    public void fetchAlipayOAuthInfo(){
        // This task is submitted with an empty name.
        runTask("",new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<AlipayOAuthInfoDO> result = loginManager.getAlipayOAuthInfo();
                EventBus.getDefault().post(new AlipayOAuthInfoEvent(result.getBody(),
                        result));
            }
        });


    }


    public void reloadUserInfo(){
        runTask("requestRefreshUserInfo",new HttpRunnable() {
            @Override
            public void run() {
                // Fetches the profile by the logged-in user's id, stamps the login flag and the
                // current time, and then queues refreshUser as a second task to cache it; a null
                // body ends the task with no event.
                UserDO user = (UserDO) loginManager.getUserInfo(accountManager.getLoginUser().getUserId()).getBody();
                if (user == null) return;
                user.setIsLogin(1);
                user.setLatestLoginTime(System.currentTimeMillis());
                refreshUser(user);
            }
        });
    }
}
