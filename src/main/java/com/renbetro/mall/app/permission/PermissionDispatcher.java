/*
 * Host contract: run a permission request, then report through the callback.
 */
package com.renbetro.mall.app.permission;

public interface PermissionDispatcher {
    void requestPermissions(String[] permissions, int requestCode, PermissionDispatchCallBacker callBacker);
}
