/*
 * Builds a list of runtime permissions and resolves it to one granted or denied answer. The
 * context passed to setContext must itself implement PermissionDispatcher. checkPermissions hands
 * the still-missing permissions to that dispatcher and waits for its PermissionDispatchCallBacker
 * reply. Permissions must be gathered with addPermission or setPermissions before checkPermissions
 * is called. Below API level M, or when nothing is missing, the callback gets true at once.
 */
package com.renbetro.mall.app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.tortebex.framework.core.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {

    private Context context;
    /**
     * Request code sent with the request; a reply carrying any other code is ignored.
     */
    private int requestCode = 1000;
    private PermissionDispatcher dispatcher;
    private String[] permissions;

    /**
     * Keeps the same object both as context and as dispatcher; a null context or one that is not a
     * PermissionDispatcher throws IllegalStateException.
     */
    public PermissionChecker setContext(Context context) {
        if (context == null)
            throw new IllegalStateException("Context can not be null ~");
        if (!(context instanceof PermissionDispatcher))
            throw new IllegalStateException("Context should be a permissionDispatcher impl~");
        this.context = context;
        this.dispatcher = (PermissionDispatcher) context;
        return this;
    }

    /**
     * Appends by copying into an array one slot longer, e.g. two held permissions become a new
     * array of three with the new one last; strings rejected by StringUtils.isNotEmpty are
     * skipped.
     */
    public PermissionChecker addPermission(String permission) {
        if (StringUtils.isNotEmpty(permission)) {
            String[] added = new String[permissions == null ? 1 : permissions.length + 1];
            if (permissions != null)
                System.arraycopy(permissions, 0, added, 0, permissions.length);
            added[added.length - 1] = permission;
            permissions = added;
        }
        return this;
    }

    /**
     * Replaces anything added so far with the given array as is.
     */
    public PermissionChecker setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void checkPermissions(final OnPermissionCheckCallBack callBack) {
        // Without a prior setContext there is no dispatcher, so the call does nothing.
        if (this.dispatcher == null) return;
        // This check comes before the callback check, so an empty list throws even when callBack
        // is null.
        if (permissions == null || permissions.length == 0)
            throw new IllegalStateException("Check permissions is empty~");
        if (callBack == null) return;
        // Runtime permissions exist only from API level M, so older devices count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callBack.onResult(true);
            return;
        } else {
            List<String> mList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // On builds at or above CUR_DEVELOPMENT the two external-storage permissions
                    // are left out of the request even when not granted.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUR_DEVELOPMENT && (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)))) {
                        continue;
                    }
                    mList.add(permission);

                }
            }
            // Everything granted or skipped means no request and an immediate true.
            if (mList.size() == 0) {
                callBack.onResult(true);
                return;
            }
            // The field now holds only the missing permissions, so the reply's length check
            // compares against what was really requested, e.g. three asked with one already
            // granted leaves two.
            permissions = new String[mList.size()];
            mList.toArray(permissions);
            dispatcher.requestPermissions(permissions, requestCode, new PermissionDispatchCallBacker() {
                @Override
                public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    // A reply for another code or with an empty result array is dropped, and
                    // callBack is never called.
                    if (requestCode != PermissionChecker.this.requestCode) return;
                    if (grantResults == null || grantResults.length == 0) return;
                    // A reply shorter or longer than the request counts as denied; otherwise every
                    // result must be PERMISSION_GRANTED.
                    boolean granted = grantResults.length == PermissionChecker.this.permissions.length;
                    if (granted) {
                        for (int result : grantResults) {
                            if (result != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                                break;
                            }
                        }
                    }
                    callBack.onResult(granted);
                }
            });
        }
    }


    /**
     * Receives the final answer for a check, either directly or from the dispatcher reply.
     */
    public interface OnPermissionCheckCallBack {
        void onResult(boolean granted);
    }

}
