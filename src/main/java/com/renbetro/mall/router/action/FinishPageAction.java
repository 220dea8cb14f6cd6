/*
 * Finishes the routing context when it is an Activity; for any other kind of context, execute does
 * nothing.
 */
package com.renbetro.mall.router.action;

import android.app.Activity;

import com.renbetro.mall.router.action.base.TaoqiAction;

public class FinishPageAction extends TaoqiAction {

    @Override
    public void execute() {
        if (!(context instanceof Activity)) {
            return;
        }

        ((Activity) context).finish();
    }

}
