/*
 * Targets MainActivity through the inherited BaseIntentAction flow, and adds an int "position"
 * extra of 0 to the Intent after the base class has prepared it.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;

import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class HomeTabAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return MainActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String uri) {
        super.prepareIntent(intent, uri);
        intent.putExtra("position", 0);
    }
}
