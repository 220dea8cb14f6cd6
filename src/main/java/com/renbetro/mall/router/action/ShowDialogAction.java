/*
 * Shows the status dialog from StatusDialogUtils on the routing context; nothing in this class
 * dismisses it.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.router.action.base.TaoqiAction;

public class ShowDialogAction extends TaoqiAction {

    @Override
    public void execute() {
        StatusDialogUtils.show(context);
    }
}
