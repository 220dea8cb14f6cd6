/*
 * Keeps car-operation records through the injected CarOperateDAO and makes two HTTP calls to the
 * TAOTAO endpoints. The local methods pass straight through to the DAO. fetchCarItems asks for one
 * page of cars. fetchRecommendCars turns liked and disliked records into lists of car ids, writes
 * them as a JSON body with fastjson and sends them for one user. Both network methods catch every
 * exception, print its stack trace and return an empty HttpResult, so callers get a result object
 * instead of an exception.
 */
package com.renbetro.mall.car.manager;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.car.entity.CarOperateDO;
import com.renbetro.mall.car.entity.CarRequestOperateDO;
import com.renbetro.mall.find.dao.CarOperateDAO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.HttpException;

public class FindManager extends MallManager{

    /**
     * Set by FindManager_MembersInjector after the constructor runs, so it stays null until
     * injection has happened and every DAO method below depends on it.
     */
    @Inject
    CarOperateDAO carOperateDAO;

    @Inject
    public FindManager() {

    }

    public void insertOperate(CarOperateDO carOperateDO) {
        carOperateDAO.insert(carOperateDO);
    }

    /**
     * A null list is ignored; any other list, even an empty one, goes to insertAll.
     */
    public void insertOperates(List<CarOperateDO> carOperateDOList) {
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

    /**
     * Unlike insertOperates there is no null check here, and the DAO's return value is handed back
     * as is.
     */
    public int updateOperates(List<CarOperateDO> carOperateDOList) {
        return carOperateDAO.updateAll(carOperateDOList);
    }

    /**
     * 淘淘车辆列表，page 从 0 开始
     */
    public HttpResult<List<CarItemDO>> fetchCarItems(int page) {
        try {
            // The page is appended as a query string, so page 2 gives the TAOTAO URL followed by
            // "?page=2"; no parameters are sent and the reply is parsed as a JSON array of
            // CarItemDO.
            return request(new HttpHelper(), API.TAOTAO.getUrl() + "?page=" + page,
                    API.TAOTAO.getMethod(), null, new LingganJsonArrayParser(CarItemDO.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when request throws; the fresh HttpResult carries none of the response.
        return new HttpResult<>();
    }


    public HttpResult fetchRecommendCars(long userId, List<CarOperateDO> likeCars, List<CarOperateDO> disCars) {
        try {
            // The TAOTAO_OPERATE URL is used as a format pattern with userId substituted into it.
            String url = String.format(API.TAOTAO_OPERATE.getUrl(), userId);
            CarRequestOperateDO requestOperateDO = new CarRequestOperateDO();
            // A null or empty list leaves the like field of the request object unset instead of
            // setting an empty list.
            if (likeCars != null && likeCars.size()!= 0) {
                List<Integer> likeIds = new ArrayList<>();
                for (int i=0; i<likeCars.size(); i++) {
                    // Only the car id of each record is sent; the rest of the record is dropped.
                    likeIds.add(likeCars.get(i).getCarId());
                }
                requestOperateDO.setLike(likeIds);
            }
            // Same rule as for liked cars: null or empty leaves the unlike field unset.
            if (disCars != null && disCars.size() != 0) {
                List<Integer> disLikeIds = new ArrayList<>();
                for (int j=0; j<disCars.size(); j++) {
                    disLikeIds.add(disCars.get(j).getCarId());
                }
                requestOperateDO.setUnlike(disLikeIds);
            }

            // The whole request object, with whichever of the two id lists were set, becomes the
            // JSON body.
            JsonRequestParams jsonRequestParams = JsonRequestParams.builder().setBody(JSON.toJSONString(requestOperateDO)).build();

            return request(new HttpHelper(), url, API.TAOTAO_OPERATE.getMethod(), jsonRequestParams);

        } catch (ParseException
                e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every catch branch above only prints the stack trace, so all failures end here with an
        // empty HttpResult.
        return new HttpResult();
    }
}
