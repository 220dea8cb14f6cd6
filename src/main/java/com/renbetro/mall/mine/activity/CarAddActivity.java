/*
 * Form screen for adding a car, with fields for plate type, province prefix, plate number, engine
 * number and body number. onCreate injects dependencies, sets the layout and title, logs two
 * events and registers text watchers. The watchers enable the confirm button only when the three
 * typed fields are non-blank. A tap opens the plate-type picker dialog, opens the province picker
 * dialog, or submits the form. Submitting shows a progress dialog and calls
 * MineController.addCarInfo, whose AddCarInfoEvent reply closes the dialog and then either shows
 * the error or finishes the screen. A ProvinceSelectEvent fills in the province text.
 */
package com.renbetro.mall.mine.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.mine.event.AddCarInfoEvent;
import com.renbetro.mall.mine.event.ProvinceSelectEvent;
import com.renbetro.mall.mine.fragment.CarPlateSelectFragment;
import com.renbetro.mall.mine.fragment.ProvinceSelectFragment;

import javax.inject.Inject;

public class CarAddActivity extends TaoqiActivity implements TextWatcher {

    @BindView(R.id.et_car_add_num_type)
    EditText etNumType;
    @BindView(R.id.tv_car_add_car_province)
    TextView tvCarProvince;
    @BindView(R.id.et_car_add_car_num)
    EditText etCarNum;
    @BindView(R.id.et_car_add_engine_num)
    EditText etEngineNum;
    @BindView(R.id.et_car_add_car_body_num)
    EditText etCarBodyNum;
    @BindView(R.id.btn_car_add_sure)
    Button btnSure;

    @Inject
    MineController mineController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mineController is already set when the base
        // class's onCreate runs.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add);
        // titleBar comes from the base class and may be null, so the title is set only when a
        // title bar exists.
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_add_car));
        }
        ActionEventUtil.onEvent(this, "161600");
        ActionEventUtil.onEvent(this, "160013");
        initTextWatchers();
    }

    @OnClick({R.id.et_car_add_num_type, R.id.btn_car_add_sure, R.id.tv_car_add_car_province})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_car_add_num_type:
                // Each picker is instantiated by class name and shown with that name as its
                // fragment tag. The province picker's choice comes back here as a
                // ProvinceSelectEvent.
                DialogFragment frag = (DialogFragment) Fragment.instantiate(this, CarPlateSelectFragment.class.getName());
                frag.show(getSupportFragmentManager(), CarPlateSelectFragment.class.getName());
                break;
            case R.id.tv_car_add_car_province:
                DialogFragment frag1 = (DialogFragment) Fragment.instantiate(this, ProvinceSelectFragment.class.getName());
                frag1.show(getSupportFragmentManager(), ProvinceSelectFragment.class.getName());
                break;
            case R.id.btn_car_add_sure:
                submitAddCar();
                break;
        }
    }

    /**
     * Only afterTextChanged does any work. This method and beforeTextChanged are required by
     * TextWatcher but left empty.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // isEnable is true when any of body number, plate number or engine number is blank after
        // trimming, and the button is then disabled. The plate type field is watched but never
        // checked, so it does not affect the button.
        boolean isEnable = TextUtils.isEmpty(etCarBodyNum.getText().toString().trim()) ||
                TextUtils.isEmpty(etCarNum.getText().toString().trim()) ||
                TextUtils.isEmpty(etEngineNum.getText().toString().trim());
        btnSure.setEnabled(!isEnable);
    }

    /**
     * Reply to addCarInfo. It always dismisses the dialog shown in submitAddCar. A null carInfo
     * means failure: event.result's message is shown and the form stays open.
     */
    public void onEventMainThread(AddCarInfoEvent event) {
        StatusDialogUtils.dismiss();
        if (event.carInfo == null) {
            ToastUtils.showToast(this, event.result.getMessage());
        } else {
            ToastUtils.showToastResource(this, R.string.hint_add_success);
            finish();
        }
    }

    /**
     * Replaces the province prefix that submitAddCar joins in front of the plate number.
     */
    public void onEventMainThread(ProvinceSelectEvent event) {
        tvCarProvince.setText(event.province);
    }

    private void initTextWatchers() {
        etCarBodyNum.addTextChangedListener(this);
        etCarNum.addTextChangedListener(this);
        etEngineNum.addTextChangedListener(this);
        etNumType.addTextChangedListener(this);
        // TYPE_NULL keeps the soft keyboard from opening for the plate type field, so it acts only
        // as a tap target for its picker.
        etNumType.setInputType(InputType.TYPE_NULL);
    }

    private void submitAddCar() {
        String vin = etCarBodyNum.getText().toString().trim();//车架号
        String plateType = etCarNum.getText().toString().trim();//车牌号
        // The two parts are joined with no separator, so plateNumber is non-empty whenever either
        // the province or the typed plate has text.
        String plateNumber = tvCarProvince.getText().toString().trim().concat(plateType);//省份简称+车牌号
        String engineNumber = etEngineNum.getText().toString().trim();//发动机号
        // pltCategory is fixed to "0" here, so the empty check on it below never fires.
        String pltCategory = "0";
        if (TextUtils.isEmpty(vin)) {
            ToastUtils.showToast(this, "");
        } else if (TextUtils.isEmpty(plateNumber)) {
            ToastUtils.showToast(this, "");
        } else if (TextUtils.isEmpty(pltCategory)) {
            ToastUtils.showToast(this, "");
        } else if (TextUtils.isEmpty(engineNumber)) {
            ToastUtils.showToast(this, "");
        } else {
            // The progress dialog stays up until onEventMainThread(AddCarInfoEvent) dismisses it.
            StatusDialogUtils.show(this);
            mineController.addCarInfo(vin, plateNumber, pltCategory, engineNumber);
        }
    }
}
