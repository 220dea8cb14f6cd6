/*
 * Announces a title-bar right-button action by posting a TitleBarRightBtnEvent that carries the
 * parsed route uri on the default EventBus.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.renbetro.mall.main.event.TitleBarRightBtnEvent;
import com.renbetro.mall.router.action.base.TaoqiAction;

import de.greenrobot.event.EventBus;

public class TitleRightBtnAction extends TaoqiAction {
    @Override
    public void execute() {
        EventBus.getDefault().post(new TitleBarRightBtnEvent(Uri.parse(uri)));
    }
}
