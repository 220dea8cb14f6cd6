/*
 * Shows a non-cancelable dialog with one image taken from a RedPacketDO, which travels through the
 * fragment arguments under "redPacketInfo". show() adds at most one instance per FragmentManager,
 * found by tag. onCreate reads the packet back, and onViewCreated loads its image and wires the
 * click. Clicking the image notifies the ActivityListener, logs a tracked event and dismisses; the
 * close handler only dismisses.
 */
package com.renbetro.mall.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.mine.entity.RedPacketDO;

public class ActivityFragment extends TaoqiDialogFragment {
    @BindView(R.id.iv_activity)
    TaoqiImageView ivActivity;
    RedPacketDO redPacket;
    private ActivityListener listener;

    /**
     * Returns at once if a fragment tagged with this class name is already added, so repeated
     * calls show a single dialog. commitAllowingStateLoss lets the add go through even after the
     * host has saved its state; the listener is set on the new instance after the commit is
     * queued.
     */
    public synchronized static void show(Context context, FragmentManager fm, RedPacketDO redPacket, ActivityListener listener) {

        Fragment fragment = fm.findFragmentByTag(ActivityFragment.class.getName());
        if (fragment != null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("redPacketInfo", redPacket);

        FragmentTransaction transaction = fm.beginTransaction();
        ActivityFragment dialog = (ActivityFragment) Fragment.instantiate(
                context, ActivityFragment.class.getName(), bundle);
        transaction.add(dialog, ActivityFragment.class.getName());
        transaction.commitAllowingStateLoss();
        dialog.listener = listener;
    }

    private void bindActivityImage() {

        // redPacket stays null when there are no arguments or no "redPacketInfo" entry; then no
        // image loads and no click listener is set.
        if (redPacket == null) {
            return;
        }

        LoadImageParams params = LoadImageParams.builder()
                .imageView(ivActivity)
                .url(redPacket.getImage())
                .build();

        ImageLoader.getInstance().load(params);

        ivActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracked event is logged only when a listener is present, but the dialog is
                // dismissed either way.
                if (listener != null) {
                    listener.onActivityClicked();
                    ActionEventUtil.onEventWithTrack(getActivity(), "170002");
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width is 80% of the screen width.
        attributes.width = (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.8);
        // Height follows a 300:380 ratio to the width plus 75 dp converted to pixels; for a 1080
        // px wide screen at density 3, width is 864, and height is 864*380/300 = 1094 plus 225, so
        // 1319.
        attributes.height = attributes.width * 380 / 300 + (int) (75 * getResources().getDisplayMetrics().density);
        dialog.getWindow().setAttributes(attributes);
        // Back press and outside touch leave the dialog open; the click handlers here are what
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            redPacket = bundle.getParcelable("redPacketInfo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_activity, container, false);
    }

    public void onEvent(Object o) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists so that ivActivity can receive the image and the click
        // listener.
        bindActivityImage();
    }

    /**
     * Dismisses without notifying the listener; ActivityFragment_ViewBinding calls this from a
     * debounced click listener.
     */
    @OnClick(2131296570)
    public void onclick() {
        dismissAllowingStateLoss();
    }

    public interface ActivityListener {
        void onActivityClicked();
    }
}
