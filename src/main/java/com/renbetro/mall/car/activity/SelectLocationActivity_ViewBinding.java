/*
 * Connects a SelectLocationActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. It then attaches debounced click
 * listeners to the current-province and location-permission text views, which call back into the
 * activity. The two clicked views are also kept here so unbind can detach their listeners. unbind
 * reverses all of this and may run only once per binding.
 */
package com.renbetro.mall.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.main.widget.selector.SlideBar;

public class SelectLocationActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind. A null value afterwards marks this binding as already spent.
     */
    private SelectLocationActivity target;

    private View currentProvinceView;
    private View locationPermissionView;

    @UiThread
    public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View view) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent from the
        // layout, so a mismatched layout fails at bind time rather than as a later null.
        target.sortListView = Utils.findRequiredViewAsType(view, R.id.country_lvcountry, "field 'sortListView'",
                ListView.class);
        target.slideBar = Utils.findRequiredViewAsType(view, R.id.sidrbar, "field 'slideBar'", SlideBar.class);
        target.topLayout = Utils.findRequiredViewAsType(view, R.id.top_layout, "field 'topLayout'",
                LinearLayout.class);
        target.topText = Utils.findRequiredViewAsType(view, R.id.top_char, "field 'topText'",
                TextView.class);
        target.dialog = Utils.findRequiredViewAsType(view, R.id.dialog, "field 'dialog'",
                TextView.class);

        // The province view is looked up once and then serves both the field and the click
        // handler, which is why a plain lookup is followed by a separate cast.
        View locationView = Utils.findRequiredView(view, R.id.tv_current_province,
                "field 'tvProvince' and method 'onCurrentProvinceClick'");
        target.tvProvince = Utils.castView(locationView, R.id.tv_current_province, "field 'tvProvince'",
                TextView.class);
        currentProvinceView = locationView;
        // The debouncing listener suppresses rapid repeated taps, so one gesture triggers
        // onCurrentProvinceClick only once.
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCurrentProvinceClick();
            }
        });

        // Same pattern as the province view: one lookup feeds the field, the kept reference and
        // the debounced click handler.
        View locationPermission = Utils.findRequiredView(view, R.id.tv_location_permission,
                "field 'tvLocationPermission' and method 'onLocationPermissionClick'");
        target.tvLocationPermission = Utils.castView(locationPermission, R.id.tv_location_permission,
                "field 'tvLocationPermission'", TextView.class);
        locationPermissionView = locationPermission;
        locationPermission.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLocationPermissionClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLocationActivity target = this.target;
        // A second call to unbind lands here and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sortListView = null;
        target.slideBar = null;
        target.topLayout = null;
        target.topText = null;
        target.dialog = null;
        target.tvProvince = null;
        target.tvLocationPermission = null;

        // Detaching the listeners releases the anonymous classes, which hold a reference to the
        // activity.
        currentProvinceView.setOnClickListener(null);
        currentProvinceView = null;
        locationPermissionView.setOnClickListener(null);
        locationPermissionView = null;
    }
}
