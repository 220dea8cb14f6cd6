/*
 * Bottom share sheet that reads a ShareDO from its arguments and shares it as a link.
 * onViewCreated parses the content and closes the sheet if none was found. A platform tap loads
 * the share icon; shareToPlatform then builds the message on the main thread, hands it to
 * PlatformController and dismisses, and a successful result records statistics and shows a toast.
 * statisticsController is injected in onCreate, ahead of any share.
 */
package com.renbetro.mall.mine.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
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

import com.alibaba.fastjson.JSON;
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
import com.renbetro.mall.statistics.StatisticsController;

import javax.inject.Inject;

/**
 * 常见分享组件
 */

public class CommonShareFragment extends TaoqiDialogFragment {

  /**
   * Filled by the bean component in onCreate and read only in recordShareStatistics.
   */
  @Inject StatisticsController statisticsController;

  /**
   * Stays null unless readShareArguments parses it, and null closes the sheet in onViewCreated.
   */
  ShareDO shareInfo;

  @Override protected void configureDialog(Dialog dialog) {
    // Pins the sheet to the bottom and stretches it to the screen width reported by DeviceUtils.
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xffffffff));
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    layoutParams.width = DeviceUtils.getScreenWidth(getActivity());
    dialog.getWindow().setAttributes(layoutParams);
  }

  public void onEvent(Object event) {

  }

  @OnClick({
      R.id.tv_shop_share_to_wechat, R.id.tv_shop_share_to_timeline, R.id.tv_shop_share_cancel
  })
  public void onClick(View v) {
    int vId = v.getId();
    if (vId == R.id.tv_shop_share_to_wechat) {
      // Platform 0 becomes WECAHT in shareToPlatform, and any other value, here 1, becomes
      // TIMELINE.
      loadIconAndShare(0);
    } else if (vId == R.id.tv_shop_share_to_timeline) {
      loadIconAndShare(1);
    } else if (vId == R.id.tv_shop_share_cancel) {
      dismissAllowingStateLoss();
    }
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the field is set before the base class's own setup.
    MallApp.getBeanComponent().inject(this);
    super.onCreate(savedInstanceState);

  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_shop_share, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    readShareArguments();
    // readShareArguments leaves shareInfo null when the arguments or the Uri are missing or
    // parsing fails; each of these cases ends here with a toast and dismissal.
    if (shareInfo == null) {
      ToastUtils.showToast(getActivity(), "暂无分享内容");
      dismissAllowingStateLoss();
    }
  }

  /**
   * 加载缩略图并分享
   */
  private void loadIconAndShare(final int platform) {
    // Every callback path dismisses the progress dialog and still shares, with a null image on
    // cancel or failure.
    StatusDialogUtils.show(getActivity());
    ImageLoader.getInstance().load(shareInfo.getIcon(), new LoaderProxy.LoaderCallBack<Bitmap>() {
      @Override public void onCancel(Uri o) {
        StatusDialogUtils.dismiss();
        shareToPlatform(platform, null);
      }

      @Override public void onSuccess(Uri o, Bitmap bitmap) {
        StatusDialogUtils.dismiss();
        shareToPlatform(platform, bitmap);
      }

      @Override public void onFailure(Uri o, Throwable throwable) {
        StatusDialogUtils.dismiss();
        shareToPlatform(platform, null);
      }
    });
  }

  /**
   * 分享到对应平台
   *
   * @param platform
   * @param bitmap
   */
  private void shareToPlatform(final int platform, final Bitmap bitmap) {
    // Posting to the main looper runs the share on the UI thread, whatever thread the loader
    // callback came on.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        // If the fragment was detached while the icon loaded, nothing is shared.
        if (getActivity() == null) {
          return;
        }
        PlatformShareDO.Builder builder = new PlatformShareDO.Builder();
        builder.setTitle(shareInfo.getTitle())
            .setContent(shareInfo.getContent())
            .setImage(bitmap)
            .setUrl(shareInfo.getUrl());
        PlatformType platformType = null;
        if (platform == 0) {
          platformType = PlatformType.WECAHT;
        } else {
          platformType = PlatformType.TIMELINE;
        }

        PlatformController.share(getActivity(), platformType, ShareType.LINK, builder.build(),
            new ShareListener() {
              @Override
              public void onResult(PlatformListener.ResultCode resultCode,
                  PlatformListener.PlatformDO platformDO) {
                super.onResult(resultCode, platformDO);
                if (resultCode == PlatformListener.ResultCode.OK) {
          // The statistics share type is 1 for platform 0 (WECAHT) and 2 for platform 1
          // (TIMELINE); it is recorded even when the activity is already gone.
          recordShareStatistics(platform == 0 ? 1 : 2);
                }
                FragmentActivity activity = getActivity();
                if(activity == null){
                  return;
                }
                if (resultCode == PlatformListener.ResultCode.OK) {
                  ToastUtils.showToast(activity, "分享成功");
                }
              }
            });
        // The sheet closes right after the hand-off, so the result callback can arrive with no
        // activity, which is why it checks getActivity for null before the toast.
        dismissAllowingStateLoss();
      }
    });
  }

  /**
   * 读取bundle中的args
   */
  private void readShareArguments() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    // The content arrives as a Uri whose query parameter param holds the ShareDO as JSON.
    Uri uri = bundle.getParcelable("shareContent");
    if (uri == null) {
      return;
    }
    // Any parse error is printed and swallowed, leaving shareInfo null so onViewCreated closes the
    // sheet.
    try {
      String content = uri.getQueryParameter("param");
      shareInfo = JSON.parseObject(content, ShareDO.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * record share statistics
   */
  private void recordShareStatistics(int shareType) {
    // Shares without a positive share id are not recorded.
    if (shareInfo == null || shareInfo.getShareId() <= 0) {
      return;
    }
    statisticsController.recordShare(shareInfo.getShareId(), shareInfo.getContent(), shareType);
  }
}
