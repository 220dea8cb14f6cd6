/*
 * Shows the plugins in a pull-to-refresh grid. When the view is created the fragment builds the
 * adapter and asks for plugins with the cache allowed, and a pull-to-refresh forces a server
 * fetch. Both paths end in an AllPluginsEvent handled on the main thread. That handler stops the
 * spinner and either fills the adapter or toasts the error. Clicks are routed by local type and
 * code: the add entry shows a toast, violation and payment require login, maintain does nothing,
 * and the rest open their action URL.
 */
package com.renbetro.mall.service;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshBase;
import com.tortebex.framework.ui.widgets.pulltorefreshview.PullToRefreshGridView;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiMultiStatusFragment;
import com.renbetro.mall.app.util.SchemeUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.service.entity.PluginDO;
import com.renbetro.mall.service.event.AllPluginsEvent;

import javax.inject.Inject;

public class ServiceFragment extends TaoqiMultiStatusFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener {
    @Inject
    ServiceController serviceController;

    @BindView(R.id.grd_service)
    PullToRefreshGridView grdService;

    @Inject
    LoginController loginController;

    ServiceAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the controllers are set before the base class
        // lifecycle continues.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid is set up before the load starts, because the event handler writes into the
        // adapter and needs it to exist.
        setupGrid();
        refreshPlugins(false);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position indexes the adapter's own list directly. Any exception on this path,
            // such as a null code, is caught below and only printed.
            PluginDO plugin = adapter.getPlugins().get(position);
            if (plugin.getLocalType() == 1) {
                ToastUtils.showToast(getActivity(), "额，我要添加什么？");
            } else {
                // Only a logged-out user is sent to login for these two codes. A logged-in user
                // with these codes falls through and opens the action URL.
                if (!loginController.isLogin() && (plugin.getCode().equals("violation") || plugin.getCode().equals("payment"))) {
                    loginController.toLogin(getActivity());
                } else if (plugin.getCode().equals("maintain")) {
                    // the maintenance entry has no action
                } else {
                    SchemeUtils.handleUrl(getActivity(), plugin.getActionUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        refreshPlugins(true);
    }

    public void onEventMainThread(AllPluginsEvent event) {
        // Called for both initial and forced loads, so the spinner stops whatever the outcome.
        grdService.onRefreshComplete();
        // A null list means the load failed, and the result's message is shown. An empty list is
        // passed on, but setPlugins ignores it.
        if (event.plugins == null) {
            ToastUtils.showToast(getActivity(), event.result.getMessage());
        } else {
            adapter.setPlugins(event.plugins);
        }
    }

    private void setupGrid() {
        adapter = new ServiceAdapter();

        ((GridView) grdService.getRefreshableView()).setAdapter(adapter);
        ((GridView) grdService.getRefreshableView()).setOnItemClickListener(this);
        grdService.setOnRefreshListener(this);
    }

    private void refreshPlugins(boolean forceReload) {
        serviceController.loadAllPlugins(forceReload);
    }


}
