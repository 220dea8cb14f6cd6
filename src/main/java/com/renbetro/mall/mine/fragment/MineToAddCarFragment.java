/*
 * Shows a single tappable panel that sends the user to login. onCreate injects loginController
 * before anything else. A click on the panel first records a tracking event and then hands the
 * current activity to loginController.toLogin.
 */
package com.renbetro.mall.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.login.LoginController;

import javax.inject.Inject;

public class MineToAddCarFragment extends TaoqiFragment {

    @Inject
    LoginController loginController;

    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so loginController is already set for the base
        // lifecycle step and for any later click.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_mine_to_add_car,container,false);
    }

    @OnClick(R.id.rel_mine_to_add_car)
    public void onClick() {
        ActionEventUtil.onEventWithTrack(getActivity(), "160001");
        loginController.toLogin(getActivity());
    }
}
