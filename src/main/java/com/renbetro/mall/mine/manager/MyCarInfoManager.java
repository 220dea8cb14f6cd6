/*
 * Reads and caches the current user's cars. getMyCarInfoList and getAttentionCars call the
 * MY_CAR_INFO and MY_ATTENTION_CAR endpoints through the inherited request helper, with the user
 * id formatted into the URL, and parse JSON arrays into lists. getLocalCarInfos and saveCarInfos
 * read and write the cars through CarDAO. The network methods catch every exception and return an
 * empty HttpResult, while the local methods let errors propagate.
 */
package com.renbetro.mall.mine.manager;

import android.content.Context;

import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.mine.dao.CarDAO;
import com.renbetro.mall.mine.entity.MyCarInfoDO;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.HttpException;

public class MyCarInfoManager extends MallManager {

    @Inject
    AccountManager accountManager;

    @Inject
    CarDAO carDao;

    @Inject
    Context context;
    /**
     * 根据用户id获取车辆信息
     */
    public HttpResult<List<MyCarInfoDO>> getMyCarInfoList() {
        try {
            // String.format fills the endpoint's URL template with the user id, and the request is
            // sent with no body.
            String url = String.format(API.MY_CAR_INFO.getUrl(), accountManager.getCurrentUser().getUserId());
            return request(new HttpHelper(), url,
                    API.MY_CAR_INFO.getMethod(), null,
                    new LingganJsonArrayParser<>(MyCarInfoDO.class));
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
     * 获取本地车辆信息
     */
    public List<MyCarInfoDO> getLocalCarInfos() {
        // Appending "" turns the id into the String key that queryCarInfos takes. Unlike the
        // network calls, a missing current user throws here.
        String userId = accountManager.getCurrentUser().getUserId() + "";
        return carDao.queryCarInfos(userId);
    }

    /**
     * 缓存车辆信息
     */
    public void saveCarInfos(List<MyCarInfoDO> myCarInfoList) {
        // Null and empty lists are skipped, so the DAO is never asked to save nothing.
        if (myCarInfoList != null && myCarInfoList.size() != 0) {
            carDao.saveCarInfos(myCarInfoList);
        }
    }

    /**
     * 获取关注的车辆
     */
    public HttpResult<List<CarItemDO>> getAttentionCars(int page) {
        try {
            // The page is appended as a query string after formatting, so page 3 yields the
            // formatted URL followed by "?page=3".
            String url = String.format(API.MY_ATTENTION_CAR.getUrl(), accountManager.getCurrentUser().getUserId()) + "?page=" + page;
            return request(new HttpHelper(), url,
                    API.MY_ATTENTION_CAR.getMethod(), null,
                    new LingganJsonArrayParser<>(CarItemDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failures are printed and swallowed, so an empty result stands for any error.
        return new HttpResult<>();
    }
}
