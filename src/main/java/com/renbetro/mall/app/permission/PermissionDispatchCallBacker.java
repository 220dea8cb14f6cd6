/*
 * Receives a permission request's code, permissions and grant results from the dispatcher.
 */
package com.renbetro.mall.app.permission;

import android.support.annotation.NonNull;

public interface PermissionDispatchCallBacker {
    void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
