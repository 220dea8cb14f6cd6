/*
 * Does nothing, so URLs routed here still count as handled.
 */
package com.renbetro.mall.router.action;

import com.renbetro.mall.router.action.base.TaoqiAction;

public class EmptyAction extends TaoqiAction {
    @Override
    public void execute() {
        //do nothing
    }
}
