/*
 * Offers QQ, WeChat and Alipay sign-in buttons and drives each through platform authorization into
 * the injected LoginController. QQ and WeChat authorize at once. Alipay first asks the controller
 * for OAuth parameters and resumes in the AlipayOAuthInfoEvent handler, which starts authorization
 * with them. A status dialog shown at the start of a flow stays up until an error or the
 * OAuthEvent handler closes it. That handler either posts a LoginEvent or opens PhoneBindActivity.
 */
package com.renbetro.mall.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.social.OAuthInfoDO;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformType;
import com.tortebex.framework.social.listener.OAuthListener;
import com.tortebex.framework.social.listener.PlatformListener;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.event.AlipayOAuthInfoEvent;
import com.renbetro.mall.login.event.LoginEvent;
import com.renbetro.mall.login.event.OAuthEvent;
import com.renbetro.mall.router.Router;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class PlatformLoginFragment extends TaoqiFragment {
    @Inject LoginController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so controller is already set for everything that
        // follows.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_platform_login, container, false);
    }

    @OnClick({R.id.tv_login_platform_QQ, R.id.tv_login_platform_Wechat, R.id.tv_login_platform_alipay})
    public void onClick(View view) {
        // Only the QQ and WeChat cases leave the switch with a type; the Alipay and default cases
        // return, so startPlatformLogin never receives null from here.
        PlatformType type = null;
        switch (view.getId()) {
            //QQ登录
            case R.id.tv_login_platform_QQ:
                ActionEventUtil.onEventWithTrack(getActivity(), "160004");
                type = PlatformType.QQ;
                break;
            //微信登录
            case R.id.tv_login_platform_Wechat:
                ActionEventUtil.onEventWithTrack(getActivity(), "160003");
                type = PlatformType.WECAHT;
                break;
            //支付宝登录
            case R.id.tv_login_platform_alipay:
                ActionEventUtil.onEventWithTrack(getActivity(), "160005");
                startAlipayLogin();
                return;//this "return" should not delete
            default:
                return;
        }
        startPlatformLogin(type);
    }

    /**
     * params is empty for QQ and WeChat and carries the fetched Alipay parameters for ALIPAY; it
     * is passed unchanged to authorize.
     */
    private void startPlatformLogin(final PlatformType type, Object... params) {
        StatusDialogUtils.show(getActivity());

        PlatformController.authorize(getActivity(), type, new OAuthListener() {
            @Override
            public void onResult(PlatformListener.ResultCode resultCode, OAuthInfoDO value) {
                super.onResult(resultCode, value);
                // On success the dialog is left open for the later event handler; on any other
                // result code it is closed here after the error toast.
                if (resultCode == PlatformListener.ResultCode.OK) {
                    // type is the captured argument, so an Alipay authorization logs in through
                    // the Alipay OAuth call and every other platform through the generic one.
                    if (PlatformType.ALIPAY == type) {
                        //支付宝使用支付宝OAuth信息登录
                        controller.loginByAlipayOAuth(value);
                    } else {
                        controller.loginByPlatform(value);
                    }
                } else {
                    ToastUtils.showToastResource(getActivity(), R.string.hint_oauth_error);
                    StatusDialogUtils.dismiss();
                }
            }
        }, params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void startAlipayLogin() {
        StatusDialogUtils.show(getActivity());
        // The answer arrives as an AlipayOAuthInfoEvent, and the dialog stays open until that
        // handler dismisses it.
        controller.fetchAlipayOAuthInfo();
    }

    public void onEventMainThread(OAuthEvent event) {
        // Dismissing first closes the dialog on every path through this handler, failure or
        // success.
        StatusDialogUtils.dismiss();

        //登录失败
        if (event.result.getStatusCode() != 200) {
            ToastUtils.showToastResource(getActivity(), R.string.hint_oauth_error);
            return;
        }

        //已有登录用户时，派发登录事件
        if (controller.isLogin()) {
            LoginEvent loginEvent = new LoginEvent(event.user, event.result);
            EventBus.getDefault().post(loginEvent);
        } else {
            //未登录时跳转绑定手机
            UserDO user = event.user;
            // Non-empty avatar and nickname from the returned user override the platform's values
            // in oAuthInfo, which is what PhoneBindActivity receives; null or empty ones leave the
            // platform's values in place.
            if (user != null) {
                if (StringUtils.isNotEmpty(user.getAvatarUrl())) {
                    event.oAuthInfo.setAvatarUrl(user.getAvatarUrl());
                }

                if (StringUtils.isNotEmpty(user.getNickName())) {
                    event.oAuthInfo.setNickname(user.getNickName());
                }
            }
            Router.startActivity(getActivity(), PhoneBindActivity.class, event.oAuthInfo);
        }
    }

    /**
     * 接收支付宝获取授权信息回调
     */
    public void onEventMainThread(AlipayOAuthInfoEvent event) {
        StatusDialogUtils.dismiss();

        // A null info object means the parameters could not be fetched, so no authorization is
        // attempted.
        if (event.alipayOAuthInfo == null) {
            ToastUtils.showToastResource(getActivity(), R.string.hint_obtain_info_error);
            return;
        }
        /**
         * 从接口获取到支付宝授权需要的用户参数后，发起一次支付宝授权流程
         */
        startPlatformLogin(PlatformType.ALIPAY, event.alipayOAuthInfo.getParams());
    }
}
