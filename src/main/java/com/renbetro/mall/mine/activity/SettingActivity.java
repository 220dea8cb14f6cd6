/*
 * Settings screen that links to feedback, about, account management and logout, and can add a
 * home-screen shortcut to the share page. onCreate creates a SettingPresenter for this view,
 * registers it with addPresenters and asks it to check the login status. The setPushEnabled
 * callback shows or hides the account and logout rows. Logout shows a progress dialog that the
 * setSoundEnabled callback dismisses when it reports the result. Each navigation click also
 * records a tracking event with a fixed code.
 */
package com.renbetro.mall.mine.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.main.activity.SchemeHandlerActivity;
import com.renbetro.mall.mine.presenter.SettingPresenter;
import com.renbetro.mall.mine.view.ISettingView;
import com.renbetro.mall.msg.CustomServiceActivity;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.statistics.LocationCollector;

public class SettingActivity extends TaoqiActivity implements ISettingView {

    private SettingPresenter presenter;
    @BindView(R.id.tv_manager_account)
    TextView tvManagerAccount;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;


    public void onEvent(Object object) {
    }

    @Override
    public void setSoundEnabled(boolean enable) {
        StatusDialogUtils.dismiss();
        if (enable) {
            LocationCollector.getInstance().collectLocation(3);
            ToastUtils.showToast(this, "退出成功");
            finish();
        } else {

            ToastUtils.showToast(this, "退出失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);

        super.onCreate(savedInstanceState);

        if (titleBar != null) {
            titleBar.setTitle(R.string.title_setting);
        }
        setContentView(R.layout.activity_setting);
        presenter = new SettingPresenter(this);
        addPresenters(presenter);
        presenter.checkLoginStatus();
    }

    /**
     * Shows the account and logout rows when enable is true. Otherwise it removes them from the
     * layout with GONE.
     */
    @Override
    public void setPushEnabled(boolean enable) {

        tvManagerAccount.setVisibility(enable ? View.VISIBLE : View.GONE);
        tvLoginOut.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_feed_back)
    public void onFeedBackClick() {

        Router.open(this, CustomServiceActivity.class);
        ActionEventUtil.onEventWithTrack(this, "160010");
    }

    @OnClick(R.id.tv_about_us)
    public void onAboutUsClick() {

        Router.open(this, AboutUsActivity.class);
        ActionEventUtil.onEventWithTrack(this, "160011");
    }

    @OnClick(R.id.tv_login_out)
    public void onLoginOutClick() {

        // The dialog stays up until setSoundEnabled dismisses it.
        StatusDialogUtils.show(this);
        presenter.logout(true);

        ActionEventUtil.onEventWithTrack(this, "160012");
    }

    @OnClick(R.id.tv_manager_account)
    public void onAccountManagerClick() {

        Router.open(this, AccountManagerActivity.class);
        ActionEventUtil.onEventWithTrack(this, "160009");
    }


    /**
     * Adds a home-screen shortcut named by label_share_to_get_money, unless the launcher already
     * lists one with that title.
     */
    @OnClick(R.id.tv_partner_shortcut)
    public void onCreatePartnerShortcutClick() {

        String name = getResources().getString(R.string.label_share_to_get_money);

        boolean hasMatch = hasLauncherShortcut(name);
        String tip;
        if (hasMatch) {
            tip = "合伙人快捷桌面方式已添加";
        } else {
            // The shortcut starts SchemeHandlerActivity with a custom-scheme URI as its data, so
            // that activity decides where to go.
            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);

            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            shortcutIntent.setData(Uri.parse("renbetro://mall/shareShop"));
            shortcutIntent.setClass(this, SchemeHandlerActivity.class);

            Intent addShortcutIntent = new Intent();
            // duplicate=false asks the launcher not to add a second copy. The broadcast returns
            // nothing, so the tip below appears without any confirmation from the launcher.
            addShortcutIntent.putExtra("duplicate", false);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            Intent.ShortcutIconResource iconResource =
                    Intent.ShortcutIconResource.fromContext(this, R.mipmap.icon_partner_launcher);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            addShortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

            sendBroadcast(addShortcutIntent);

            tip = "已添加";
        }

        ToastUtils.showToast(this, tip);
    }

    /**
     * Queries the launcher's favorites provider for rows whose title equals name, and returns true
     * when at least one exists. The authority depends on SDK level: launcher below 8, launcher2
     * from 8 to 18, launcher3 from 19 up, so SDK 23 queries launcher3. A null cursor, an empty
     * result, or any exception from the query (for instance a missing provider) yields false.
     */
    private boolean hasLauncherShortcut(String name) {
        boolean isInstallShortcut = false;
        final ContentResolver cr = getContentResolver();
        int sdkVersion = Build.VERSION.SDK_INT;
        String AUTHORITY;
        if (sdkVersion < 8) {
            AUTHORITY = "content://com.android.launcher.settings/favorites?notify=true";
        } else if (sdkVersion < 19) {
            AUTHORITY = "content://com.android.launcher2.settings/favorites?notify=true";
        } else {
            AUTHORITY = "content://com.android.launcher3.settings/favorites?notify=true";
        }
        final Uri CONTENT_URI = Uri.parse(AUTHORITY);
        Cursor c = null;
        try {
            c = cr.query(CONTENT_URI, null, "title=?",
                    new String[]{name}, null);

            if (c != null && c.getCount() > 0) {
                isInstallShortcut = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cursor is closed after the try, so it is released even when counting threw.
        if (c != null) {
            c.close();
        }
        return isInstallShortcut;
    }
}
