/*
 * Shows a fixed three-column grid of car-body styles on a white background. grdStyle must already
 * be bound by id when onViewCreated runs, because it is given a new inner adapter and this
 * fragment as its item-click listener there. The inner adapter serves six fixed cells, and each
 * cell is built from its position alone. Cell 0 shows a catch-all label with no icon, and cells 1
 * to 5 each show a body-style icon from mipmap resources.
 */
package com.renbetro.mall.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;

/**
 * 全部车型页面
 */
public class CarStyleMenuFragment extends TaoqiFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.grd_unscroll)
    GridView grdStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_unscroll_gridview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three columns over the six items give two rows.
        grdStyle.setNumColumns(3);
        grdStyle.setAdapter(new CarStyelAdapter());
        grdStyle.setOnItemClickListener(this);
        grdStyle.setBackgroundColor(this.getResources().getColor(android.R.color.white));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 车型适配器
     */
    class CarStyelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is fixed at six to match cases 0 to 5 in getView; a larger count would add
            // cells with empty text and no icon.
            return 6;
        }

        @Override
        public Object getItem(int position) {
            // Both the item and its id are just the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call inflates a new cell view.
            View carStyleView = LayoutInflater.from(getActivity()).inflate(R.layout.item_car_style, parent, false);
            TextView tvCarStyle = (TextView) carStyleView.findViewById(R.id.tv_car_style);
            String styleName = "";
            int iconSource = 0;
            switch (position) {
                case 0:
                    styleName = "不限车型";
                    // An icon id of 0 means no drawable, so the first cell shows text only.
                    iconSource = 0;
                    break;
                case 1:
                    styleName = "";
                    iconSource = R.mipmap.image_liangxiang;
                    break;
                case 2:
                    styleName = "";
                    iconSource = R.mipmap.image_sanxiang;
                    break;
                case 3:
                    styleName = "";
                    iconSource = R.mipmap.image_weimian;
                    break;
                case 4:
                    styleName = "";
                    iconSource = R.mipmap.image_mpv;
                    break;
                case 5:
                    styleName = "";
                    iconSource = R.mipmap.image_suv;
                    break;
            }
            tvCarStyle.setText(styleName);
            // The icon goes in the top slot at its intrinsic size, so it sits above the label.
            tvCarStyle.setCompoundDrawablesWithIntrinsicBounds(0, iconSource, 0, 0);
            return carStyleView;
        }

    }
}
