/*
 * Shows ShopShareFragment as a dialog over a FragmentActivity context, passing the parsed routed
 * URL as the "shareContent" parcelable argument; with any other context, nothing happens.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.renbetro.mall.mine.fragment.ShopShareFragment;
import com.renbetro.mall.router.action.base.TaoqiAction;

public class ShopShareAction extends TaoqiAction {

    @Override
    public void execute() {
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        Bundle args = new Bundle();
        Uri shareUri = Uri.parse(url);
        args.putParcelable("shareContent", shareUri);
        DialogFragment sfragment = (DialogFragment) Fragment.instantiate(context,
                ShopShareFragment.class.getName(), args);
        // The dialog goes through the activity's support fragment manager and is tagged with
        // ShopShareFragment's simple class name, so the same tag is used on every call.
        sfragment.show(((FragmentActivity) context).getSupportFragmentManager(),
                ShopShareFragment.class.getSimpleName());
    }
}
