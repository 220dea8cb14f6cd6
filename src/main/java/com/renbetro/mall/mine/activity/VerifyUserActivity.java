package com.renbetro.mall.mine.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import butterknife.BindView;

import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.location.LocationInfoDO;
import com.tortebex.framework.location.TaoqiLocationListener;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.base.TaoqiWebFragment;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.permission.PermissionTipsDialog;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.mine.entity.AliyunZhimaDo;
import com.renbetro.mall.mine.entity.IsUserSellerDO;
import com.renbetro.mall.mine.event.GotoHumanVerifyEvent;
import com.renbetro.mall.mine.fragment.HumanVerifyFragment;
import com.renbetro.mall.mine.fragment.IDCardVerifyFragment;
import com.renbetro.mall.mine.presenter.VerifyUserPresenter;
import com.renbetro.mall.mine.view.IVerifyUserView;
import com.renbetro.mall.order.event.VerifyUserOverInfoEvent;
import com.renbetro.mall.order.widget.OrderProgressView;
import com.renbetro.mall.statistics.LocationCollector;
import com.renbetro.mall.statistics.StatisticsController;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述:实名认证界面
 */
public class VerifyUserActivity extends TaoqiActivity implements IVerifyUserView {

    @Inject
    LoginController loginController;

    @Inject
    StatisticsController statisticsController;

    @BindView(R.id.vus_verify_user_step)
    OrderProgressView vusStep;

    private VerifyUserPresenter presenter;

    Fragment currentFragment;

    /**
     * Only a deep link whose URI starts with the personalInfo prefix moves the progress view, to
     * index 2 ("个人信息"). A null intent, a missing URI or any other URI leaves the step as it was.
     */
    private void updateStepFromIntent(Intent i) {
        if (i != null) {
            Uri uri = i.getData();
            if (uri == null)
                return;
            if (uri.toString().startsWith("renbetro://mall/auth/personalInfo")){
               vusStep.setPosition(2);
            }
        }
    }


    private void showFragment(String classname, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The newest fragment is kept so onActivityResult can forward results to it.
        currentFragment = Fragment.instantiate(this, classname, args);
        // commitAllowingStateLoss is used because the switch is triggered from async callbacks
        // that can arrive after the activity state is saved. There, plain commit() throws
        // IllegalStateException; with this call the change may be lost on restore instead.
        fragmentManager.beginTransaction().replace(R.id.frl_verify_user, currentFragment).commitAllowingStateLoss();
    }

    private void showPermissionDeniedToast() {
        String tips;
        // Permissions are checked in a fixed order: contacts, location, phone state. The first one
        // missing picks the message. The generic text shows when all three are granted, e.g. when
        // the tips dialog itself was refused.
        if (ContextCompat.checkSelfPermission(VerifyUserActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            tips = "通讯录授权拒绝，无法进行操作！";
        } else if (ContextCompat.checkSelfPermission(VerifyUserActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            tips = "位置授权拒绝，无法进行操作！";
        } else if (ContextCompat.checkSelfPermission(VerifyUserActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            tips = "设备信息授权拒绝，无法进行操作！";
        } else {
            tips = "授权拒绝，无法进行操作！";
        }
        ToastUtils.showToast(VerifyUserActivity.this, tips);
    }

    @Override
    public void showZhimaResult(AliyunZhimaDo auth) {
        StatusDialogUtils.dismiss();
        if (null == auth) {
            ToastUtils.showToast(VerifyUserActivity.this, "信息获取失败，请稍后重试！");
            return;
        }
        // Index 2 is the third title, "个人信息".
        vusStep.setPosition(2);
        Bundle mBundle = new Bundle();
        mBundle.putString("url", auth.getZhimaUrl());
        showFragment(TaoqiWebFragment.class.getName(), mBundle);
    }

    @Override
    public void showSellerStatus(IsUserSellerDO status) {
        StatusDialogUtils.dismiss();
        if (null == status) {
            ToastUtils.showToast(VerifyUserActivity.this, "信息获取失败，无法初始页面！");
            finish();
            return;
        }
        int showType = status.getShowType();
        // showType 0 goes straight to the zhima query for the order. Any other value opens the ID
        // card step and is handed to that fragment unchanged.
        if (0 == showType) {
            queryVerifyStatusWithOrder();
        } else {
            showIdCardVerify(showType);
        }
    }

    private int getEntrance() {
        int entrance = 1;
        Intent intent = getIntent();
        if (null != intent) {
            // Without the extra, or without an intent, entrance defaults to 1.
            entrance = intent.getIntExtra(obtainParamKey()[0], 1);
        }
        return entrance;
    }

    private int getOrderId() {
        int orderId = 0;
        Intent intent = getIntent();
        if (null != intent) {
            orderId = intent.getIntExtra(obtainParamKey()[1], 0);
        }
        return orderId;
    }

    /**
     * Keys are read by index: 0 is the entrance extra and 1 is the orderId extra. Reordering the
     * array swaps the two values.
     */
    @Keep
    public static String[] obtainParamKey() {
        return new String[]{"entrance", "orderId"};
    }

    private void showIdCardVerify(int showType) {
        vusStep.setPosition(0);
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putInt("entrance", getEntrance());
        bundle.putInt("orderId", getOrderId());
        showFragment(IDCardVerifyFragment.class.getName(), bundle);
    }


    private void queryVerifyStatusWithOrder() {
        StatusDialogUtils.show(VerifyUserActivity.this);
        presenter.loadZhimaAuth(getEntrance(), getOrderId());
    }

    private void queryVerifyStatus() {
        StatusDialogUtils.show(VerifyUserActivity.this);
        presenter.loadSellerStatus(getEntrance());
    }

    private void showHumanVerify() {
        vusStep.setPosition(1);
        Bundle bundle = new Bundle();
        bundle.putInt("entrance", getEntrance());
        bundle.putInt("orderId", getOrderId());
        showFragment(HumanVerifyFragment.class.getName(), bundle);
    }


    /**
     * Titles must stay in this order: positions 0, 1 and 2 set elsewhere refer to these entries.
     */
    public void getBitmap() {
        //认证步骤的标题
        List<String> colors = new ArrayList<String>();
        colors.add("实名认证");
        colors.add("人脸认证");
        colors.add("个人信息");
        vusStep.setData(colors);
    }

    @Override
    public void showVerifyStep(int position) {
        // Position 0 changes nothing here. 1 opens human verification, 2 queries zhima, and any
        // other value is ignored.
        switch (position) {
            case 0:
                break;
            case 1:
                showHumanVerify();
                break;
            case 2:
                queryVerifyStatusWithOrder();
                break;
        }

    }

    @Override
    public void showLoading(boolean isShow) {
        // false skips the permission prompt and queries seller status at once. true shows the tips
        // dialog first and queries only after every check passes; any failure finishes the
        // activity.
        if (!isShow)
            queryVerifyStatus();
        else
            PermissionTipsDialog.show(VerifyUserActivity.this, getSupportFragmentManager(), new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionTipsDialog.OnPermissionAllowClickListener() {
                @Override
                public void onResult(boolean isOk) {
                    if (!isOk) {
                        showPermissionDeniedToast();
                        finish();
                        return;
                    }
                    // From API 23 permissions are checked at runtime, and READ_PHONE_STATE is
                    // added here although the tips dialog lists only contacts and location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionChecker permissionChecker = new PermissionChecker();
                        permissionChecker.setContext(VerifyUserActivity.this).setPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}).checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                            @Override
                            public void onResult(boolean isOK) {
                                if (!isOK) {
                                    showPermissionDeniedToast();
                                    finish();
                                    return;
                                }

                                // A nonzero error code ends the activity. Statistics are reported
                                // before the seller status query, and only on success.
                                LocationCollector.getInstance().requestLocation(9, new TaoqiLocationListener() {
                                    @Override
                                    public void onReceiveLocation(LocationInfoDO locationInfo) {
                                        if (0 != locationInfo.getErrorCode()) {
                                            ToastUtils.showToast(VerifyUserActivity.this, "地理位置信息获取失败，请检查权限是否授予！");
                                            finish();
                                            return;
                                        }
                                        statisticsController.reportStatistics();
                                        queryVerifyStatus();
                                    }
                                });
                            }
                        });
                    } else {
                        //低版本系统通过读取联系人判断是否已授权
                        JSONArray array = new JSONArray();
                        try {
                            ContentResolver resolver = getContentResolver();
                            //获得手机联系人 姓名 电话 头像的id 联系人的Id
                            String[] contentProviders = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
                            // Below API 23, reading contacts stands in for the permission check: a
                            // refused read yields no rows or an exception.
                            Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contentProviders, null, null, null);
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    //得到手机号码
                                    String phoneNumber = cursor.getString(1);
                                    // Rows with an empty number are skipped, so they do not count
                                    // toward the check below.
                                    if (!TextUtils.isEmpty(phoneNumber)) {
                                        //得到联系人名称
                                        String contactName = cursor.getString(0);
                                        JSONObject object = new JSONObject();
                                        try {
                                            object.put("name", contactName);
                                            object.put("phoneNum", phoneNumber);
                                            array.put(object);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                cursor.close();
                            }
                        } catch (Exception e) {
                            // An exception keeps whatever rows were read so far; if none were
                            // read, the check below treats it as denied.
                            e.printStackTrace();
                        }

                        // An empty result counts as denied, so a device with no contact that has a
                        // phone number is also finished here.
                        if (array.length() <= 0) {
                            showPermissionDeniedToast();
                            finish();
                            return;
                        }

                        LocationCollector.getInstance().requestLocation(9, new TaoqiLocationListener() {
                            @Override
                            public void onReceiveLocation(LocationInfoDO locationInfo) {
                                if (0 != locationInfo.getErrorCode()) {
                                    ToastUtils.showToast(VerifyUserActivity.this, "地理位置信息获取失败，请检查权限是否授予！");
                                    finish();
                                    return;
                                }
                                statisticsController.reportStatistics();
                                queryVerifyStatus();
                            }
                        });
                    }
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until the first fragment is shown, in which case the result is not forwarded.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so loginController and statisticsController are
        // already set when anything later in this method or in a callback reads them.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_user_new);
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_user_verify));
        }
        getBitmap();
        updateStepFromIntent(getIntent());
        presenter = new VerifyUserPresenter(this);
        addPresenters(new BasePresenter[]{presenter});
        presenter.loadMandatoryAuth();

    }

    @Override
    protected void onDestroy() {
        // Runs on every exit, including the permission-failure paths. Exceptions are swallowed so
        // super.onDestroy always runs.
        try {
            EventBus.getDefault().post(new VerifyUserOverInfoEvent());
            loginController.reloadUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * EventBus delivers this on the main thread by method name. With isOpenOriginal the given URL
     * opens in the zhima web step; otherwise, including a null verifyUrl, human verification is
     * shown.
     */
    public void onEventMainThread(GotoHumanVerifyEvent event) {
        if (event.verifyUrl != null && event.verifyUrl.isOpenOriginal()) {
            AliyunZhimaDo auth = new AliyunZhimaDo();
            auth.setZhimaUrl(event.verifyUrl.getVerifyUrl());
            showZhimaResult(auth);

        } else {
            //显示人脸验证页面
            showHumanVerify();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace getIntent(), so entrance and orderId are still read
        // from the first intent; only the step position follows the new one.
        super.onNewIntent(intent);
        updateStepFromIntent(intent);
    }
}
