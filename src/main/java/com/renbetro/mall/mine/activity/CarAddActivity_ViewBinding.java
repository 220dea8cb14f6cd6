/*
 * Binds CarAddActivity's view fields and its click handler to views inside a source view. The
 * constructor looks up each required view and casts it into the activity's field. For the three
 * clickable views, it also keeps a reference and sets a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it nulls the fields, removes the listeners and drops the
 * target, so a second call throws.
 */
package com.renbetro.mall.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class CarAddActivity_ViewBinding implements Unbinder {
    private CarAddActivity target;

    
    /**
     * This reference and the two below are kept only so that unbind can remove each view's click
     * listener.
     */
    private View numTypeView;

    private View provinceView;

    private View sureView;

    public CarAddActivity_ViewBinding(final CarAddActivity target, View source) {
        this.target = target;

    
        View view;
        // findRequiredView throws, naming this description, if the id is missing from the layout.
        view = Utils.findRequiredView(source,R.id.et_car_add_num_type,"field 'etNumType' and method 'onClick'");
        target.etNumType = Utils.castView(view,R.id.et_car_add_num_type,"field 'etNumType'",EditText.class);
        this.numTypeView = view;
        // The debouncing listener ignores clicks that arrive too soon after a previous one, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source,R.id.tv_car_add_car_province,"field 'tvCarProvince' and method 'onClick'");
        target.tvCarProvince = Utils.castView(view,R.id.tv_car_add_car_province,"field 'tvCarProvince'",TextView.class);
        this.provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These three text fields have no click handler, so findRequiredViewAsType finds and casts
        // each of them in one step.
        target.etCarNum = Utils.findRequiredViewAsType(source,R.id.et_car_add_car_num,"field 'etCarNum'",EditText.class);
        target.etEngineNum = Utils.findRequiredViewAsType(source,R.id.et_car_add_engine_num,"field 'etEngineNum'",EditText.class);
        target.etCarBodyNum = Utils.findRequiredViewAsType(source,R.id.et_car_add_car_body_num,"field 'etCarBodyNum'",EditText.class);
        view = Utils.findRequiredView(source,R.id.btn_car_add_sure,"field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view,R.id.btn_car_add_sure,"field 'btnSure'",Button.class);
        this.sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override public void unbind() {
        CarAddActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etNumType = null;
        target.tvCarProvince = null;
        target.etCarNum = null;
        target.etEngineNum = null;
        target.etCarBodyNum = null;
        target.btnSure = null;

        this.numTypeView.setOnClickListener(null);
        this.numTypeView = null;
        this.provinceView.setOnClickListener(null);
        this.provinceView = null;
        this.sureView.setOnClickListener(null);
        this.sureView = null;

        // target is cleared last, so any later call to unbind throws.
        this.target = null;
    }

    
}
