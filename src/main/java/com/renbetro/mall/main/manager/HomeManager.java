/*
 * Makes four GET-style server calls and reads and writes locally stored configuration. Each
 * network method builds a fresh HttpHelper and passes the API entry's URL and method, no body, and
 * a LingganJsonParser for the expected type to the inherited request. Any exception is printed and
 * replaced by an empty HttpResult, so callers never see an exception and must judge success from
 * the result itself. The config methods go straight to the injected ConfigDAO by numeric type.
 */
package com.renbetro.mall.main.manager;

import android.content.Context;

import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.ParseException;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.main.dao.ConfigDAO;
import com.renbetro.mall.main.dao.MainDAO;
import com.renbetro.mall.main.entity.ConfigDAODO;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.entity.HomeDataDO;
import com.renbetro.mall.main.entity.NewVersionInfoDO;
import com.renbetro.mall.mine.entity.RedPacketDO;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.http.HttpException;

/**
 * Home feed, app configuration (server fetch and local cache by type), new-version info and the
 * register red packet check.
 */
public class HomeManager extends MallManager {

    @Inject
    Context context;

    @Inject
    MainDAO mainDAO;

    @Inject
    ConfigDAO configDAO;

    @Inject
    public HomeManager() {
    }

    /**
     * 首页数据，environment 取自配置页的 isPreview 开关
     */
    public HttpResult<HomeDataDO> getHomeData(long userId) {
        try {
            // The isPreview flag is read from the file store on every call, defaulting to false. A
            // toggle takes effect on the next request, for example true sends "preview" and false
            // sends "online".
            String environment = FileStoreProxy.getBoolean("isPreview", false) ? "preview" : "online";
            // The URL pattern receives userId first and the environment second. For example, user
            // 42 in online mode fills the pattern with 42 and "online".
            String url = String.format(API.HOME_LIST.getUrl(), userId, environment);
            return request(new HttpHelper(), url, API.HOME_LIST.getMethod(), null,
                    new LingganJsonParser<>(HomeDataDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any caught failure. The caller gets an empty result instead of an
        // exception.
        return new HttpResult<>();
    }

    /**
     * app 全局配置
     */
    public HttpResult<GlobalConfigDO> getGlobalConfig() {
        try {
            // Same request-and-parse path as getHomeData, but with a fixed URL and no parameters.
            return request(new HttpHelper(), API.GLOBEL_CONFIG.getUrl(), API.GLOBEL_CONFIG.getMethod(), null,
                    new LingganJsonParser<>(GlobalConfigDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 新版本信息
     */
    public HttpResult<NewVersionInfoDO> getNewVersionInfo() {
        try {
            // Parsed as NewVersionInfoDO. Failures end in the empty result below.
            return request(new HttpHelper(), API.CONFIG_VERSION.getUrl(), API.CONFIG_VERSION.getMethod(), null,
                    new LingganJsonParser<>(NewVersionInfoDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 注册红包
     */
    public HttpResult<RedPacketDO> getRegisterRedPacket() {
        try {
            // Parsed as RedPacketDO. As in the other calls, every exception ends in an empty
            // result.
            return request(new HttpHelper(), API.REGISTER_RED_PACKET_V2.getUrl(),
                    API.REGISTER_RED_PACKET_V2.getMethod(), null, new LingganJsonParser<>(RedPacketDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    /**
     * 本地缓存的配置，没有时为 null
     */
    public ConfigDAODO getConfig(int type) {
        // Returns whatever findByType gives for this type. The existing note says that is null
        // when nothing is cached.
        return configDAO.findByType(type);
    }

    /**
     * Runs the same lookup as getConfig.
     */
    public ConfigDAODO queryConfig(int type) {
        return configDAO.findByType(type);
    }

    public void saveConfig(ConfigDAODO config) {
        // Persists through the DAO. A later getConfig or queryConfig with the same type reads this
        // entry.
        configDAO.save(config);
    }
}
