/*
 * Shows a bottom dialog with one page of scroll wheels for each picker Bundle in the "pickers"
 * argument, and reports the current page's selection to a listener on confirm. onViewCreated
 * checks the arguments. initViews then sets up a pager adapter that builds and caches one
 * WheelPickItemFragment per picker, links the tabs to the pager and opens the page given by
 * "initIndex". A confirm click reads the selection from the cached fragment of the current page,
 * passes it to OnWheelPickListener and closes the dialog. Every getter reads the arguments Bundle
 * again on each call.
 */
package com.renbetro.mall.mine.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.react.bridge.WritableMap;
import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiDialogFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WheelPickFragment extends TaoqiDialogFragment {

    @BindView(R.id.tby_wheel_pick)
    TabLayout tabLayout;
    @BindView(R.id.vip_wheel_pick)
    ViewPager vipWheel;
    @BindView(R.id.tv_wheel_pick_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_wheel_pick_title)
    TextView tvTitle;

    /**
     * Set in initViews; onConfirmClick asks it for the fragment of the current page.
     */
    WheelPickItemAdapter adapter;
    OnWheelPickListener listener;

    private void initViews() {
        tvConfirm.setText(getRightButtonTitle());

        adapter = new WheelPickItemAdapter(getChildFragmentManager());
        vipWheel.setAdapter(adapter);
        // Keeps every page alive, so swiping never destroys a page and each page's wheels keep
        // their positions.
        vipWheel.setOffscreenPageLimit(getPickers().size());
        tabLayout.setupWithViewPager(vipWheel);
        vipWheel.setCurrentItem(getInitIndex(), false);

        // The tab row shows only when there is no overall title; when there is one, the title text
        // takes the place of the tabs.
        tabLayout.setVisibility(StringUtils.isEmpty(getTitle()) ? View.VISIBLE : View.GONE);
        if (StringUtils.isEmpty(getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        }
        setupTabStrip();
    }

    /**
     * 设置tabStrip样式：文字大小、tab宽度和左右间距
     */
    private void setupTabStrip() {
        // Runs after a layout pass, when the tab views exist and may already have real widths.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the styling runs once and the layout params set below don't
                // start it again on the next layout.
                tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                try {
                    // Reads the private "mTabStrip" of the support TabLayout and each tab's
                    // "mTextView" by reflection. If a field is missing or can't be accessed, the
                    // exception is printed and the tabs not yet styled keep their default look.
                    Field f = tabLayout.getClass().getDeclaredField("mTabStrip");
                    f.setAccessible(true);
                    int padding = (int) (20 * getResources().getDisplayMetrics().density);

                    LinearLayout tabStrip = (LinearLayout) f.get(tabLayout);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        Field fieldTextView = tabView.getClass().getDeclaredField("mTextView");
                        fieldTextView.setAccessible(true);
                        TextView mTextView = (TextView) fieldTextView.get(tabView);
                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                        tabView.setPadding(0, 0, 0, 0);

                        // 强制设置tab的长度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A text view that hasn't been laid out has width 0, so it is measured
                        // with unspecified specs to get the natural width of its text.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab is exactly as wide as its text, with 20dp margins on each side
                        // in place of the cleared padding; at density 3 that is 60px.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when there are no arguments or no "pickers" list; after onViewCreated has
     * passed, the list is non-null and non-empty, because that method closes the dialog otherwise.
     */
    private List<Bundle> getPickers() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelableArrayList("pickers");
    }

    private String getTitle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return "";
        }
        return bundle.getString("title");
    }

    /**
     * Needs a non-null "pickers" list; the titles come out in page order.
     */
    private List<String> getPickerTitles() {
        List<Bundle> pickers = getPickers();
        List<String> titiles = new ArrayList<>();
        for (Bundle picker : pickers) {
            titiles.add(picker.getString("title"));
        }
        return titiles;
    }

    private String getRightButtonTitle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        return bundle.getString("rightButtonTitle");
    }

    /**
     * "initIndex" is read as a double and truncated, so 1.7 gives page 1; a value at or past the
     * picker count, for example 3.0 with three pickers, falls back to page 0.
     */
    private int getInitIndex() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return 0;
        }
        double initIndex = bundle.getDouble("initIndex", 0d);
        if (getPickers() != null && initIndex >= getPickers().size()) {
            return 0;
        }
        return (int) initIndex;
    }

    @Override
    protected void resizeDialog(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DeviceUtils.getScreenWidth(getActivity());
        int ddp = (int) (180 * getResources().getDisplayMetrics().density);
        lp.height = DeviceUtils.getScreenHeight(getActivity()) * 2 / 5 >= ddp ? DeviceUtils.getScreenHeight(getActivity()) * 2 / 5 : ddp;
        dialog.getWindow().setAttributes(lp);
    }

    public void setOnWheelPickListener(OnWheelPickListener listener) {
        this.listener = listener;
    }

    class WheelPickItemAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds one fragment per position, so repeated getItem calls, including the one in
         * onConfirmClick, return the instance the pager shows rather than a new fragment at its
         * default selections.
         */
        private HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

        public WheelPickItemAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getPickers().size();
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentCache.containsKey(position)) {
                return fragmentCache.get(position);
            }
            // Writes the page index into the picker's own Bundle before that Bundle becomes the
            // child's arguments; the child reports it back as "type".
            Bundle bundle = getPickers().get(position);
            bundle.putInt("position", position);
            Fragment fragment = Fragment.instantiate(getActivity(), WheelPickItemFragment.class.getName(),
                    bundle);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With an overall title every page uses that title, and the tabs are hidden in that
            // case, so per-picker titles are only seen when no title is set.
            if (StringUtils.isNotEmpty(getTitle())) {
                return getTitle();
            } else {
                return getPickerTitles().get(position);
            }
        }
    }

    @OnClick(R.id.tv_wheel_pick_confirm)
    public void onConfirmClick() {
        // Without a listener the dialog just closes and the selection is dropped.
        if (listener != null) {
            WheelPickItemFragment wheelPickItemFragment = (WheelPickItemFragment) adapter.getItem(vipWheel.getCurrentItem());
            listener.onWheelPicked(wheelPickItemFragment.getSelectionResult());
        }
        // Allowing state loss keeps the dismiss from throwing if it runs after the activity has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wheel_pick, container, false);
    }

    public void onEvent(Object o) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checked before initViews because the adapter, the offscreen limit and the titles all
        // need the list's size; with no pickers the dialog closes and shows a toast.
        if (getPickers() == null || getPickers().size() == 0) {
            dismissAllowingStateLoss();
            ToastUtils.showToast(getActivity(), "数据初始失败");
            return;
        }
        initViews();
    }

    /**
     * Receives the map from WheelPickItemFragment.getSelectionResult, which holds "type" and
     * "selecteds".
     */
    public interface OnWheelPickListener {

        void onWheelPicked(WritableMap result);
    }
}
