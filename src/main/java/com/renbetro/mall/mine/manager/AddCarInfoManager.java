/*
 * Registers a car and caches it. addCarInfo sends the car details and the current user's id as a
 * JSON body to the ADD_CAR_INFO endpoint through the inherited request helper, then parses the
 * reply as a MyCarInfoDO. saveCarInfo stores a car through CarDAO. Both rely on fields filled by
 * AddCarInfoManager$$InjectAdapter.
 */
package com.renbetro.mall.mine.manager;

import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.mine.dao.CarDAO;
import com.renbetro.mall.mine.entity.MyCarInfoDO;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.http.HttpException;
import org.json.JSONObject;

public class AddCarInfoManager extends MallManager {

    @Inject
    AccountManager accountManager;

    @Inject
    CarDAO carDAO;


    /**
     * 提交车辆信息，失败时返回空结果
     */
    public HttpResult<MyCarInfoDO> addCarInfo(String carFrameNum, String carPlateNum, String carPlateType, String engineNum) {
        try {
            JSONObject jsonParams = new JSONObject();
            // org.json removes a key whose value is null, so a null argument is left out of the
            // body rather than sent as null.
            jsonParams.put("carFrameNum", carFrameNum);
            jsonParams.put("carPlateNum", carPlateNum);
            jsonParams.put("carPlateType", carPlateType);
            jsonParams.put("engineNum", engineNum);
            // With no signed-in user this throws, and the generic catch below turns that into an
            // empty result.
            jsonParams.put("userId", accountManager.getCurrentUser().getUserId());

            JsonRequestParams jsonRequestParams =
                    JsonRequestParams.builder().setBody(jsonParams.toString()).build();

            return request(new HttpHelper(), API.ADD_CAR_INFO.getUrl(),
                    API.ADD_CAR_INFO.getMethod(), jsonRequestParams,
                    new LingganJsonParser<>(MyCarInfoDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each failure is only printed, so callers get an empty HttpResult instead of an
        // exception.
        return new HttpResult<>();
    }

    /**
     * 缓存车辆信息
     *
     * @param carInfo 车辆信息
     */
    public void saveCarInfo(MyCarInfoDO carInfo) {
        // A null car is ignored and never reaches the DAO.
        if (carInfo != null) {
            carDAO.saveCarInfo(carInfo);
        }
    }
}
