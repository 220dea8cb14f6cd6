/*
 * Fetches the full plugin list over HTTP and keeps a local copy through PluginDAO. A network call
 * yields an HttpResult, and callers can read the stored list or save a new one.
 */
package com.renbetro.mall.service.manager;

import android.content.Context;

import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.service.dao.PluginDAO;
import com.renbetro.mall.service.entity.PluginDO;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.HttpException;

public class PluginsManager extends MallManager{

    @Inject Context context;

    @Inject PluginDAO pluginDAO;

    public HttpResult fetchAllPlugins() {
        try {
            return request(new HttpHelper(), API.ALL_PLUGINS.getUrl(),
                    API.ALL_PLUGINS.getMethod(), null, new LingganJsonArrayParser(PluginDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        }
        // A ParseException, IOException or HttpException is printed and swallowed, so a failed
        // request returns an empty HttpResult instead of throwing.
        return new HttpResult();
    }

    public List<PluginDO> getPlugins(){
        return pluginDAO.queryPlugins();
    }

    public void savePlugins(List<PluginDO> plugins){
		// A null or empty list is skipped, so nothing is written to the DAO in that case.
		if(plugins != null && plugins.size() != 0)
			pluginDAO.savePlugins(plugins);
	}
}
