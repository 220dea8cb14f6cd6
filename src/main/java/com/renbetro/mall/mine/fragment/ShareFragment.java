/*
 * Shows a bottom dialog that shares one item, identified by an itemId read from the "param" query
 * parameter of the "shareContent" Uri argument. When the view is created it asks ShareController
 * for share info, which arrives later as a ShareInfoEvent and fills shareData. Each share button
 * first checks shareData. It then adds a shareCode query parameter to the share URL and requests a
 * short URL. The ShortUrlEvent carries that code back as requestId and picks the action: 1 and 2
 * share a link to the WECAHT or TIMELINE platform, 3 opens MultiPicShareActivity, 100 copies the
 * link and 101 shows a bar code. Completed shares are recorded through StatisticsController
 * together with itemId.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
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
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.ShareController;
import com.renbetro.mall.main.activity.MultiPicShareActivity;
import com.renbetro.mall.main.entity.ShareDO;
import com.renbetro.mall.main.event.ShareInfoEvent;
import com.renbetro.mall.main.event.ShareStatisEvent;
import com.renbetro.mall.main.event.ShortUrlEvent;
import com.renbetro.mall.main.fragment.BarCodeFragment;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.statistics.StatisticsController;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 分享弹窗
 */

public class ShareFragment extends TaoqiDialogFragment {
    /**
     * Set by ShareFragment_ViewBinding; adjustLogoSize resizes it once the view exists.
     */
    @BindView(R.id.iv_share_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_share_to_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_share_to_timeline)
    TextView tvTimeline;

    @Inject
    LoginController loginController;
    @Inject
    ShareController shareController;
    @Inject
    StatisticsController statisticsController;

    /**
     * Stays null until a ShareInfoEvent succeeds, and every button except cancel and the logo
     * checks it through hasShareData. A ShortUrlEvent replaces its url with the short URL, so any
     * clipboard text, link or bar code made afterwards uses the short form.
     */
    ShareDO shareData;
    /**
     * Stays 0 when there are no arguments or parsing fails, and that 0 is still sent with share
     * requests and statistics.
     */
    int itemId;

    /**
     * optString returns an empty string for a missing key rather than throwing, so the caller gets
     * "" instead of null; parseInt("") then throws, and readArguments catches that.
     */
    private String getJsonString(JSONObject jsonObject, String name) {
        try {
            return jsonObject.optString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Shows the blocking status dialog while the icon loads as a Bitmap. All three outcomes close
     * the dialog and still share, passing a null image on cancel or failure, so a bad icon only
     * removes the thumbnail. shareType 0 means WECAHT and any other value means TIMELINE.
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
     * Does its work in a Runnable posted to the main looper, because loader callbacks may arrive
     * on another thread. By the time the Runnable runs the fragment may be detached, so it returns
     * early when there is no activity.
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
                    String url = shareData.getUrl();
                    // Puts the current url in place of each "${shortUrl}" placeholder; for
                    // example, info "see ${shortUrl}" with url "S" copies "see S". If info is null
                    // the exception is caught and printed, and the share below still runs.
                    cmb.setText(shareData.getInfo().replace("${shortUrl}", url));
                    ToastUtils.showToast(getActivity(), "车辆信息已复制到剪切板");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                final PlatformShareDO.Builder builder = new PlatformShareDO.Builder();
                builder.setTitle(shareData.getTitle())
                        .setContent(shareData.getContent())
                        .setImage(bitmap)
                        .setUrl(shareData.getUrl());

                PlatformType platformType;
                // Only target 0 maps to WECAHT; 1 and any other value map to TIMELINE.
                if (target == 0) {
                    platformType = PlatformType.WECAHT;
                } else {
                    platformType = PlatformType.TIMELINE;
                }

                PlatformController.share(getActivity(), platformType, ShareType.LINK, builder.build(), new ShareListener() {
                    @Override
                    public void onResult(PlatformListener.ResultCode resultCode, PlatformListener.PlatformDO platformDO) {
                        super.onResult(resultCode, platformDO);

                        // Turns target 0 into statistics code 1 and target 1 into 2, the same
                        // codes that the buttons pass to shareWithCode.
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

                        // The listener may fire after the fragment is detached, so the activity is
                        // read again here before the toast and not captured earlier.
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        if (resultCode == PlatformListener.ResultCode.OK) {
                            ToastUtils.showToast(activity, "分享成功");
                        }
                    }
                });
                // Closes the dialog as soon as the share is handed off, without waiting for its
                // result; the state-loss variant avoids an exception if the activity has already
                // saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Example: a param value of {"itemId":"42"} sets itemId to 42. A missing shareContent, missing
     * param, bad JSON or non-numeric itemId each throw an exception that is caught here, and
     * itemId keeps its previous value.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        Uri shareContent = (Uri) bundle.getParcelable("shareContent");
        try {
            JSONObject jsonObject = new JSONObject(shareContent.getQueryParameter("param"));
            itemId = Integer.parseInt(getJsonString(jsonObject, "itemId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Share codes are 1, 2, 3, 100 or 101. The null check matters because platform callbacks can
     * arrive at any time; the shareId and content both come from shareData.
     */
    private void recordStatistics(int shareType) {
        if (shareData == null) {
            return;
        }
        statisticsController.recordShare(shareData.getShareId(), itemId, shareData.getContent(), shareType);
    }

    /**
     * The result comes back only as a ShareInfoEvent; until then every share button shows the
     * no-content toast.
     */
    private void requestShareInfo() {
        shareController.loadShareInfo(itemId);
    }

    /**
     * Example with shareCode 2: "a?id=5" becomes "a?id=5&shareCode=2" and "a" becomes
     * "a?shareCode=2". The code also goes to createShortUrl as the request id, and
     * onEventMainThread(ShortUrlEvent) uses it to pick the action. If the URL is empty, the method
     * returns with no toast, no dialog and no statistics.
     */
    private void shareWithCode(int shareCode) {
        String shareUrl = shareData.getUrl();
        if (StringUtils.isEmpty(shareUrl)) {
            return;
        }

        if (shareUrl.contains("?")) {
            shareUrl = shareUrl.concat("&shareCode=");
            shareUrl = shareUrl.concat(shareCode + "");
        } else {
            shareUrl = shareUrl.concat("?shareCode=");
            shareUrl = shareUrl.concat(shareCode + "");
        }

        // This status dialog stays up until the ShortUrlEvent handler dismisses it.
        StatusDialogUtils.show(getActivity());
        shareController.createShortUrl(shareUrl, shareCode);
    }

    private void adjustLogoSize() {
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivLogo.getLayoutParams();
            // Sets the width to the screen width minus 16 dp. The height keeps a 71:16 ratio with
            // integer division, so a 1080 px screen at density 3 gives a width of 1032 and a
            // height of 1032*16/71 = 232.
            layoutParams.width = DeviceUtils.getScreenWidth(getActivity()) - (int) (DeviceUtils.getDensity(getActivity()) * 16);
            layoutParams.height = layoutParams.width * 16 / 71;
            ivLogo.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a toast as well as returning false, so callers only need to return.
     */
    private boolean hasShareData() {
        if (shareData == null) {
            ToastUtils.showToast(getActivity(), "暂无分享内容");
            return false;
        }
        return true;
    }

    private void copyLink() {
        try {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);                     // 将文本内容放到系统剪贴板里。
            // By this point the url is the short URL whenever one was returned, and the long URL
            // with shareCode otherwise.
            cmb.setText(shareData.getUrl());
            ToastUtils.showToast(getActivity(), getString(R.string.hint_copy_success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBarCode() {
        try {
            // The bar code encodes the same current url; any failure, such as a detached activity,
            // is caught and printed.
            BarCodeFragment.show(getActivity(), getActivity().getSupportFragmentManager(), shareData.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenWidth(getActivity());
        dialog.getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.tv_share_to_wechat, R.id.tv_share_to_timeline, R.id.iv_share_logo, R.id.tv_share_cancel,
            R.id.tv_share_bar_code, R.id.tv_share_copy_link, R.id.tv_share_to_multi_pic})
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id. iv_share_logo) {
            // The logo is bound for clicks but does nothing
        } else if (id == R.id. tv_share_to_wechat) {
            ActionEventUtil.onEventWithTrack(getActivity(), "120003");
            if (!hasShareData()) {
                return;
            }
            shareWithCode(1);
        } else if (id == R.id. tv_share_to_timeline) {
            ActionEventUtil.onEventWithTrack(getActivity(), "120004");
            if (!hasShareData()) {
                return;
            }
            shareWithCode(2);
        } else if (id == R.id. tv_share_to_multi_pic) {
            ActionEventUtil.onEventWithTrack(getActivity(), "120014");
            if (!hasShareData()) {
                return;
            }
            shareWithCode(3);
        } else if (id == R.id. tv_share_cancel) {
            dismissAllowingStateLoss();
        } else if (id == R.id. tv_share_copy_link) {
            ActionEventUtil.onEventWithTrack(getActivity(), "120016");
            if (!hasShareData()) {
                return;
            }
            shareWithCode(100);
        } else if (id == R.id. tv_share_bar_code) {
            ActionEventUtil.onEventWithTrack(getActivity(), "120017");
            if (!hasShareData()) {
                return;
            }
            shareWithCode(101);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the controllers are already set when the base
        // class's onCreate runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the open event on every view creation, including recreation.
        ActionEventUtil.onEventWithTrack(getActivity(), "120002");
        // Must run before requestShareInfo, which sends itemId.
        readArguments();
        requestShareInfo();
        adjustLogoSize();
    }

    /**
     * Accepts the info only when the status is 200 and the info is non-null. Otherwise it shows a
     * toast and leaves shareData as it was, which is null on the first load.
     */
    public void onEventMainThread(ShareInfoEvent event) {
        if (200 == event.result.getStatusCode() && event.shareInfo != null) {
            shareData = event.shareInfo;
        } else {
            ToastUtils.showToast(getActivity(), "分享内容获取失败");
        }
    }

    /**
     * requestId is the shareCode that shareWithCode sent. A null shortUrl leaves the long URL,
     * which already carries shareCode, in shareData.
     */
    public void onEventMainThread(ShortUrlEvent event) {
        StatusDialogUtils.dismiss();
        int shareType = event.requestId;

        if (event.shortUrl != null) {
            shareData.setUrl(event.shortUrl.getShortUrl());
        }

        // Codes 1 and 2 become targets 0 and 1, and their statistics are recorded later in the
        // platform callback, only when the result is OK. Codes 3, 100 and 101 record right away
        // and close the dialog. Any other code does nothing and leaves the dialog open.
        switch (shareType) {
            case 1:
                loadShareImage(0);
                break;
            case 2:
                loadShareImage(1);
                break;
            case 3:
                Router.startActivity(getContext(), MultiPicShareActivity.class, shareData, itemId);
                recordStatistics(shareType);
                dismissAllowingStateLoss();
                break;
            case 100:
                copyLink();
                recordStatistics(shareType);
                dismissAllowingStateLoss();
                break;
            case 101:
                showBarCode();
                recordStatistics(shareType);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Receives statistics results; recordShare's outcome needs no action here.
     */
    public void onEventMainThread(ShareStatisEvent event) {
        // Statistics results need no handling
    }
}
