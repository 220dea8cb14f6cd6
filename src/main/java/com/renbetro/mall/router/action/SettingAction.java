/*
 * Names SettingActivity as the target for the inherited BaseIntentAction flow, and after that flow
 * runs in execute records tracking event "160007" for the current context.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.mine.activity.SettingActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class SettingAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return SettingActivity.class;
    }

    @Override
    public void execute() {
        super.execute();
        ActionEventUtil.onEventWithTrack(context, "160007");
    }
}
