/*
 * Shows a bottom-anchored dialog with a wheel of pick-up address names read from the fragment
 * arguments, and reports the centred address when the dialog closes. onViewCreated fills the wheel
 * from the "addressList" parcelable list and centres the first row. It copies the same list into
 * addresses, so a wheel row index is also a list index. Tapping the wheel dismisses the dialog,
 * and onDismiss then posts a CarPickAddressSelectEvent on the default EventBus with the address
 * under the centre.
 */
package com.renbetro.mall.order.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.order.entity.CarPickAddressDO;
import com.renbetro.mall.order.event.CarPickAddressSelectEvent;
import com.renbetro.mall.order.widget.WheelView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CarPickAddressFragment extends TaoqiDialogFragment {

    @BindView(R.id.wlv_car_pick_address)
    WheelView wlvAddress;

    /**
     * Mirrors the wheel rows in the same order: row i of the wheel is addresses.get(i), so both
     * must be filled together.
     */
    List<CarPickAddressDO> addresses = new ArrayList<>();

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Full screen width, 30% of the screen height
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DeviceUtils.getScreenWidth(getActivity());

        // For example, a 1920-pixel-tall screen gives 1920 * 0.3 = 576 pixels, with the fraction
        // dropped by the int cast.
        params.height = (int) (DeviceUtils.getScreenHeight(getActivity()) * 0.3);
        dialog.getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_car_pick_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wlvAddress.setTextSize(23.0f);
        loadAddresses();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posts nothing when no row is centred (negative index) or no addresses were loaded, so
        // get() is never called on an empty list.
        if (wlvAddress.getCenterItem() < 0 || addresses.size() == 0) {
            super.onDismiss(dialog);
            return;
        }
        EventBus.getDefault().post(new CarPickAddressSelectEvent(addresses.get(wlvAddress.getCenterItem())));
        super.onDismiss(dialog);
    }

    @OnClick(R.id.wlv_car_pick_address)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wlv_car_pick_address:
                // Dismissal runs onDismiss, which posts the selection; the state-loss variant
                // still dismisses after instance state has been saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    private void loadAddresses() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        List<CarPickAddressDO> addresses = bundle.getParcelableArrayList("addressList");
        // The field is replaced only when the arguments hold a non-empty list; otherwise it stays
        // empty and onDismiss posts no event.
        if (addresses == null || addresses.size() == 0) {
            return;
        }
        this.addresses.clear();
        this.addresses.addAll(addresses);
        for (CarPickAddressDO address : addresses) {
            wlvAddress.addItem(address.getName());
        }
        wlvAddress.setCenterItem(0);
    }

    public void onEvent(Object event) {

    }
}
