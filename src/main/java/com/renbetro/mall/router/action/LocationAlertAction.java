/*
 * Posts a WebObtainLocationAlertEvent carrying the parsed routed URL on the default EventBus,
 * leaving any response to whichever subscribers are registered at that moment.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;

import com.renbetro.mall.main.event.WebObtainLocationAlertEvent;
import com.renbetro.mall.router.action.base.TaoqiAction;

import de.greenrobot.event.EventBus;

public class LocationAlertAction extends TaoqiAction {
    @Override
    public void execute() {
        EventBus.getDefault().post(new WebObtainLocationAlertEvent(Uri.parse(url)));
    }
}
