/*
 * ButterKnife binder for HomeFragment. The constructor finds each required view in the source
 * layout, stores it on the fragment's fields, and attaches debounced click listeners that call
 * onSearchClick, onScanClick and onChatClick. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind then clears the fragment fields and the target
 * reference, and a second call to it throws.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshListView;
import com.renbetro.mall.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null value is how unbind detects
     * that it already ran.
     */
    private HomeFragment target;

    private View viewSearch;

    private View viewScan;

    private View viewPhone;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.plvHome = Utils.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'plvHome'", PullToRefreshListView.class);
        // The search box is both a bound field and a click target, so it is found once as a plain
        // View and then cast to TextView. The description string is used in the error thrown when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.et_home_search, "field 'etSearch' and method 'onSearchClick'");
        target.etSearch = Utils.castView(view, R.id.et_home_search, "field 'etSearch'", TextView.class);
        viewSearch = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handed on, so rapid taps do not call onSearchClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        target.linHome = Utils.findRequiredViewAsType(source, R.id.lin_home, "field 'linHome'", LinearLayout.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.inc_home_status_bar, "field 'viewStatusBar'");
        target.ivScanDark = Utils.findRequiredViewAsType(source, R.id.iv_home_scan_dark, "field 'ivScanDark'", ImageView.class);
        target.ivScanLight = Utils.findRequiredViewAsType(source, R.id.iv_home_scan_light, "field 'ivScanLight'", ImageView.class);
        target.ivPhoneDark = Utils.findRequiredViewAsType(source, R.id.iv_home_phone_dark, "field 'ivPhoneDark'", ImageView.class);
        target.ivPhoneLight = Utils.findRequiredViewAsType(source, R.id.iv_home_phone_light, "field 'ivPhoneLight'", ImageView.class);
        // The scan and phone containers are only click targets, so they are held by this binder
        // and never assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.frl_home_scan, "method 'onScanClick'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.frl_home_phone, "method 'onChatClick'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call fails the check above instead of
        // nulling the fields again.
        this.target = null;

        target.plvHome = null;
        target.etSearch = null;
        target.linHome = null;
        target.viewStatusBar = null;
        target.ivScanDark = null;
        target.ivScanLight = null;
        target.ivPhoneDark = null;
        target.ivPhoneLight = null;

        // Listeners are removed before the views are dropped, so the views no longer reach the
        // fragment through the anonymous listeners.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
    }
}
