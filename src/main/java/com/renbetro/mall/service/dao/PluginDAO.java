/*
 * Reads and writes PluginDO records through the injected BaseDAO. queryPlugins loads every stored
 * record of that class, and savePlugins hands the list to saveAll.
 */
package com.renbetro.mall.service.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.renbetro.mall.service.entity.PluginDO;

import java.util.List;

import javax.inject.Inject;

public class PluginDAO {

    @Inject
    BaseDAO baseDAO;

    public List<PluginDO> queryPlugins() {
        List<PluginDO> pluginDOs = baseDAO.queryAll(PluginDO.class);
        return pluginDOs;
    }

    public void savePlugins(List<PluginDO> plugins) {
        baseDAO.saveAll(plugins);
    }

}
