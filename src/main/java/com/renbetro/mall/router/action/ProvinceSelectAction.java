/*
 * Targets SelectLocationActivity through BaseIntentAction, and after the base preparation copies
 * the whole routed URL string, unparsed, into the Intent as the "uri" extra.
 */
package com.renbetro.mall.router.action;

import android.content.Intent;

import com.renbetro.mall.car.activity.SelectLocationActivity;
import com.renbetro.mall.router.action.base.BaseIntentAction;

public class ProvinceSelectAction extends BaseIntentAction {
    @Override
    protected Class getTargetClass() {
        return SelectLocationActivity.class;
    }

    @Override
    protected void prepareIntent(Intent intent, String url) {
        super.prepareIntent(intent, url);
        intent.putExtra("uri", url);
    }
}
