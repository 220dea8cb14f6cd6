/*
 * Shares a link from a route uri, after first requiring the user to be logged in. execute sends
 * logged-out users to the login screen; otherwise it passes the uri to shareFromUri. shareFromUri
 * decodes the uri's "param" query value from JSON into a ShareDO and shows a status dialog while
 * the icon image loads. Every loader outcome then hands the data to shareToPlatform, which shares
 * on the main thread. A successful share reports statistics and shows a toast. getShareType picks
 * the target, and subclasses can override it.
 */
package com.renbetro.mall.router.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoaderProxy;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformShareDO;
import com.tortebex.framework.social.PlatformType;
import com.tortebex.framework.social.ShareType;
import com.tortebex.framework.social.listener.PlatformListener;
import com.tortebex.framework.social.listener.ShareListener;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.entity.ShareDO;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.base.TaoqiAction;
import com.renbetro.mall.statistics.StatisticsController;

import javax.inject.Inject;

public class WechatShareAction extends TaoqiAction {

    @Inject
    LoginController loginController;

    @Inject
    StatisticsController statisticsController;

    /**
     * The fields are injected here through the application's bean component, so loginController
     * and statisticsController are set before execute can use them.
     */
    public WechatShareAction() {
        MallApp.getBeanComponent().inject(this);
    }

    /**
     * （微信 / 朋友圈）分享
     */
    private void shareToPlatform(final Context context, final int scene, final ShareDO shareDO, final Bitmap bitmap) {
        // Posting to a Handler on the main looper runs the share on the main thread, whichever
        // thread the image loader calls back on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformShareDO.Builder builder = new PlatformShareDO.Builder();
                builder.setTitle(shareDO.getTitle()).setContent(shareDO.getContent()).setImage(bitmap).setUrl(shareDO.getUrl());
                // Scene 0 selects PlatformType.WECAHT and is reported as channel 1. Any other
                // scene selects TIMELINE and is reported as channel 2.
                PlatformType platformType = scene == 0 ? PlatformType.WECAHT : PlatformType.TIMELINE;
                PlatformController.share(context, platformType, ShareType.LINK, builder.build(), new ShareListener() {
                    @Override
                    public void onResult(PlatformListener.ResultCode resultCode, PlatformListener.PlatformDO result) {
                        super.onResult(resultCode, result);
                        if (resultCode == PlatformListener.ResultCode.OK) {
                            try {
                                // Statistics are sent only for a positive share ID. A failure
                                // while reporting is caught, so the success toast still shows.
                                if (shareDO.getShareId() > 0) {
                                    statisticsController.reportShare(shareDO.getShareId(), shareDO.getContent(), scene == 0 ? 1 : 2);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            ToastUtils.showToast(context,"分享成功");
                        }
                    }
                });
            }
        });
    }

    /**
     * 分享
     */
    private void shareFromUri(final Context context, final int scene, String uri) {
        // 获取query中的参数param，并转化为ShareDO对象
        ShareDO paramObj;
        try {
            Uri urlObj = Uri.parse(uri);
            String param = urlObj.getQueryParameter("param");
            // A parse failure is caught and treated as null, and a null result stops the method
            // before any dialog is shown or any share is made.
            paramObj = JSON.parseObject(param, ShareDO.class);
        } catch (Exception e) {
            e.printStackTrace();
            paramObj = null;
        }
        if (paramObj == null) {
            return;
        }
        final ShareDO shareData = paramObj;

        // 下载图片后分享，未取到图片时不带图片分享
        StatusDialogUtils.show(context);
        // All three callbacks dismiss the dialog and still share. Only onSuccess passes a bitmap;
        // on cancel or failure the share goes out without an image.
        ImageLoader.getInstance().load(shareData.getIcon(), new LoaderProxy.LoaderCallBack<Bitmap>() {
            @Override
            public void onCancel(Uri uri) {
                StatusDialogUtils.dismiss();
                shareToPlatform(context, scene, shareData, null);
            }

            @Override
            public void onSuccess(Uri uri, Bitmap bitmap) {
                StatusDialogUtils.dismiss();
                shareToPlatform(context, scene, shareData, bitmap);
            }

            @Override
            public void onFailure(Uri uri, Throwable throwable) {
                StatusDialogUtils.dismiss();
                shareToPlatform(context, scene, shareData, null);
            }
        });
    }

    /**
     * The value returned here is passed as the scene: 0 by default. A subclass can return 1 to
     * select the other target and the other tracking event.
     */
    protected int getShareType() {
        return 0;
    }

    @Override
    public void execute() {
        // A logged-out user is only sent to the login screen. This method does not resume the
        // share afterwards.
        if (!loginController.isLogin()) {
            Router.start(context, LoginActivity.class);
            return;
        }

        shareFromUri(context, getShareType(), uri);

        // Tracking fires right after the share is started, before it completes, and it fires even
        // when the uri failed to parse.
        if (1 == getShareType()) {
            ActionEventUtil.onEventWithTrack(context, "170012");
        } else if (0 == getShareType()) {
            ActionEventUtil.onEventWithTrack(context, "170011");
        }
    }
}
