/*
 * Shows the screen for a user who has no car. The avatar view is filled from the logged-in user,
 * and tapping the panel opens CarAddActivity through Router. onCreate injects loginController
 * first, which loadAvatar needs once onViewCreated runs. loadAvatar also relies on ivAvatar having
 * been bound to R.id.iv_mine_without_car.
 */
package com.renbetro.mall.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.image.ImageLoader;
import com.tortebex.framework.image.LoadImageParams;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.widget.TaoqiImageView;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.mine.activity.CarAddActivity;
import com.renbetro.mall.router.Router;

import javax.inject.Inject;

/**
 * description：无车界面
 */
public class MineWithoutCarFragment extends TaoqiFragment {
    @Inject
    LoginController loginController;
    @BindView(R.id.iv_mine_without_car)
    TaoqiImageView ivAvatar;

    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate leaves loginController ready for loadAvatar and for
        // later lifecycle steps.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_without_car,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, and again each time the view is created, so a recreated
        // view reloads the avatar.
        loadAvatar();
    }

    @OnClick(R.id.rel_mine_without_car)
    public void onClick() {
        // Opens the add-car screen directly, unlike MineToAddCarFragment, which sends the user to
        // login.
        Router.open(getActivity(), CarAddActivity.class);
    }

    /**
     * 加载用户头像
     */
    private void loadAvatar() {
        // With no user, or an avatar url that fails the StringUtils.isEmpty check, nothing is loaded and
        // ivAvatar keeps what the layout shows.
        UserDO udo = loginController.getCurrentUser();
        if (udo != null && !StringUtils.isEmpty(udo.getAvatarUrl())){
            // The request targets ivAvatar with the user's avatar url and a placeholder image
            // resource, and ImageLoader.load carries it out.
            LoadImageParams params = LoadImageParams.builder()
                    .imageView(ivAvatar).mode(1).url(udo.getAvatarUrl()).placeholder(R.mipmap.image_touxian1).build();
            ImageLoader.getInstance().load(params);
        }
    }
}
