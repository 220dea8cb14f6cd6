/*
 * Province picker. A PinyinComparator-sorted list sits behind an alphabet SlideBar, with a pinned
 * section header that follows scrolling and a row showing the current located province. onCreate
 * reads an optional "uri" extra, wires the list, and asks CarAreaSelectPresenter to load the
 * provinces and show the stored selection; the presenter answers through showProvinces,
 * showLoading and showSelectedArea. Tapping a row, tapping the located-province row, and a
 * location fix after granting permission all go through selectProvince. It either posts a
 * SelectedLocationBClientEvent (when a uri was given) or saves the area name locally, then returns
 * a result through Router, and the activity finishes.
 */
package com.renbetro.mall.car.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.location.LocationInfoDO;
import com.tortebex.framework.location.TaoqiLocationClient;
import com.tortebex.framework.location.TaoqiLocationListener;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.car.entity.CarProvinceDO;
import com.renbetro.mall.car.event.SelectedLocationBClientEvent;
import com.renbetro.mall.car.presenter.CarAreaSelectPresenter;
import com.renbetro.mall.car.view.ICarAreaSelectView;
import com.renbetro.mall.main.widget.selector.PinyinComparator;
import com.renbetro.mall.main.widget.selector.SlideBar;
import com.renbetro.mall.main.widget.selector.SortAdapter;
import com.renbetro.mall.router.Router;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省份选择
 */
public class SelectLocationActivity extends TaoqiActivity implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ICarAreaSelectView, SlideBar.OnTouchingLetterChangedListener {
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SlideBar slideBar;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.tv_location_permission)
    TextView tvLocationPermission;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.top_char)
    TextView topText;
    @BindView(R.id.tv_current_province)
    TextView tvProvince;
    /**
     * List data source and the letter-to-position index used by the SlideBar and the pinned
     * header.
     */
    private SortAdapter sortAdapter;
    private PinyinComparator pinyinComparator;
    /**
     * A non-empty value switches selectProvince from saving locally to posting an event.
     */
    private String uri;
    //presenter
    private CarAreaSelectPresenter presenter;

    private void initUri(){
        uri = getIntent().getStringExtra("uri");
    }

    /**
     * The result type depends on how the screen was opened: with a uri the caller gets the
     * CarProvinceDO itself; without one it gets only the area name, which is also stored under
     * "selectedProvince".
     */
    private void selectProvince(CarProvinceDO province){
        Object param = province;
        if(StringUtils.isNotEmpty(uri)){
            SelectedLocationBClientEvent event = new SelectedLocationBClientEvent(province, uri);
            EventBus.getDefault().post(event);
        }else{
            saveSelectedProvince(province.getAreaName());
            param = province.getAreaName();
        }
        Router.returnResult(this, param);
    }

    private void setupList(){
        // The title bar may be absent from this layout, so it is guarded.
        if(null != titleBar) {
            titleBar.setTitle("选择地区");
        }

        sortAdapter = new SortAdapter(this);
        sortListView.setDividerHeight(0);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(this);
        sortListView.setOnScrollListener(this);
        slideBar.setOnTouchingLetterChangedListener(this);
        pinyinComparator = new PinyinComparator();

        slideBar.setTextView(dialog);
    }

    /**
     * With selectAfterLocation true, the located province is chosen at once and the screen closes;
     * with false, it is only shown in tvProvince. The progress dialog stays up until the listener
     * is called.
     */
    private void requestLocation(final boolean selectAfterLocation){
        StatusDialogUtils.show(this);
        TaoqiLocationClient.getInstance(this).start(new TaoqiLocationListener() {
            @Override
            public void onReceiveLocation(LocationInfoDO location) {
                StatusDialogUtils.dismiss();
                // The client is stopped in the callback, so one location request yields a single
                // selection.
                TaoqiLocationClient.getInstance(SelectLocationActivity.this).stop();
                // A null location or an empty province counts as failure, and nothing is stored.
                if(null == location || StringUtils.isEmpty(location.getProvince())){
                    ToastUtils.showToast(SelectLocationActivity.this, "定位失败~");
                    return;
                }
                ToastUtils.showToast(SelectLocationActivity.this, "定位成功~");
                //定位成功后要把相关信息放入本地
                FileStoreProxy.putString("cityName", location.getCity());
                FileStoreProxy.putString("userAddress", location.getAddress());
                FileStoreProxy.putString("provinceName", location.getProvince());

                String province = location.getProvince();
                // The "省" suffix is removed so the name matches list entries, e.g. "广东省" becomes
                // "广东".
                if(province.contains("省")){
                    province = province.replace("省","");
                }
                if(selectAfterLocation){
                    selectProvince(findProvince(province));
                    finish();
                    return;
                }
                // Only the text changes here; the tag that onCurrentProvinceClick reads is set
                // only by showSelectedArea.
                tvProvince.setText("当前定位省份：" + province);
                tvProvince.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
    }


    private void saveSelectedProvince(String province){
        FileStoreProxy.putString("selectedProvince", province);
    }

    /**
     * Linear scan in which the last matching row wins. With no match or an empty adapter, a new
     * "全国" entry is returned, so selectProvince never gets null. label must not be null.
     */
    private CarProvinceDO findProvince(String label){
        CarProvinceDO result = null;
        if(null != sortAdapter && sortAdapter.getCount() > 0){
            for(int i = 0; i < sortAdapter.getCount(); i ++){
                if(label.equals(sortAdapter.getProvinceAt(i).getAreaName())){
                    result = sortAdapter.getProvinceAt(i);
                }
            }
        }
        if(null == result){
            result = new CarProvinceDO();
            result.setAreaName("全国");
        }
        return result;
    }

    /**
     * If permission is denied nothing happens; once granted, the presenter refreshes the province
     * row and a location request picks the located province automatically.
     */
    private void requestLocationPermission(){
        new PermissionChecker().setContext(this).addPermission("android.permission.ACCESS_FINE_LOCATION").checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
            @Override
            public void onResult(boolean granted) {
                if(!granted){
                    return;
                }
                presenter.showSelectedProvince(SelectLocationActivity.this);
                requestLocation(true);
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; -1 means no rows start with it,
        // and the list is left where it is.
        int position = sortAdapter.getPositionForSection(s.charAt(0));

        if(position != -1){
            sortListView.setSelection(position);
        }
    }

    @Override
    public void showProvinces(List<CarProvinceDO> provinces) {
        // A null or empty list shows a toast and leaves the adapter unchanged.
        if(null == provinces || 0 == provinces.size()){
            ToastUtils.showToast(this, "车源地区获取失败，请稍后重试～");
            return;
        }
        //在列表首位加入“全国”选项
        List<CarProvinceDO> source = new ArrayList<>();
        CarProvinceDO provinceDO = new CarProvinceDO();
        provinceDO.setAreaName("全国");
        //和城市按照字母排序的按钮不在同一个区域
        provinceDO.setInitial("#");
        source.add(provinceDO);
        source.addAll(provinces);

        // The combined list is sorted, so where "全国" lands depends on how PinyinComparator orders
        // the "#" initial.
        Collections.sort(source, pinyinComparator);
        sortAdapter.setItems(source);
    }

    @Override
    public void showLoading(boolean granted) {
        // Both branches apply the same styling; only the text differs: "重新定位" when permission is
        // granted and "去授权" otherwise.
        if(granted){
            tvLocationPermission.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tvLocationPermission.setTextColor(getResources().getColor(R.color.color_888888));
            Drawable reset = getResources().getDrawable(R.mipmap.icon_select_condition_reset);
            tvLocationPermission.setCompoundDrawablesWithIntrinsicBounds(null, null, reset, null);
            tvLocationPermission.setText("重新定位");
        }
        else{
            tvLocationPermission.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tvLocationPermission.setTextColor(getResources().getColor(R.color.color_888888));
            Drawable reset = getResources().getDrawable(R.mipmap.icon_select_condition_reset);
            tvLocationPermission.setCompoundDrawablesWithIntrinsicBounds(null, null, reset, null);
            tvLocationPermission.setText("去授权");
        }
    }

    @Override
    public void showSelectedArea(String name) {
        // A null or empty name shows failure text in a different colour. The tag is set even when
        // the name is empty, and a click then resolves "" to the "全国" entry through findProvince.
        tvProvince.setTextColor(StringUtils.isNotEmpty(name) ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_f33131));
        tvProvince.setText(StringUtils.isNotEmpty(name) ? "当前定位省份：" + name : "获取当前位置失败");
        tvProvince.setTag(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        // Order matters: the uri must be read before loadProvinces(uri), and setupList must create
        // sortAdapter before any showProvinces callback writes into it.
        initUri();
        setupList();
        presenter = new CarAreaSelectPresenter(this);
        addPresenters(new BasePresenter[]{presenter});
        presenter.loadProvinces(uri);
        presenter.showSelectedProvince(this);
    }

    @OnClick(R.id.tv_current_province)
            public void onCurrentProvinceClick(){
        Object tag = tvProvince.getTag();
        // The tag stays null until showSelectedArea has run, so early clicks are ignored.
        if(null == tag){
            return;
        }
        selectProvince(findProvince((String)tag));
        finish();
    }

    @OnClick(R.id.tv_location_permission)
    public void onLocationPermissionClick(){
        // With permission already granted, the app re-locates and only updates the row; without
        // it, permission is requested, and granting it leads to an automatic selection.
        if(presenter.hasLocationPermission(this)){
            requestLocation(false);
            return;
        }
        requestLocationPermission();
    }

    public void onEvent(Object o) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rejects clicks when the list is empty or the index is out of range, such as on a header
        // or footer row.
        if(null == sortAdapter || 0 == sortAdapter.getCount() || i < 0 || i >= sortAdapter.getCount()){
            return;
        }
        selectProvince(sortAdapter.getProvinceAt(i));
        finish();
    }

    /**
     * First visible row from the previous onScroll; starting at -1 makes the first call reset the
     * pinned header.
     */
    private int lastScrollPosition = -1;
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(null == sortAdapter || 0 >= sortAdapter.getCount()){
            return;
        }

        // The section comes back as a character code; the header is hidden while the "#" group is
        // at the top.
        int section = sortAdapter.getSectionForPosition(firstVisibleItem);
        char sectionChar = (char) section;
        if("#".equals(String.valueOf(sectionChar))){
            topLayout.setVisibility(View.GONE);
        }else{
            topLayout.setVisibility(View.VISIBLE);
        }
        // First row of the next letter's section, e.g. for 'A' it asks for 'B'; -1 if there is
        // none, which can never equal firstVisibleItem + 1.
        int position = sortAdapter.getPositionForSection(section+1);
        //移动时更新值
        if(firstVisibleItem != lastScrollPosition){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
            params.topMargin = 0;
            topLayout.setLayoutParams(params);
            topText.setText(String.valueOf(sectionChar));
        }
        //当上头layout可见的position等于element position
        if(position == firstVisibleItem + 1){
            View view1 = view.getChildAt(0);
            if(null != view1){
                int height = topLayout.getHeight();
                int bottom = view1.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
                //如果最上面元素的下半部分小于layout的高度，则layout的margin top -= 相差的值
                if(bottom < height){
                    params.topMargin = bottom - height;
                    topLayout.setLayoutParams(params);
                }
                //如果margin不是0，则把margin设置为0
                else{
                    if(params.topMargin != 0){
                        params.topMargin = 0;
                        topLayout.setLayoutParams(params);
                    }
                }
            }
        }
        // Remembered so the next call can tell whether the top row moved.
        lastScrollPosition = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
