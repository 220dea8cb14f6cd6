/*
 * Shows CommonShareFragment as a dialog and passes the full URL under shareContent for the
 * fragment to read.
 */
package com.renbetro.mall.router.action;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.renbetro.mall.mine.fragment.CommonShareFragment;
import com.renbetro.mall.router.action.base.TaoqiAction;

public class CommonShareAction extends TaoqiAction {
    @Override
    public void execute() {
        // Outside a FragmentActivity there is no support fragment manager, so the action returns
        // quietly and the handler still reports success.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareContent", Uri.parse(url));
        DialogFragment dialog = (DialogFragment) Fragment.instantiate(context, CommonShareFragment.class.getName(), bundle);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), CommonShareFragment.class.getSimpleName());
    }
}
