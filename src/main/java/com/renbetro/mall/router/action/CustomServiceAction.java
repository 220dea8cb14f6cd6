/*
 * Dials the fixed Constant.servicePhone number in place of the base execute; the URL and its query
 * are not read.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.main.Constant;
import com.renbetro.mall.msg.CustomServiceActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class CustomServiceAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return CustomServiceActivity.class;
    }

    @Override
    public void execute() {
        AppUtils.callPhone(context, Constant.servicePhone);
    }
}
