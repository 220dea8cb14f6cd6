/*
 * Event that carries a list of plugins together with the HTTP result that produced it; the result
 * goes into the field inherited from TaoqiEvent.
 */
package com.renbetro.mall.service.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.service.entity.PluginDO;

import java.util.List;

public class AllPluginsEvent extends TaoqiEvent{
    public List<PluginDO> plugins;

    public AllPluginsEvent(List<PluginDO> plugins, HttpResult result){
        this.plugins = plugins;
        this.result = result;
    }
}
