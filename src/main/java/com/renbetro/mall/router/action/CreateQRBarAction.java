/*
 * Shows OrderBarCodeFragment over the current activity and passes the full URL under the key
 * "uri".
 */
package com.renbetro.mall.router.action;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.order.fragment.OrderBarCodeFragment;
import com.renbetro.mall.router.action.base.TaoqiAction;

public class CreateQRBarAction extends TaoqiAction {
    @Override
    public void execute() {
        // A context that is not an activity ends the action with no effect, and the handler still
        // returns true.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", Uri.parse(url));
        OrderBarCodeFragment.show(context, ((TaoqiActivity) context).getSupportFragmentManager(), bundle);
    }
}
