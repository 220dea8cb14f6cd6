/*
 * Runs car-recommendation work off the calling thread through the base controller's
 * submitTask/runTask and reports results on the EventBus. saveCarOperate stores each like or
 * dislike locally; once the store holds ten records, uploadCarOperates reads them back by operate
 * value, sends them with the user id to fetchRecommendCars, and writes them back if the status is
 * not 200. fetchCarOperateDetail sends a given list immediately and posts a CarOperateEvent.
 * loadTaotaoCars fetches one page of car items and posts a TaotaoEvent.
 */
package com.renbetro.mall.car;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.car.entity.CarOperateDO;
import com.renbetro.mall.car.event.CarOperateEvent;
import com.renbetro.mall.car.manager.FindManager;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.event.TaotaoEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance, so all callers use the same injected managers.
 */
@Singleton
public class FindController extends BaseController{
    @Inject
    FindManager findManager;
    @Inject
    AccountManager accountManager;

    @Inject
    public FindController(){

    }

    public void fetchCarOperateDetail(final List<CarOperateDO> carOperateDOs, final int operate ){
        submitTask("requestCarOperateDetail", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult result;
                //0 表示喜欢，其他表示不喜欢
                if(operate == 0){
                    result = findManager.fetchRecommendCars(accountManager.getLoginUser().getUserId(), carOperateDOs, null);
                }
                else{
                    result = findManager.fetchRecommendCars(accountManager.getLoginUser().getUserId(), null, carOperateDOs);
                }
                // Posted whatever the outcome; subscribers must check the result's status
                // themselves.
                EventBus.getDefault().post(new CarOperateEvent(operate, result));

            }
        });
    }

    /**
     * 记录一次喜欢(1)或不喜欢(0)，本地攒满10条后上传
     */
    public void saveCarOperate(final int carId, final int operate) {
        runTask("saveCarOperate", new Runnable() {
            @Override
            public void run() {
                // Each call first inserts its own record, then counts everything stored.
                CarOperateDO carOperateDO = new CarOperateDO();
                carOperateDO.setCarId(carId);
                carOperateDO.setOperate(operate);
                findManager.insertOperate(carOperateDO);

                List<CarOperateDO> cacheList = findManager.findAllOperates();
                // Below ten stored records nothing is sent; for example, the ninth call returns
                // here and the tenth starts an upload as a separate task.
                if (cacheList == null || cacheList.size() < 10) {
                    return;
                }
                uploadCarOperates();
            }
        });
    }

    /**
     * 上传本地记录的操作；上传失败时放回本地
     */
    public void uploadCarOperates() {
        runTask("requestCarOperate", new HttpRunnable() {
            @Override
            public void run() {
                // Only records with operate 1 and 0 are read; records stored with any other value
                // are not picked up here.
                List<CarOperateDO> favList = findManager.findOperates(1);
                List<CarOperateDO> ignoreList = findManager.findOperates(0);
                // Nothing is sent when both lists are null or empty.
                if ((favList == null || favList.size() == 0) &&
                        (ignoreList == null || ignoreList.size() == 0)) {
                    return;
                }
                // The records go to updateOperates before the request; on a non-200 result
                // insertOperates writes them back, so a failed upload keeps them for the next
                // round.
                findManager.updateOperates(favList);
                findManager.updateOperates(ignoreList);

                HttpResult result = findManager.fetchRecommendCars(accountManager.getUser(false).getUserId(), favList, ignoreList);
                // Any status other than 200 counts as failure.
                if (result.getStatusCode() != 200) {
                    findManager.insertOperates(favList);
                    findManager.insertOperates(ignoreList);
                }
            }
        });
    }

    public void loadTaotaoCars(final int page) {
        submitTask("taotao", new HttpRunnable() {
            @Override
            public void run() {
                // The body is posted together with the full result so subscribers can check the
                // status before using it.
                HttpResult<List<CarItemDO>> result = findManager.fetchCarItems(page);
                EventBus.getDefault().post(new TaotaoEvent(result.getBody(), result));
            }
        });
    }

}
