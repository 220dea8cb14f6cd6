/*
 * Shows a dialog telling the user that a red packet has been credited after registration. show2
 * stores the RedPacketDO in the fragment arguments under "redPacketInfo" and shows the dialog.
 * onCreateView inflates the layout, and onViewCreated logs an action event and calls loadTitle,
 * which reads that argument back to build the title. Both the cancel and the acknowledge views
 * only dismiss the dialog.
 */
package com.renbetro.mall.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.mine.entity.RedPacketDO;

public class RegisterSuccessFragment extends TaoqiDialogFragment {
    /**
     * The fragment is built with Fragment.instantiate and an arguments Bundle instead of a
     * constructor, so the red packet is still in the arguments if the system recreates the
     * fragment. The simple class name serves as the transaction tag.
     */
    public static void show2(Context context, FragmentManager fm, RedPacketDO redPacketDO) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("redPacketInfo", redPacketDO);
        RegisterSuccessFragment dialog = (RegisterSuccessFragment) Fragment.instantiate(context,
                RegisterSuccessFragment.class.getName(),
                arguments);
        dialog.show(fm, RegisterSuccessFragment.class.getSimpleName());
    }

    @BindView(R.id.tv_register_success_title) TextView tvTitle;

    @Override
    protected void setupDialog(Dialog dialog) {
        // Color 0 is fully transparent, so the window draws nothing behind the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public void onEvent(Object event) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_register_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records an action event under a fixed code each time the dialog's view is created.
        ActionEventUtil.onEvent(getActivity(), "161000");
        loadTitle();
    }

    @OnClick({R.id.tv_register_success_cancel, R.id.tv_register_success_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_success_cancel:
            case R.id.tv_register_success_know:
                // dismissAllowingStateLoss does not throw if the click arrives after the host has
                // saved its state, which plain dismiss would.
                dismissAllowingStateLoss();
                break;
        }
    }


    /**
     * This needs tvTitle to be bound already. With no arguments or no parcel, the title keeps the
     * layout's own text. Otherwise the text is the packet title, then the amount formatted by
     * formatRatio with the yuan suffix, then the fixed notice telling the user where to find the
     * packet.
     */
    private void loadTitle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable p = arguments.getParcelable("redPacketInfo");
            if (p != null) {
                RedPacketDO redPacket = (RedPacketDO) p;
                tvTitle.setText(redPacket.getTitle()
                        .concat(AppUtils.formatRatio(redPacket.getAmount(), 100) + "元")
                        .concat("已到账，\n请在‘个人中心’-‘我的红包’中查收"));
            }
        }
    }
}
