/*
 * Builds one scroll wheel per column from its arguments and reports which item each wheel has
 * selected. In plain mode each list in "datas" fills one wheel on its own. In linked mode,
 * "linkageDatas" holds nested lists in which column i is picked out by the selections in columns 0
 * to i-1, and moving a wheel refills every column after it. loopViews holds the wheels in column
 * order, so a wheel's index in the list equals its column; the linkage code and getSelectionResult
 * both depend on this.
 */
package com.renbetro.mall.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.react.bridge.WritableMap;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.react.util.ParamsUtil;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WheelPickItemFragment extends TaoqiFragment {

    @BindView(R.id.lin_wheel_pick_item_container)
    LinearLayout linContainer;

    List<LoopView> loopViews = new ArrayList<>();

    /**
     * Builds the wheel for column index, starting at selected (-1 for an empty wheel) and labelled
     * with the matching "units" entry when one exists.
     */
    private View createLoopView(List<String> items, final int index, int selected) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_loopview, null);
        LoopView loopView = view.findViewById(R.id.loopView);
        loopView.setItems(items);
        loopView.b();
        loopView.setUnitStr(getUnits() != null && index < getUnits().size() ? getUnits().get(index) : "");
        loopView.setCurrentPosition(selected);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index1) {// 更新其他循环列表的内容

                // A selection of -1, as set on emptied wheels, refreshes nothing.
                if (-1 == index1) {
                    return;
                }

                // Plain mode has no linkage data, so its wheels never change each other.
                if (!(getLinkageDatas() == null || getLinkageDatas().size() == 0)) {
                    for (int i = index + 1; i < getLinkageDatas().size(); i++) {
                        try {
                            // The selections are read again for each later column, so column i
                            // sees the position just set on column i-1 in the previous pass.
                            List<Integer> selecteds = new ArrayList<>();
                            for (LoopView loopView1 : loopViews) {
                                selecteds.add(loopView1.getSelectedItem());
                            }

                            List<String> items = getLinkageItems(i, getLinkageDatas(), selecteds);
                            // When a column has nothing to show, that column and every column
                            // after it are emptied and the loop stops.
                            if (items == null || items.size() == 0) {
                                for (int j = i; j < getLinkageDatas().size(); j++) {
                                    loopViews.get(j).setItems(null);
                                    loopViews.get(j).setCurrentPosition(-1);
                                }
                                break;
                            }
                            loopViews.get(i).setItems(items);
                            // Keeps the column's previous position if it still fits and resets to
                            // 0 if not; for example, position 5 in a new list of 3 items becomes
                            // 0.
                            loopViews.get(i).setCurrentPosition(i < selecteds.size() && selecteds.get(i) < items.size() ? selecteds.get(i) : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        loopView.setTag(index);
        loopViews.add(loopView);
        return view;
    }

    /**
     * The data for column index is nested index+1 lists deep and is indexed by the selections of
     * the columns before it, up to column 4; for example, index 2 with selecteds [1, 2] returns
     * datas.get(1).get(2). If that lookup throws, for instance on an out-of-range or -1 selection
     * or on null selecteds, the first entry at every level is used instead. A column past 4, or a
     * fallback that also fails, gives null.
     */
    private List<String> getLinkageItems(int index, ArrayList<Serializable> linkageDatas, List<Integer> selecteds) {
        Serializable datas = linkageDatas.get(index);
        try {
            if (index == 0) {
                return (ArrayList<String>) datas;
            } else if (1 == index) {
                return (List<String>) ((ArrayList<List<String>>) datas).get(selecteds.get(0));
            } else if (2 == index) {
                return (List<String>) ((ArrayList<List<List<String>>>) datas).get(selecteds.get(0)).get(selecteds.get(1));
            } else if (3 == index) {
                return (List<String>) ((ArrayList<List<List<List<String>>>>) datas).get(selecteds.get(0)).get(selecteds.get(1)).get(selecteds.get(2));
            } else if (4 == index) {
                return (List<String>) ((ArrayList<List<List<List<List<String>>>>>) datas).get(selecteds.get(0)).get(selecteds.get(1)).get(selecteds.get(2)).get(selecteds.get(3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Column 0 has no fallback because it needs no selections.
        try {
            if (1 == index) {
                return (List<String>) ((ArrayList<List<String>>) datas).get(0);
            } else if (2 == index) {
                return (List<String>) ((ArrayList<List<List<String>>>) datas).get(0).get(0);
            } else if (3 == index) {
                return (List<String>) ((ArrayList<List<List<List<String>>>>) datas).get(0).get(0).get(0);
            } else if (4 == index) {
                return (List<String>) ((ArrayList<List<List<List<List<String>>>>>) datas).get(0).get(0).get(0).get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private int getPosition() {
        // The page index that the parent's adapter puts into the Bundle.
        return getArguments().getInt("position");
    }

    private ArrayList<ArrayList<String>> getDatas() {
        return (ArrayList<ArrayList<String>>) getArguments().getSerializable("datas");
    }

    private ArrayList<Serializable> getLinkageDatas() {
        return (ArrayList<Serializable>) getArguments().getSerializable("linkageDatas");
    }

    private List<Integer> getSelecteds() {
        return getArguments().getIntegerArrayList("selecteds");
    }

    private List<String> getUnits() {
        return getArguments().getStringArrayList("units");
    }

    private void initLoopViews() throws Exception {
        // No "datas" means linked mode. Columns with no items get an empty wheel.
        if (getDatas() == null) {// 初始化联动列表
            ArrayList<Serializable> linkageDatas = getLinkageDatas();
            for (int i = 0; i < linkageDatas.size(); i++) {
                List<String> items = getLinkageItems(i, linkageDatas, getSelecteds());
                boolean empty = items == null || items.size() == 0;// 数据为空的列表添加为空轮
                // A column with items starts at its stored selection when that is in range and at
                // 0 otherwise; an empty column gets no items and position -1.
                View loopView = createLoopView(empty ? null : items, i, empty ? -1 : (getSelecteds() != null && i < getSelecteds().size() && getSelecteds().get(i) < items.size() ? getSelecteds().get(i) : 0));
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                linContainer.addView(loopView, param);
            }
        } else {// 初始化非联动列表
            ArrayList<ArrayList<String>> datas = getDatas();
            if (datas != null) {
                if (datas.size() == 0) {
                    return;
                }
                for (int i = 0; i < datas.size(); i++) {
                    // For example, a stored selection of 4 for a column of 3 items starts that
                    // wheel at 0.
                    int selected = getSelecteds() != null && i < getSelecteds().size() && getSelecteds().get(i) < datas.get(i).size() ? getSelecteds().get(i) : 0;
                    View loopView = createLoopView(datas.get(i), i, selected);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    linContainer.addView(loopView, param);
                }
            }
        }
    }

    /**
     * Returns {"type": page index, "selecteds": [one selected index per wheel, in column order]},
     * for example {"type":1,"selecteds":[0,3]} for page 1 with wheels at 0 and 3, converted from
     * the JSON text by ParamsUtil. On an error the stack trace is printed and whatever was already
     * put is returned.
     */
    public WritableMap getSelectionResult() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getPosition());
            JSONArray jsonArray = new JSONArray();
            for (LoopView loopView1 : loopViews) {
                jsonArray.put(loopView1.getSelectedItem());
            }
            jsonObject.put("selecteds", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ParamsUtil.jsonToWritableMap(jsonObject.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wheel_pick_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no wheels are built.
        if (getArguments() == null) {
            return;
        }
        try {
            initLoopViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(Object o) {

    }
}
