/*
 * Handles car operations for the find section: local CarOperateDO records are stored and read
 * through the injected CarOperateDAO, and the server is reached through the inherited request
 * method. fetchCarItems pulls one page of CarItemDO records, and submitOperates sends the car ids
 * of liked and disliked operations for a given version. Both network methods catch every
 * exception, print its stack trace and return a new empty HttpResult instead of throwing.
 */
package com.renbetro.mall.find.manager;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.find.dao.CarOperateDAO;
import com.renbetro.mall.find.entity.CarOperateDO;
import com.renbetro.mall.car.entity.CarRequestOperateDO;
import com.renbetro.mall.main.entity.CarItemDO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.HttpException;

public class FindManager extends MallManager {

    /**
     * Filled by the injection adapter when the manager is created or injected; every local-store
     * method here goes through it.
     */
    @Inject
    CarOperateDAO carOperateDAO;

    public void insertOperate(CarOperateDO carOperateDO) {
        carOperateDAO.insert(carOperateDO);
    }

    public void insertOperates(List<CarOperateDO> carOperateDOList) {
        // A null list is skipped, so the DAO's batch insert never receives null.
        if (carOperateDOList != null) {
            carOperateDAO.insertAll(carOperateDOList);
        }
    }

    public List<CarOperateDO> findAllOperates() {
        return carOperateDAO.findAll();
    }

    public List<CarOperateDO> findOperates(int operate) {
        return carOperateDAO.findByOperate(operate);
    }

    public int updateOperates(List<CarOperateDO> carOperateDOList) {
        // The DAO deletes the given rows from the store and returns how many were passed, so a
        // list of three gives 3; null gives 0 here without reaching the DAO.
        return carOperateDOList == null ? 0 : carOperateDAO.updateAll(carOperateDOList);
    }

    public HttpResult<List<CarItemDO>> fetchCarItems(int page) {
        try {
            // The page number goes into the query string, so page 2 requests the list URL with
            // ?page=2 appended.
            String requestUrl = API.TAOTAO.getUrl() + "?page=" + page;
            HttpHelper httpHelper = new HttpHelper();
            return request(httpHelper, requestUrl, API.TAOTAO.getMethod(), null,
                    new LingganJsonArrayParser(CarItemDO.class));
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

    public HttpResult submitOperates(long version, List<CarOperateDO> likes, List<CarOperateDO> unlikes) {
        try {
            // The operate URL is a format pattern into which the version is substituted.
            String requestUrl = String.format(API.TAOTAO_OPERATE.getUrl(), version);
            CarRequestOperateDO carRequestOperateDO = new CarRequestOperateDO();

            // Only car ids are sent: likes holding cars 7 and 9 become the like list [7, 9]; a
            // null or empty list leaves that field unset.
            if (likes != null && likes.size() != 0) {
                List<Integer> likeList = new ArrayList<>();
                for (int i = 0; i < likes.size(); i++) {
                    likeList.add(likes.get(i).getCarId());
                }
                carRequestOperateDO.setLike(likeList);
            }
            if (unlikes != null && unlikes.size() != 0) {
                List<Integer> unlikeList = new ArrayList<>();
                for (int i = 0; i < unlikes.size(); i++) {
                    unlikeList.add(unlikes.get(i).getCarId());
                }
                carRequestOperateDO.setUnlike(unlikeList);
            }
            JsonRequestParams requestParams = JsonRequestParams.builder()
                    .setBody(JSON.toJSONString(carRequestOperateDO))
                    .build();
            HttpHelper httpHelper = new HttpHelper();
            return request(httpHelper, requestUrl, API.TAOTAO_OPERATE.getMethod(), requestParams);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }
}
