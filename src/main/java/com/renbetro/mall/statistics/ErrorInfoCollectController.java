/*
 * Records client errors and triggers their upload. The two record methods each submit a named
 * task. That task snapshots device, app and account details via buildErrorInfo, adds a type and
 * content, saves the record through ErrorInfoDAO, and posts an ErrorInfoUploadEvent.
 * uploadPendingErrors only posts the event. The class itself never uploads; subscribers to the
 * event do.
 */
package com.renbetro.mall.statistics;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.core.UniqueIdUtils;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.react.patch.RNHotPatchCentre;
import com.renbetro.mall.statistics.dao.ErrorInfoDAO;
import com.renbetro.mall.statistics.entity.ErrorInfoDO;
import com.renbetro.mall.statistics.entity.HttpErrorInfoDO;
import com.renbetro.mall.statistics.event.ErrorInfoUploadEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 数据收集功能
 */
@Singleton
public class ErrorInfoCollectController extends BaseController {

    @Inject
    ErrorInfoDAO errorInfoDAO;

    @Inject
    AccountManager accountManager;

    @Inject
    public ErrorInfoCollectController() {
        // nothing to do
    }

    /**
     * 发送一个触发上传的事件
     */
    private void postUploadEvent(int level) {
        // The level is carried in the event for its subscribers to act on.
        EventBus.getDefault().post(new ErrorInfoUploadEvent(level));
    }

    /**
     * 先将统计信息查出来，要用的数据
     */
    private ErrorInfoDO.Builder buildErrorInfo() {
        ErrorInfoDO.Builder builder = new ErrorInfoDO.Builder();
        // The user ID comes from the login user when logged in and from the current user
        // otherwise. The phone number is filled only when logged in and is empty otherwise.
        builder.withDeviceId(UniqueIdUtils.getUniqueId(MallApp.getAppContext()))
                .withPlatform("Android")
                .withOsVersion(Build.VERSION.SDK_INT)
                .withModel(Build.MODEL)
                .withVersion(AppUtils.getVersionName(MallApp.getAppContext()))
                .withRnVersion("" + RNHotPatchCentre.getInstance().getSavedBundleVersion())
                .withBuild(AppUtils.getVersionCode(MallApp.getAppContext()))
                .withUserId((accountManager.isLogin() ? accountManager.getLoginUser() : accountManager.getCurrentUser()).getUserId())
                .withIsLogin(accountManager.isLogin() ? 1 : 0)
                .withPhone(accountManager.isLogin() ? accountManager.getLoginUser().getPhoneNum() : "")
                .withTimestamp(System.currentTimeMillis());
        return builder;
    }

    /**
     * 触发上传错误信息
     */
    public void uploadPendingErrors() {
        // Posts an upload event with level 0 and saves no record.
        submitTask("uploadErrorInfo", (Runnable) new HttpRunnable() {
            @Override
            public void run() {
                postUploadEvent(0);
            }
        });
    }

    /**
     * 记录一个网页错误的信息
     */
    public void recordWebError(final int errorCode, final String content) {
        submitTask("collectWebError", (Runnable) new HttpRunnable() {
            @Override
            public void run() {
                // Each task builds a fresh snapshot, so the timestamp and login state are those at
                // the time the task runs, not when it was submitted.
                ErrorInfoDO.Builder builder = buildErrorInfo();
                builder.withType(errorCode);
                builder.withContent(content);
                errorInfoDAO.save(builder.build());
                postUploadEvent(5);
            }
        });
    }

    /**
     * 记录一个请求错误的信息
     */
    public void recordHttpError(final HttpErrorInfoDO errorInfo) {
        // The check happens before submitting, so a null argument queues no task.
        if (errorInfo == null) {
            return;
        }
        submitTask("collectHttpError", (Runnable) new HttpRunnable() {
            @Override
            public void run() {
                ErrorInfoDO.Builder builder = buildErrorInfo();
                // HTTP errors are always stored as type 1, with the whole errorInfo serialized to
                // JSON as the content.
                builder.withType(1);
                builder.withContent(JSON.toJSONString(errorInfo));
                errorInfoDAO.save(builder.build());
                postUploadEvent(5);
            }
        });
    }


}
