/*
 * Shows the user's cars as swipeable pages and opens CarAddActivity from the add button. loadCars
 * reads a MyCarInfoDO list from the arguments under the key myCarInfo and wraps each car in its
 * own MyCarInfoFragment, passed under the same key. It hands the pages to the pager and the
 * indicator, and sets a crossfade transformer. While the user drags, onPageScrolled forwards the
 * direction and offset to an enclosing MineFragment through setMenuOffset. A parent of any other
 * type gets nothing.
 */
package com.renbetro.mall.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.mine.activity.CarAddActivity;
import com.renbetro.mall.mine.adapter.CarInfoAdapter;
import com.renbetro.mall.mine.entity.MyCarInfoDO;
import com.renbetro.mall.mine.widget.MinePagerIndicatorView;
import com.renbetro.mall.router.Router;

import java.util.ArrayList;
import java.util.List;

public class MyCarFragment extends TaoqiFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vip_my_car)
    ViewPager vipMyCar;
    @BindView(R.id.iv_my_car_add)
    ImageView ivAdd;
    @BindView(R.id.piv_my_car_indicator)
    MinePagerIndicatorView pvIndicator;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_car,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCars();
    }

    @OnClick(R.id.iv_my_car_add)
    public void onClick() {
        Router.open(getActivity(), CarAddActivity.class);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports position as the page on the left of the drag. It equals the current
        // item while moving toward the next page and is one less while moving back, so the boolean
        // gives the direction. Example: with current item 2, dragging back reports position 1, and
        // the call receives false with the offset.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof MineFragment){
            ((MineFragment) parentFragment).setMenuOffset(position == vipMyCar.getCurrentItem(),positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 加载车辆
     */
    private void loadCars() {
        Bundle data = getArguments();
        // Without arguments or without the myCarInfo list, nothing is set on the pager or
        // indicator and no page listener is added. An empty list gives a pager with no pages.
        if (data != null) {
            ArrayList<MyCarInfoDO> carInfoList = data.getParcelableArrayList("myCarInfo");
            if (carInfoList != null) {
                List<Fragment> fragmentList = new ArrayList<>();
                for (MyCarInfoDO carInfo : carInfoList) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("myCarInfo",carInfo);
                    // Fragment.instantiate creates each page by class name with its bundle as
                    // arguments, so each page holds exactly one car.
                    Fragment fragment = Fragment.instantiate(getActivity(), MyCarInfoFragment.class.getName(), bundle);
                    fragmentList.add(fragment);
                }
                // Using the child fragment manager keeps the car pages as children of this
                // fragment.
                vipMyCar.setAdapter(new CarInfoAdapter(getChildFragmentManager(),fragmentList));
                pvIndicator.setViewPager(vipMyCar);
                // true asks the pager to draw pages from last to first.
                vipMyCar.setPageTransformer(true, new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View view, float position) {
                        // position is the page's offset from the centred page in page widths,
                        // negative to the left.
                        int pageWidth = view.getWidth();
                        if (position < -1) { // [-Infinity,-1)
                            // This page is way off-screen to the left.
                            view.setAlpha(0);
                        }else if (position <= 1) { // [-1,1]
                            // Moving each page against the pager's own scroll keeps it in place,
                            // so pages stack and only their alpha changes. Example: width 400 and
                            // position 0.25 give translationX -100 and alpha 0.75.
                            if (position < 0) {
                                view.setTranslationX(pageWidth * -position);
                            } else {
                                view.setTranslationX(pageWidth * -position);
                            }

                            // Fade the page relative to its size.
                            view.setAlpha(Math.max(0, 1 - Math.abs(position)));
                        } else {
                            // This page is way off-screen to the right.
                            view.setAlpha(0);
                        }
                    }
                });
                // The scroll listener is added only when a list was loaded. onPageScrolled reads
                // vipMyCar, which binding sets.
                vipMyCar.addOnPageChangeListener(this);
            }
        }
    }
}
