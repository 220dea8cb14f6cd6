/*
 * Shows a bottom dialog for sharing a shop. When the view is created it asks MineController for
 * shop share info, which arrives as a ShopShareInfoEvent and sets shareData. The WECAHT and
 * TIMELINE buttons load the share icon, copy the info text to the clipboard, share a link, and on
 * success record the share through recordShopShare, which takes no item id. Unlike ShareFragment
 * there is no short URL step and no tracking event, and the info is copied unchanged.
 */
package com.renbetro.mall.mine.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoaderProxy;
import com.tortebex.framework.social.PlatformController;
import com.tortebex.framework.social.PlatformShareDO;
import com.tortebex.framework.social.PlatformType;
import com.tortebex.framework.social.ShareType;
import com.tortebex.framework.social.listener.PlatformListener;
import com.tortebex.framework.social.listener.ShareListener;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.main.entity.ShareDO;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.event.ShopShareInfoEvent;
import com.renbetro.mall.statistics.StatisticsController;

import javax.inject.Inject;

/**
 * 店铺分享弹窗
 */

public class ShopShareFragment extends TaoqiDialogFragment {
    @Inject
    MineController controller;
    @Inject
    StatisticsController statisticsController;

    /**
     * Each ShopShareInfoEvent overwrites it, with null too, and hasShareData then blocks sharing.
     */
    ShareDO shareData;

    /**
     * Shows the status dialog while the icon loads. Every outcome dismisses it and shares, with a
     * null image on cancel or failure. shareType 0 means WECAHT, anything else TIMELINE.
     */
    private void loadShareImage(final int shareType) {
        StatusDialogUtils.show(getActivity());
        ImageLoader.getInstance().load(shareData.getIcon(), new LoaderProxy.LoaderCallBack<Bitmap>() {
            @Override
            public void onCancel(Uri uri) {
                StatusDialogUtils.dismiss();
                shareToPlatform(shareType, null);
            }

            @Override
            public void onFailure(Uri uri, Throwable throwable) {
                StatusDialogUtils.dismiss();
                shareToPlatform(shareType, null);
            }

            @Override
            public void onSuccess(Uri uri, Bitmap bitmap) {
                StatusDialogUtils.dismiss();
                shareToPlatform(shareType, bitmap);
            }
        });
    }

    /**
     * Posted to the main looper so the share runs on the UI thread whichever thread the loader
     * calls back on; it returns early if the fragment has lost its activity in the meantime.
     */
    private void shareToPlatform(final int target, final Bitmap bitmap) {
        // 需要线程切换，等待事件回调，UI可能已经销毁
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                try {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);                     // 将文本内容放到系统剪贴板里。
                    // The info text is copied as is, with no placeholder replaced; a null info is
                    // caught and the share still proceeds.
                    cmb.setText(shareData.getInfo());
                    ToastUtils.showToast(getActivity(), "店铺信息已复制到剪切板");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                final PlatformShareDO.Builder builder = new PlatformShareDO.Builder();
                builder.setTitle(shareData.getTitle())
                        .setContent(shareData.getContent())
                        .setImage(bitmap)
                        .setUrl(shareData.getUrl());

                PlatformType platformType;
                // Only 0 selects WECAHT; every other value selects TIMELINE.
                if (target == 0) {
                    platformType = PlatformType.WECAHT;
                } else {
                    platformType = PlatformType.TIMELINE;
                }
                PlatformController.share(getActivity(), platformType, ShareType.LINK, builder.build(), new ShareListener() {
                    @Override
                    public void onResult(PlatformListener.ResultCode resultCode, PlatformListener.PlatformDO platformDO) {
                        super.onResult(resultCode, platformDO);

                        // Only an OK result records anything: target 0 records 1 and other targets
                        // record 2.
                        int shareType = 0;

                        if (resultCode == PlatformListener.ResultCode.OK) {
                            // 当前页面可能已经销毁，直接保存
                            if (target == 0) {
                                shareType = 1;
                            } else {
                                shareType = 2;
                            }
                            recordStatistics(shareType);
                        }

                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        if (resultCode == PlatformListener.ResultCode.OK) {
                            ToastUtils.showToast(activity, "分享成功");
                        }
                    }
                });
                // Dismisses right after handing off the share, without waiting for the listener,
                // and allows state loss in case the activity has already saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    private void requestShopInfo() {
        // The result comes back only as a ShopShareInfoEvent.
        controller.loadShopShareInfo();
    }

    /**
     * Returns without recording when shareData is null, since the platform callback may come after
     * the data is gone or never loaded.
     */
    private void recordStatistics(int shareType) {
        if (shareData == null) {
            return;
        }
        statisticsController.recordShopShare(shareData.getShareId(), shareData.getContent(), shareType);
    }

    private boolean hasShareData() {
        if (shareData == null) {
            ToastUtils.showToast(getActivity(), "暂无分享内容");
            return false;
        }
        return true;
    }

    /**
     * Anchors the dialog to the bottom, gives it a white background and makes it as wide as the
     * screen.
     */
    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenWidth(getActivity());
        dialog.getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.tv_shop_share_to_wechat, R.id.tv_shop_share_to_timeline, R.id.tv_shop_share_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_share_to_wechat:
                if (!hasShareData()) {
                    return;
                }
                loadShareImage(0);
                break;
            case R.id.tv_shop_share_to_timeline:
                if (!hasShareData()) {
                    return;
                }
                loadShareImage(1);
                break;
            case R.id.tv_shop_share_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate so the controllers are set before the base class's
        // onCreate runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_shop_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestShopInfo();
    }

    /**
     * No status check happens here: whatever shareInfo the event carries, null included, replaces
     * shareData.
     */
    public void onEventMainThread(ShopShareInfoEvent event) {
        shareData = event.shareInfo;
    }
}
