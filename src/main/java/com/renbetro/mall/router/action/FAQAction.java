/*
 * Names CommonIssueActivity as the target class for the inherited BaseIntentAction flow, and after
 * that flow runs in execute records tracking event "160023" for the current context.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.mine.activity.CommonIssueActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class FAQAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return CommonIssueActivity.class;
    }

    @Override
    public void execute() {
        super.execute();

        ActionEventUtil.onEventWithTrack(context, "160023");
    }
}
