/*
 * Loads the plugin list on a background task keyed "allPlugins" and reports it as an
 * AllPluginsEvent on the default EventBus. A forced reload always fetches from the server.
 * Otherwise the list stored by PluginsManager is used, and the code only falls back to the same
 * fetch path when that list is null or empty.
 */
package com.renbetro.mall.service;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.service.entity.PluginDO;
import com.renbetro.mall.service.event.AllPluginsEvent;
import com.renbetro.mall.service.manager.PluginsManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class ServiceController extends BaseController {

    @Inject
    PluginsManager pluginsManager;


    /**
     * 获取服务列表
     */
    public void loadAllPlugins(final boolean forceReload) {
        submitTask("allPlugins", new HttpRunnable() {
            @Override
            public void run() {
                if (forceReload) {
                    // The event is posted before the body is saved, so subscribers get the fresh
                    // result without waiting for the save.
                    HttpResult<List<PluginDO>> result = pluginsManager.fetchAllPlugins();
                    EventBus.getDefault().post(new AllPluginsEvent(result.getBody(), result));
                    pluginsManager.savePlugins(result.getBody());

                } else {
                    List<PluginDO> temp = pluginsManager.getPlugins();

                    if (temp == null || temp.size() == 0) {
                        HttpResult<List<PluginDO>> result = pluginsManager.fetchAllPlugins();
                        EventBus.getDefault().post(new AllPluginsEvent(result.getBody(), result));
                        pluginsManager.savePlugins(result.getBody());
                    } else {

                        // On a cache hit the stored list is wrapped in a built HttpResult with
                        // status 200, so subscribers handle cached and fetched data the same way.
                        HttpResult<List<PluginDO>> result = new HttpResult<List<PluginDO>>();
                        result.setStatusCode(200);
                        result.setBody(temp);

                        EventBus.getDefault().post(new AllPluginsEvent(result.getBody(), result));
                    }
                }
            }
        });
    }


}
