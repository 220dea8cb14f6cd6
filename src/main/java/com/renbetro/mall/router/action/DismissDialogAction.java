/*
 * Closes the shared status dialog. The /loading/0 route maps here, while /loading/1 opens the
 * dialog.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.router.action.base.TaoqiAction;

public class DismissDialogAction extends TaoqiAction {
    @Override
    public void execute() {
        StatusDialogUtils.dismiss();
    }
}
