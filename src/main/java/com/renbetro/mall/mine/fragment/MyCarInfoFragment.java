/*
 * Fragment that shows one car: the plate number passed in its arguments and the signed-in user's
 * avatar. onCreate injects the LoginController and onCreateView inflates the layout. onViewCreated
 * then calls loadCarInfo, which reads the arguments and the current user to fill the bound views.
 * A tap on the add button opens CarAddActivity through Router.
 */
package com.renbetro.mall.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.renbetro.mall.mine.entity.MyCarInfoDO;
import com.renbetro.mall.router.Router;

import javax.inject.Inject;

public class MyCarInfoFragment extends TaoqiFragment {

    /**
     * Filled by MyCarInfoFragment_ViewBinding's constructor and set back to null by its unbind.
     */
    @BindView(R.id.tv_my_car_info_name)
    TextView tvName;

    @BindView(R.id.rel_my_car_info)
    LinearLayout relInfo;

    @BindView(R.id.iv_my_car_info)
    TaoqiImageView ivAvatar;

    @Inject
    LoginController loginController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so loginController is set before any later lifecycle step, such as
        // loadCarInfo, reads it.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_car_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCarInfo();
    }

    @OnClick({R.id.rel_my_car_info, R.id.iv_my_car_add})
    public void onClick(View view) {
        // The info row also routes clicks here but matches no case, so only the add button does
        // anything.
        switch (view.getId()) {
            case R.id.iv_my_car_add:
                Router.open(getActivity(), CarAddActivity.class);
                break;
        }
    }

    private void loadCarInfo() {
        // With no arguments or no "myCarInfo" entry, the views keep their layout defaults and
        // nothing is loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MyCarInfoDO myCarInfo = bundle.getParcelable("myCarInfo");
            if (myCarInfo != null) {
                tvName.setText(myCarInfo.getCarPlateNum());
                UserDO userDO = loginController.getCurrentUser();
                // The avatar is requested only when a user is signed in and has a non-empty avatar
                // URL; otherwise ivAvatar keeps what the layout shows.
                if (userDO != null && StringUtils.isNotEmpty(userDO.getAvatarUrl())) {
                    LoadImageParams params = LoadImageParams.builder()
                            .url(userDO.getAvatarUrl())
                            .mode(1)
                            .placeholder(R.mipmap.image_touxian1)
                            .imageView(ivAvatar)
                            .build();
                    ImageLoader.getInstance().load(params);
                }
            }
        }
    }
}
