/*
 * Dialog fragment that explains requested permissions one at a time, skipping any the user has
 * already acknowledged. show puts the permissions into the fragment arguments and then attaches
 * the listener. onViewCreated keeps only permissions whose flag is not yet stored in
 * FileStoreProxy and shows the first of them. Each tap on allow stores the shown permission's flag
 * and moves to the next, reporting true after the last. Cancel reports false at once. When nothing
 * is left to explain, the listener gets true and no tip is shown.
 */
package com.renbetro.mall.app.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionTipsDialog extends TaoqiDialogFragment {

    @BindView(R.id.tv_permission_tips_title)
    TextView tvTitle;
    @BindView(R.id.tv_permission_tips_message)
    TextView tvMessage;
    @BindView(R.id.tv_permission_tips_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_permission_tips_sure)
    TextView tvSure;
    /**
     * Index into pendingPermissions of the tip on screen; it only moves forward, on allow.
     */
    private int currentIndex = 0;

    /**
     * Assigned by show after the fragment is created; onViewCreated closes the dialog if it is
     * still null.
     */
    public OnPermissionAllowClickListener listener;

    /**
     * 实现权限内容的替换
     */
    private String getPermissionLabel(String permission) {
        // Only fine location and contacts have labels; any other permission gets an empty label,
        // so the title ends right after its fixed text.
        if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
            return "位置";
        }
        if ("android.permission.READ_CONTACTS".equals(permission)) {
            return "通讯录";
        }
        return "";
    }

    /**
     * 实现权限内容描述的替换
     */
    private String getPermissionDescription(String permission) {
        // Covers the same two permissions as the label lookup; others get an empty message.
        if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
            return "请点击“好”以允许访问。否则将无法为您匹配您所在城市的优质车辆信息";
        }
        if ("android.permission.READ_CONTACTS".equals(permission)) {
            return "请点击“好”以允许访问。通讯录信息将用于购车资格审核。不允许的话，将无法通过资格审核。";
        }
        return "";
    }

    public static void show(Context context, FragmentManager manager, String[] permissions, OnPermissionAllowClickListener listener) {
        // A null listener throws, while a missing context, manager or permission array, or an
        // empty array, returns without showing anything.
        if (listener == null) {
            throw new IllegalStateException("listener can not be null");
        }
        if (context == null || manager == null || permissions == null) return;
        if (permissions.length == 0) return;
        Bundle bundle = new Bundle();
        bundle.putStringArray("permissions", permissions);
        String tag = PermissionTipsDialog.class.getName();
        // Created by class name with the permissions stored under the "permissions" key, which
        // loadPermissions reads back.
        Fragment fragment = Fragment.instantiate(context, tag, bundle);
        // The transaction runs later on the main thread, so the listener assigned on the next line
        // is already set when onViewCreated runs.
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        ((PermissionTipsDialog) fragment).listener = listener;
    }

    /**
     * Permissions from the arguments whose stored flag is false, in argument order.
     */
    private List<String> pendingPermissions = new ArrayList<>();

    private void loadPermissions() {
        Bundle arguments = getArguments();
        // Missing arguments return quietly, but a null or empty array reports false to the
        // listener.
        if (arguments == null) return;
        String[] permissions = arguments.getStringArray("permissions");
        if (permissions == null || permissions.length == 0) {
            this.listener.onResult(false);
            return;
        }
        for (String permission : permissions) {
            // The permission name is the storage key; a missing entry reads as false, so that
            // permission is queued.
            boolean exists = FileStoreProxy.getBoolean(permission, false);
            if (!exists) {
                pendingPermissions.add(permission);
            }
        }
    }

    private void showCurrentPermission() {
        if (currentIndex >= pendingPermissions.size())
            return;
        // Joins the quoted app name, a fixed phrase and the permission label.
        String title = "\"" + getResources().getString(R.string.app_name) + "\"想访问你的" + getPermissionLabel(pendingPermissions.get(currentIndex));
        String message = getPermissionDescription(pendingPermissions.get(currentIndex));
        tvTitle.setText(title);
        tvMessage.setText(message);
    }

    private void markCurrentShown() {
        if (currentIndex >= pendingPermissions.size())
            return;
        // Storing true makes later dialogs skip this permission.
        FileStoreProxy.putBoolean(pendingPermissions.get(currentIndex), true);
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window is 80 percent of the screen wide, e.g. 864 px on a 1080 px screen, with a
        // fully transparent background.
        lp.width = (int) (0.8 * DeviceUtils.getScreenWidth(getActivity()));
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void onEvent(Object event) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a listener the dialog closes without reporting anything.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        loadPermissions();
        // Every permission was already acknowledged: close and report true with no tip shown.
        if (pendingPermissions.size() <= 0) {
            dismissAllowingStateLoss();
            listener.onResult(true);
            return;
        }
        showCurrentPermission();
    }

    @OnClick(R.id.tv_permission_tips_cancel)
    public void onCancelClick() {
        // Reports false at once; flags stored by earlier allow taps stay set.
        this.listener.onResult(false);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_permission_tips_sure)
    public void onAllowClick() {
        // The flag is stored before advancing; e.g. with two pending, the first allow shows the
        // second tip, and the second allow reports true and closes.
        markCurrentShown();
        currentIndex++;
        if (currentIndex >= pendingPermissions.size()) {
            this.listener.onResult(true);
            dismissAllowingStateLoss();
            return;
        }
        showCurrentPermission();
    }

    /**
     * Gets true when every pending tip was allowed or none was pending, and false on cancel or an
     * empty permission list.
     */
    public interface OnPermissionAllowClickListener {
        void onResult(boolean result);
    }

}
